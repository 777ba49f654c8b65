package air.com.eeadd.cl.example;

import static org.robolectric.Shadows.shadowOf;

import air.com.eeadd.cl.extension.AS3Extension;
import air.com.eeadd.cl.jjy.AppEntry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: does the AIR runtime's part under Robolectric. It loads AS3Extension, makes a context
 * on the AIR app's activity (.AppEntry) and calls the function named by -Dcall="name arg ...",
 * where an argument marked int: passes an int; calls separated by ; are made in order on that
 * context. It prints each returned value and each status event; an activity of this project that
 * the calls start is opened, its texts printed, and with -Dpng=file its screen written as a PNG.
 * Media is taken to last -Dmedia milliseconds (90000).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AirHost {

	/** What the runtime does before ActionScript can call: an extension context on the app's activity. */
	public static FREContext newContext(Activity activity) {
		AS3Extension extension = new AS3Extension();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		return context;
	}

	public static FREObject call(FREContext context, String name, String... words) throws Exception {
		FREObject[] args = new FREObject[words.length];
		for (int i = 0; i < words.length; i++) {
			args[i] = words[i].startsWith("int:") ? FREObject.newObject(Integer.parseInt(words[i].substring(4)))
					: FREObject.newObject(words[i]);
		}
		return context.getFunctions().get(name).call(context, args);
	}

	/** Opens the activity that the call started, as Android would, with its surfaces created. */
	public static Activity openStarted(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || intent.getComponent() == null) {
			return null;
		}
		Class<?> type = Class.forName(intent.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		Activity opened = Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup().get();
		for (View view : views(opened.getWindow().getDecorView())) {
			if (view instanceof SurfaceView) {
				SurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
				for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(
						((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks())) {
					callback.surfaceCreated(holder);
				}
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		return opened;
	}

	public static List<View> views(View root) {
		List<View> all = new ArrayList<View>();
		all.add(root);
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				all.addAll(views(((ViewGroup) root).getChildAt(i)));
			}
		}
		return all;
	}

	static String show(FREObject value) {
		if (value == null) {
			return "null";
		}
		for (int type = 0; type < 3; type++) {
			try {
				return String.valueOf(type == 0 ? value.getAsString() : type == 1 ? value.getAsInt() : value.getAsBool());
			} catch (Exception e) {
				// another type
			}
		}
		return "?";
	}

	@Test
	public void run() throws Exception {
		int media = Integer.getInteger("media", 90000);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(media, 0));
		Activity app = Robolectric.buildActivity(AppEntry.class).setup().get();
		FREContext context = newContext(app);

		for (String one : System.getProperty("call", "getDeviceInfo Model").split(";")) {
			String[] words = one.trim().split("\\s+");
			FREObject returned = call(context, words[0], java.util.Arrays.copyOfRange(words, 1, words.length));
			System.out.println("returned: " + show(returned));
		}
		Activity opened = openStarted(app);
		for (int i = 0; i < 20; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		for (String[] event : context.getStatusEvents()) {
			System.out.println("event: " + event[0] + " " + event[1]);
		}
		if (opened != null) {
			System.out.println("screen: " + opened.getClass().getName());
			for (View view : views(opened.getWindow().getDecorView())) {
				if (view instanceof TextView && view.isShown()) {
					System.out.println("text: " + ((TextView) view).getText());
				}
			}
			String png = System.getProperty("png", "");
			if (!png.isEmpty()) {
				View root = opened.getWindow().getDecorView();
				Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
				root.draw(new android.graphics.Canvas(bitmap));
				try (FileOutputStream out = new FileOutputStream(png)) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("png: " + png);
			}
		}
	}
}
