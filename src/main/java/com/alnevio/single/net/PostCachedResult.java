package com.alnevio.single.net;

import android.graphics.Bitmap;

/**
 * Hands a bitmap, null on failure, to the callback. Posted by loadBitmapAsync on a cache hit.
 */
class PostCachedResult implements Runnable {
    private ImageCallback callback;
    private Bitmap bitmap;

    PostCachedResult(ImageLoader loader, ImageCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onLoaded(bitmap);
        }
    }
}
