package com.alnevio.single.net;

import android.graphics.Bitmap;

/**
 * Receives the result of an ImageLoader request on the main thread.
 */
public interface ImageCallback {
    /**
     * Called before a load that has to decode or download.
     */
    void onStart();

    /**
     * Called with the bitmap, or null when the load failed.
     */
    void onLoaded(Bitmap bitmap);
}
