package com.alnevio.single.net;

import android.os.Handler;

/**
 * Runs the callback's work off the main thread and sends the result to the handler as a message
 * whose what is the task number.
 */
class ThreadTask implements Runnable {
    private int what;
    private Handler handler;
    private TaskCallback callback;

    ThreadTask(int what, Handler handler, TaskCallback callback) {
        this.what = what;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result = callback.doTask();
        handler.sendMessage(handler.obtainMessage(what, result));
    }
}
