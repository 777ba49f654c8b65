/*
 * Starts a barcode scan screen and returns "ok" at once, or the text of any exception. The scanned
 * contents arrive later as an event sent through the context stored in qrContext.
 */
package air.com.eeadd.cl.qrcode;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class QRCode implements FREFunction{
	
	/**
	 * This is set on each call before the scan screen starts, and ScanActivityV2 reads it to send
	 * its result, so it holds the latest caller's context.
	 */
	public static FREContext qrContext=null;
	
	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		FREObject control=null;
		String ret ="ok";
		try{
		       String version=pParams[0].getAsString();
			   qrContext=pContext;
		       Activity activity =pContext.getActivity();
		       // "V2" selects ScanActivityV2; any other value opens ScanActivity.
		       if(version.equals("V2")){
		    	   Intent intent = new Intent(activity,ScanActivityV2.class);
			       activity.startActivity(intent);   
		       }else{
		    	   Intent intent = new Intent(activity,ScanActivity.class);
			       activity.startActivity(intent);  
		       }
		}catch(Exception e){
			ret = e.toString();
		}
		
		try {
			control = FREObject.newObject(ret);
		} catch (Exception e){
			e.printStackTrace();
		}
		return control;
	}
	
}
