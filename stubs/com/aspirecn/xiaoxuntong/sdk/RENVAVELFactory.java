// Stand-in for the XXT sign-in SDK, which no registry serves. The XXT app's reply comes as the
// intent extras "type" (int), "errorCode", "errorMessage" and "responseString".
package com.aspirecn.xiaoxuntong.sdk;

import android.content.Context;
import android.content.Intent;

public class RENVAVELFactory {
	public static IXXTAPI createRENVAVEL(Context context, String area, String role) {
		return new IXXTAPI() {
			@Override
			public boolean handleIntent(Intent intent, IXXTHandleCallback callback) {
				if (intent == null || !intent.hasExtra("type")) {
					return false;
				}
				RenvaVelProtocol.XXTResp resp = new RenvaVelProtocol.XXTResp(intent.getIntExtra("type", 0));
				resp.errorCode = intent.getStringExtra("errorCode");
				resp.errorMessage = intent.getStringExtra("errorMessage");
				resp.responseString = intent.getStringExtra("responseString");
				callback.onRes(resp);
				return true;
			}
		};
	}
}
