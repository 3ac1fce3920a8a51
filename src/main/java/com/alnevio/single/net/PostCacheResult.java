package com.alnevio.single.net;

import android.graphics.Bitmap;

/**
 * Posted by loadBitmap on a cache hit and by LoadTask or DownloadTask when it is done: hands the
 * bitmap, null on failure, to the callback.
 */
class PostCacheResult extends PostCachedResult {
    PostCacheResult(ImageLoader loader, ImageCallback callback, Bitmap bitmap) {
        super(loader, callback, bitmap);
    }
}
