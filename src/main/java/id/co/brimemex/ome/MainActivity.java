/*
 * Bridges Unity scripts and the platform SDK: the Unity-facing methods pack their arguments into a
 * Bundle under string keys and post a Message whose what is a HandlerType ordinal to PlatHandler.
 * PlatHandler reads back the same keys and calls the matching IPlatFunc method on the thread whose
 * Looper it was built with. Results return to Unity through UnitySendMessage on the GameObject
 * named by the static objName, which stays null until Init sets it. Login also registers a
 * receiver that turns the SDK's login broadcast into a LoginCallBack message.
 */
package id.co.brimemex.ome;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ritai.pwrd.sdk.RITAIPWRDPlatform;
import com.unity3d.player.UnityPlayer;

import java.lang.ref.WeakReference;
import java.util.List;

public class MainActivity extends BaseUnityActivity implements
		IMainFunc, IUnityFunc {

	String tag = "MainActivity";
	/**
	 * Every UnitySendMessage in this class targets this name; being static, it is shared by all
	 * instances.
	 */
	static String objName; // To send message to specific object in your Unity
							// 2D/3D scene
	boolean isInited;

	/**
	 * Each IUnityFunc method posts to this handler instead of calling platFunc directly.
	 */
	protected PlatHandler platHandler; // unity需要调用的函数

	/**
	 * Set in onCreate and returned by GetActivity; static, so it holds the most recently created
	 * MainActivity.
	 */
	static Activity mContent;
	
	private RiTaiBroadcastReceiver riTaiBroadcastReceiver;

	private class RiTaiBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// A missing extra reads as 0, which matches no type, so such broadcasts are ignored;
			// only type 10014 reaches Unity, with an empty platform id.
			int type = intent.getIntExtra("type", 0);

			// 登录成功
			if (type == 10014) {
				UnityPlayer.UnitySendMessage(objName, "LoginCallBack", "");
			}
		}

	}

	private void addBroadcastReceiver() {
		// One receiver serves every Login; onDestroy unregisters it.
		if (riTaiBroadcastReceiver != null) {
			return;
		}
		// The filter matches only the action string the SDK exposes as LOGN_BROAD_RECEIVER_NAME.
		riTaiBroadcastReceiver = new RiTaiBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(RITAIPWRDPlatform.getInstance().LOGN_BROAD_RECEIVER_NAME);
        registerReceiver(riTaiBroadcastReceiver, intentFilter);
	}
	
	@Override
	public Activity GetActivity(){
		return mContent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		RITAIPWRDPlatform.getInstance().initBall(this);
		
		mContent = this;
		FlashActivity.mainFunc = this;
		
		// super.onCreate has already assigned platFunc, so the handler wraps a real instance; the
		// no-argument Handler constructor binds it to the Looper of the thread running onCreate,
		// and posted messages are handled there in posting order.
		platHandler = new PlatHandler(platFunc);
	}
	
	void doSDKFlash(){
	}
	
	//是否处于前台
	public boolean isAppOnForeground() {  
	    // True only if some running process has exactly this package's name and foreground
	    // importance; a null process list counts as background.
	    ActivityManager activityManager = (ActivityManager) getApplicationContext()  
	            .getSystemService(Context.ACTIVITY_SERVICE);  
	    String packageName = getApplicationContext().getPackageName();  
	    List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager  
	            .getRunningAppProcesses();  
	    if (appProcesses == null)  
	        return false;  
	    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {  
	        // The name of the process that this object is associated with.  
	        if (appProcess.processName.equals(packageName)  
	                && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {  
	            return true;  
	        }  
	    }  
	    return false;  
	} 

	@Override
	public void LoginCallBack(String platID){
		UnityPlayer.UnitySendMessage(objName, "LoginCallBack", platID);
	}
	
	@Override
	public void SwitchCallBack(String platID){
		// An account switch is reported to Unity through the same LoginCallBack method as a login.
		UnityPlayer.UnitySendMessage(objName, "LoginCallBack", platID);
	}
	
	@Override
	public void PayCallBack(IPlatFunc.PayResult pr, String message){
		Log.i("", "Main PayCallBack pr = " + pr.toString());
		// Unity receives the constant's name, e.g. PayResult.cancel arrives as "cancel".
		UnityPlayer.UnitySendMessage(objName, "PayCallBack", pr.toString());
	}
	
	@Override
	public void QuitCallBack(boolean isQuit){
		// A false result sends nothing to Unity.
		if(isQuit)
			UnityPlayer.UnitySendMessage(objName, "QuitCallBack", "");
	}
	
	@Override
	public void Init(String objName) {
		// Stored before INIT is posted, so callbacks sent after this call have a target.
		MainActivity.objName = objName;
		
		Message msg = new Message();

		msg.what = HandlerType.INIT.ordinal();

		// The bundle is empty, so the handler's getBoolean("continueLogin") falls back to false
		// and InitSDK gets false from this path.
		Bundle data = new Bundle();

		msg.setData(data);

		platHandler.sendMessage(msg);
	}

	@Override
	public void Login() {

		// The receiver is registered before LOGIN is queued, so it is listening by the time the
		// SDK login runs.
		addBroadcastReceiver();

		Message msg = new Message();

		msg.what = HandlerType.LOGIN.ordinal();

		Bundle data = new Bundle();

		msg.setData(data);

		platHandler.sendMessage(msg);
	}

	@Override
	public void Pay(String userId, String serverid, String payID, int numID, String name, int price, String zone) {
		// Unity gets "none" at once, before the SDK pay call is even queued; any other outcome can
		// only come later through PayCallBack.
		UnityPlayer.UnitySendMessage(objName, "PayCallBack", "none");
		
		Message msg = new Message();

		msg.what = HandlerType.PAY.ordinal();

		Bundle data = new Bundle();
		data.putString("payID", payID);
		// Numbers become decimal strings, e.g. numID 5 is sent as "5" and price 600 as "600",
		// since doSdkPay takes strings; zone fills the last slot, which IPlatFunc names roleInfo.
		data.putString("productID", numID + "");
		data.putString("productName", name);
		data.putString("nowPrice", price + "");
		data.putString("zone", zone);

		msg.setData(data);
		platHandler.sendMessage(msg);		
	}

	@Override
	public void ShowToolBar(boolean isShow) {

		Message msg = new Message();

		msg.what = HandlerType.TOOLBAR.ordinal();

		Bundle data = new Bundle();
		data.putBoolean("isShow", isShow);

		msg.setData(data);

		platHandler.sendMessage(msg);
	}

	public void RoleLogin(String roleID, String roleName, String roleGrade,
			int zoneID, String zoneName) {
		Message msg = new Message();

		// The handler turns INFO into doSdkRoleLogin; zoneID stays an int, unlike the pay fields.
		msg.what = HandlerType.INFO.ordinal();

		Bundle data = new Bundle();
		data.putString("roleID", roleID);
		data.putString("roleName", roleName);
		data.putString("roleGrade", roleGrade);
		data.putInt("zoneID", zoneID);
		data.putString("zoneName", zoneName);

		msg.setData(data);

		platHandler.sendMessage(msg);
	}

	public void Pause() {
	}

	@Override
	public void Quit() {
		
		Message msg = new Message();
		
		// The handler maps QUIT to onSdkDestroy, not to doSdkQuit.
		msg.what = HandlerType.QUIT.ordinal();
		
        Bundle data = new Bundle();
        
		msg.setData(data);
		
		platHandler.sendMessage(msg);
	}

	/**
	 * Static, so it keeps no reference to the activity; platFunc is held only weakly, so the
	 * handler alone does not keep the wrapper alive.
	 */
	static class PlatHandler extends Handler {
		
		WeakReference<IPlatFunc> platFunc;

        public PlatHandler(IPlatFunc platFunc) {

        	this.platFunc = new WeakReference<IPlatFunc>(platFunc);
        }
        
        @Override  
        public void handleMessage(Message msg) {

        	IPlatFunc platFuncIns = platFunc.get();
        	// msg.what must be a HandlerType ordinal; every sender here uses ordinal(), and a
        	// value outside the enum throws.
        	HandlerType cbType = HandlerType.GetValue(msg.what);
            Bundle data = msg.getData();
            
            // Each case reads the exact Bundle keys its sender wrote; a mismatched key yields
            // null, 0 or false rather than an error. Types with no case, such as INVITE or SHARE,
            // fall to default and are dropped.
            switch(cbType){
	            case INIT:
	            {
	            	boolean isContinueLogin = data.getBoolean("continueLogin");
	            	platFuncIns.InitSDK(isContinueLogin);

	            	break;
	            }
	            case LOGIN:
	            	platFuncIns.doSdkLogin(false, false);
	            break;
	            case TOOLBAR:
	            {
	            	boolean isShow = data.getBoolean("isShow");
	            	platFuncIns.doSdkShowToolBar(isShow);
	            }
	            break;
	            case PAY:
            	{
	            	String payID = data.getString("payID");
	            	String productID = data.getString("productID");
	            	String productName = data.getString("productName");
	            	String nowPrice = data.getString("nowPrice");
	            	String zone = data.getString("zone");
		            
		            platFuncIns.doSdkPay(payID, productID, productName, nowPrice, zone);
            	}
	            	break;
	            case INFO:
	            {
	            	String info_roleID = data.getString("roleID");
		            String info_roleName = data.getString("roleName");
		            String info_roleGrade = data.getString("roleGrade");
		            int info_zoneID = data.getInt("zoneID");
		            String info_zoneName = data.getString("zoneName");
	            	platFuncIns.doSdkRoleLogin(info_roleID, info_roleName,
		            		info_roleGrade, info_zoneID, info_zoneName);
	            }
	            	break;
	            case PAUSE:
					platFuncIns.onSdkPause();
					break;
				case QUIT:
					platFuncIns.onSdkDestroy();
					break;
				case POSTTHING:
				{
					String roleId = data.getString("roleId");
					String roleName = data.getString("roleName");
					String serverId = data.getString("serverId");
					String serverName = data.getString("serverName");
					String rLv = data.getString("roleLv");
					String vLv = data.getString("vipLv");
					platFuncIns.postThing(roleId, roleName, serverId, serverName, rLv, vLv);
					break;
				}
				case ONTDLOGIN:
				{
					String id = data.getString("id");
					platFuncIns.onTDLogin(id);
					break;
				}
				case ONTDCREATE:
				{
					String id = data.getString("id");
					platFuncIns.onTDCreate(id);
					break;
				}
				case ONTDPAYRESULT:
				{
					String id = data.getString("id");
					String payID = data.getString("payID");
					String payAmount = data.getString("payAmount");
					platFuncIns.onTDPayResult(id, payID, payAmount);
					break;
				}
	            default:
	            	break;
            }
        }
	}
	
	@Override  
    protected void onDestroy()   
    {  
        super.onDestroy();

        // Unregisters only if Login ever registered the receiver; unregistering one never
        // registered throws IllegalArgumentException.
        if (riTaiBroadcastReceiver != null) {
            unregisterReceiver(riTaiBroadcastReceiver);
        }
    }  
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The SDK sees every result first; super only gets results that handleActivityResult
		// returns false for.
		if (!RITAIPWRDPlatform.getInstance().handleActivityResult(requestCode,
				resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public void doTDRoleLogin(String id) {
		Message msg = new Message();

		msg.what = HandlerType.ONTDLOGIN.ordinal();

		Bundle data = new Bundle();
		data.putString("id", id);

		msg.setData(data);

		platHandler.sendMessage(msg);
	}
	
	public void doTDRoleCreate(String id) {
		Message msg = new Message();

		msg.what = HandlerType.ONTDCREATE.ordinal();

		Bundle data = new Bundle();
		data.putString("id", id);

		msg.setData(data);

		platHandler.sendMessage(msg);
	}
	
	public void doTDPayResult(String payUserID, String payID, String payAmount) {
		Message msg = new Message();

		msg.what = HandlerType.ONTDPAYRESULT.ordinal();

		Bundle data = new Bundle();
		// The payer id travels under the key "id", the same key the login and create events use.
		data.putString("id", payUserID);
		data.putString("payID", payID);
		data.putString("payAmount", payAmount);

		msg.setData(data);

		platHandler.sendMessage(msg);
	}
	
	public void onCreateRole(String roleId, String roleName, String serverId, String serverName, int rLv , int vLv) {
		Log.e(tag, "进入游戏前的工作 roleId = "+roleId);
		// Unlike the queued calls, this runs directly on the caller's thread and passes the levels
		// as ints.
		RITAIPWRDPlatform.getInstance().loginSuccess(this, roleId, roleName, serverId, serverName, rLv, vLv);
	}
	
	@Override  
	protected void onPause()   
	{  
	    super.onPause();
	    // Every pause goes to the SDK, as onStop does with onSdkStop; both rely on onCreate having
	    // set platFunc.
	    platFunc.onSdkPause();
	}
	
	public void isLogined(){
		platFunc.doSdkQuit();
	}

	@Override
	protected void onStop() {
		super.onStop();
		platFunc.onSdkStop();
	}

	@Override   
	protected void onResume() 
	{
		super.onResume();  
	}
	
	 public void postThing(String roleId,String roleName,String serverId,String serverName,String roleLv,String vipLv){
		Log.e(tag, "loginparms is start ");
		Message msg = new Message();

		// Keys must match those read in the handler's POSTTHING case, where roleLv and vipLv stay
		// strings.
		msg.what = HandlerType.POSTTHING.ordinal();

		Bundle data = new Bundle();
		data.putString("roleId", roleId);
		data.putString("roleName", roleName);
		data.putString("serverId", serverId);
		data.putString("serverName", serverName);
		data.putString("roleLv", roleLv);
		data.putString("vipLv", vipLv);
		msg.setData(data);

		platHandler.sendMessage(msg);
	}
	 
	 /**
	     * 打开用户个人信息界面
	     */
	public void showUserinfo() {
		// Called directly, not through platHandler, so it runs on whichever thread calls
		// showUserinfo.
		RITAIPWRDPlatform.getInstance().showUser(this);
	}
}
