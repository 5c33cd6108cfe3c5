/*
 * Unity host activity that builds a PlatFuncImpl for itself in onCreate and forwards resume and
 * destroy to it through IPlatFunc, so subclasses that call super.onCreate first find platFunc
 * ready. The nested HandlerType enum lists the message kinds that subclasses send as Message.what
 * ordinals and turn back into constants with GetValue.
 */
package id.co.brimemex.ome;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

public class BaseUnityActivity extends UnityPlayerActivity {

	protected IPlatFunc platFunc;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Assigned right after super.onCreate and before onSdkCreate, so the wrapper exists before
		// its create hook runs.
		platFunc = new PlatFuncImpl(this);
        platFunc.onSdkCreate();
    }
	
	@Override  
	protected void onPause()   
	{  
	    super.onPause();  
	}  

	@Override   
	protected void onResume() 
	{
		super.onResume();  
	    if(platFunc != null){
	    	platFunc.onSdkResume();
	    }
	}
	
	@Override   
	protected void  onDestroy()   
	{  
	    super.onDestroy();
	    
	    if(platFunc != null){
	    	platFunc.onSdkDestroy();
	    }
	}  
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	enum HandlerType{
        INIT,//初始化
        LOGIN,//自动登录或打开登录界面 
        TOOLBAR,//显示或关闭浮动框
        PAY,
        INVITE,
        GRADE,
        BLOG,
        SHARE,
        MANAGER,
        INFO,//角色信息
        WHOPLAY,
        BIND,
        LOGOUT,
        PAUSE,
        QUIT,
        ONPAUSE,
        ONDESTROY,
        ONRESUME,
        ONCREATE,
        ONCREATEROLE,
        POSTTHING,
        ONTDLOGIN,
        ONTDCREATE,
        ONTDPAYRESULT;
        
        /**
         * Inverse of ordinal(): GetValue(1) gives LOGIN, the second constant; an index outside
         * 0..23 throws ArrayIndexOutOfBoundsException, and reordering constants shifts every
         * ordinal.
         */
        public static HandlerType GetValue(int index) {   
            return HandlerType.values()[index];   
        }  
    }  
	

}
