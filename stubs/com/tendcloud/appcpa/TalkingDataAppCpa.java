// Stand-in for the TalkingData ad-tracking SDK, which is not rebuilt here: each call is logged
// under the tag "TalkingData" with its arguments.
package com.tendcloud.appcpa;

import android.content.Context;
import android.util.Log;

public class TalkingDataAppCpa {

	private static final String TAG = "TalkingData";

	public static void init(Context context, String appId, String channel) {
		Log.i(TAG, "init(" + appId + ", " + channel + ")");
	}

	public static void onLogin(String accountId) {
		Log.i(TAG, "onLogin(" + accountId + ")");
	}

	public static void onRegister(String accountId) {
		Log.i(TAG, "onRegister(" + accountId + ")");
	}

	public static void onPay(String accountId, String orderId, int amount, String currency) {
		Log.i(TAG, "onPay(" + accountId + ", " + orderId + ", " + amount + ", " + currency + ")");
	}
}
