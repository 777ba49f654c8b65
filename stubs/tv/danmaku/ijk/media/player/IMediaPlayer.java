// Stand-in for ijkplayer, a native video renderer that no registry serves.
package tv.danmaku.ijk.media.player;

import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * ijkplayer's own IMediaPlayer also declares buffering, seek-complete, video-size and info
 * listeners, which this stub leaves out.
 */
public interface IMediaPlayer {
	void setDataSource(String path) throws IOException;

	void prepareAsync();

	void setDisplay(SurfaceHolder holder);

	void start();

	void pause();

	void seekTo(long msec);

	boolean isPlaying();

	long getDuration();

	long getCurrentPosition();

	void stop();

	void release();

	void setOnPreparedListener(OnPreparedListener listener);

	void setOnCompletionListener(OnCompletionListener listener);

	void setOnErrorListener(OnErrorListener listener);

	interface OnPreparedListener {
		void onPrepared(IMediaPlayer mp);
	}

	interface OnCompletionListener {
		void onCompletion(IMediaPlayer mp);
	}

	interface OnErrorListener {
		boolean onError(IMediaPlayer mp, int what, int extra);
	}
}
