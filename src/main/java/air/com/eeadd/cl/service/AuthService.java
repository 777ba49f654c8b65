/*
 * Produces an auth token for a device id by calling a native method from the library loaded when
 * the class is first used. The id is first padded to 32 upper-case characters. Any failure returns
 * null.
 */
package air.com.eeadd.cl.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AuthService implements FREFunction {

	static {
		System.loadLibrary("surwise-jni");
	}

	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		FREObject object = null;

		try {
			Activity activity = pContext.getActivity();
			String deviceId = pParams[0].getAsString();

			Toast.makeText(activity, "正在验证信息......", Toast.LENGTH_SHORT).show();
			// For example, "ab12" is passed as "AB12" followed by 28 zeros.
			String token = this.getAuthCode(activity, this.padRight(deviceId, 32));
			object = FREObject.newObject(token);
		} catch (Exception e) {}

		return object;
	}

	@SuppressLint("DefaultLocale")
	private String padRight(String source, int strLength) {
		// Ids that are already 32 or more characters long are only upper-cased, never cut.
		int strLen = source.length();
		while (strLen < strLength) {
			StringBuffer sb = new StringBuffer();
			sb.append(source).append("0");
			source = sb.toString();
			strLen = source.length();
		}

		return source.toUpperCase();
	}	
	
	public native String getAuthCode(Activity activity, String deviceId);
	
}
