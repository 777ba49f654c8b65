/*
 * Sends a WeChat payment request built from seven string parameters and returns "ok" once it is
 * sent, or the exception text. The app id and context are stored in public static fields, replaced
 * on every call, so other code in the process can read the latest values.
 */
package air.com.eeadd.cl.pay;

import android.app.Activity;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class wxPay implements FREFunction {
	public static String APP_ID = "";
	public static FREContext wxContext = null;
	
	@Override
    public FREObject call(FREContext pContext, FREObject[] pParams) {
        String ret = "ok";
        FREObject control = null;
        
        try{
        	// Parameters are read by fixed position, 0 through 6; fewer than seven throws, and the
        	// error text is returned.
        	String appid = pParams[0].getAsString();
        	String mch_id = pParams[1].getAsString();
        	String prepayid = pParams[2].getAsString();
        	String pkg = pParams[3].getAsString();
        	String noncestr = pParams[4].getAsString();
        	String timestamp = pParams[5].getAsString();
        	String sign = pParams[6].getAsString();
        	
        	APP_ID = appid;
    		wxContext = pContext;
        	Activity activity = pContext.getActivity();
        	// The API is created without an app id; the id is supplied to registerApp instead.
        	IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
    		PayReq req = new PayReq();
    		
			req.appId = appid;  //appid
			req.nonceStr = noncestr;
			req.packageValue = pkg;
			req.partnerId = mch_id;  //商户号
			req.prepayId = prepayid;
			req.timeStamp = timestamp;   //时间戳
			req.sign = sign;
			
			// Registration happens before sendReq so the request goes out under this app id.
			api.registerApp(appid);
			api.sendReq(req);
            
        	Toast.makeText(activity, "正在启动微信客户端", Toast.LENGTH_SHORT).show();
        }catch (Exception e) {
            // Any failure, including a missing parameter or one that is not a string, ends up
            // here.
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
