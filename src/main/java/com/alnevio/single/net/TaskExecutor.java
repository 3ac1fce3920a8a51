/*
 * Runs ThreadTask jobs one at a time in submission order on a single background thread, and
 * recreates the executor if it has been shut down. It also exposes a static map that callers
 * share.
 */
package com.alnevio.single.net;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static ExecutorService executor = Executors.newSingleThreadExecutor();
    static Map sharedMap = new HashMap();

    /**
     * Returns the live map itself, so every caller sees and changes the same contents.
     */
    public static Map getSharedMap() {
        return sharedMap;
    }

    /**
     * Synchronized, so replacing a shut-down executor and submitting to it happen together across
     * threads.
     */
    public static synchronized void submitTask(Handler handler, int what, TaskCallback callBack) {
        if (executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        executor.submit(new ThreadTask(what, handler, callBack));
    }
}
