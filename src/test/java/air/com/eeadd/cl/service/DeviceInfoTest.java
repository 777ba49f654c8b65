/*
 * Asks getDeviceInfo for values by name and checks its answers and the status events that follow.
 * Two nested activities change what the function sees: one points the package file at a zip the
 * test writes, the other refuses location requests. Location results arrive later as
 * LOCATION_GPS_DATA events, while the call itself answers "ok". XXT also answers "ok" and passes
 * on, as a ZW_INVOKE_DATA event, the reply that reached XXTEntryActivity. Several tests swap the
 * context's activity or replace the context, so later calls see the new one.
 */
package air.com.eeadd.cl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.eeadd.cl.OnAppActivity;
import air.com.eeadd.cl.example.AirHost;
import air.com.eeadd.cl.jjy.AppEntry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.location.ILocationManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import renvavel.XXTEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest extends OnAppActivity {
	/** An app activity whose installed package file is one that the test makes. */
	public static class PackageFileActivity extends AppEntry {
		/**
		 * Static so it can be set before Robolectric builds the activity, which has no other way
		 * to receive it.
		 */
		static String codePath;

		@Override
		public String getPackageCodePath() {
			// getDeviceInfo reads the package file through this method, so sha and CRC come from
			// the test's zip.
			return codePath;
		}
	}

	/** An app activity whose location requests are refused, as without the location permission. */
	public static class NoLocationPermissionActivity extends AppEntry {
		@Override
		public Object getSystemService(String name) {
			if (!LOCATION_SERVICE.equals(name))
				return super.getSystemService(name);
			// A proxy whose every method returns null stands in for the system location service,
			// so a LocationManager can be built around it.
			ILocationManager service = (ILocationManager) Proxy.newProxyInstance(getClassLoader(),
					new Class<?>[] {ILocationManager.class}, (proxy, method, args) -> null);
			return new LocationManager(this, service) {
				@Override
				public void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener) {
					// The exception the platform throws when the location permission is missing.
					throw new SecurityException("no location permission");
				}
			};
		}
	}

	private String info(String name) throws Exception {
		com.adobe.fre.FREObject value = AirHost.call(context, "getDeviceInfo", name);
		// A null answer means the name produced no value.
		return value == null ? null : value.getAsString();
	}

	/**
	 * Names are given in mixed case (deviceid, IMSI, MODEL), so the lookup must ignore case.
	 */
	@Test
	public void plainValuesByCaseInsensitiveName() throws Exception {
		// Device id, operator and subscriber id can only be read with the phone-state permission
		// granted.
		shadowOf(app.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("867530912345678");
		shadowOf(tm).setSimOperator("46000");
		shadowOf(tm).setSubscriberId("460001234567890");

		assertEquals(Environment.getExternalStorageDirectory() + "/clinfo", info("TempPath"));
		assertEquals("867530912345678", info("deviceid"));
		assertEquals("46000", info("SimOperator"));
		assertEquals("460001234567890", info("IMSI"));
		assertEquals(Build.VERSION.RELEASE, info("Version"));
		assertEquals(Build.MODEL, info("MODEL"));
		assertEquals(Build.MANUFACTURER, info("Manufacturer"));
		// A name the function does not know answers null.
		assertNull(AirHost.call(context, "getDeviceInfo", "Battery"));
	}

	@Test
	public void shaCrcAndSignatureOfThePackage() throws Exception {
		File apk = File.createTempFile("app", ".apk");
		// The single classes.dex entry; CRC must report the CRC-32 of these bytes.
		byte[] dex = "dex\n035 classes".getBytes("utf-8");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("classes.dex"));
			zip.write(dex);
		}
		// A few bytes are enough, because Signature only needs bytes to hash.
		byte[] certificate = {0x30, (byte) 0x82, 0x01, 0x0a, 0x02, 0x01, 0x00};
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] {new Signature(certificate)};
		PackageFileActivity.codePath = apk.getPath();
		context.setActivity(Robolectric.buildActivity(PackageFileActivity.class).setup().get());

		// SHA-1 of the whole file as unsigned hex; toString(16) drops leading zeros, so the
		// expected length varies.
		String sha = new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(Files.readAllBytes(apk.toPath()))).toString(16);
		assertEquals(sha, info("sha"));
		assertEquals("校验哈希信息......", ShadowToast.getTextOfLatestToast());
		CRC32 crc = new CRC32();
		crc.update(dex);
		// CRC is the CRC-32 of classes.dex written in decimal, not a checksum of the whole file.
		assertEquals(String.valueOf(crc.getValue()), info("CRC"));
		// Signature is the MD5 of the first signature's bytes, padded to 32 hex digits, unlike
		// sha.
		assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(certificate))),
				info("Signature"));

		// A package file that does not exist, with no signatures, makes all three values null
		// instead of failing the call.
		PackageFileActivity.codePath = apk.getPath() + ".missing";
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = null;
		assertNull(info("SHA"));
		assertNull(info("CRC"));
		assertNull(info("Signature"));
	}

	private static Location fix(double latitude, double longitude, double altitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setAltitude(altitude);
		location.setTime(System.currentTimeMillis());
		return location;
	}

	@Test
	public void locationFixIsSentOnceAndUpdatesStop() throws Exception {
		shadowOf(app.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// Each row holds a latitude, longitude and altitude.
		double[][] fixes = {{39.9042, 116.4074, 43.5}, {22.5431, 114.0579, 12.5}};
		for (double[] f : fixes) {
			// Each call starts a new request; the second fix at 0, 0, 0 must add nothing, which
			// shows updates stop after the first fix.
			assertEquals("ok", info("Location"));
			shadowOf(lm).simulateLocation(fix(f[0], f[1], f[2]));
			shadowOf(lm).simulateLocation(fix(0, 0, 0));
			shadowOf(Looper.getMainLooper()).idle();
		}
		// One event per call, from the first fix each time.
		assertEquals(2, context.getStatusEvents().size());
		for (int i = 0; i < 2; i++) {
			assertEquals("LOCATION_GPS_DATA", context.getStatusEvents().get(i)[0]);
			// The expected JSON lists its keys alphabetically and prints the numbers as Java
			// prints doubles, for example 43.5 and 39.9042.
			assertEquals("{\"altitude\":" + fixes[i][2] + ",\"latitude\":" + fixes[i][0] + ",\"longitude\":" + fixes[i][1] + "}",
					context.getStatusEvents().get(i)[1]);
		}
		// No listener is left registered on any provider.
		assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void locationThatCannotBeRequestedIsAnErrorAtOnce() throws Exception {
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, the call still answers "ok" but sends an error event at once,
		// along with a toast.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

		assertEquals("ok", info("Location"));
		assertEquals("error", context.getStatusEvents().get(0)[1]);
		assertEquals("请先开启定位服务", ShadowToast.getTextOfLatestToast());

		// a refused request, as without the permission, is an error too
		context = AirHost.newContext(Robolectric.buildActivity(NoLocationPermissionActivity.class).setup().get());
		// A new context on the refusing activity, so the next event lands at index zero of its own
		// list.
		assertEquals("ok", info("Location"));
		assertEquals("error", context.getStatusEvents().get(0)[1]);
	}

	@Test
	public void locationWithoutFixAsksTheNetworkThenTimesOut() throws Exception {
		shadowOf(app.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		assertEquals("ok", info("Location"));
		// At first only GPS is asked; the network provider has no listener yet.
		assertTrue(shadowOf(lm).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());

		// Real time passes because the function uses its own timers; by nine seconds the network
		// provider is asked too, with no event yet.
		Thread.sleep(9000);
		assertFalse(shadowOf(lm).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).isEmpty());
		assertTrue(context.getStatusEvents().isEmpty());
		// 9000 + 6500 ms = 15.5 s; by then the request has timed out with an error event, and
		// every listener has been removed.
		Thread.sleep(6500);
		assertEquals("LOCATION_GPS_DATA", context.getStatusEvents().get(0)[0]);
		assertEquals("error", context.getStatusEvents().get(0)[1]);
		assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void xxtReplyIsHandedOnOnce() throws Exception {
		// Type 1 with errorCode 1 is a failure: its message is shown and the entry activity stays
		// open.
		Intent reply = new Intent(app, XXTEntryActivity.class).putExtra("type", 1).putExtra("errorCode", "1")
				.putExtra("errorMessage", "授权失败");
		Activity entry = Robolectric.buildActivity(XXTEntryActivity.class, reply).setup().get();
		assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
		assertFalse(entry.isFinishing());

		// errorCode 0 with a response string is a success, reusing the same intent with those
		// extras changed.
		reply.putExtra("errorCode", "0").putExtra("responseString", "{\"token\":\"t-1\"}");
		entry = Robolectric.buildActivity(XXTEntryActivity.class, reply).setup().get();
		String expected = "zwinvoke://" + android.util.Base64.encodeToString("{\"token\":\"t-1\"}".getBytes("utf-8"), 0);
		Intent started = shadowOf(entry).getNextStartedActivity();
		// The entry reopens the app's activity by class name, with that URI as its data.
		assertEquals(app.getPackageName() + ".AppEntry", started.getComponent().getClassName());
		assertEquals(expected, started.getDataString());
		assertTrue(entry.isFinishing());

		assertEquals("ok", info("XXT"));
		assertEquals("ok", info("xxt"));
		// Asking twice, in either letter case, passes the stored URI on only once.
		assertEquals(1, context.getStatusEvents().size());
		assertEquals("ZW_INVOKE_DATA", context.getStatusEvents().get(0)[0]);
		assertEquals(expected, context.getStatusEvents().get(0)[1]);
	}
}
