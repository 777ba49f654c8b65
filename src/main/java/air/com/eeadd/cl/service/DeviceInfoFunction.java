/*
 * Answers one query named by the first argument, matched without regard to case, and returns the
 * value as a string. For some queries it returns "ok" and the real answer comes later as an event.
 * A name that matches no branch, or a branch that throws, returns null.
 */
package air.com.eeadd.cl.service;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import renvavel.XXTEntryActivity;

public class DeviceInfoFunction implements FREFunction{

	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		FREObject object=null;
		try{
			Activity activity = pContext.getActivity();
			String infoName = pParams[0].getAsString();
			
			if(infoName.equalsIgnoreCase("SHA")){
				Toast.makeText(activity, "校验哈希信息......", Toast.LENGTH_SHORT).show();
				// SHA and CRC fingerprint the installed package file, and Signature fingerprints
				// the signing certificate. Each gives null if PackageSignature fails.
				object = FREObject.newObject(PackageSignature.getHash(activity));
			}else if(infoName.equalsIgnoreCase("CRC")){
				Toast.makeText(activity, "校验CRC信息......", Toast.LENGTH_SHORT).show();
				object = FREObject.newObject(PackageSignature.getCRC(activity));
			}else if(infoName.equalsIgnoreCase("Signature")){
				Toast.makeText(activity, "校验签名信息......", Toast.LENGTH_SHORT).show();
				object = FREObject.newObject(PackageSignature.getSignature(activity));
			}else if(infoName.equalsIgnoreCase("Location")){
				Toast.makeText(activity, "获取位置信息......", Toast.LENGTH_SHORT).show();
				// Returns "ok" before any fix is known; LocationUtil later sends LOCATION_GPS_DATA
				// with either a JSON fix or "error".
				LocationUtil instance = new LocationUtil(pContext);
				instance.registerListener();
				object = FREObject.newObject("ok");
			}else if(infoName.equalsIgnoreCase("XXT")){
				// The stored text is sent once as ZW_INVOKE_DATA and then cleared, so a repeat
				// call sends nothing until something sets it again.
				if(!XXTEntryActivity.XXT_INFO.isEmpty()){
					pContext.dispatchStatusEventAsync("ZW_INVOKE_DATA", XXTEntryActivity.XXT_INFO); 
					XXTEntryActivity.XXT_INFO = "";
				}
				object = FREObject.newObject("ok");
			}else if(infoName.equalsIgnoreCase("TempPath")){
				// Only the path string is built here; nothing creates the directory.
				String tempPath = Environment.getExternalStorageDirectory() + "/clinfo";
				object = FREObject.newObject(tempPath);
			}else if(infoName.equalsIgnoreCase("DeviceId")){
				// getDeviceId and getSubscriberId throw without phone-state permission, and that
				// becomes a null result.
				TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
				object = FREObject.newObject(tm.getDeviceId());
			}else if(infoName.equalsIgnoreCase("SimOperator")){
				TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
				object = FREObject.newObject(tm.getSimOperator());
			}else if(infoName.equalsIgnoreCase("IMSI")){
				TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
				object = FREObject.newObject(tm.getSubscriberId());
			}else if(infoName.equalsIgnoreCase("Version")){
				object = FREObject.newObject(Build.VERSION.RELEASE);
			}else if(infoName.equalsIgnoreCase("Model")){
				object = FREObject.newObject(Build.MODEL);
			}else if(infoName.equalsIgnoreCase("Manufacturer")){
				object = FREObject.newObject(Build.MANUFACTURER);
			}
		}catch(Exception e){}
		return object;
	}

}
