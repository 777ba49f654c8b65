package air.com.eeadd.cl.service;

import air.com.eeadd.cl.extension.AS3Context;

import android.media.MediaPlayer;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class PlayRecord implements FREFunction {
	
	private AS3Context _context;
	
	public PlayRecord(AS3Context ctx) {
		_context = ctx;
	}
	
	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams) {
		FREObject object = null;
		
		// Only one player per context: an earlier one is stopped and released before a new one is
		// made.
		if(_context.mPlayer != null)
		{
			_context.mPlayer.stop();
			_context.mPlayer.release();
			_context.mPlayer = null;
		}
		
		_context.mPlayer = new MediaPlayer();
        try
        {
        	_context.mPlayer.setDataSource(pParams[0].getAsString()); 
        	// prepare blocks until the source is ready, so start below can play right away.
        	_context.mPlayer.prepare();
        	
        	_context.mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					// The player clears itself on completion or error, so a later call does not
					// stop a player that was already released.
					_context.mPlayer.release();
					_context.mPlayer = null;
				}
			});
        	
        	_context.mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// stop is not allowed in the error state; reset is
					_context.mPlayer.reset();
					_context.mPlayer.release();
					_context.mPlayer = null;
					
					// handled: false would also call onCompletion, which finds no player
					return true;
				}
			});
			
			_context.mPlayer.start();
        	object = FREObject.newObject(true);
        	
        } catch (Exception e) {
        	// the player that failed is not kept, so a later call does not stop it
        	_context.mPlayer.release();
        	_context.mPlayer = null;
        }
		
        // true once playback has started, otherwise null.
        return object;
	}

}
