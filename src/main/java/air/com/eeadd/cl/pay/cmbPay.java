/*
 * Hands a payment string to another app by opening it as a URI with ACTION_VIEW, then returns "ok"
 * or the text of whatever exception was raised.
 */
package air.com.eeadd.cl.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class cmbPay implements FREFunction {
	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		String ret = "ok";
		FREObject control = null;

		try {
			String orderInfo = pParams[0].getAsString();
			final Activity activity = pContext.getActivity();
 
            Intent intent = new Intent();
            intent.setData(Uri.parse(orderInfo));
            intent.setAction(Intent.ACTION_VIEW);
            // If no app can handle the URI, startActivity throws, the toast below is skipped, and
            // the exception text is returned.
            activity.startActivity(intent);
            
            Toast.makeText(activity, "正在启动招行手机银行客户端", Toast.LENGTH_SHORT).show();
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
