/*
 * Callbacks that report login, switch, pay and quit results to the host, plus access to its
 * Activity.
 */
package id.co.brimemex.ome;

import android.app.Activity;

public interface IMainFunc {
	void LoginCallBack(String platID);
	void SwitchCallBack(String platID);
	void PayCallBack(IPlatFunc.PayResult pr, String message);
	void QuitCallBack(boolean isQuit);
	Activity GetActivity();
}
