/*
 * Decodes image files into bitmaps sized for the current screen. A bounds-only pass reads the
 * dimensions, calculateInSampleSize turns a budget of twice the screen's pixel count into a sample
 * size, and then a full decode runs. decodeBitmapFile opens a read-only ParcelFileDescriptor and
 * passes it to decodeFromDescriptor, which closes it. On OutOfMemoryError the decode clears the
 * ImageLoader cache and retries with a larger sample size, and failures yield null instead of an
 * exception.
 */
package com.alnevio.single.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;

public class BitmapDecoder {
    /**
     * Rounds the raw size up to a power of two when it is at most 8, and otherwise up to a
     * multiple of 8. For example, raw 3 gives 4, raw 8 stays 8, raw 9 gives 16 and raw 20 gives
     * 24.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int minSideLength, int maxNumOfPixels) {
        int initialSize = computeRawSampleSize(options, minSideLength,
                maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * Returns null if the file can't be opened or decoded; the exception is logged.
     */
    public static Bitmap decodeBitmapFile(String fileName) {
        Bitmap bitmap = null;
        try {
            ParcelFileDescriptor f = openFileDescriptor(fileName);
            bitmap = decodeFromDescriptor(fileName, f);
        } catch (Exception ex) {
            Log.e("SocialSdk-Single", "got exception decoding bitmap ", ex);
            ex.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The descriptor passed in, or the one opened here when it is null, is closed in the finally
     * block, so callers must not reuse it.
     */
    private static Bitmap decodeFromDescriptor(String fileName, ParcelFileDescriptor f) {
        Bitmap bitmap = null;
        try {
            if (fileName == null || TextUtils.isEmpty(fileName)) {
                return null;
            }

            File imageFile = new File(fileName);
            // Missing files, directories and hidden files give null before any decoding.
            if (imageFile == null || !imageFile.exists()
                    || imageFile.isDirectory() || imageFile.isHidden()) {
                return null;
            }

            if (f == null) {
                f = openFileDescriptor(fileName);
            }
            if (f == null) {
                return null;
            }

            Bitmap tempBitmap = null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            FileDescriptor fd = f.getFileDescriptor();
            // The first pass fills only outWidth and outHeight. An outWidth or outHeight of -1
            // means the header could not be read.
            options.inJustDecodeBounds = true;
            BitmapLoader.getInstance().decodeFileDescriptor(fd, options);
            if (options.mCancel || options.outWidth == -1
                    || options.outHeight == -1) {
                return null;
            }

            // The pixel budget is twice the screen area. On a 1080 by 1920 screen that is
            // 4,147,200 pixels, so a 4000 by 3000 image gets raw size ceil(sqrt(12,000,000 /
            // 4,147,200)) = 2, which stays 2.
            int defaultDisplayOption = AppUtils.getCurrentWidth()
                    * AppUtils.getCurrentHeight() * 2;
            options.inSampleSize = BitmapDecoder.calculateInSampleSize(options,
                    -1, defaultDisplayOption);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // Each OutOfMemoryError frees cached images, requests GC and raises the sample size by
            // 1. Retrying stops once inSampleSize equals 8, leaving the result null.
            while (true) {
                try {
                    tempBitmap = BitmapLoader.getInstance().decodeFileDescriptor(fd,
                            options);
                    break;
                } catch (OutOfMemoryError e) {
                    ImageLoader.getInstance().clearCache();
                    System.gc();

                    if (options.inSampleSize == 8) {
                        break;
                    } else {
                        options.inSampleSize = options.inSampleSize + 1;
                    }
                }
            }
            if (tempBitmap != null) {
                bitmap = tempBitmap;
            }

        } catch (Throwable tr) {
            tr.printStackTrace();
        } finally {
            closeQuietly(f); // close ParcelFileDescriptor
        }

        return bitmap;
    }

    /**
     * Gives null for a null or empty name, or when the file can't be opened.
     */
    private static ParcelFileDescriptor openFileDescriptor(String fileName) {
        ParcelFileDescriptor f = null;
        if (fileName != null && !TextUtils.isEmpty(fileName)) {
            try {
                f = ParcelFileDescriptor.open(new File(fileName),
                        ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException e) {
            }
        }
        return f;
    }

    /**
     * Errors from close are swallowed, so this can be called from finally blocks.
     */
    public static void closeQuietly(ParcelFileDescriptor fd) {
        if (fd != null) {
            try {
                fd.close();
            } catch (Throwable t) {
                // do nothing
            }
        }
    }

    /**
     * Compute the sample size as a function of minSideLength and
     * maxNumOfPixels. minSideLength is used to specify that minimal width or
     * height of a bitmap. maxNumOfPixels is used to specify the maximal size in
     * pixels that is tolerable in terms of memory usage.
     * <p>
     * Both maxNumOfPixels and minSideLength can be passed in as -1 which
     * indicates no care of the corresponding constraint.
     */
    private static int computeRawSampleSize(BitmapFactory.Options options,
                                            int minSideLength, int maxNumOfPixels) {
        // Dimensions are taken as doubles so the pixel ratio and the square root keep their
        // fractions.
        double w = options.outWidth;
        double h = options.outHeight;
        int sampleSize = 1;
        // lowerBound is the smallest factor whose square brings w*h within maxNumOfPixels. For
        // example, 4000 by 3000 with a budget of 4,147,200 gives 2.
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
                .sqrt(w * h / maxNumOfPixels));
        // upperBound is the largest factor that keeps both sides at least minSideLength, or 128
        // when that constraint is off.
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
                .floor(w / minSideLength), Math.floor(h / minSideLength));
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            sampleSize = lowerBound;
        } else {
            // With both limits set and the bounds overlapping, the minSideLength bound wins. With
            // only the pixel limit set, as decodeFromDescriptor passes it, lowerBound is used.
            if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
                sampleSize = 1;
            } else if (minSideLength == -1) {
                sampleSize = lowerBound;
            } else {
                sampleSize = upperBound;
            }
        }
        return sampleSize;
    }

}
