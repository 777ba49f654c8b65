/*
 * Runs the same sign-in checks against the WXEntryActivity of each of four app packages, so every
 * package's handler must behave alike. Before each test wxAuth is called with wx123app and
 * login-7. reply builds the handler, feeds it one response, and checks whether it finishes and
 * whether it added exactly one status event, which it returns.
 */
package air.com.eeadd.cl.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import air.com.eeadd.cl.OnAppActivity;
import air.com.eeadd.cl.example.AirHost;
import air.com.eeadd.cl.thirdauth.wxAuth;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** wxAuth and the sign-in reply, through each app's WXEntryActivity. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WeChatTest extends OnAppActivity {
	/**
	 * The handler class for this run, one of the four that handlers lists.
	 */
	private final Class<? extends Activity> handler;

	public WeChatTest(Class<? extends Activity> handler) {
		this.handler = handler;
	}

	@Parameters(name = "{0}")
	public static List<Object[]> handlers() {
		return Arrays.asList(new Object[][] {{air.com.eeadd.cl.jjy.wxapi.WXEntryActivity.class},
				{air.com.eeadd.cl.gxy.wxapi.WXEntryActivity.class}, {air.com.eeadd.cl.ynjy.wxapi.WXEntryActivity.class},
				{air.com.eeadd.cl.zjy.wxapi.WXEntryActivity.class}});
	}

	@Before
	public void signIn() throws Exception {
		assertEquals("ok", AirHost.call(context, "wxAuth", "wx123app", "login-7").getAsString());
	}

	private String[] reply(BaseResp resp, boolean closes) {
		Activity entry = Robolectric.buildActivity(handler).setup().get();
		// Counting before the reply lets the check tell a new event from earlier ones.
		int before = context.getStatusEvents().size();
		((IWXAPIEventHandler) entry).onResp(resp);
		assertEquals(closes, entry.isFinishing());
		List<String[]> events = context.getStatusEvents();
		assertEquals(closes ? before + 1 : before, events.size());
		// Null when the handler is expected to stay open, since then no event is added.
		return closes ? events.get(events.size() - 1) : null;
	}

	private static SendAuth.Resp auth(int errCode, String code, String state) {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.errCode = errCode;
		resp.code = code;
		resp.state = state;
		return resp;
	}

	@Test
	public void signInReplyReachesActionScript() {
		assertEquals("wx123app", wxAuth.APP_ID);
		assertSame(context, wxAuth.wxContext);
		assertEquals("正在启动微信客户端", ShadowToast.getTextOfLatestToast());

		// The reply's state need not match login-7; a different state is still passed on as given.
		for (String[] reply : new String[][] {{"C0DE1", "login-7"}, {"081xyz", "other"}}) {
			String[] event = reply(auth(BaseResp.ErrCode.ERR_OK, reply[0], reply[1]), true);
			assertEquals("WXLOGIN_RECEIVE_DATA", event[0]);
			assertEquals("{\"status\":\"0\", \"code\":\"" + reply[0] + "\", \"state\":\"" + reply[1] + "\"}", event[1]);
			assertEquals("用户同意授权", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void failedRepliesCarryTheirStatus() {
		Object[][] cases = {{BaseResp.ErrCode.ERR_USER_CANCEL, "-2", "用户取消"},
				{BaseResp.ErrCode.ERR_AUTH_DENIED, "-4", "用户拒绝授权"}, {BaseResp.ErrCode.ERR_COMM, "-1", "服务请求异常"}};
		for (Object[] c : cases) {
			String[] event = reply(auth((Integer) c[0], "ignored", "ignored"), true);
			// On failure, code and state are sent empty whatever the reply held, and status is the
			// error code as text: -2 for cancel, -4 for denied, -1 for a general error.
			assertEquals("{\"status\":\"" + c[1] + "\", \"code\":\"\", \"state\":\"\"}", event[1]);
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// A pay response is not a sign-in reply, so the handler neither finishes nor adds an
		// event.
		reply(new PayResp(), false);
	}
}
