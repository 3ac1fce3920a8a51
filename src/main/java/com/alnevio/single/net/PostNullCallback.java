package com.alnevio.single.net;

/**
 * Posted by loadBitmapAsync for a null URL: the callback gets a null bitmap.
 */
class PostNullCallback implements Runnable {
    private ImageCallback callback;

    PostNullCallback(ImageLoader loader, ImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onLoaded(null);
        }
    }
}
