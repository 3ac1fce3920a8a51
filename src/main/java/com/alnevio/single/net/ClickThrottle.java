/*
 * Reports whether a click came within 600 ms of the previous click, using one shared timestamp for
 * the whole app.
 */
package com.alnevio.single.net;

public class ClickThrottle {
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag = false;
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime < 600L) {
            flag = true;
        }
        // The timestamp is updated even for a fast click, so clicks kept 500 ms apart all count as
        // fast.
        lastClickTime = curTime;
        return flag;
    }
}
