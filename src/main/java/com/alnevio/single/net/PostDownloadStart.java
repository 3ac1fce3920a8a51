package com.alnevio.single.net;

/**
 * Posted by loadBitmap before a file is decoded on the pool: the callback gets its start notice.
 */
class PostDownloadStart implements Runnable {
    private ImageCallback callback;

    PostDownloadStart(ImageLoader loader, ImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
    }
}
