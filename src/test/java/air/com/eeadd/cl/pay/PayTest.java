/*
 * Calls aliPay and cmbPay on the app's context and checks the answer, toast, status event and
 * started intent each one leaves. aliPay's outcome arrives from a pay thread rather than from the
 * call, so the helper polls for it. The PayTask result status is static and shared across tests,
 * so it is reset after each one.
 */
package air.com.eeadd.cl.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.eeadd.cl.OnAppActivity;
import air.com.eeadd.cl.example.AirHost;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends OnAppActivity {

	@After
	public void unpaidAgain() {
		// 4000 is the status the unpaid-by-default test expects, so each test starts from it
		// whatever the one before set.
		PayTask.setResultStatus("4000");
	}

	/** Calls aliPay and waits for the result that the pay thread hands to the calling thread. */
	private String[] aliPay() throws Exception {
		assertEquals("ok", AirHost.call(context, "aliPay", "app_id=2021&biz_content=order").getAsString());
		assertEquals("正在启动支付宝客户端", ShadowToast.getTextOfLatestToast());
		// Polls at most 100 times at 20 ms, about two seconds, and drains the main looper each
		// time so a result posted to it is delivered.
		for (int i = 0; i < 100 && context.getStatusEvents().isEmpty(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// A single event shows the outcome is reported once per call.
		assertEquals(1, context.getStatusEvents().size());
		return context.getStatusEvents().get(0);
	}

	@Test
	public void aliPayIsUnpaidByDefault() throws Exception {
		String[] event = aliPay();
		assertEquals("ALIPAY_RECEIVE_DATA", event[0]);
		assertEquals("4000", event[1]);
		assertEquals("支付宝支付失败", ShadowToast.getTextOfLatestToast());
		// Called without its order string, aliPay still answers, with text naming the exception,
		// instead of throwing back to ActionScript.
		assertTrue(AirHost.call(context, "aliPay").getAsString().contains("ArrayIndexOutOfBoundsException"));
	}

	@Test
	public void aliPaySuccessAndCancelStatuses() throws Exception {
		PayTask.setResultStatus("9000");
		assertEquals("9000", aliPay()[1]);
		assertEquals("支付宝支付成功", ShadowToast.getTextOfLatestToast());

		// A fresh app and context start with an empty event list, so aliPay() again finds its one
		// event at index zero.
		setUpApp();
		PayTask.setResultStatus("6001");
		assertEquals("6001", aliPay()[1]);
		assertEquals("支付宝支付取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cmbPayOpensTheOrderUri() throws Exception {
		// cmbPay answers "ok" and hands the URI to whatever app views it, through an ACTION_VIEW
		// intent.
		assertEquals("ok", AirHost.call(context, "cmbPay", "cmbmobilebank://order?no=42").getAsString());
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("cmbmobilebank://order?no=42"), started.getData());
		assertEquals("正在启动招行手机银行客户端", ShadowToast.getTextOfLatestToast());
		assertTrue(AirHost.call(context, "cmbPay").getAsString().contains("ArrayIndexOutOfBoundsException"));
	}
}
