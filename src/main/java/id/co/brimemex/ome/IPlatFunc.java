/*
 * Operations a platform SDK wrapper provides: setup, login and account switch, toolbar, payment,
 * anti-addiction query, quit, lifecycle hooks, and role and payment event reports. PayResult holds
 * the four pay outcomes whose names MainActivity sends to Unity as text.
 */
package id.co.brimemex.ome;

public interface IPlatFunc {

	public static enum PayResult {
		success, fail, cancel, none
	}

	void InitSDK(boolean isContinueLogin);

	void doSdkLogin(boolean isLoginUI, boolean isAutoLogin);

	void doSdkSwitchAccount();

	void doSdkShowToolBar(boolean isShow);

	void doSdkPay(String payID, String productId, String productName, String price, String roleInfo);
	
	void doSdkAntiAddictionQuery(String idCardNumber, String name);
	
	void doSdkQuit();
	
	void onSdkStop();
	
	void onSdkPause();
	
	void onSdkDestroy();
	
	void onSdkCreate();
	
	void onSdkResume();
	
	void onTDLogin(String id);

	void onTDCreate(String cid);

	void onTDPayResult(String payUserID, String payID, String payNum);
	
	void doSdkRoleLogin(String id, String name, String lv, int zoneID, String zoneName);
	
	void postThing(String roleId,String roleName,String serverId,String serverName,String roleLv,String vipLv);
	
	void Destroy();

	void onCreateRole(String roleId, String roleName, String zone);

}
