// Stand-in for the zqgame analytics SDK, which is not rebuilt here: each time stat is logged
// under the tag "zqgame" with the current time.
package com.zqgame.sdk.role;

import android.util.Log;

public class zqgameSDKUtil {

	public static void zqGame_getlanuchTime() {
		Log.i("zqgame", "zqGame_getlanuchTime " + System.currentTimeMillis());
	}

	public static void zqGame_getLoginTime() {
		Log.i("zqgame", "zqGame_getLoginTime " + System.currentTimeMillis());
	}
}
