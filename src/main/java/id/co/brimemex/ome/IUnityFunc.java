package id.co.brimemex.ome;

/**
 * Entry points the Unity scene calls to drive the SDK.
 */
public interface IUnityFunc {
	/**
	 * Unity Exported functions to control SDK
	 */
	void Init(String objName);
	void Login();
	void ShowToolBar(boolean isShow);
	void Pay(String uid, String serverId, String payID, int productID, String productName, int nowPrice, String zone);
	void Quit();
}
