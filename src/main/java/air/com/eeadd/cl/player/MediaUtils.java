/*
 * Requests or gives up audio focus through AudioManager: true asks for transient music-stream
 * focus, false abandons it. The result is true only when the system returns a granted status, and
 * false when no AudioManager is available.
 */
package air.com.eeadd.cl.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class MediaUtils {
    private MediaUtils(){
        // Only the static method is meant to be used.
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static boolean muteAudioFocus(Context context, boolean bMute) {
        boolean ret = false;
        
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null)
            return false;
        
        if (bMute) {
            // A null listener means no callback on later focus changes.
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            ret = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            int result = am.abandonAudioFocus(null);
            ret = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return ret;
    }
}
