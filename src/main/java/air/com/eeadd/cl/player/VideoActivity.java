/*
 * Activity that hosts the player: it inflates the player layout, loads the ijkplayer native
 * libraries, starts native profiling and passes the intent extras vPath, vTitle and vPcol to the
 * LmnMediaPlayer view. Playback itself begins later, when that view's surface is created. Leaving
 * needs two back presses within about two seconds.
 */
package air.com.eeadd.cl.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoActivity extends Activity {
	private boolean isQuit = false;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourceId("layout", "activity_player"));
        /**设置player*/
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");//开启性能分析
        
        Intent intent = getIntent();
        String vPath = intent.getStringExtra("vPath");
        String vTitle = intent.getStringExtra("vTitle");
        String vPcol = intent.getStringExtra("vPcol");

        LmnMediaPlayer mVideoView = (LmnMediaPlayer) findViewById(getResourceId("id", "video_view"));
        // Runs in onCreate, before the surface exists, so the path and views are ready when
        // createPlayer is called.
        mVideoView.setParamers(vPath,vTitle,vPcol);
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also clears the keep-screen-on flag that createPlayer sets on the window.
        IjkMediaPlayer.native_profileEnd();//关闭性能分析
        //关闭屏幕常亮
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    @Override
    public void onBackPressed() {
    	// The first press only arms isQuit; a second press within the delay finishes the activity.
    	if(!isQuit){
    		Toast.makeText(this, "再按一次退出视频", Toast.LENGTH_SHORT).show();
    		isQuit = true;
    		new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}finally{
						// Runs even when the sleep is interrupted, so the exit prompt always
						// disarms.
						isQuit = false;
					}
				}
			}).start();
    	}else{
    		finish();
    	}
    }
    
    private int getResourceId(String className, String resName) {  
        Resources resource = getResources();  
        int resourceId = resource.getIdentifier(resName, className, getPackageName());  
        return resourceId;  
    }
}
