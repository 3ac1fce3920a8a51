package com.alnevio.single.net;

import android.graphics.Bitmap;

/**
 * Posted by loadBitmap after loading an asset name synchronously: hands the bitmap, null on
 * failure, to the callback.
 */
class PostLocalResult extends PostCachedResult {
    PostLocalResult(ImageLoader loader, ImageCallback callback, Bitmap bitmap) {
        super(loader, callback, bitmap);
    }
}
