/*
 * Checks the image decoding helpers against real PNG files written into a temporary folder, with
 * an activity installed as the app context before each test and cleared after. The sample-size
 * test calls BitmapDecoder.calculateInSampleSize directly through a fake Options object, the
 * decode test checks the sizes those rules give on real files, and the compression test compares
 * compressToSize output pixel for pixel against JPEG round trips at known qualities.
 */
package com.alnevio.single.net;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.alnevio.single.core.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

/** Robolectric's default (legacy) graphics decodes real PNG sizes and pixels for decodeFile / decodeStream. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    /**
     * TemporaryFolder is created and deleted around each test, so every test writes its PNGs into
     * a fresh directory.
     */
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();
    private File dir;

    @Before
    public void setUp() throws Exception {
        // The default mdpi screen is 320x470, so the decode budget is 320 * 470 * 2 = 300,800 pixels.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.getInstance().setContext(activity);
        dir = tmp.getRoot();
    }

    @After
    public void tearDown() {
        // Together with reset, this undoes setUp so the AppContext singleton holds no activity
        // when the next test starts.
        AppContext.getInstance().setContext(null);
        AppContext.getInstance().reset();
    }

    /**
     * Writes a solid red PNG of the given size into the temporary folder and returns its path; the
     * bytes come from ImageLoaderTest.png.
     */
    private String png(String name, int w, int h) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), ImageLoaderTest.png(w, h, Color.RED));
        return f.getPath();
    }

    /**
     * Only outWidth and outHeight are filled in. A value of -1 for minSide or maxPixels turns that
     * rule off, so 4000x3000 with both off gives 1.
     */
    private static int sample(int w, int h, int minSide, int maxPixels) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.outWidth = w;
        o.outHeight = h;
        return BitmapDecoder.calculateInSampleSize(o, minSide, maxPixels);
    }

    @Test
    public void sampleSizeIsAPowerOfTwoUpToEightThenAMultipleOfEight() {
        assertEquals(1, sample(4000, 3000, -1, -1));
        assertEquals(1, sample(100, 100, -1, 10000));
        // 4000 * 3000 = 12,000,000 pixels against a budget of 4,147,200; halving each side leaves
        // 3,000,000, which fits, so the result is 2.
        assertEquals(2, sample(4000, 3000, -1, 4147200));
        // The raw value is the square root of w * h / maxPixels, rounded up. For example, 300 *
        // 300 / 10000 = 9, whose root is 3, and 3 rises to the next power of two, 4. At 900 the
        // raw value 9 is past eight, so it rises to the next multiple of eight, 16.
        assertEquals(4, sample(300, 300, -1, 10000));   // raw 3
        assertEquals(8, sample(500, 500, -1, 10000));   // raw 5
        assertEquals(8, sample(800, 800, -1, 10000));   // raw 8
        assertEquals(16, sample(900, 900, -1, 10000));  // raw 9
        assertEquals(24, sample(1700, 1700, -1, 10000)); // raw 17
        assertEquals(4, sample(800, 600, 200, -1));     // side rule: min(800 / 200, 600 / 200) = 3
        // In this case and the next, the larger of the two raw values is the one that gets
        // rounded: 6 becomes 8, and 22 becomes 24.
        assertEquals(8, sample(800, 600, 100, 48000));  // both fit: side's 6 wins over budget's 4
        assertEquals(24, sample(800, 600, 100, 1000));  // no overlap: budget's 22 wins over side's 6
    }

    @Test
    public void sampledAndScaledFileDecodes() throws Exception {
        // 800 * 600 = 480,000 pixels is over the 300,800 budget: the square root of 480,000 /
        // 300,800 is about 1.26, so it rounds to 2 and gives 400x300. At 400x300 the image has
        // 120,000 pixels, which fits, so it decodes at full size.
        Bitmap big = BitmapUtils.decodeFileSampled(png("big.png", 800, 600));
        assertEquals(400, big.getWidth());
        assertEquals(300, big.getHeight());
        Bitmap small = BitmapUtils.decodeFileSampled(png("small.png", 400, 300));
        assertEquals(400, small.getWidth());
        // The pixel check shows the image content survives the decode, not just its size.
        assertEquals(Color.RED, small.getPixel(5, 5));

        // Only the longer side counts, its ratio truncated: 280 / 100 = 2.8 gives 2.
        Bitmap wide = BitmapUtils.decodeFileScaled(png("wide.png", 280, 140), 100, 1000, 500);
        assertEquals(140, wide.getWidth());
        assertEquals(70, wide.getHeight());
        assertFalse(wide.hasAlpha()); // came back through JPEG
        // Here the height is the longer side, so 280 / 100 gives 2 and the width of 140 halves to
        // 70.
        Bitmap tall = BitmapUtils.decodeFileScaled(png("tall.png", 140, 280), 1000, 100, 500);
        assertEquals(70, tall.getWidth());
        // 150 / 100 = 1.5 truncates to 1, so the square comes back at its own 150 pixels.
        Bitmap square = BitmapUtils.decodeFileScaled(png("square.png", 150, 150), 100, 100, 500);
        assertEquals(150, square.getWidth());

        // Under the legacy graphics mode the descriptor decode gives a placeholder size, so only
        // which paths decode at all is checked here.
        assertNotNull(BitmapDecoder.decodeBitmapFile(dir + "/big.png"));
        // A byte-for-byte copy of a PNG that decodes still gives null, so the leading dot in the
        // name is what makes it fail.
        Files.copy(new File(dir, "small.png").toPath(), new File(dir, ".hidden.png").toPath());
        assertNull(BitmapDecoder.decodeBitmapFile(dir + "/.hidden.png"));
        // The directory itself, a missing file, an empty path and null each give null rather than
        // throwing.
        assertNull(BitmapDecoder.decodeBitmapFile(dir.getPath()));
        assertNull(BitmapDecoder.decodeBitmapFile(dir + "/missing.png"));
        assertNull(BitmapDecoder.decodeBitmapFile(""));
        assertNull(BitmapDecoder.decodeBitmapFile(null));
    }

    /**
     * Encodes to JPEG at the given quality and decodes it back, which gives the bitmap that
     * compressToSize is expected to equal.
     */
    private static Bitmap jpeg(Bitmap src, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] data = out.toByteArray();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Returns the byte count of the JPEG at that quality, which is used to set a limit that one
     * quality meets and a higher one misses.
     */
    private static int jpegSize(Bitmap src, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.size();
    }

    @Test
    public void compressToSizeStepsQualityDownUntilTheJpegFits() {
        // Random noise compresses poorly, so the JPEG size changes clearly with quality; seed 1
        // keeps the pixels the same on every run.
        int[] pixels = new int[200 * 200];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        Bitmap noise = Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);

        // The limit is the quality-70 size in whole kilobytes plus one, so quality 70 fits. The
        // next assertion makes sure quality 80 does not fit, which is why 70 is the expected
        // result.
        int limitKb = jpegSize(noise, 70) / 1024 + 1;
        assertTrue("fits at 70, not at 80", jpegSize(noise, 80) > limitKb * 1024);

        Bitmap fitted = BitmapUtils.compressToSize(noise, limitKb);
        assertTrue(fitted.sameAs(jpeg(noise, 70)));
        assertFalse(fitted.sameAs(jpeg(noise, 80)));
        // A 1000 KB limit is met at once, so the full-quality JPEG comes back.
        assertTrue(BitmapUtils.compressToSize(noise, 1000).sameAs(jpeg(noise, 100)));
        assertNull(BitmapUtils.compressToSize(null, 10));
        // a limit that even quality 0 misses gives the quality-0 JPEG
        assertTrue(BitmapUtils.compressToSize(noise, 0).sameAs(jpeg(noise, 0)));
    }
}
