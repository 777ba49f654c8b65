package air.com.eeadd.cl.service;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class IntentFunction implements FREFunction
{

	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		FREObject object = null;
		
		try {
			Activity activity = pContext.getActivity();
			// The argument is the package name of an installed app, which is opened by its launch
			// intent.
			Intent intent = activity.getPackageManager().getLaunchIntentForPackage(pParams[0].getAsString());
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
			
			object = FREObject.newObject(true);
		} catch (Exception e) {}
		
		// null means the app could not be started.
		return object;
	}

}
