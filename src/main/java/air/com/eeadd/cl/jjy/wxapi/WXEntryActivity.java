/*
 * Receives WeChat callbacks for this app and turns a login authorization result into a JSON status
 * event sent back through the context held in wxAuth.wxContext. The API object is built in
 * onCreate and reused by onNewIntent, so onCreate must run before any new intent arrives. Only
 * responses of the send-auth type are acted on.
 */
package air.com.eeadd.cl.jjy.wxapi;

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

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, wxAuth.APP_ID);
		// Passing this activity as handler routes the parsed callback into onReq or onResp.
		api.handleIntent(getIntent(), this);
	}
    
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() in step with the latest callback intent before it is
		// handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	
	public void onReq(BaseReq req) {}
	
	public void onResp(BaseResp resp) {
		String errStr = "";
		String returnJson = "";
		
		// Responses of any other type fall through, with no toast, no event and no finish.
		if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH){
			switch (resp.errCode){
				case BaseResp.ErrCode.ERR_OK:
					errStr = "用户同意授权";
					
					String code = ((SendAuth.Resp) resp).code; 
					String state = ((SendAuth.Resp) resp).state;
						
					// For code "abc" and state "s1" this gives {"status":"0", "code":"abc",
					// "state":"s1"}.
					returnJson = "{\"status\":\"0\", \"code\":\""+code+"\", \"state\":\""+state+"\"}";
					break;
				
				// The error cases send status -2 (cancel), -4 (denied) or -1 (anything else), with
				// empty code and state.
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					returnJson = "{\"status\":\"-2\", \"code\":\"\", \"state\":\"\"}";
					errStr = "用户取消";
					break;
				
				case BaseResp.ErrCode.ERR_AUTH_DENIED:
					errStr = "用户拒绝授权";
					returnJson = "{\"status\":\"-4\", \"code\":\"\", \"state\":\"\"}";
					break;
				
				default:
					returnJson = "{\"status\":\"-1\", \"code\":\"\", \"state\":\"\"}";
					errStr = "服务请求异常";
					break;
			}
			
			Toast.makeText(this, errStr, Toast.LENGTH_SHORT).show();
			// The activity finishes after dispatching, since its only job was to relay this
			// result.
			wxAuth.wxContext.dispatchStatusEventAsync("WXLOGIN_RECEIVE_DATA", returnJson);
			finish();
		}
	}
}
