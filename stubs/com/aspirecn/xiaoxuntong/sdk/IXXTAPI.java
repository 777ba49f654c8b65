// Stand-in for the XXT sign-in SDK, which no registry serves.
package com.aspirecn.xiaoxuntong.sdk;

import android.content.Intent;

public interface IXXTAPI {
	/** Hands the reply that the XXT app put in the intent's extras to the callback. */
	boolean handleIntent(Intent intent, IXXTHandleCallback callback);
}
