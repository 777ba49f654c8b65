/*
 * Checks that a context made the way the runtime makes it offers exactly the eighteen function
 * names ActionScript can call, and that one of them answers through the AirHost call path.
 */
package air.com.eeadd.cl.extension;

import static org.junit.Assert.assertEquals;

import air.com.eeadd.cl.OnAppActivity;
import air.com.eeadd.cl.example.AirHost;

import android.os.Build;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AS3ExtensionTest extends OnAppActivity {

	@Test
	public void offersEachFunctionAndAnswersThroughIt() throws Exception {
		// Both sides become sorted sets, so the order in which the context registers its functions
		// does not matter, but any missing or extra name fails.
		assertEquals(new TreeSet<String>(Arrays.asList("scanQR", "openInWebView", "wxPay", "aliPay", "cmbPay", "wxAuth",
				"playVideo", "isWxInstall", "authService", "intentStart", "getDeviceInfo", "callPhone", "startRecord",
				"stopRecord", "playRecord", "sendSms", "showNotification", "getNetworkType")),
				new TreeSet<String>(context.getFunctions().keySet()));
		assertEquals(Build.MODEL, AirHost.call(context, "getDeviceInfo", "Model").getAsString());
	}
}
