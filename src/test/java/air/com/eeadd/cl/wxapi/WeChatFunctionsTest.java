/*
 * Checks the WeChat pay and install-check functions, and the pay reply that WXPayEntryActivity
 * handles. wxPay keeps the app id and the calling context in static fields. An entry activity
 * built later reports each pay outcome to that kept context as a WXPAY_RECEIVE_DATA status event
 * and shows a toast.
 */
package air.com.eeadd.cl.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.eeadd.cl.OnAppActivity;
import air.com.eeadd.cl.example.AirHost;
import air.com.eeadd.cl.jjy.wxapi.WXPayEntryActivity;
import air.com.eeadd.cl.pay.wxPay;

import android.content.pm.PackageInfo;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatFunctionsTest extends OnAppActivity {

	@Test
	public void wxPaySendsItsRequestOnlyWithAllSevenArguments() throws Exception {
		assertEquals("ok", AirHost.call(context, "wxPay", "wxpay-app", "1900000109", "wx2017", "Sign=WXPay", "nonce",
				"1412000000", "C380BEC2").getAsString());
		// The reply test below depends on these static values staying set after the call.
		assertEquals("wxpay-app", wxPay.APP_ID);
		assertSame(context, wxPay.wxContext);
		assertEquals("正在启动微信客户端", ShadowToast.getTextOfLatestToast());

		// Six arguments instead of seven give an error string naming
		// ArrayIndexOutOfBoundsException. So does wxAuth with only its app id.
		assertTrue(AirHost.call(context, "wxPay", "a", "b", "c", "d", "e", "f").getAsString()
				.contains("ArrayIndexOutOfBoundsException"));
		assertTrue(AirHost.call(context, "wxAuth", "wx123app").getAsString().contains("ArrayIndexOutOfBoundsException"));
	}

	@Test
	public void payReplyReachesTheContextThatWxPayKept() throws Exception {
		// This call is made only to store the context; its answer is not checked here.
		AirHost.call(context, "wxPay", "wxpay-app", "1900000109", "wx2017", "Sign=WXPay", "nonce", "1412000000", "C380BEC2");
		Object[][] cases = {{BaseResp.ErrCode.ERR_OK, "微信支付成功"}, {BaseResp.ErrCode.ERR_USER_CANCEL, "微信支付取消"},
				{BaseResp.ErrCode.ERR_COMM, "微信支付失败"}};
		for (Object[] c : cases) {
			WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
			PayResp resp = new PayResp();
			resp.errCode = (Integer) c[0];
			entry.onResp(resp);
			assertTrue(entry.isFinishing());
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
			String[] event = context.getStatusEvents().get(context.getStatusEvents().size() - 1);
			// The level is the error code as text, for example ERR_USER_CANCEL gives -2.
			assertEquals(Arrays.asList("WXPAY_RECEIVE_DATA", String.valueOf(c[0])), Arrays.asList(event));
		}

		WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		// A sign-in reply is not a pay reply, so the count stays at the loop's three events and
		// the activity stays open.
		entry.onResp(new SendAuth.Resp());
		assertEquals(3, context.getStatusEvents().size());
		assertFalse(entry.isFinishing());
	}

	@Test
	public void isWxInstallAnswersByTheSecondArgument() throws Exception {
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(app.getPackageManager()).installPackage(wechat);

		// The first argument is ignored; only the package name in the second decides between ok
		// and no.
		assertEquals("ok", AirHost.call(context, "isWxInstall", "ignored", "com.tencent.mm").getAsString());
		assertEquals("no", AirHost.call(context, "isWxInstall", "ignored", "com.example.absent").getAsString());
	}
}
