package air.com.eeadd.cl.jjy.wxapi;

import air.com.eeadd.cl.pay.wxPay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Entry activity the WeChat SDK opens with a pay reply. It shows the outcome, forwards the raw
 * error code to the context that wxPay kept and then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, wxPay.APP_ID);
		api.handleIntent(getIntent(), this);
	}
    
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
	}
	
	public void onReq(BaseReq req) {}
	
	public void onResp(BaseResp resp) {
		// Only pay replies are handled.
		if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
			String strRet = "微信支付失败";
			if(resp.errCode == BaseResp.ErrCode.ERR_OK){
				strRet = "微信支付成功";
			}
			if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
				strRet = "微信支付取消";
			}
			Toast.makeText(this, strRet, Toast.LENGTH_SHORT).show();
			wxPay.wxContext.dispatchStatusEventAsync("WXPAY_RECEIVE_DATA", String.valueOf(resp.errCode));
			finish();
		}
	}
}
