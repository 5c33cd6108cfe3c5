/*
 * Test host activity that implements IMainFunc, creates a PlatFuncImpl and drives it: onCreate
 * initializes the SDK, the pause, stop, resume and destroy callbacks forward to the matching onSdk
 * method, and three buttons trigger login, toolbar and pay. Results come back through
 * LoginCallBack, SwitchCallBack and PayCallBack, which only log. The static mContent holds the
 * most recently created instance, which GetActivity returns.
 */
package id.co.brimemex.ome;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import java.util.List;

public class TestActivity extends Activity implements IMainFunc
{
    
	static Activity mContent;
	IPlatFunc platFunc;
	boolean quit;
	String tag = "my";

	boolean isAppForeground;
	@Override
	public Activity GetActivity() {
		return mContent;
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		if (quit) {
			finish();
		}
		setContentView(R.layout.activity_main);
		Log.i("MainActivity", "onCreate");
		
		// mContent and FlashActivity.mainFunc are set before PlatFuncImpl is built, and the layout
		// is set before InitBtn because findViewById returns null until the content view exists.
		mContent = this;
		FlashActivity.mainFunc = this;
		platFunc = new PlatFuncImpl(this);
		platFunc.InitSDK(false);
		platFunc.onSdkCreate();
		InitBtn();
		
	}
	
	void doSDKFlash()
	{
	}
	

	
	@Override
	protected void onPause()
	{
		super.onPause();
		platFunc.onSdkPause();
	}

	
	@Override
	protected void onStop()
	{

		super.onStop();
	
		platFunc.onSdkStop();
	}
	
	
	

	@Override
	protected void onResume()
	{
		super.onResume();
		platFunc.onSdkResume();
	}
	

	/**
	 * Returns true only when a running process whose name equals the package name exactly has
	 * IMPORTANCE_FOREGROUND; a process named with a suffix such as package:remote never matches.
	 */
	public boolean isAppOnForeground(){  
        /** 
         * 获取Activity管理器 
         * ACTIVITY_SERVICE为常量字符串“activity” 
         * 可以通过getSystemService()从context中获取实例 
         */  
        ActivityManager activityManager = (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);  
        /** 
         * 获取应用的包名 
         */  
        String packageName = getApplicationContext().getPackageName();  
        /** 
         * 获取正在运行的应用进程 
         */  
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();  
        /** 
         * 判断是否有正在运行的进程是自己应用的且处于前台， 
         * 如果有，说明该应用在前台运行 
         */  
        if (appProcesses == null)  
            return false;  
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {  
        	
            if (appProcess.processName.equals(packageName)  
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {  
                /** 
                 * 应用程序处于前台状态 
                 */  
                return true;  
            }  
        }  
        return false;  
    }
	@Override
	protected void onDestroy()
	{
		Log.i("1", "onDestroy");
		super.onDestroy();
	
		// onSdkDestroy runs after super.onDestroy, also when the back key finished the activity.
		platFunc.onSdkDestroy();	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			Log.i("1", "KEYCODE_BACK");
			 // Back finishes the activity; onDestroy then calls onSdkDestroy.
			 finish();
		}
		
		// Returning false for every key, the back key included, reports the event as not handled.
		return false;
	}

	void InitBtn()
	{
		Button loginBtn = findViewById(R.id.button_login);
		loginBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				platFunc.doSdkLogin(false, false);
			}
		});

		Button toolBtn = findViewById(R.id.button_toolbar);
		toolBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				platFunc.doSdkShowToolBar(true);
			}
		});

		Button payBtn = findViewById(R.id.button_pay);
		payBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				// Fixed test order: product "306" at price "1" in zone "zone1"; PlatFuncImpl
				// passes these three values to payOrderForm.
				platFunc.doSdkPay("123546978", "306", "306product", "1", "zone1");
			}
		});
	}

	@Override
	public void LoginCallBack(String platID)
	{
		// Receives "playid,token" after a successful login or an empty string after a failed one.
		Log.e(tag, "LoginCallBack("+platID+")");
	}

	@Override
	public void SwitchCallBack(String platID)
	{
		Log.e("", "SwitchCallBack("+platID+")");
	}

	@Override
	public void PayCallBack(IPlatFunc.PayResult pr, String message)
	{
		Log.e("", "PayCallBack("+pr.toString()+ "," +message+")");
	}



	@Override
	public void QuitCallBack(boolean isQuit) {
		
	}

}
