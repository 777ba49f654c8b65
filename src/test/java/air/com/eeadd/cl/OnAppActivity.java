package air.com.eeadd.cl;

import air.com.eeadd.cl.example.AirHost;
import air.com.eeadd.cl.jjy.AppEntry;

import android.app.Activity;
import android.view.View;

import com.adobe.fre.FREContext;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Each test starts with the AIR app's activity and an extension context on it, as the runtime makes them. */
public abstract class OnAppActivity {
	protected Activity app;
	protected FREContext context;

	@Before
	public void setUpApp() {
		app = Robolectric.buildActivity(AppEntry.class).setup().get();
		context = AirHost.newContext(app);
	}

	/** A view of a screen, by the name that the project's code looks it up by. */
	protected static View view(Activity screen, String name) {
		return screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
	}
}
