/*
 * Records, stops and plays audio through three functions sharing one AS3Context, reading the
 * recorder and player it keeps in its mediaRecorder and mPlayer fields. Starting a recording stops
 * any player and releases an earlier recorder. Completion or an error clears mPlayer, so null
 * fields show that a resource was released.
 */
package air.com.eeadd.cl.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.eeadd.cl.example.AirHost;
import air.com.eeadd.cl.extension.AS3Context;
import air.com.eeadd.cl.jjy.AppEntry;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
	/**
	 * Typed as AS3Context rather than FREContext so the tests can read its fields.
	 */
	private AS3Context context;

	@Before
	public void setUp() {
		context = (AS3Context) AirHost.newContext(Robolectric.buildActivity(AppEntry.class).setup().get());
	}

	@Test
	public void recordsStopsAndPlaysBackInOneContext() throws Exception {
		for (String path : new String[] {"/sdcard/clinfo/first.amr", "/sdcard/clinfo/second.amr"}) {
			// The int: prefix makes the rate an int argument; 8000 becomes the sampling rate and
			// path becomes the output file.
			assertTrue(AirHost.call(context, "startRecord", "int:8000", path).getAsBool());
			MediaRecorder recorder = context.mediaRecorder;
			ShadowMediaRecorder shadow = shadowOf(recorder);
			// Microphone input, raw AMR output, AMR-NB encoding, one channel.
			assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
			assertEquals(MediaRecorder.OutputFormat.RAW_AMR, shadow.getOutputFormat());
			assertEquals(MediaRecorder.AudioEncoder.AMR_NB, shadow.getAudioEncoder());
			assertEquals(1, shadow.getAudioChannels());
			assertEquals(8000, shadow.getAudioSamplingRate());
			assertEquals(path, shadow.getOutputPath());
			assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());

			assertTrue(AirHost.call(context, "stopRecord").getAsBool());
			// Stopping releases the recorder and clears the field.
			assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
			assertNull(context.mediaRecorder);

			// the device knows the recorded file's length
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
			// The 3000 ms media info registered just before lets the recorded path be prepared and
			// played.
			assertTrue(AirHost.call(context, "playRecord", path).getAsBool());
			MediaPlayer player = context.mPlayer;
			assertTrue(player.isPlaying());
			// Four seconds of looper time pass the 3-second end, and the completion clears
			// mPlayer.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
			assertNull(context.mPlayer);
		}
		// Stopping with nothing recording still answers true.
		assertTrue(AirHost.call(context, "stopRecord").getAsBool());
	}

	@Test
	public void startingAgainStopsThePlayerAndTheEarlierRecording() throws Exception {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/a.amr"), new ShadowMediaPlayer.MediaInfo(3000, 0));
		AirHost.call(context, "playRecord", "/sdcard/a.amr");
		MediaPlayer player = context.mPlayer;
		// Starting a recording stops the player that was playing and clears the field.
		AirHost.call(context, "startRecord", "int:8000", "/sdcard/b.amr");
		MediaRecorder first = context.mediaRecorder;
		assertNull(context.mPlayer);
		assertFalse(player.isPlaying());

		// A second start while recording releases the first recorder and builds a new one at the
		// new rate.
		assertTrue(AirHost.call(context, "startRecord", "int:16000", "/sdcard/c.amr").getAsBool());
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).getState());
		assertEquals(16000, shadowOf(context.mediaRecorder).getAudioSamplingRate());
	}

	@Test
	public void failuresAnswerFalseAndNull() throws Exception {
		// "8000" without int: arrives as a string, so reading it as an int fails; the call answers
		// false and keeps no recorder.
		assertFalse(AirHost.call(context, "startRecord", "8000", "/sdcard/b.amr").getAsBool());
		assertNull(context.mediaRecorder);
		// A file with no media info cannot be played, so the call answers null and keeps no
		// player.
		assertNull(AirHost.call(context, "playRecord", "/sdcard/missing.amr"));
		assertNull(context.mPlayer);

		// an error while playing releases the player, and no completion follows it
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/a.amr"), new ShadowMediaPlayer.MediaInfo(3000, 0));
		AirHost.call(context, "playRecord", "/sdcard/a.amr");
		shadowOf(context.mPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		assertNull(context.mPlayer);
	}
}
