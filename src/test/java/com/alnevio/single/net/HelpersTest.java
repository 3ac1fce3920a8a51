/*
 * Exercises small helpers inside a Robolectric activity: chat timestamp formatting, click
 * throttling, sensitive-word matching, locale string tables, JSON and string accessors, debug
 * logging, a background task executor, app launching and device utilities. Several of these keep
 * process-wide state: the AppContext, the LocaleStrings and SensitiveWordFilter singletons,
 * AppConfig.debug and the default Locale. setUp and tearDown clear the singletons through
 * reflection and restore the saved locale and debug flag, so each test starts with no context and
 * fresh instances. Tests that read assets set the activity as context themselves, often after
 * first checking what happens without it.
 */
package com.alnevio.single.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alnevio.single.config.AppConfig;
import com.alnevio.single.core.AppContext;
import com.alnevio.single.model.Language;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Captured when the test instance is built, before any test changes the default, so tearDown
     * can put it back.
     */
    private final Locale locale = Locale.getDefault();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Cleared before the activity is built, so no state from earlier tests is still held by
        // the singletons.
        resetSingletons();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Locale.setDefault(locale);
        AppConfig.debug = false;
        resetSingletons();
    }

    /**
     * Nulls the private static field named instance on each class, so the next call builds a new
     * object. Renaming that field makes this throw NoSuchFieldException.
     */
    private static void resetSingletons() throws Exception {
        AppContext.getInstance().setContext(null);
        AppContext.getInstance().reset();
        for (Class<?> c : new Class<?>[]{LocaleStrings.class, SensitiveWordFilter.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /**
     * Builds a local-time timestamp with a 1-based month at minute 5. clear() zeroes seconds and
     * milliseconds first, so equal inputs give equal millis.
     */
    private static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, 5);
        return c.getTimeInMillis();
    }

    @Test
    public void chatTimeFormat() {
        // now is noon. Times earlier on the same day show only hour and minute. The previous day
        // at 23:05 is under a day before now but still shows month and day, so the choice goes by
        // calendar day, not by a 24-hour span. Older years add the year, and times after now get
        // the full date and time.
        long now = at(2024, 6, 15, 12);
        assertEquals("08:05", ChatTimeFormatter.formatChatTime(now, at(2024, 6, 15, 8)));
        assertEquals("06月14日", ChatTimeFormatter.formatChatTime(now, at(2024, 6, 14, 23)));
        assertEquals("05月20日", ChatTimeFormatter.formatChatTime(now, at(2024, 5, 20, 1)));
        assertEquals("2023年12月31日", ChatTimeFormatter.formatChatTime(now, at(2023, 12, 31, 1)));
        assertEquals("2024年06月16日 09:05", ChatTimeFormatter.formatChatTime(now, at(2024, 6, 16, 9)));
        assertEquals("2024年07月01日 09:05", ChatTimeFormatter.formatChatTime(now, at(2024, 7, 1, 9)));
        assertEquals("2025年01月01日 09:05", ChatTimeFormatter.formatChatTime(now, at(2025, 1, 1, 9)));
    }

    @Test
    public void clickThrottleWindowIs600MsFromLastCall() throws Exception {
        // Sleeps past the 600 ms window so that a click from an earlier test cannot make the first
        // call count as fast.
        Thread.sleep(650);
        assertFalse(ClickThrottle.isFastClick());
        assertTrue(ClickThrottle.isFastClick());
        // Each 350 ms gap is inside the window, even though more than 600 ms pass after the last
        // non-fast call. This shows the window restarts on every call, including throttled ones.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(350);
            assertTrue(ClickThrottle.isFastClick());
        }
        Thread.sleep(650);
        assertFalse(ClickThrottle.isFastClick());
    }

    @Test
    public void sensitiveWordsFromAssetAndShortestMatch() {
        SensitiveWordFilter filter = SensitiveWordFilter.getInstance();
        // With no context, loadWords finds no words and nothing matches. Once the activity is set,
        // a second load reads the word list from assets.
        filter.loadWords();
        assertFalse(filter.containsSensitiveWord("外挂"));
        AppContext.getInstance().setContext(activity);
        filter.loadWords();
        assertTrue(filter.containsSensitiveWord("不要用外挂哦"));
        assertTrue(filter.containsSensitiveWord("毒品"));
        // A space between the characters breaks the match, so words are matched only as exact
        // substrings.
        assertFalse(filter.containsSensitiveWord("外 挂"));
        assertFalse(filter.containsSensitiveWord(""));

        // Added words are trimmed, so " abcd " matches "zzabcd". The empty entry does not match
        // everything, since "abc" is still not flagged.
        filter.addWords(Arrays.asList(" abcd ", "xy", ""));
        assertTrue(filter.containsSensitiveWord("zzabcd"));
        assertFalse(filter.containsSensitiveWord("abc"));
        // Adding the shorter "ab" makes "abc" match, and "abcd" still matches.
        filter.addWords(Arrays.asList("ab"));
        assertTrue(filter.containsSensitiveWord("abc"));
        assertTrue(filter.containsSensitiveWord("abcd"));
        assertFalse(filter.containsSensitiveWord("x y"));
    }

    @Test
    public void localeStringsLoadByLanguageAndRetryAfterFailure() throws Exception {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        // Without a context the lookup gives "" and does not keep that failure: once the context
        // is set, the same call loads the table.
        assertEquals("", LocaleStrings.lookup("invite_title"));
        AppContext.getInstance().setContext(activity);
        assertEquals("好友邀请", LocaleStrings.lookup("invite_title"));
        assertEquals("暂无好友邀请", LocaleStrings.lookup("invite_empty"));
        assertEquals("", LocaleStrings.lookup("missing"));

        // US and Traditional Chinese both get "" for a key that the Simplified table has. Each
        // round starts from fresh singletons, so no table loaded earlier is reused.
        for (Locale l : new Locale[]{Locale.US, Locale.TRADITIONAL_CHINESE}) {
            resetSingletons();
            AppContext.getInstance().setContext(activity);
            Locale.setDefault(l);
            assertEquals("", LocaleStrings.lookup("invite_title"));
        }
        resetSingletons();
        AppContext.getInstance().setContext(activity);
        // With French as the default, the lookup returns the Simplified Chinese text.
        Locale.setDefault(Locale.FRANCE);
        assertEquals("好友邀请", LocaleStrings.lookup("invite_title"));
    }

    @Test
    public void jsonStringAndLogRules() throws Exception {
        JSONObject json = new JSONObject("{\"n\":5,\"s\":\"12\",\"t\":\"x\"}");
        // optInt and optInteger accept numbers and numeric strings ("12" gives 12). They give the
        // default for non-numeric text, a missing key, a null object or an empty key.
        assertEquals(5, JsonUtils.optInt(json, "n", -1));
        assertEquals(Integer.valueOf(12), JsonUtils.optInteger(json, "s", -1));
        assertEquals(-1, JsonUtils.optInt(json, "t", -1));
        assertEquals(-1, JsonUtils.optInt(json, "missing", -1));
        assertEquals(-1, JsonUtils.optInt(null, "n", -1));
        assertNull(JsonUtils.optInteger(json, "", null));
        assertEquals("x", JsonUtils.optString(json, "t", "d"));
        // optString turns a number into its text and uses the default only for a missing key or a
        // null object.
        assertEquals("5", JsonUtils.optString(json, "n", "d"));
        assertEquals("d", JsonUtils.optString(json, "missing", "d"));
        assertEquals("d", JsonUtils.optString(null, "t", "d"));

        assertTrue(StringUtils.isBlank(" \t") && !StringUtils.isEmpty(" \t"));
        assertTrue(StringUtils.isBlank(null) && StringUtils.isEmpty(null) && StringUtils.isEmpty(""));
        assertFalse(StringUtils.isBlank(" a "));

        ShadowLog.clear();
        // This is logged while AppConfig.debug is still false, so it must not appear. The null
        // logged after debug is turned on shows up as the text "null".
        DebugLog.logDebug("hidden");
        AppConfig.debug = true;
        DebugLog.logDebug(null);
        DebugLog.logDebugInfo("info");
        DebugLog.logDebugTrace("trace");
        List<String> logged = new ArrayList<String>();
        // Only entries under this tag are collected. The expected list shows that logDebug,
        // logDebugInfo and logDebugTrace all write to the same tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SocialSdk-Single")) {
            logged.add(item.msg);
        }
        assertEquals(Arrays.asList("null", "info", "trace"), logged);
    }

    @Test
    public void taskExecutorRunsOffMainThreadAndPostsResult() throws Exception {
        final List<Object> seen = new ArrayList<Object>();
        // The handler records the message's what and obj and whether it ran on the main looper.
        // Each task's doTask records whether its thread has no looper, which gives the "true"
        // after r1 and r2.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                seen.add(msg.what + "=" + msg.obj + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
            }
        };
        for (int i = 1; i <= 2; i++) {
            final int n = i;
            // Each result comes back as msg.obj with the what passed here (41 or 42), so the
            // caller tells results apart by what.
            TaskExecutor.submitTask(handler, 40 + i, new TaskCallback() {
                public Object doTask() {
                    return "r" + n + (Looper.myLooper() == null);
                }
            });
        }
        // Messages posted to the main looper run only when the test idles it, so this polls for up
        // to 10 s (200 rounds of 50 ms) until both results arrive.
        for (int i = 0; i < 200 && seen.size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("41=r1true main=true", "42=r2true main=true"), seen);
    }

    @Test
    public void launcherAndUrl() {
        assertFalse(AppLauncher.launchApp(activity, "no.such.app"));
        assertFalse(AppLauncher.hasLaunchIntent(activity.getPackageManager(), "no.such.app"));
        // Registering a MAIN/LAUNCHER resolve entry is what lets the package manager find a launch
        // intent. launchApp then starts the activity named in that entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("game.app");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "game.app";
        info.activityInfo.name = "game.app.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(main, info);
        assertTrue(AppLauncher.hasLaunchIntent(activity.getPackageManager(), "game.app"));
        assertTrue(AppLauncher.launchApp(activity, "game.app"));
        assertEquals("game.app.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppUtils.openUrl(activity, "example.com/a");
        assertEquals("http://example.com/a", shadowOf(activity).getNextStartedActivity().getDataString());
        AppUtils.openUrl(activity, "https://example.com");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com", view.getDataString());
    }

    @Test
    public void appUtilsRules() {
        // getThreadCount caps the requested count at 2 * cores + 1, and defaultThreadCount is
        // capped again at 8.
        int cpus = Runtime.getRuntime().availableProcessors();
        assertEquals(2 * cpus + 1, AppUtils.getThreadCount(1000));
        assertEquals(3, AppUtils.getThreadCount(3));
        assertEquals(Math.min(2 * cpus + 1, 8), AppUtils.defaultThreadCount);

        // The argument is only a fallback. French keeps the language passed in, while Hong Kong
        // gives TW, mainland China gives ZH and the UK gives EN whatever was passed.
        Locale.setDefault(Locale.FRANCE);
        assertEquals(Language.ZH, AppUtils.resolveLanguage(Language.ZH));
        Locale.setDefault(new Locale("zh", "HK"));
        assertEquals(Language.TW, AppUtils.resolveLanguage(Language.EN));
        Locale.setDefault(Locale.CHINA);
        assertEquals(Language.ZH, AppUtils.resolveLanguage(Language.EN));
        Locale.setDefault(Locale.UK);
        assertEquals(Language.EN, AppUtils.resolveLanguage(Language.ZH));

        // With no metadata bundle the result is "unknow". Once a bundle exists, an int value comes
        // back as its text and a missing key as "null".
        assertEquals("unknow", AppUtils.getMetaData(activity, "k"));
        Bundle meta = new Bundle();
        meta.putInt("k", 123);
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = meta;
        assertEquals("123", AppUtils.getMetaData(activity, "k"));
        assertEquals("null", AppUtils.getMetaData(activity, "other"));

        ShadowBuild.setModel("Pixel X");
        assertEquals("Pixel X", AppUtils.getDeviceModel());

        // Only the fully mounted state counts; read-only is reported as not mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(AppUtils.isSdCardMounted());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        assertFalse(AppUtils.isSdCardMounted());

        // The first call has nothing focused and must not throw. With an EditText focused, the
        // second call hides the keyboard that toggleSoftInput showed.
        AppUtils.hideKeyboard(activity);
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        shadowOf(activity).setCurrentFocus(edit);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        AppUtils.hideKeyboard(activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
