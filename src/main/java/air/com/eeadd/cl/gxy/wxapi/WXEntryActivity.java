/*
 * Receives WeChat SDK callbacks and forwards login results to the app. Both onCreate and
 * onNewIntent pass the intent to the SDK object, which then calls onReq or onResp. onResp acts
 * only on authorization responses, turns the result into a JSON status event on wxAuth.wxContext,
 * and then closes the activity.
 */
package air.com.eeadd.cl.gxy.wxapi;

import air.com.eeadd.cl.thirdauth.wxAuth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler { 
	private IWXAPI api = null; 
	@Override 
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		// Created here because onNewIntent reuses this same object.
		api = WXAPIFactory.createWXAPI(this, wxAuth.APP_ID); 
		api.handleIntent(getIntent(), this); 
	} 
	@Override 
	protected void onNewIntent(Intent intent) { 
		super.onNewIntent(intent); 
		// Replaces the stored intent so that later getIntent calls see the newest one.
		setIntent(intent); 
		api.handleIntent(intent, this); 
	} 

	@Override
	public void onReq(BaseReq req) {
	}

	@Override 
	public void onResp(BaseResp resp) { 
		// Other response types are ignored and do not close the activity.
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) { 
			String ret_code = "";
			String ret_msg ="";
			String code="";
			String state="";
			String ret_json = "";
			switch (resp.errCode) { 
			case BaseResp.ErrCode.ERR_OK: 
				ret_code="0";
				ret_msg ="用户同意授权";
				code=((SendAuth.Resp) resp).code;
				state=((SendAuth.Resp) resp).state;
				// Example: code abc and state s1 give {"status":"0", "code":"abc", "state":"s1"},
				// while the other branches send an empty code and state.
				ret_json = "{\"status\":\""+ret_code+"\", \"code\":\""+code+"\", \"state\":\""+ state+"\"}";
				break; 
			case BaseResp.ErrCode.ERR_USER_CANCEL: 
				ret_code="-2";
				ret_msg ="用户取消";
				ret_json = "{\"status\":\""+ret_code+"\", \"code\":\"\", \"state\":\"\"}";
				break; 
			case BaseResp.ErrCode.ERR_AUTH_DENIED: 
				ret_code="-4";
				ret_msg ="用户拒绝授权";
				ret_json = "{\"status\":\""+ret_code+"\", \"code\":\"\", \"state\":\"\"}";
				break; 
			default: 
				ret_code="-1";
				ret_msg ="服务请求异常";
				ret_json = "{\"status\":\""+ret_code+"\", \"code\":\"\", \"state\":\"\"}";
				break; 
			} 
			
			Toast.makeText(this, ret_msg, Toast.LENGTH_SHORT).show();

			// wxAuth.wxContext must already be set when a response arrives, and the event is
			// posted before finish.
			wxAuth.wxContext.dispatchStatusEventAsync("WXLOGIN_RECEIVE_DATA",ret_json);
			this.finish();
		} 
	} 
}
