package air.com.eeadd.cl.service;

import air.com.eeadd.cl.extension.AS3Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class StopRecord implements FREFunction
{
	private AS3Context _context;

	public StopRecord(AS3Context ctx)
	{
		_context = ctx;
	}

	@Override
	public FREObject call(FREContext pContext, FREObject[] pParams)
	{
		// Stops playback and recording. With neither active it still returns true; false when the
		// recorder could not stop, as before any audio was captured.
		FREObject object = null;
		boolean stopped = true;

		if (_context.mPlayer != null)
		{
			_context.mPlayer.stop();
			_context.mPlayer.release();
			_context.mPlayer = null;
		}

		if (_context.mediaRecorder != null)
		{
			try
			{
				_context.mediaRecorder.stop();
			} catch (RuntimeException e)
			{
				stopped = false;
			}
			_context.mediaRecorder.release();
			_context.mediaRecorder = null;
		}

		try
		{
			object = FREObject.newObject(stopped);
		} catch (FREWrongThreadException e)
		{
			e.printStackTrace();
		}

		return object;
	}
}
