// Stand-in for the AIR app's entry activity, which the AIR packager makes for the app.
package air.com.eeadd.cl.jjy;

import android.app.Activity;

public class AppEntry extends Activity {
}
