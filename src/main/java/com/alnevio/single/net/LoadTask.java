package com.alnevio.single.net;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Decodes a local image file on the loader's pool, caches it, and answers on the main thread
 * every callback waiting for the path in loader.loadingMap. The callback given to the constructor
 * is already in that list, so it is not kept here.
 */
class LoadTask implements Runnable {
    private ImageLoader loader;
    private String path;

    LoadTask(ImageLoader loader, String path, ImageCallback callback) {
        this.loader = loader;
        this.path = path;
    }

    @Override
    public void run() {
        Bitmap bitmap = BitmapDecoder.decodeBitmapFile(path);
        if (bitmap != null) {
            loader.memoryCache.put(path, bitmap);
        }
        answerWaiting(loader, path, bitmap);
    }

    /**
     * Answers on the main thread every callback waiting for the key, then forgets the key. Shared
     * with DownloadTask.
     */
    static void answerWaiting(ImageLoader loader, String key, Bitmap bitmap) {
        // Read before the key is removed, so callbacks added until then are in this list.
        Object waiting = loader.loadingMap.get(key);
        loader.removeLoading(key);
        // The value is the key itself when no request registered a callback.
        if (waiting instanceof List) {
            List callbacks = (List) waiting;
            synchronized (callbacks) {
                for (Object callback : callbacks) {
                    loader.handler.post(new PostCacheResult(loader, (ImageCallback) callback, bitmap));
                }
            }
        }
    }
}
