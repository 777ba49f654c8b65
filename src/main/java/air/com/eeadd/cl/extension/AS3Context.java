/*
 * Registers the native functions that the AIR runtime can call by name. getFunctions builds a map
 * from each name to a new FREFunction handler. StartRecord, StopRecord and PlayRecord are built
 * with this context, so through it they can reach the public mPlayer and mediaRecorder fields,
 * which start out null.
 */
package air.com.eeadd.cl.extension;

import air.com.eeadd.cl.pay.aliPay;
import air.com.eeadd.cl.pay.cmbPay;
import air.com.eeadd.cl.pay.wxPay;
import air.com.eeadd.cl.player.IJKPlayer;
import air.com.eeadd.cl.qrcode.QRCode;
import air.com.eeadd.cl.service.AuthService;
import air.com.eeadd.cl.service.CallPhoneFunction;
import air.com.eeadd.cl.service.DeviceInfoFunction;
import air.com.eeadd.cl.service.IntentFunction;
import air.com.eeadd.cl.service.IsWxInstall;
import air.com.eeadd.cl.service.NetworkTypeFunction;
import air.com.eeadd.cl.service.PlayRecord;
import air.com.eeadd.cl.service.SendSMS;
import air.com.eeadd.cl.service.ShowNotification;
import air.com.eeadd.cl.service.StartRecord;
import air.com.eeadd.cl.service.StopRecord;
import air.com.eeadd.cl.thirdauth.wxAuth;
import air.com.eeadd.cl.webview.WebViewEntry;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class AS3Context extends FREContext {

	public AS3Context() {

	}

	@Override
	public void dispose() {
		
	}
	/**
	 * Starts null and is public, so any handler given this context can read or replace it.
	 */
	public MediaPlayer mPlayer = null;
	public MediaRecorder mediaRecorder = null;

	@Override
	public Map<String, FREFunction> getFunctions() {
		// A new map and new handler instances are built on every call, so no handler object is
		// reused between calls.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put("scanQR", new QRCode());
		functionMap.put("openInWebView", new WebViewEntry());
		functionMap.put("wxPay", new wxPay());
		functionMap.put("aliPay", new aliPay());
		functionMap.put("cmbPay", new cmbPay());
		functionMap.put("wxAuth", new wxAuth());

		functionMap.put("playVideo", new IJKPlayer());
		functionMap.put("isWxInstall", new IsWxInstall());
		functionMap.put("authService", new AuthService());
		functionMap.put("intentStart", new IntentFunction());
		functionMap.put("getDeviceInfo", new DeviceInfoFunction());
		functionMap.put("callPhone", new CallPhoneFunction());
		// All three recording handlers get the same context, so they see the same mPlayer and
		// mediaRecorder fields.
		functionMap.put("startRecord", new StartRecord(this));
		functionMap.put("stopRecord", new StopRecord(this));
		functionMap.put("playRecord", new PlayRecord(this));
		functionMap.put("sendSms", new SendSMS());
		functionMap.put("showNotification", new ShowNotification());
		functionMap.put("getNetworkType", new NetworkTypeFunction());

		return functionMap;
	}
}
