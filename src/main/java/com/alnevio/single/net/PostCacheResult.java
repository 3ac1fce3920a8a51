package com.alnevio.single.net;

import android.graphics.Bitmap;

/**
 * Hands a bitmap, null on failure, to the callback. Posted by loadBitmap on a cache hit and by
 * LoadTask when it is done.
 */
class PostCacheResult implements Runnable {
    private ImageCallback callback;
    private Bitmap bitmap;

    PostCacheResult(ImageLoader loader, ImageCallback callback, Bitmap bitmap) {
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
