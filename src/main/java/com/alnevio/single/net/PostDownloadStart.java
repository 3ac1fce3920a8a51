package com.alnevio.single.net;

/**
 * Posted by loadBitmap before a file is decoded on the pool: the callback gets its start notice.
 */
class PostDownloadStart extends PostLoadingStart {
    PostDownloadStart(ImageLoader loader, ImageCallback callback) {
        super(loader, callback);
    }
}
