package air.com.eeadd.cl.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.eeadd.cl.OnAppActivity;
import air.com.eeadd.cl.example.AirHost;
import air.com.eeadd.cl.pay.wxPay;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatFunctionsTest extends OnAppActivity {

	@Test
	public void wxPaySendsItsRequestOnlyWithAllSevenArguments() throws Exception {
		assertEquals("ok", AirHost.call(context, "wxPay", "wxpay-app", "1900000109", "wx2017", "Sign=WXPay", "nonce",
				"1412000000", "C380BEC2").getAsString());
		assertEquals("wxpay-app", wxPay.APP_ID);
		assertSame(context, wxPay.wxContext);
		assertEquals("正在启动微信客户端", ShadowToast.getTextOfLatestToast());

		assertTrue(AirHost.call(context, "wxPay", "a", "b", "c", "d", "e", "f").getAsString()
				.contains("ArrayIndexOutOfBoundsException"));
		assertTrue(AirHost.call(context, "wxAuth", "wx123app").getAsString().contains("ArrayIndexOutOfBoundsException"));
	}

	@Test
	public void isWxInstallAnswersByTheSecondArgument() throws Exception {
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(app.getPackageManager()).installPackage(wechat);

		assertEquals("ok", AirHost.call(context, "isWxInstall", "ignored", "com.tencent.mm").getAsString());
		assertEquals("no", AirHost.call(context, "isWxInstall", "ignored", "com.example.absent").getAsString());
	}
}
