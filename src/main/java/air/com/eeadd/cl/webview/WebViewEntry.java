/*
 * AIR native function that opens WebViewActivity. It reads the URL and title from the first two
 * parameters, passes them as the wUrl and wTitle extras, and starts the activity from the AIR
 * activity. It returns "ok", or the exception text if reading the parameters or starting the
 * activity fails.
 */
package air.com.eeadd.cl.webview;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class WebViewEntry implements FREFunction{

	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		String ret = "ok";
		FREObject control = null;
		try {
			//获取传值  
			String wUrl = pParams[0].getAsString();
			String wTitle =pParams[1].getAsString();
			Activity act = pContext.getActivity();  
			Intent intent = new Intent(act, WebViewActivity.class);
			intent.putExtra("wUrl", wUrl);
			intent.putExtra("wTitle", wTitle);
			act.startActivity(intent);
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
