package com.alnevio.single.net;

/**
 * Posted by loadBitmap for a null or blank source: the callback gets a null bitmap.
 */
class PostErrorCallback extends PostCachedResult {
    PostErrorCallback(ImageLoader loader, ImageCallback callback) {
        super(loader, callback, null);
    }
}
