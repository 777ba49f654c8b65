/*
 * Checks the phone, SMS, notification, app-launch, network and licence functions. Each test calls
 * one by name through AirHost.call, then reads back through Robolectric's shadows what reached
 * Android: the started activity, the sent text, the posted notification or the latest toast. Both
 * notification tests go through notify, which always reads notification id 1000, so they expect
 * showNotification to post under that id.
 */
package air.com.eeadd.cl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.eeadd.cl.OnAppActivity;
import air.com.eeadd.cl.example.AirHost;
import air.com.eeadd.cl.jjy.AppEntry;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.SmsManager;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ServiceFunctionsTest extends OnAppActivity {

	@Test
	public void callPhoneCallsTheNumberInANewTask() throws Exception {
		// Both a short service number and an international number with a plus and spaces must pass
		// into the tel: URI unchanged, since the check compares the raw string.
		for (String number : new String[] {"10086", "+86 138 0013 8000"}) {
			assertTrue(AirHost.call(context, "callPhone", number).getAsBool());
			// getNextStartedActivity removes the intent it returns, so each loop turn sees only
			// the call that turn started.
			Intent started = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, started.getAction());
			assertEquals("tel:" + number, started.getDataString());
			// The new-task flag is tested as one bit, so other flags on the intent do not fail the
			// check.
			assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		}
	}

	@Test
	public void sendSmsHandsTheTextToTheSmsManager() throws Exception {
		assertTrue(AirHost.call(context, "sendSms", "10086", "CXLL").getAsBool());
		assertEquals("10086", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("CXLL", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		// With the text argument left out, the call is expected to return null instead of a
		// boolean.
		assertNull(AirHost.call(context, "sendSms", "10086"));
	}

	/**
	 * showNotification itself answers null. A null result from this helper means nothing was
	 * posted under id 1000.
	 */
	private Notification notify(String json) throws Exception {
		assertNull(AirHost.call(context, "showNotification", json));
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000);
	}

	@Test
	public void showNotificationOpensTheAppWithTheMessage() throws Exception {
		String json = "{\"pmt\":\"通知\",\"pmc\":\"明天停课\"}";
		Notification notification = notify(json);

		// The JSON key pmt becomes the title, and pmc becomes both the body text and the ticker.
		assertEquals(air.com.eeadd.cl.jjy.R.drawable.home, notification.icon);
		assertEquals("通知", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("明天停课", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("明天停课", notification.tickerText.toString());
		// defaults must equal DEFAULT_SOUND exactly, so adding vibration or lights to the defaults
		// would fail this.
		assertEquals(Notification.DEFAULT_SOUND, notification.defaults);
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(AppEntry.class.getName(), tap.getComponent().getClassName());
		assertEquals("clink://" + Base64.encodeToString(json.getBytes("utf-8"), Base64.DEFAULT), tap.getDataString());
	}

	@Test
	public void showNotificationWithHttpOpensThatUrlAndWithoutAKeyPostsNothing() throws Exception {
		// An http key changes the tap action from opening the app to ACTION_VIEW on that URL.
		Intent tap = shadowOf(notify("{\"pmt\":\"t\",\"pmc\":\"c\",\"http\":\"https://example.com/n/1\"}").contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, tap.getAction());
		assertEquals("https://example.com/n/1", tap.getDataString());

		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// A JSON without pmc is expected to post nothing, so the lookup gives null.
		assertNull(notify("{\"pmt\":\"only a title\"}"));
	}

	@Test
	public void intentStartOpensAnInstalledAppOnly() throws Exception {
		PackageInfo other = new PackageInfo();
		other.packageName = "com.example.school";
		// The package, its activity and a MAIN/LAUNCHER filter are all registered so a launcher
		// lookup for the package finds com.example.school.Main.
		shadowOf(app.getPackageManager()).installPackage(other);
		ComponentName main = new ComponentName("com.example.school", "com.example.school.Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

		assertTrue(AirHost.call(context, "intentStart", "com.example.school").getAsBool());
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(main, started.getComponent());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// A package that was never installed is expected to give null instead of true.
		assertNull(AirHost.call(context, "intentStart", "com.example.absent"));
	}

	/**
	 * Returns a connected, available NetworkInfo of the given type that also reports typeName,
	 * which getNetworkType is expected to pass on.
	 */
	@SuppressWarnings("deprecation")
	private static NetworkInfo connected(int type, String typeName) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED);
		// the shadow leaves out the name that the connectivity service gives each type
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		return info;
	}

	@Test
	public void getNetworkTypeNamesTheActiveConnection() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI, "WIFI"));
		assertEquals("WIFI", AirHost.call(context, "getNetworkType").getAsString());
		shadowOf(cm).setActiveNetworkInfo(connected(ConnectivityManager.TYPE_MOBILE, "MOBILE"));
		assertEquals("MOBILE", AirHost.call(context, "getNetworkType").getAsString());
		// With no active network the answer is expected to be NONE, not null.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("NONE", AirHost.call(context, "getNetworkType").getAsString());
	}

	@Test
	public void authServiceIsRefusedByTheLicenceLibrary() throws Exception {
		// Both hold together: the result is a null string, and the verifying toast was still
		// shown.
		assertNull(AirHost.call(context, "authService", "ab12").getAsString());
		assertEquals("正在验证信息......", ShadowToast.getTextOfLatestToast());
	}
}
