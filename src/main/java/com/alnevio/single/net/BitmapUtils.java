/*
 * Bitmap helpers that decode from files, streams and URLs, shrink bitmaps to a byte budget, and
 * wrap them as Drawables scaled for the display density. decodeFileSampled uses the same
 * screen-based sample size and OutOfMemoryError retry as BitmapDecoder. decodeFileScaled fits the
 * longer side to a target and then passes the result through compressToSize. toNinePatchDrawable
 * falls back to toDrawable when the bitmap carries no valid nine-patch chunk.
 */
package com.alnevio.single.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class BitmapUtils {

    public static Bitmap decodeStream(InputStream source) {
        return BitmapFactory.decodeStream(source);
    }

    /**
     * The bounds pass fills outWidth and outHeight, and calculateInSampleSize then applies the
     * budget of twice the screen area.
     */
    public static Bitmap decodeFileSampled(String fileName) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        int defaultDisplayOption = AppUtils.getCurrentWidth()
                * AppUtils.getCurrentHeight() * 2;
        options.inSampleSize = BitmapDecoder.calculateInSampleSize(options, -1,
                defaultDisplayOption);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // on out of memory, retry with a larger sample size until it reaches 8
        while (true) {
            try {
                bitmap = BitmapFactory.decodeFile(fileName, options);
            } catch (OutOfMemoryError oome) {
                ImageLoader.getInstance().clearCache();
                System.gc();
                if (options.inSampleSize != 8) {
                    options.inSampleSize = options.inSampleSize + 1;
                    continue;
                }
            }
            return bitmap;
        }
    }

    /**
     * The stream is closed after decoding whether or not decodeStream produced a bitmap.
     */
    public static Bitmap decodeFromSource(String url, int timeout) {
        InputStream is = HttpUtil.openUrlStream(url, timeout);
        Bitmap btp = BitmapFactory.decodeStream(is);
        HttpUtil.closeStream(is);
        return btp;
    }

    /**
     * Only the longer side is compared with its target, and the ratio is truncated. For example,
     * 4000 by 3000 with w=1000 gives nScale 4. A square image takes neither branch and decodes at
     * full size.
     */
    public static Bitmap decodeFileScaled(String fileName, int w, int h, int maxKBytes) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        options.inJustDecodeBounds = false;
        int nScale = 1;
        int nW = options.outWidth;
        int nH = options.outHeight;
        float realW = w;
        float realH = h;
        if (nW > nH && nW > realW) {
            nScale = (int) (options.outWidth / realW);
        } else if (nW < nH && nH > realH) {
            nScale = (int) (options.outHeight / realH);
        }

        // Keeps the sample size at least 1, for instance when a negative target makes the ratio
        // negative.
        if (nScale <= 0) {
            nScale = 1;
        }
        options.inSampleSize = nScale;
        bitmap = BitmapFactory.decodeFile(fileName, options);
        bitmap = compressToSize(bitmap, maxKBytes);
        return bitmap;
    }

    /**
     * Re-encodes as JPEG, dropping quality by 10 per pass until the bytes fit in sizeKBytes, or
     * quality 0 is reached. The result is decoded from that JPEG, so any alpha is lost. Null in
     * gives null out.
     */
    public static Bitmap compressToSize(Bitmap src, int sizeKBytes) {
        if (src == null) {
            return null;
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The first encode at quality 100 sets the starting size, so a bitmap that already fits
        // skips the loop.
        src.compress(Bitmap.CompressFormat.JPEG, 100, os);

        // A long multiply keeps large kilobyte limits from overflowing int.
        long size = sizeKBytes * 1024L;

        int quality = 100;
        while (os.toByteArray().length > size && quality >= 0) {
            os.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, os);
            quality -= 10;
        }

        return BitmapFactory.decodeStream(new ByteArrayInputStream(os
                .toByteArray()), null, null);
    }

    /**
     * Null in gives null out.
     */
    public static Drawable toDrawable(Context con, Bitmap bp) {
        if (bp == null) {
            return null;
        }

        BitmapDrawable bmpDraw = new BitmapDrawable(bp);
        int scale = 0;
        if (scale == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) con
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            scale = metrics.densityDpi;
        }

        // The target density is densityDpi squared over 240. A 480 dpi screen gives 2.0 and a
        // target of 960; a 160 dpi screen gives 0.667 and a target of 106.
        float density = scale * 1.0f / DisplayMetrics.DENSITY_HIGH;
        bmpDraw.setTargetDensity((int) (scale * density));
        bmpDraw.setBounds(0, 0, bmpDraw.getIntrinsicWidth(), bmpDraw
                .getIntrinsicHeight());
        return bmpDraw;
    }

    public static Drawable toNinePatchDrawable(Context con, Bitmap srcBmp) {
        if (srcBmp == null) {
            return null;
        }

        byte[] chunk = srcBmp.getNinePatchChunk();
        // A bitmap without a valid nine-patch chunk is returned as a plain scaled BitmapDrawable
        // instead.
        if (!NinePatch.isNinePatchChunk(chunk)) {
            return toDrawable(con, srcBmp);
        }

        Rect padding = new Rect();
        NinePatchDrawable np;

        // The parsed chunk supplies the padding Rect that the NinePatchDrawable reports.
        NinePatchChunk ninePatchChunk = NinePatchChunk.parse(chunk);
        np = new NinePatchDrawable(srcBmp, srcBmp.getNinePatchChunk(),
                ninePatchChunk.padding, null);

        np.getPadding(padding);
        int scale = 0;
        if (scale == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) con
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            scale = metrics.densityDpi;
        }

        // Same squared-density target as toDrawable.
        float density = scale * 1.0f / DisplayMetrics.DENSITY_HIGH;
        np.setTargetDensity((int) (scale * density));
        return np;
    }

}
