package air.com.eeadd.cl.service;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class NetworkTypeFunction implements FREFunction
{

	@SuppressWarnings("deprecation")
	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		FREObject object = null;
		
		try {
			Activity activity = pContext.getActivity();
			ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			// The type name as the connectivity service gives it, e.g. WIFI or MOBILE; NONE when
			// nothing is connected.
			String type = "NONE";
			if (info != null && info.isConnected()) {
				type = info.getTypeName();
			}
			object = FREObject.newObject(type);
		} catch (Exception e) {}
		
		return object;
	}

}
