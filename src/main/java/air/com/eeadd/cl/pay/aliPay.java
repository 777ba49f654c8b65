/*
 * Starts an Alipay payment off the main thread and reports its result status back to the calling
 * context as an event. call saves the context, runs payV2 on a new thread, and returns at once, so
 * "ok" means only that the thread started. The result map is sent to a static Handler, which shows
 * a toast and dispatches the raw status string.
 */
package air.com.eeadd.cl.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class aliPay implements FREFunction {
	
	/**
	 * Overwritten on each call; handleMessage reads it, so a payment result must follow a call.
	 */
	static FREContext aliContext = null;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that creates it when the class
	 * loads.
	 */
	static Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			String resultStatus = "";
			
			@SuppressWarnings("unchecked")
			Map<String, String> rawResult = (Map<String, String>) msg.obj;
        

            // 同步返回需要验证的信息
            for (String key : rawResult.keySet()) {
                // The loop stops at the "resultStatus" key; if it is absent, resultStatus stays
                // empty.
                if (TextUtils.equals(key, "resultStatus")) {
                	resultStatus = rawResult.get(key);
                    break;
                }
            }
            
            String strRet = "支付宝支付失败";
            // "9000" picks the success text, "6001" the cancel text, and any other value, empty
            // included, keeps the failure text.
            if(resultStatus.equals("9000")){
            	strRet = "支付宝支付成功";
            }
            if(resultStatus.equals("6001")){
            	strRet = "支付宝支付取消";
            }
            Toast.makeText(aliContext.getActivity(), strRet, Toast.LENGTH_LONG).show();
            
            // The status is passed unchanged, so the receiver must interpret codes itself.
            aliContext.dispatchStatusEventAsync("ALIPAY_RECEIVE_DATA", resultStatus);
		}
	};
	
	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		String ret = "ok";
		aliContext = pContext;
		FREObject control = null;

		try {
			final String orderInfo = pParams[0].getAsString();
			final Activity activity = pContext.getActivity();
			
			Runnable payRunnable = new Runnable() {
				@Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    // payV2 blocks until the payment ends, which is why it runs on its own thread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            
        	Toast.makeText(activity, "正在启动支付宝客户端", Toast.LENGTH_SHORT).show();
        	Thread payThread = new Thread(payRunnable);
        	payThread.start();
        	
		} catch (Exception e) {
			// A missing parameter or failed conversion returns the exception text instead of "ok".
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
