// Stand-in for the AIR runtime's Java API (the runtime is not served). The runtime's side sets the
// app's activity and reads, in order, the status events that the extension dispatched.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private Activity activity;
	private final List<String[]> statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** The runtime's side: the AIR app's activity. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		synchronized (statusEvents) {
			statusEvents.add(new String[] {code, level});
		}
	}

	/** The runtime's side: each {code, level} dispatched so far, oldest first. */
	public List<String[]> getStatusEvents() {
		synchronized (statusEvents) {
			return new ArrayList<String[]>(statusEvents);
		}
	}
}
