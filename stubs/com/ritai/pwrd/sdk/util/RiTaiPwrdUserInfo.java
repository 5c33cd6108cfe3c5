// Stand-in for the RITAIPWRD SDK's signed-in account (see RITAIPWRDPlatform). Whoever plays the
// player at the SDK's login screen sets playid and gameToken; none is set at start.
package com.ritai.pwrd.sdk.util;

public class RiTaiPwrdUserInfo {

	private static final RiTaiPwrdUserInfo instance = new RiTaiPwrdUserInfo();

	public String playid;
	public String gameToken;

	public static RiTaiPwrdUserInfo getIntantce() {
		return instance;
	}
}
