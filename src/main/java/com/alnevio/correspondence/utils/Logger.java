/*
 * Logs under one fixed tag only while the public debug flag, false by default, is set.
 */
package com.alnevio.correspondence.utils;

import android.util.Log;

/**
 * 通讯模块日志, 只在调试开启时输出
 */
public class Logger {
    private static final String TAG = "SocialSdk-Chat";
    public static boolean debug = false;

    public static void log(String msg) {
        if (debug) {
            // Concatenating with "" turns a null msg into the text "null".
            Log.d(TAG, "" + msg);
        }
    }

    public static void error(String msg) {
        if (debug) {
            Log.e(TAG, "" + msg);
        }
    }
}
