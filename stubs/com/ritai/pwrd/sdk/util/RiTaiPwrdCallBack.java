// Stand-in for the RITAIPWRD SDK's callback interfaces (see RITAIPWRDPlatform).
package com.ritai.pwrd.sdk.util;

public class RiTaiPwrdCallBack {

	public interface RiTaiPwrdLoginCallBack {
		void fastLoginSuccess();

		void fastLoginFail();
	}

	public interface RiTaiPwrdPayCallBack {
		void paySuccess();

		void payCancel();

		void parError();
	}
}
