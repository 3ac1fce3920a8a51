/* Stand-in for Adobe AIR's com.adobe.fre API: the context through which native code talks to its host. */
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {

	/**
	 * Host side: receives every status event a context dispatches.
	 */
	public interface StatusEventListener {
		void onStatusEvent(FREContext context, String code, String level);
	}

	private static volatile Activity sActivity;
	private static volatile StatusEventListener sListener;

	/**
	 * Host side: sets the Activity that getActivity() returns and the listener for status events,
	 * for every context. A null listener drops the events.
	 */
	public static void setHost(Activity activity, StatusEventListener listener) {
		sActivity = activity;
		sListener = listener;
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return sActivity;
	}

	/**
	 * Hands the event to the host listener at once, on the calling thread.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		StatusEventListener listener = sListener;
		if (listener != null) {
			listener.onStatusEvent(this, code, level);
		}
	}
}
