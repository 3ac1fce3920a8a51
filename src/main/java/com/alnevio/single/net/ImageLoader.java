/*
 * Loads bitmaps by name, path or URL and keeps them in a shared in-memory cache. A single instance
 * from getInstance holds several pieces of shared state: an LRU cache, a soft-reference map used
 * as a second level, a map of keys in progress with their waiting callbacks, a main-thread Handler
 * for posting callbacks, and a thread pool. Asset names load synchronously on the calling thread,
 * while network URLs and filesystem paths are queued as tasks on the pool. getDrawable and the
 * state-drawable builders turn loaded bitmaps into Drawables.
 */
package com.alnevio.single.net;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.alnevio.single.config.AppConfig;
import com.alnevio.single.core.AppContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

	/**
	 * Stays null when no Context was available in init; isCached and getFromCache retry init in
	 * that case.
	 */
	public LruCache memoryCache;
	Handler handler;
	/**
	 * Maps a key to a SoftReference to its bitmap, and is read as a fallback when the LRU cache
	 * has no usable entry.
	 */
	Map softCache = new HashMap();
	private Context context;
	private int maxCacheSize;
	private ExecutorService executor = Executors.newFixedThreadPool(AppUtils.defaultThreadCount);
	/**
	 * Holds the keys being loaded. Each maps either to the key itself when nobody waits, or to a
	 * synchronized list of callbacks.
	 */
	ConcurrentHashMap loadingMap = new ConcurrentHashMap();
	private static ImageLoader instance;

	private ImageLoader() {
		init();
	}

	final void removeLoading(String url) {
		this.loadingMap.remove(url);
	}

	/**
	 * Records a key as loading. Example: addLoading(u, null) stores u->u; a later addLoading(u, c)
	 * replaces that with the list [c], and each further callback is appended to the list.
	 */
	private void addLoading(String url, ImageCallback callback) {
		// A key loading without callbacks holds itself, so the first callback gets a new list.
		if (this.loadingMap.get(url) instanceof List) {
			if (callback != null)
				((List) this.loadingMap.get(url)).add(callback);
		} else if (callback == null) {
			this.loadingMap.put(url, url);
		} else {
			List callbacks = Collections.synchronizedList(new ArrayList());
			callbacks.add(callback);
			this.loadingMap.put(url, callbacks);
		}
	}

	final boolean isLoading(String url) {
		return this.loadingMap.containsKey(url);
	}

	/**
	 * Sizes the cache at 20% of the app's memory class, capped at 32 MB. Example: a class of 64
	 * gives 12 (12.8 truncated), so 12 MB; a class of 256 gives 51, which is capped to 32. With no
	 * Context, the handler and cache stay null and the size is 0.
	 */
	private void init() {
		this.context = AppContext.getInstance().getContext();
		if (this.context == null) {
			maxCacheSize = 0;
		} else {
			this.handler = new Handler(this.context.getMainLooper());
			int memClass = ((ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
			Log.d("SocialSdk-Single", "memClass:" + memClass);

			memClass = (int) (memClass * 0.2F);
			if (memClass > 32) {
				memClass = 32;
			}

			Log.d("SocialSdk-Single", "image cache memClass:" + memClass);

			maxCacheSize = memClass * 1024 * 1024;
			memoryCache = new MemoryCache(this, maxCacheSize);
		}
	}

	private void clearLoading() {
		this.loadingMap.clear();
	}

	/**
	 * Loads a local image synchronously. A cached copy is returned first, and a key already
	 * loading returns null. A fresh load is marked as loading while it runs, so concurrent calls
	 * do not decode it twice.
	 */
	public Bitmap getBitmap(Context context, String filename) {
		if (isCached(filename)) {
			return getFromCache(filename);
		}
		if (isLoading(filename)) {
			return null;
		}

		addLoading(filename, null);
		Bitmap bitmap = null;
		InputStream is = null;

		// A file on disk at the prefixed path is preferred. Otherwise the name is opened as an
		// asset, then retried under the fallback prefix when that prefix differs.
		String assetName = AppConfig.assetPrefix + filename;
		File file = new File(assetName);
		if (file.exists()) {
			bitmap = BitmapUtils.decodeFileSampled(assetName);
		} else {
			try {
				is = context.getAssets().open(assetName);
				bitmap = BitmapUtils.decodeStream(is);
			} catch (Exception ex) {
				if (!assetName.equals(AppConfig.fallbackAssetPrefix + filename)) {
					try {
						is = context.getAssets().open(AppConfig.fallbackAssetPrefix + filename);
						bitmap = BitmapUtils.decodeStream(is);
					} catch (Exception e) {
						Log.d("SocialSdk-Single", "资源加载失败:" + assetName);
					}
				} else {
					Log.d("SocialSdk-Single", "资源加载失败:" + assetName);
				}
			}
			HttpUtil.closeStream(is);
		}

		// Cached under the bare filename, not the prefixed path, which is the key that isCached
		// checks.
		if (bitmap != null) {
			memoryCache.put(filename, bitmap);
		}
		// Cleared even when loading failed, so a later call can retry.
		removeLoading(filename);
		return bitmap;
	}

	/**
	 * Returns the LRU entry, or else the bitmap of a live soft reference. A cleared soft reference
	 * is removed, and the result is then null or recycled.
	 */
	public Bitmap getFromCache(String url) {
		if (memoryCache == null)
			init();

		Bitmap bitmap = (Bitmap) memoryCache.get(url);
		if ((bitmap == null || bitmap.isRecycled()) && softCache.containsKey(url)) {
			SoftReference r = (SoftReference) softCache.get(url);
			if (r.get() != null)
				bitmap = (Bitmap) r.get();
			else {
				softCache.remove(url);
			}
		}
		return bitmap;
	}

	/**
	 * Returns a bitmap only on a cache hit. Otherwise it returns null, and the outcome arrives
	 * later through callbacks posted to the main thread.
	 */
	public Bitmap loadBitmapAsync(String url, ImageCallback callback) {
		Bitmap bitmap = null;
		if (url == null) {
			handler.post(new PostNullCallback(this, callback));
		} else if (isCached(url)) {
			bitmap = getFromCache(url);
			handler.post(new PostCachedResult(this, callback, bitmap));
		} else {
			// Recreates the pool if shutdown() stopped it, so loading still works after a
			// shutdown.
			synchronized (this.executor) {
				if ((this.executor.isShutdown()) || (this.executor.isTerminated())) {
					this.executor = Executors.newFixedThreadPool(AppUtils.defaultThreadCount);
				}
			}
			handler.post(new PostLoadingStart(this, callback));
			// The callback is registered before the task is submitted, so it is already in
			// loadingMap when the task starts.
			addLoading(url, callback);
			this.executor.submit(new DownloadTask(this, url, callback));
		}
		return bitmap;
	}

	public Drawable getDrawable(Context context, String imgSrc) {
		if (context == null || StringUtils.isBlank(imgSrc)) {
			return null;
		}

		Bitmap bitmap = getBitmap(context, imgSrc);
		Drawable drawable;
		if (imgSrc.lastIndexOf(".9.png") != -1) {
			drawable = BitmapUtils.toNinePatchDrawable(context, bitmap);
		} else {
			drawable = BitmapUtils.toDrawable(context, bitmap);
		}

		return drawable;
	}

	/**
	 * StateListDrawable uses the first state that matches, so pressed, selected and checked show
	 * selSrc ahead of the enabled entry with imgSrc.
	 */
	public StateListDrawable getStateDrawable(Context context, String imgSrc, String selSrc) {
		StateListDrawable bg = new StateListDrawable();
		bg.addState(new int[] { android.R.attr.state_pressed }, getDrawable(context, selSrc));
		bg.addState(new int[] { android.R.attr.state_selected }, getDrawable(context, selSrc));
		bg.addState(new int[] { android.R.attr.state_checked }, getDrawable(context, selSrc));
		bg.addState(new int[] { android.R.attr.state_enabled }, getDrawable(context, imgSrc));
		return bg;
	}

	/**
	 * Opens the name under the asset prefix only, with no fallback prefix, and returns null when
	 * the asset cannot be opened. The caller must close the stream.
	 */
	public InputStream openAssetStream(String name) {
		String assetName = AppConfig.assetPrefix + name;
		InputStream is = null;
		try {
			is = context.getAssets().open(assetName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}

	/**
	 * Only the LRU cache is emptied; soft references are kept.
	 */
	public synchronized void clearCache() {
		if (memoryCache != null) {
			memoryCache.evictAll();
		}
	}

	/**
	 * Checks a snapshot of the LRU keys, so a hit does not change recency. A soft reference counts
	 * only while its bitmap is still reachable.
	 */
	public synchronized boolean isCached(String url) {
		if (memoryCache == null)
			init();
		if (memoryCache.snapshot().containsKey(url))
			return true;
		if (softCache.containsKey(url)) {
			SoftReference r = (SoftReference) softCache.get(url);
			if (r.get() != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Dispatches by source. Null or blank names post an error, and network URLs go through
	 * loadBitmapAsync. Names without "/" are assets loaded synchronously on the caller's thread.
	 * Any other string is treated as a path, served from cache or loaded by a LoadTask on the
	 * pool.
	 */
	public Bitmap loadBitmap(String imgSrc, ImageCallback callback) {
		Bitmap bitmap = null;
		if ((imgSrc == null) || (UrlUtil.normalize(imgSrc).equals(""))) {
			handler.post(new PostErrorCallback(this, callback));
		} else if (UrlUtil.isNetworkUrl(imgSrc)) {
			bitmap = loadBitmapAsync(imgSrc, callback);
		} else if (imgSrc.indexOf("/") == -1) {
			bitmap = getBitmap(context, imgSrc);
			handler.post(new PostLocalResult(this, callback, bitmap));
		} else if (isCached(imgSrc)) {
			bitmap = getFromCache(imgSrc);
			handler.post(new PostCacheResult(this, callback, bitmap));
		} else {
			synchronized (this.executor) {
				if ((this.executor.isShutdown()) || (this.executor.isTerminated())) {
					this.executor = Executors.newFixedThreadPool(AppUtils.defaultThreadCount);
				}
			}
			handler.post(new PostDownloadStart(this, callback));
			addLoading(imgSrc, callback);
			this.executor.submit(new LoadTask(this, imgSrc, callback));
		}
		return bitmap;
	}

	/**
	 * Same as getStateDrawable, except that the selected state shows imgSrc.
	 */
	public StateListDrawable getAltStateDrawable(Context context, String imgSrc, String selSrc) {
		StateListDrawable bg = new StateListDrawable();
		bg.addState(new int[] { android.R.attr.state_pressed }, getDrawable(context, selSrc));
		bg.addState(new int[] { android.R.attr.state_selected }, getDrawable(context, imgSrc));
		bg.addState(new int[] { android.R.attr.state_checked }, getDrawable(context, selSrc));
		bg.addState(new int[] { android.R.attr.state_enabled }, getDrawable(context, imgSrc));
		return bg;
	}

	/**
	 * Created lazily on first use; the lock makes concurrent first calls share one instance.
	 */
	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * shutdownNow interrupts running tasks. Clearing loadingMap lets later requests for those keys
	 * start fresh instead of being treated as in progress.
	 */
	public synchronized void shutdown() {
		if ((!this.executor.isShutdown()) && (!this.executor.isTerminated())) {
			this.executor.shutdownNow();
			clearLoading();
		}
	}
}
