package com.alnevio.single.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

public class BitmapLoader {
    private static BitmapLoader instance;

    public static synchronized BitmapLoader getInstance() {
        if (instance == null) {
            instance = new BitmapLoader();
        }
        return instance;
    }

    /**
     * With options.inJustDecodeBounds set, only the out fields of options are filled and null is
     * returned. OutOfMemoryError reaches the caller.
     */
    public Bitmap decodeFileDescriptor(FileDescriptor fd, BitmapFactory.Options options) {
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }
}
