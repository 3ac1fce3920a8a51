package com.alnevio.single.net;

/**
 * Posted by loadBitmapAsync before a download starts: the callback gets its start notice.
 */
class PostLoadingStart implements Runnable {
    private ImageCallback callback;

    PostLoadingStart(ImageLoader loader, ImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
    }
}
