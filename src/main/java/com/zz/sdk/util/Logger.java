/*
 * Static logging helpers under one tag; the private constructor blocks instantiation.
 */
package com.zz.sdk.util;

import android.util.Log;

public class Logger {
	private static final String TAG = "zz_sdk";

	private Logger() {
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void d(Throwable tr) {
		// Logs the throwable's string form as the message, together with its stack trace.
		Log.d(TAG, String.valueOf(tr), tr);
	}
}
