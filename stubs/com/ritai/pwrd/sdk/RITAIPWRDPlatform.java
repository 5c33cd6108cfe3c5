// Stand-in for the RITAIPWRD login and payment SDK, a sign-in and billing service that is not
// rebuilt here. Each call is logged under the tag "RITAIPWRD" with its arguments; login signs in
// the account that RiTaiPwrdUserInfo holds, and payOrderForm answers unpaid.
package com.ritai.pwrd.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ritai.pwrd.sdk.util.RiTaiPwrdCallBack;
import com.ritai.pwrd.sdk.util.RiTaiPwrdUserInfo;

public class RITAIPWRDPlatform {

	public enum PayAnswer {
		SUCCESS, CANCEL, UNPAID
	}

	/**
	 * What payOrderForm answers. UNPAID (parError) unless a test's own call sets another answer.
	 */
	public static PayAnswer payAnswer = PayAnswer.UNPAID;

	private static final RITAIPWRDPlatform instance = new RITAIPWRDPlatform();

	/** Action of the broadcast that the SDK sends about a login. */
	public String LOGN_BROAD_RECEIVER_NAME = "com.ritai.pwrd.sdk.LOGIN";

	public static RITAIPWRDPlatform getInstance() {
		return instance;
	}

	private static void log(String name, Object... args) {
		Log.i("RITAIPWRD", name + "(" + TextUtils.join(", ", args) + ")");
	}

	public void initBall(Activity activity) {
		log("initBall");
	}

	public void accessToken(Activity activity) {
		log("accessToken");
	}

	public void resumeToken(Activity activity) {
		log("resumeToken");
	}

	public void destroyToken(Activity activity) {
		log("destroyToken");
	}

	public void login(Activity activity, RiTaiPwrdCallBack.RiTaiPwrdLoginCallBack callBack) {
		String playid = RiTaiPwrdUserInfo.getIntantce().playid;
		log("login", playid);
		if (playid != null) {
			callBack.fastLoginSuccess();
		} else {
			callBack.fastLoginFail();
		}
	}

	public void showAnnouncementView(Activity activity) {
		log("showAnnouncementView");
	}

	public void payOrderForm(Activity activity, String zone, String productId, String price,
			RiTaiPwrdCallBack.RiTaiPwrdPayCallBack callBack) {
		log("payOrderForm", zone, productId, price);
		switch (payAnswer) {
			case SUCCESS:
				callBack.paySuccess();
				break;
			case CANCEL:
				callBack.payCancel();
				break;
			default:
				callBack.parError();
		}
	}

	public void loginSuccess(Activity activity, String roleId, String roleName, String serverId,
			String serverName, int roleLevel, int vipLevel) {
		log("loginSuccess", roleId, roleName, serverId, serverName, roleLevel, vipLevel);
	}

	public void uploadInfo(Activity activity, int roleLevel, int vipLevel) {
		log("uploadInfo", roleLevel, vipLevel);
	}

	public void showUser(Activity activity) {
		log("showUser");
	}

	/** Consumes no result. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		log("handleActivityResult", requestCode, resultCode);
		return false;
	}
}
