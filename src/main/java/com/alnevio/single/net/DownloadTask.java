package com.alnevio.single.net;

import android.graphics.Bitmap;

/**
 * Downloads and decodes a network image on the loader's pool, caches it, and answers on the main
 * thread every callback waiting for the URL in loader.loadingMap. The callback given to the
 * constructor is already in that list, so it is not kept here.
 */
class DownloadTask implements Runnable {
    /**
     * Read timeout in milliseconds, the same as HttpUtil's requests.
     */
    private static final int TIMEOUT = 6000;
    private ImageLoader loader;
    private String url;

    DownloadTask(ImageLoader loader, String url, ImageCallback callback) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapUtils.decodeFromSource(url, TIMEOUT);
        if (bitmap != null) {
            loader.memoryCache.put(url, bitmap);
        }
        LoadTask.answerWaiting(loader, url, bitmap);
    }
}
