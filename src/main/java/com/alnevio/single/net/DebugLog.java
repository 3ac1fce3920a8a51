/*
 * Writes debug messages under one log tag, and only while AppConfig.debug is set.
 */
package com.alnevio.single.net;

import android.util.Log;

import com.alnevio.single.config.AppConfig;

public class DebugLog {
    public static void logDebug(String msg) {
        if (AppConfig.debug) {
            // The "" + msg form turns a null message into "null", so Log.d always gets a string.
            Log.d("SocialSdk-Single", "" + msg);
        }
    }

    public static void logDebugInfo(String msg) {
        if (AppConfig.debug) {
            Log.d("SocialSdk-Single", "" + msg);
        }
    }

    public static void logDebugTrace(String msg) {
        if (AppConfig.debug) {
            Log.d("SocialSdk-Single", "" + msg);
        }
    }
}
