// Stand-in for the Unity engine's player, which is not rebuilt here: each message that would be
// delivered to a game object is logged under the tag "Unity" as object.method(message).
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String objectName, String methodName, String message) {
		Log.i("Unity", objectName + "." + methodName + "(" + message + ")");
	}
}
