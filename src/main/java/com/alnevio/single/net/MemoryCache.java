package com.alnevio.single.net;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.lang.ref.SoftReference;

/**
 * LRU cache of bitmaps sized in bytes. Bitmaps evicted for space, and all of them on evictAll(),
 * move to loader.softCache, where they stay reachable until the GC clears them.
 */
class MemoryCache extends LruCache<String, Bitmap> {
    private ImageLoader loader;

    MemoryCache(ImageLoader loader, int maxBytes) {
        super(maxBytes);
        this.loader = loader;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }

    @Override
    protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        if (evicted) {
            loader.softCache.put(key, new SoftReference<Bitmap>(oldValue));
        }
    }
}
