/*
 * Opens the scan screen through scanQR, feeds its camera a made-up preview frame, and checks what
 * reaches ActionScript as a status event. The camera is taken from the ZBar view by reflection and
 * given a frame in the preview's own size, so the scanner decodes it as if it came from the
 * device. Scanning is shared by both screen classes, so the same frame works on either.
 */
package air.com.eeadd.cl.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.eeadd.cl.OnAppActivity;
import air.com.eeadd.cl.example.AirHost;

import android.app.Activity;
import android.hardware.Camera;
import android.view.ViewGroup;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class ScanTest extends OnAppActivity {

	private Activity scan(String version) throws Exception {
		// The version argument chooses the activity class; openStarted builds it with its surfaces
		// created, so the camera is running before a frame is shown.
		assertEquals("ok", AirHost.call(context, "scanQR", version).getAsString());
		return AirHost.openStarted(app);
	}

	/** Shows the scanner's camera a preview frame whose luminance is the given QR code (or blank). */
	private static void showFrame(Activity screen, String text) throws Exception {
		// The scanner view is the first child of the view named container.
		ZBarScannerView view = (ZBarScannerView) ((ViewGroup) view(screen, "container")).getChildAt(0);
		// ZBarScannerView keeps its camera in a private field named camera, which only reflection
		// can reach.
		Field field = ZBarScannerView.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(view);
		Camera.Size size = camera.getParameters().getPreviewSize();
		// A luminance plane of width × height bytes followed by half as many again for colour; a 4
		// × 2 preview, for example, takes 12 bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		// All 255 makes a white frame with no code in it, which is what a null text leaves.
		java.util.Arrays.fill(frame, (byte) 255);
		if (text != null) {
			// The code is a square whose side is the preview height, so it fits within the frame's
			// rows.
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
			for (int y = 0; y < size.height; y++) {
				for (int x = 0; x < size.height; x++) {
					// Dark modules become 0 and light ones 255; each luminance row is width bytes
					// long, so pixel (x, y) sits at y × width + x.
					frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
				}
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
	}

	@Test
	public void scannedTextReachesActionScriptAndClosesTheScreen() throws Exception {
		for (String text : new String[] {"https://example.com/class/42", "STUDENT:2024-17"}) {
			Activity screen = scan("V2");
			showFrame(screen, text);
			// Reads the last event, because the context and its event list are shared across both
			// loop passes.
			assertEquals(text, context.getStatusEvents().get(context.getStatusEvents().size() - 1)[1]);
			assertEquals("QRSCAN_RECEIVE_DATA", context.getStatusEvents().get(context.getStatusEvents().size() - 1)[0]);
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void frameWithoutCodeGivesNothingAndScanningGoesOn() throws Exception {
		Activity screen = scan("V2");
		showFrame(screen, null);
		assertTrue(context.getStatusEvents().isEmpty());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void backImageClosesAndBackKeyWarnsOnceFirst() throws Exception {
		Activity screen = scan("V2");
		// app_scan_finish closes the screen at once, without the warning that the back key gives.
		view(screen, "app_scan_finish").performClick();
		assertTrue(screen.isFinishing());

		screen = scan("V2");
		screen.onBackPressed();
		assertEquals("再按一次退出扫码", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		// Without its version argument, scanQR answers with text naming the exception instead of
		// opening a screen.
		assertTrue(AirHost.call(context, "scanQR").getAsString().contains("ArrayIndexOutOfBoundsException"));
	}

	@Test
	public void onlyV2OpensScanActivityV2() throws Exception {
		assertEquals(ScanActivityV2.class, scan("V2").getClass());
		// Lower-case v2 is not "V2", so the version match is case-sensitive and ScanActivity opens
		// instead.
		Activity other = scan("v2");
		assertEquals(ScanActivity.class, other.getClass());
		showFrame(other, "v1 scans too");
		assertEquals("v1 scans too", context.getStatusEvents().get(0)[1]);
	}
}
