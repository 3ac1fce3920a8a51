/*
 * Drives the ImageLoader singleton through synchronous reads, asynchronous loads of file paths and
 * network downloads, plus the drawable helpers built on it. setUp installs an activity as context,
 * drops any old loader so getInstance builds a new one, and points AppConfig.assetPrefix at a
 * temporary folder so that bare names like "a.png" resolve to files written there. Callbacks are
 * captured by Recorder. await pumps the Robolectric main looper, which runs posted work only when
 * idled, until a result arrives. The static png and resetLoader helpers are also used by the other
 * tests in this package.
 */
package com.alnevio.single.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;

import com.alnevio.single.config.AppConfig;
import com.alnevio.single.core.AppContext;
import com.sun.net.httpserver.HttpServer;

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
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Saved when the test instance is built, so tearDown can restore the value other tests expect.
     */
    private final String savedPrefix = AppConfig.assetPrefix;
    private Activity activity;
    private ImageLoader loader;
    private File dir;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.getInstance().setContext(activity);
        resetLoader();
        loader = ImageLoader.getInstance();
        dir = tmp.getRoot();
        AppConfig.assetPrefix = dir.getPath() + "/";
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) server.stop(0);
        AppConfig.assetPrefix = savedPrefix;
        resetLoader();
        AppContext.getInstance().setContext(null);
        AppContext.getInstance().reset();
    }

    /** Drops the process singleton so the next getInstance() reads the current AppContext. */
    static void resetLoader() throws Exception {
        // The field is private and static, so it is reached through reflection. Renaming it breaks
        // every test that uses this helper.
        Field f = ImageLoader.class.getDeclaredField("instance");
        f.setAccessible(true);
        ImageLoader old = (ImageLoader) f.get(null);
        if (old != null) old.shutdown();
        f.set(null, null);
    }

    /**
     * PNG is lossless, so decoded pixels match the fill color exactly.
     */
    static byte[] png(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private File pngFile(String name, int w, int h, int color) throws IOException {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(png(w, h, color)); }
        return f;
    }

    /**
     * Event names are appended in order, so the string shows whether onStart came before onLoaded.
     * offMain stays true once any event has run off the main looper.
     */
    static class Recorder implements ImageCallback {
        final StringBuilder events = new StringBuilder();
        Bitmap bitmap;
        boolean offMain;

        public void onStart() { note("start "); }
        public void onLoaded(Bitmap b) { bitmap = b; note("loaded"); }

        private void note(String e) {
            offMain |= Looper.myLooper() != Looper.getMainLooper();
            events.append(e);
        }
    }

    /** Runs main-looper work until the callback got its result, 10 s at most. */
    private static Recorder await(Recorder r) throws InterruptedException {
        // The loop runs at most 500 rounds of 20 ms. The final idle runs anything still queued
        // before offMain is checked.
        for (int i = 0; i < 500 && r.events.indexOf("loaded") < 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(r.offMain);
        return r;
    }

    @Test
    public void getBitmapReadsFilesUnderThePrefixAndCachesThem() throws Exception {
        File a = pngFile("a.png", 40, 20, Color.RED);
        Bitmap bitmap = loader.getBitmap(activity, "a.png");
        assertEquals(40, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        assertEquals(Color.RED, bitmap.getPixel(3, 3));
        // The file is deleted and the same instance still comes back, so the second call is served
        // from the memory cache.
        assertTrue(a.delete());
        assertSame(bitmap, loader.getBitmap(activity, "a.png"));

        // A name with no file gives null, and that miss is not cached: once b.png exists, the next
        // call decodes it.
        assertNull(loader.getBitmap(activity, "b.png"));
        pngFile("b.png", 8, 8, Color.BLUE);
        assertEquals(Color.BLUE, loader.getBitmap(activity, "b.png").getPixel(0, 0));

        // There is one entry per decoded name, a.png and b.png, and clearCache empties them both.
        assertEquals(2, loader.memoryCache.snapshot().size());
        loader.clearCache();
        assertEquals(0, loader.memoryCache.snapshot().size());
    }

    @Test
    public void loadBitmapDecodesPathsOnThePoolAndAnswersOnTheMainLooper() throws Exception {
        String path = pngFile("c.png", 30, 30, Color.BLUE).getPath();
        Recorder first = new Recorder();
        // An uncached path returns null at once, then reports start and then loaded, both on the
        // main looper.
        assertNull(loader.loadBitmap(path, first));
        assertEquals("start loaded", await(first).events.toString());
        assertNotNull(first.bitmap);

        Recorder cached = new Recorder();
        // A cached path returns the bitmap directly, and the callback gets only loaded, with no
        // start.
        assertSame(first.bitmap, loader.loadBitmap(path, cached));
        assertEquals("loaded", await(cached).events.toString());
        assertSame(first.bitmap, cached.bitmap);

        Recorder byName = new Recorder();
        // The non-null return shows that a bare name is decoded through the asset prefix during
        // the call itself.
        Bitmap named = loader.loadBitmap("c.png", byName);
        assertEquals(30, named.getWidth());
        assertSame(named, await(byName).bitmap);

        Recorder blank = new Recorder();
        // A blank path gets loaded with null and no start.
        assertNull(loader.loadBitmap("  ", blank));
        assertEquals("loaded", await(blank).events.toString());
        assertNull(blank.bitmap);

        // After shutdown, the same loader still delivers a bitmap without a new getInstance.
        loader.shutdown();
        Recorder afterShutdown = new Recorder();
        loader.loadBitmap(pngFile("d.png", 10, 10, Color.RED).getPath(), afterShutdown);
        assertNotNull(await(afterShutdown).bitmap);
    }

    @Test
    public void loadBitmapAsyncDownloadsOnceAndAnswersFromTheCacheAfter() throws Exception {
        byte[] image = png(50, 25, Color.GREEN);
        AtomicInteger requests = new AtomicInteger();
        CountDownLatch hold = new CountDownLatch(1);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler counts requests. For /held.png it waits up to 5 s on the latch, so the test
        // can ask again while that download is still open.
        server.createContext("/", ex -> {
            requests.incrementAndGet();
            try {
                if (ex.getRequestURI().getPath().equals("/held.png")) hold.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) { }
            ex.sendResponseHeaders(200, image.length);
            ex.getResponseBody().write(image);
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/img.png";

        Recorder first = new Recorder();
        assertNull(loader.loadBitmapAsync(url, first));
        assertEquals("start loaded", await(first).events.toString());
        assertEquals(50, first.bitmap.getWidth());
        assertEquals(Color.GREEN, first.bitmap.getPixel(10, 10));

        Recorder again = new Recorder();
        // loadBitmap finds the downloaded bitmap under the URL, and the request count stays at 1.
        assertSame(first.bitmap, loader.loadBitmap(url, again));
        assertSame(first.bitmap, await(again).bitmap);
        assertEquals(1, requests.get());

        Recorder none = new Recorder();
        assertNull(loader.loadBitmapAsync(null, none));
        assertEquals("loaded", await(none).events.toString());
        assertNull(none.bitmap);

        // loading without a callback, then asked again with one before it is done
        String held = url.replace("img", "held");
        // The first request for this URL has no callback. The second, made before the latch is
        // released, still receives the bitmap once the server answers.
        loader.loadBitmapAsync(held, null);
        Recorder waiting = new Recorder();
        loader.loadBitmapAsync(held, waiting);
        hold.countDown();
        assertEquals(50, await(waiting).bitmap.getWidth());
    }

    /**
     * Sets the given state plus enabled, then reads the first pixel of the bitmap the list picks.
     */
    private static int colorIn(StateListDrawable d, int state) {
        d.setState(new int[] {state, android.R.attr.state_enabled});
        return ((BitmapDrawable) d.getCurrent()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void drawablesNinePatchesAndStateDrawables() throws Exception {
        pngFile("n.png", 24, 12, Color.RED);
        pngFile("s.png", 24, 12, Color.GREEN);
        pngFile("btn.9.png", 24, 12, Color.BLUE);
        // A .9.png name whose bitmap has no nine-patch chunk comes back as a plain BitmapDrawable.
        Drawable plainNine = loader.getDrawable(activity, "btn.9.png");
        assertTrue(plainNine instanceof BitmapDrawable);
        assertEquals(Color.BLUE, ((BitmapDrawable) plainNine).getBitmap().getPixel(0, 0));
        // A blank name, a null context and a missing file each give null.
        assertNull(loader.getDrawable(activity, " "));
        assertNull(loader.getDrawable(null, "n.png"));
        assertNull(loader.getDrawable(activity, "none.png"));

        // In this list the second image is used for pressed and selected, and the first for plain
        // enabled.
        StateListDrawable states = loader.getStateDrawable(activity, "n.png", "s.png");
        assertEquals(Color.GREEN, colorIn(states, android.R.attr.state_pressed));
        assertEquals(Color.GREEN, colorIn(states, android.R.attr.state_selected));
        assertEquals(Color.RED, colorIn(states, android.R.attr.state_enabled));
        // The alternative list keeps the first image for selected and uses the second for checked.
        StateListDrawable alt = loader.getAltStateDrawable(activity, "n.png", "s.png");
        assertEquals(Color.RED, colorIn(alt, android.R.attr.state_selected));
        assertEquals(Color.GREEN, colorIn(alt, android.R.attr.state_checked));

        // mdpi (160 dpi): target density 160 * 160 / 240 = 106.
        Bitmap hdpi = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
        hdpi.setDensity(240);
        Drawable scaled = BitmapUtils.toDrawable(activity, hdpi);
        assertEquals(106, scaled.getIntrinsicWidth());
        // The height scales the same way as the width: 120 * 106 / 240 = 53, and the bounds are
        // set to that scaled size.
        assertEquals(new Rect(0, 0, 106, 53), scaled.getBounds());

        // A real chunk: 2 x-divs, 2 y-divs, 1 color; padding left 1, right 2, top 3, bottom 4.
        ByteBuffer chunk = ByteBuffer.allocate(52).order(ByteOrder.nativeOrder());
        chunk.put((byte) 0).put((byte) 2).put((byte) 2).put((byte) 1).putInt(32).putInt(40)
                .putInt(1).putInt(2).putInt(3).putInt(4).putInt(48).putInt(4).putInt(8).putInt(4).putInt(8).putInt(1);
        Bitmap nine = Bitmap.createBitmap(24, 12, Bitmap.Config.ARGB_8888);
        nine.setDensity(106);
        // setNinePatchChunk is not public, so reflection is used to attach the chunk.
        Method set = Bitmap.class.getDeclaredMethod("setNinePatchChunk", byte[].class);
        set.setAccessible(true);
        set.invoke(nine, (Object) chunk.array());
        Drawable np = BitmapUtils.toNinePatchDrawable(activity, nine);
        assertTrue(np instanceof NinePatchDrawable);
        Rect padding = new Rect();
        np.getPadding(padding);
        // getPadding fills the Rect as left, top, right, bottom, so matching the chunk's padding
        // shows toNinePatchDrawable kept the chunk.
        assertEquals(new Rect(1, 3, 2, 4), padding);
    }
}
