/*
 * Starts WeChat authorization login from AIR. call reads appId and state from the first two
 * parameters, keeps appId and the caller's context in static fields, and sends a SendAuth request
 * with scope snsapi_userinfo. WeChat's reply arrives later in a WXEntryActivity, which reads those
 * fields to build and dispatch the result, so call must run first.
 */
package air.com.eeadd.cl.thirdauth;

import android.app.Activity;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权登录
 * 
 * 参数：appId, state；微信回执由wxapi包中的WXEntryActivity处理
 */
public class wxAuth implements FREFunction {
	/**微信开放平台-应用对应的appId*/
	public static String APP_ID = ""; 
	/**AIR上下文对象*/
	public static FREContext wxContext =null;

	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		String ret = "ok";
		FREObject control = null;
		try {
			// 获取传值
			String appId = pParams[0].getAsString();
			String state = pParams[1].getAsString();
			APP_ID = appId;
			wxContext = pContext;
			Activity act = pContext.getActivity();
			// 向微信发请求，启动客户端，在 wxapi目录WXEntryActivity里面处理微信回执
			IWXAPI api = WXAPIFactory.createWXAPI(act, null);
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = state;
			api.registerApp(appId);
			api.sendReq(req);
			Toast.makeText(act, "正在启动微信客户端", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			// Any failure, including fewer than two parameters, becomes the returned text instead
			// of "ok".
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
