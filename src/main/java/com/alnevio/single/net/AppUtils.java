/*
 * Static helpers for the SDK: screen size from the activity held by AppContext, thread-count
 * sizing, locale-to-Language resolution, device and manifest metadata, hiding the keyboard,
 * opening URLs, SDK reset and a storage check. Several of them catch failures and return a
 * fallback such as 0, "" or "unknow" instead of throwing. initSdk is the one method that touches
 * shared state, resetting the ImageLoader and AppContext singletons.
 */
package com.alnevio.single.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alnevio.activity.BaseActivity;
import com.alnevio.service.SocialService;
import com.alnevio.single.core.AppContext;
import com.alnevio.single.model.Language;

import java.util.Locale;

/**
 * 应用工具类
 */
public class AppUtils {
    /**
     * Computed once when the class loads, from the processor count at that moment.
     */
    public static final int defaultThreadCount = getDefaultThreadCount();
    private static String cachedString = "";

    public static int getDefaultThreadCount() {
        return getThreadCount(8);
    }

    public static int getCurrentWidth() {
        return getWidth(AppContext.getInstance().getContext());
    }

    public static int getCurrentHeight() {
        return getHeight(AppContext.getInstance().getContext());
    }

    /**
     * Two threads per core plus one, capped at atMost. For example, 2 cores give 5, and 4 cores
     * give 9, which a cap of 8 cuts to 8.
     */
    public static int getThreadCount(int atMost) {
        int count = Runtime.getRuntime().availableProcessors() * 2 + 1;
        return count > atMost ? atMost : count;
    }

    /**
     * A null activity gives 0 rather than throwing. The same holds for getHeight, so callers can
     * see a 0 by 0 screen.
     */
    public static int getWidth(Activity con) {
        if (con != null) {
            return con.getWindowManager().getDefaultDisplay().getWidth();
        }
        return 0;
    }

    public static int getHeight(Activity con) {
        if (con != null) {
            return con.getWindowManager().getDefaultDisplay().getHeight();
        }
        return 0;

    }

    /**
     * Falls back to defaultValue when Language.fromLocale has no match for the device locale.
     */
    public static Language resolveLanguage(Language defaultValue) {
        Language language = Language
                .fromLocale(Locale.getDefault());
        if (language == null) {
            return defaultValue;
        }
        return language;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Returns "" when the telephony service is unavailable.
     */
    public static String getDeviceId(Context con) {
        TelephonyManager tm = (TelephonyManager) con
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            return tm.getDeviceId();
        }
        return "";
    }

    /**
     * Returns "unknow" if the package info can't be read or has no meta-data bundle. A key that is
     * absent from an existing bundle gives the string "null", because a null value is concatenated
     * with "".
     */
    public synchronized static String getMetaData(Context con, String key) {
        String mainKey = "unknow";
        try {

            PackageManager packageManager = con.getPackageManager();
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(con.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                if (applicationInfo.metaData != null) {
                    mainKey = applicationInfo.metaData.get(key) + "";
                }

            }
        } catch (Exception e) {
            Log.d("SocialSdk-Single", "read PROJECT_ID error!");
            e.printStackTrace();
        }

        return mainKey;
    }

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusView = activity.getCurrentFocus();
            if (focusView != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        focusView.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUrl(Context con, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }

            intent.setData(Uri.parse(url));
            con.startActivity(intent);
        } catch (Exception e) {
        }

    }


    /**
     * BaseActivity.init runs first. SocialService is started only when flag is true and con is
     * non-null.
     */
    public static void initSdk(Context con, boolean flag) {
        BaseActivity.init();
        if (flag && con != null) {
            con.startService(new Intent(con, SocialService.class));
        }
        // Shuts down the image loader, clears its cache and forgets the player after the optional
        // service start; the loader rebuilds its pool on the next load.
        ImageLoader.getInstance().shutdown();
        ImageLoader.getInstance().clearCache();
        AppContext.getInstance().reset();
    }


    /**
     * 判断外部存储是否可用
     */
    public static boolean isSdCardMounted() {

        // Only MEDIA_MOUNTED counts, so storage mounted read-only reports false.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }
}
