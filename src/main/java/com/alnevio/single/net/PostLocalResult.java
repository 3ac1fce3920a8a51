package com.alnevio.single.net;

import android.graphics.Bitmap;

/**
 * Posted by loadBitmap after loading an asset name synchronously: hands the bitmap, null on
 * failure, to the callback.
 */
class PostLocalResult implements Runnable {
    private ImageCallback callback;
    private Bitmap bitmap;

    PostLocalResult(ImageLoader loader, ImageCallback callback, Bitmap bitmap) {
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
