// Stand-in for the barcode scanner library me.dm7.barcodescanner:zbar (its native decoder is
// built for devices only): takes the camera's preview frames through android.hardware.Camera and
// decodes each with zxing; the first decoded text goes to the result handler.
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.hardware.Camera;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

@SuppressWarnings("deprecation")
public class ZBarScannerView extends FrameLayout implements Camera.PreviewCallback {
	public interface ResultHandler {
		void handleResult(Result rawResult);
	}

	private ResultHandler resultHandler;
	private Camera camera;

	public ZBarScannerView(Context context) {
		super(context);
	}

	public void setResultHandler(ResultHandler resultHandler) {
		this.resultHandler = resultHandler;
	}

	public void startCamera() {
		camera = Camera.open();
		if (camera != null) {
			camera.setPreviewCallback(this);
			camera.startPreview();
		}
	}

	public void stopCamera() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (resultHandler == null) {
			return;
		}
		Camera.Size size = camera.getParameters().getPreviewSize();
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
				size.width, size.height, false);
		try {
			String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
			ResultHandler handler = resultHandler;
			resultHandler = null;
			handler.handleResult(new Result(text));
		} catch (NotFoundException e) {
			// No code in this frame: scanning goes on.
		}
	}
}
