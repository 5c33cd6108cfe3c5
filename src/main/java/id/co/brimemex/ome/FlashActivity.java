/*
 * Entry activity that switches its window to fullscreen, reads the appid and appkey resources,
 * then at once starts JPushMainActivity and finishes itself. The static mainFunc field is where
 * MainActivity publishes itself when it is created.
 */
package id.co.brimemex.ome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.chilijoy.jpush.JPushMainActivity;

public class FlashActivity extends Activity {

	Activity mContent;
	boolean flag = false;

	public static IMainFunc mainFunc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, // 全屏  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		mContent = this;

		init91SDK();
	}

	private void init91SDK()
	{
		Log.i("com.chilijoy.lolex.m91 (Session Filter)", "init91SDK");

		int appId = mContent.getResources().getInteger(R.integer.appid);
		String appKey = mContent.getString(R.string.appkey);
		flagNormal();
	}

	void flagNormal(){

		Log.e("flag", "flag : " + flag);
		
		Intent intent = new Intent(mContent, JPushMainActivity.class);
		
		startActivity(intent);
		// Finishing after startActivity takes this activity off the back stack, so Back from the
		// next screen does not return here.
		mContent.finish();
		
	}
	
	void flagQuit(){
		Intent failIntent = new Intent(mContent, MainActivity.class);
		// The result only reaches a caller that started this activity for a result.
		setResult(RESULT_CANCELED, failIntent);
		mContent.finish();
	}
}
