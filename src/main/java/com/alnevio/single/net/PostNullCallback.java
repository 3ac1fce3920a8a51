package com.alnevio.single.net;

/**
 * Posted by loadBitmapAsync for a null URL: the callback gets a null bitmap.
 */
class PostNullCallback extends PostCachedResult {
    PostNullCallback(ImageLoader loader, ImageCallback callback) {
        super(loader, callback, null);
    }
}
