/*
 * Starts mono AMR-NB recording from the microphone into the file path in the second argument, at
 * the sampling rate in the first. Any playback or earlier recording held on the shared AS3Context
 * is stopped and released first, so only one runs at a time. Returns true on start and false on
 * failure.
 */
package air.com.eeadd.cl.service;

import air.com.eeadd.cl.extension.AS3Context;

import android.media.MediaRecorder;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class StartRecord implements FREFunction {
	
	private AS3Context _context;

	public StartRecord(AS3Context ctx) {
		_context = ctx;
	}
	
	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		FREObject object = null;
		
		// This is the same stop-and-release that PlayRecord and StopRecord apply to the shared
		// fields.
		if(_context.mPlayer != null)
		{
			_context.mPlayer.stop();
			_context.mPlayer.release();
			_context.mPlayer = null;
		}
		
		if(_context.mediaRecorder != null)
		{
			try {
				_context.mediaRecorder.stop();
			} catch (RuntimeException e) {
				// stop throws when no audio was captured yet; the recorder is released all the same
			}
			_context.mediaRecorder.release();
			_context.mediaRecorder = null;
		}
		
		try {
			_context.mediaRecorder = new MediaRecorder();   
			// MediaRecorder needs this order: the source first, then the output format, then the
			// encoder and output file, then prepare before start. Calls out of order throw.
			_context.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);    
			_context.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
			
			_context.mediaRecorder.setAudioChannels(1);
			_context.mediaRecorder.setAudioSamplingRate(pParams[0].getAsInt());
			
			_context.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);   
			_context.mediaRecorder.setOutputFile(pParams[1].getAsString());   
			_context.mediaRecorder.prepare();   
			_context.mediaRecorder.start();    
						
			object = FREObject.newObject(true);
			
		} catch (Exception e) {
			object = null;
			// a recorder that failed to start is not kept, so a later stop does not meet it
			if(_context.mediaRecorder != null)
			{
				_context.mediaRecorder.release();
				_context.mediaRecorder = null;
			}
					
			try {
					// If creating false fails as well, null is returned.
					object = FREObject.newObject(false);
				} catch (FREWrongThreadException e1)
				{
					e1.printStackTrace();
				}
		}
		return object;
	}
	
}
