/*
 * Opens VideoActivity with a video path, a protocol value and a title taken from the first three
 * string parameters, and returns "ok" or the text of any exception.
 */
package air.com.eeadd.cl.player;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class IJKPlayer implements FREFunction {
	
	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		String ret = "ok";
		FREObject control = null;

		try {
			String vPath  = pParams[0].getAsString();
			String vPcol  = pParams[1].getAsString();
			String vTitle = pParams[2].getAsString();
			
			Activity activity = pContext.getActivity();
			Intent i = new Intent(activity, VideoActivity.class);
			// The extras carry the values under the keys "vPath", "vPcol" and "vTitle".
			i.putExtra("vPath", vPath);
			i.putExtra("vPcol", vPcol);
			i.putExtra("vTitle", vTitle);
			// The result is returned once the activity is started, not when playback ends.
			activity.startActivity(i);
			
		} catch (Exception e) {
			ret = e.toString();
		}

		try {
			control = FREObject.newObject(ret);
		} catch (Exception e) {
			e.printStackTrace();
		}
    
		return control;
	}
}
