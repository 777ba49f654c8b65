/*
 * Places a call right away to the number in the first argument and returns true. If starting the
 * call throws, as it does without call permission, the result is null.
 */
package air.com.eeadd.cl.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class CallPhoneFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		FREObject object = null;
		
		try {
			Activity activity = pContext.getActivity();
			Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + pParams[0].getAsString()));
			callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(callIntent);
			
			object = FREObject.newObject(true);
		} catch (Exception e) {}
		
		return object;
	}

}
