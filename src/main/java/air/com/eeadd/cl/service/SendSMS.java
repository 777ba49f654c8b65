/*
 * Sends a text message to the first argument with the second as the body. It returns true once the
 * message is handed to the SMS manager, and null if that throws.
 */
package air.com.eeadd.cl.service;

import android.telephony.gsm.SmsManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SendSMS implements FREFunction
{
	@SuppressWarnings("deprecation")
	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		FREObject object = null;

		try {
			SmsManager sms = SmsManager.getDefault();
			// No sent or delivery intents are passed, so true does not mean the message arrived.
			sms.sendTextMessage(pParams[0].getAsString(), null, pParams[1].getAsString(), null, null);
        	object = FREObject.newObject(true);
		} catch (Exception e) {}

		return object;
	}

}
