/*
 * Handles WeChat's answer to the SendAuth request made in wxAuth. Each incoming intent, at
 * creation or on reuse, is passed to the SDK, which calls back onResp. Only auth responses are
 * handled: the result becomes a toast plus a JSON string sent to AIR as WXLOGIN_RECEIVE_DATA via
 * wxAuth.wxContext, and the activity finishes.
 */
package air.com.eeadd.cl.zjy.wxapi;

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
		// 注册APP
		api = WXAPIFactory.createWXAPI(this, wxAuth.APP_ID);
		api.handleIntent(this.getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see this delivery rather than the
		// first one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		String authStatus,retJson;
		// 请求回调
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				authStatus = "用户同意授权";
				// 返回CODE值，STATE值
				String code = ((SendAuth.Resp) resp).code;
				String state = ((SendAuth.Resp) resp).state;
				// For example, code xyz and state st builds {"status":"0", "code":"xyz",
				// "state":"st"}.
				retJson = "{\"status\":\"0\", \"code\":\""+code+"\", \"state\":\""+state+"\"}";
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				authStatus = "用户取消";
				retJson = "{\"status\":\"-2\", \"code\":\"\", \"state\":\"\"}";
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				authStatus = "用户拒绝授权";
				retJson = "{\"status\":\"-4\", \"code\":\"\", \"state\":\"\"}";
				break;
			default:
				// Error codes other than the three listed fall here and report status -1.
				authStatus = "服务请求异常";
				retJson = "{\"status\":\"-1\", \"code\":\"\", \"state\":\"\"}";
				break;
			}
			Toast.makeText(this, authStatus, Toast.LENGTH_SHORT).show();
			wxAuth.wxContext.dispatchStatusEventAsync("WXLOGIN_RECEIVE_DATA", retJson);
			finish();
		}
	}
}
