package com.alnevio.single.net;

/**
 * Posted by loadBitmap for a null or blank source: the callback gets a null bitmap.
 */
class PostErrorCallback implements Runnable {
    private ImageCallback callback;

    PostErrorCallback(ImageLoader loader, ImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onLoaded(null);
        }
    }
}
