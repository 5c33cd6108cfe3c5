/*
 * Bridges the game's IMainFunc host to the RITAIPWRDPlatform SDK and TalkingDataAppCpa tracking.
 * InitSDK records a launch time and requests an SDK access token, onSdkResume and onSdkDestroy
 * resume and destroy that token, and login and payment run through SDK callbacks that report back
 * to the host through mainFunc. The tracking methods forward account, registration and payment
 * events and swallow any exception they raise. Many interface methods are empty hooks.
 */
package id.co.brimemex.ome;

import android.app.Activity;
import android.util.Log;

import com.ritai.pwrd.sdk.RITAIPWRDPlatform;
import com.ritai.pwrd.sdk.util.RiTaiPwrdCallBack;
import com.ritai.pwrd.sdk.util.RiTaiPwrdUserInfo;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.zqgame.sdk.role.zqgameSDKUtil;

public class PlatFuncImpl extends BasePlatFunc implements IPlatFunc
{
	String tag = "PlatFuncImpl";
	String uid;
	String result;
	public static boolean inited;
	boolean isLoged;
	

	/**
	 * The activity passed in must implement IMainFunc because it is cast to that type here,
	 * otherwise construction throws ClassCastException. Each construction resets the static inited
	 * flag to false.
	 */
	public PlatFuncImpl(Activity content)
	{
		mContent = content;
		mainFunc = (IMainFunc)mContent;
		inited = false;	
	}
	
	public void InitSwitchAccount()
	{

	}

	void doSDKFlash() {
	}
	
	/**
	 * Reads and logs the EAUrl string resource, then asks the SDK for an access token tied to the
	 * activity; onSdkResume and onSdkDestroy later act on that token.
	 */
	void Init()
	{
		String URL = mContent.getString(R.string.EAUrl);
		Log.e(tag, "url : " + URL);
		RITAIPWRDPlatform.getInstance().accessToken(mContent);
	}
	
	
	@Override
	public void InitSDK(boolean isContinueLogin)
	{
		Log.e(tag,"游戏初始化的时间统计1");
		zqgameSDKUtil.zqGame_getlanuchTime();
		Log.e(tag,"游戏初始化的时间统计2");
		Init();
		
	}

	@Override
	public void doSdkLogin(boolean isCustomLogin, boolean isLogOut)
	{
		Log.e(tag,"登录之前的登录时间统计1");
		zqgameSDKUtil.zqGame_getLoginTime();
		Log.e(tag,"登录之前的登录时间统计2");
		// On success the host gets the SDK's player id and game token joined by a comma, e.g.
		// playid 1001 and token abc give "1001,abc", and the announcement view is shown before the
		// host is told. On failure the host gets an empty string.
		RITAIPWRDPlatform.getInstance().login(mContent, new RiTaiPwrdCallBack.RiTaiPwrdLoginCallBack() {

			@Override
			public void fastLoginSuccess() {
				String uid = RiTaiPwrdUserInfo.getIntantce().playid;
				Log.e(tag, "heheid : "+uid);
				String token = RiTaiPwrdUserInfo.getIntantce().gameToken;
				RITAIPWRDPlatform.getInstance().showAnnouncementView(mContent);
				mainFunc.LoginCallBack(uid + "," + token);

			}

			@Override
			public void fastLoginFail() {
				mainFunc.LoginCallBack("");
			}
		});
	}
	
	@Override
	public void doSdkSwitchAccount()
	{

	}

	@Override
	public void doSdkAntiAddictionQuery(String qihooUserId,
			String accessToken)
	{


	}
	
	@Override
	public void doSdkPay(String payID, String productID,
			String productName, String nowPrice, String zone)
	{		
		Log.e(tag, "now price is : "+nowPrice);
	
		// The SDK receives zone, productID and the price string. Each callback stores its outcome
		// in pr and reports it with an empty message: paySuccess reports success, payCancel
		// reports cancel and parError reports fail.
		RITAIPWRDPlatform.getInstance().payOrderForm(mContent, zone, productID, nowPrice+"", new RiTaiPwrdCallBack.RiTaiPwrdPayCallBack() {
			
			PayResult pr = PayResult.success;
			@Override
			public void paySuccess() {
				mainFunc.PayCallBack(pr, "");
			}
			
			@Override
			public void payCancel() {
				pr = PayResult.cancel;
				mainFunc.PayCallBack(pr, "");
			}
			
			@Override
			public void parError() {
				pr = PayResult.fail;
				mainFunc.PayCallBack(pr, "");
			}
		});
	}

	@Override
	public void doSdkRoleLogin(String roleID, String roleName,
			String roleLevel, int zoneID, String zoneName)
	{

	}
	

	@Override
	public void doSdkShowToolBar(boolean isShow)
	{

	}

	@Override
	public void doSdkQuit()
	{
	
	}

	@Override
	public void Destroy()
	{

	}

	@Override
	public void onSdkCreate()
	{
	
	}

	@Override
	public void onSdkPause()
	{

	}

	@Override
	public void onSdkResume()
	{
		RITAIPWRDPlatform.getInstance().resumeToken(mContent);
	}

	@Override
	public void onSdkDestroy()
	{
		RITAIPWRDPlatform.getInstance().destroyToken(mContent);
		
	}

	@Override
	public void onSdkStop()
	{
	}


	@Override
	public void onTDLogin(String accountId) {
		try {
			Log.i("TD", "onTDLogin = "+accountId);
			TalkingDataAppCpa.onLogin(accountId);
		} catch (Exception e) {

		}
	}

	@Override
	public void onTDCreate(String accountId) {
		try {
			 Log.i("TD", "onTDCreate = "+accountId);
			 TalkingDataAppCpa.onRegister(accountId);
			} catch (Exception e) {

			}
	}

	@Override
	public void onTDPayResult(String accountId , String dtPayID,
			String payAmount) {
		try {
			Log.i("TD", "onTDPayResult = id:"+accountId+" dtPayID: "+dtPayID+" payAmount: "+payAmount);
			// The amount is parsed as a whole number and multiplied by 100 before being reported
			// in CNY, so "12" becomes 1200; a value such as "12.5" throws NumberFormatException,
			// which the catch swallows, so no pay event is sent.
			TalkingDataAppCpa.onPay(accountId, dtPayID, Integer.parseInt(payAmount)*100, "CNY");
		} catch (Exception e) {

		}
	}
	@Override
	public void onCreateRole(String roleId, String platId, String serverid) {
		Log.e(tag,"进入游戏之前的时间统计1");
		Log.e(tag,"roleId is "+roleId+" | platId | " +platId+" | serverid |"+serverid);
		Log.e(tag,"进入游戏之前的时间统计2");
	}
	@Override
	public void postThing(String roleId, String roleName,
			String serverId, String serverName, String roleLv, String vipLv) {
		Log.e(tag, "loginparms is start ");
		// Both levels must be decimal integer strings; a bad value throws NumberFormatException
		// out of this method before either SDK call runs.
		int roleLevel = Integer.parseInt(roleLv);
		int vipLevel = Integer.parseInt(vipLv);
		RITAIPWRDPlatform.getInstance().loginSuccess(mContent, roleId, roleName, serverId, serverName, roleLevel, vipLevel);
		RITAIPWRDPlatform.getInstance().uploadInfo(mContent, roleLevel, vipLevel);
		
	}
}
