// Stand-in for the XXT sign-in SDK, which no registry serves.
package com.aspirecn.xiaoxuntong.sdk;

public class RenvaVelProtocol {
	public static class XXTResp extends BaseResp {
		public String errorCode;
		public String errorMessage;
		public String responseString;

		public XXTResp(int type) {
			super(type);
		}
	}
}
