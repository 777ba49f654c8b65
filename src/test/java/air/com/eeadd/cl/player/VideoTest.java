/*
 * Opens VideoActivity through playVideo and works its controls the way a user would, watching the
 * MediaPlayer behind them. The shadow player is told that PATH lasts 90 seconds, and a create
 * listener records every player as it is built. player() therefore always means the newest player,
 * which matters once a failed player is replaced. The screen comes from the intent that playVideo
 * started, opened with its surfaces created, before any view is looked up by name.
 */
package air.com.eeadd.cl.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.eeadd.cl.OnAppActivity;
import air.com.eeadd.cl.example.AirHost;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoTest extends OnAppActivity {
	private static final String PATH = "/sdcard/lesson.mp4";
	/**
	 * Filled in creation order by the create listener; a replaced player stays in the list, and
	 * only the last entry is current.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
	private Activity screen;

	@Before
	public void setUp() {
		// 90000 ms is the duration behind the 01:30 end time and the 45000 ms seek target below.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PATH), new ShadowMediaPlayer.MediaInfo(90000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	private void open(String protocol, String title) throws Exception {
		assertEquals("ok", AirHost.call(context, "playVideo", PATH, protocol, title).getAsString());
		screen = AirHost.openStarted(app);
	}

	private View view(String name) {
		return view(screen, name);
	}

	private String text(String name) {
		return ((TextView) view(name)).getText().toString();
	}

	private MediaPlayer player() {
		// Throws an index error if no player has been created yet.
		return players.get(players.size() - 1);
	}

	@Test
	public void playVideoOpensThePreparedScreen() throws Exception {
		open("HTTP", "Lesson 3");

		assertEquals(VideoActivity.class, screen.getClass());
		assertEquals("Lesson 3", text("app_video_title"));
		// 90000 ms is 90 s, shown as 1 minute 30 seconds.
		assertEquals("01:30", text("app_video_endTime"));
		assertEquals(View.VISIBLE, view("play_icon").getVisibility());
		assertFalse(player().isPlaying());
		// With the title left out, the call answers with text naming the exception instead of
		// opening a screen.
		assertTrue(AirHost.call(context, "playVideo", PATH, "HTTP").getAsString().contains("ArrayIndexOutOfBoundsException"));
	}

	@Test
	public void liveStreamPlaysAtOnceWithoutPlayImageOrEndTime() throws Exception {
		// With protocol rtsp the screen treats the source as live: it plays at once, hides the
		// play image and leaves the end time empty.
		open("rtsp", "Live");

		assertTrue(player().isPlaying());
		assertEquals(View.GONE, view("play_icon").getVisibility());
		assertEquals("", text("app_video_endTime"));
	}

	@Test
	public void playImageTogglesPlayAndPause() throws Exception {
		open("HTTP", "Lesson");

		view("play_icon").performClick();
		assertTrue(player().isPlaying());
		view("play_icon").performClick();
		assertFalse(player().isPlaying());
	}

	@Test
	public void releasingTheBarSeeksToItsShareOfTheDuration() throws Exception {
		open("HTTP", "Lesson");
		SeekBar bar = (SeekBar) view("app_video_seekBar");
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();

		listener.onStartTrackingTouch(bar);
		// The expected values imply a bar maximum of 1000: 500 of 1000 is half of 90000 ms, which
		// is 45000 ms, shown as 00:45 while dragging.
		bar.setProgress(500);
		listener.onProgressChanged(bar, 500, true);
		assertEquals("00:45", text("app_video_currentTime"));
		listener.onStopTrackingTouch(bar);
		// The seek happens only when the bar is released; idling lets the shadow player finish it
		// before the position is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(45000, player().getCurrentPosition());
	}

	@Test
	public void fullscreenImageSwitchesToLandscapeAndBack() throws Exception {
		open("HTTP", "Lesson");

		view("app_video_fullscreen").performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
		// With landscape qualifiers the screen sees itself as landscape, so the second click asks
		// for portrait again.
		RuntimeEnvironment.setQualifiers("+land");
		view("app_video_fullscreen").performClick();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
	}

	@Test
	public void afterAnErrorThePlayImageBuildsANewPlayerThatResumes() throws Exception {
		open("HTTP", "Lesson");
		view("play_icon").performClick();
		// Moves to 30 s so the replacement player can be checked to resume from the same point.
		player().seekTo(30000);
		shadowOf(Looper.getMainLooper()).idle();
		MediaPlayer failed = player();

		// Fires the error listener the way the device does when playback fails.
		shadowOf(failed).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		assertEquals("视频播放出错", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, view("play_icon").getVisibility());

		view("play_icon").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(failed, player());
		assertTrue(player().isPlaying());
		// Compares whole seconds, 30000 / 1000 = 30, so a resume a few milliseconds off still
		// passes.
		assertEquals(30, player().getCurrentPosition() / 1000);

		view("app_video_finish").performClick();
		assertTrue(screen.isFinishing());

		// a source that cannot be opened shows the error the same way, and the play image tries again
		assertEquals("ok", AirHost.call(context, "playVideo", "/sdcard/missing.mp4", "HTTP", "Lesson").getAsString());
		// The missing file has no media info, so preparing it fails: loading is hidden and the
		// play image is offered for another try.
		screen = AirHost.openStarted(app);
		assertEquals(View.GONE, view("app_video_loading").getVisibility());
		assertEquals(View.VISIBLE, view("play_icon").getVisibility());
		// Registering the file's info now lets the retry prepare it, and the end time shows that
		// it did.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/missing.mp4"), new ShadowMediaPlayer.MediaInfo(90000, 0));
		view("play_icon").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("01:30", text("app_video_endTime"));
	}
}
