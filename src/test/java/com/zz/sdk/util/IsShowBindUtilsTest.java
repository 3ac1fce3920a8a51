/*
 * Checks the per-player throttle kept in the JG_CONFIG preferences. check says whether to show,
 * and mark stores a JSON record holding the trigger time a in milliseconds and the count b. Each
 * mark raises the count by one and puts the trigger count days ahead.
 */
package com.zz.sdk.util;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import java.math.BigInteger;
import java.security.MessageDigest;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IsShowBindUtilsTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = ctx.getSharedPreferences("JG_CONFIG", Context.MODE_PRIVATE);

    @Test
    public void markHidesForGrowingIntervals() throws Exception {
        // The record key is BP_ followed by the 32-digit hex MD5 of the name's UTF-8 bytes,
        // zero-padded.
        String key = "BP_" + String.format("%032x",
                new BigInteger(1, MessageDigest.getInstance("MD5").digest("玩家1".getBytes("UTF-8"))));
        assertTrue(IsShowBindUtils.check(ctx, "玩家1"));
        assertTrue(IsShowBindUtils.mark(ctx, "玩家1"));
        assertEquals(1, prefs.getAll().size());
        // The first mark gives count 1 and a trigger one day ahead.
        assertRecord(key, 1, DAY);
        assertFalse(IsShowBindUtils.check(ctx, "玩家1"));
        // Records are kept per player, so marking 玩家1 leaves 玩家2 shown.
        assertTrue(IsShowBindUtils.check(ctx, "玩家2"));

        IsShowBindUtils.mark(ctx, "玩家1");
        assertRecord(key, 2, 2 * DAY);
        assertFalse(IsShowBindUtils.check(ctx, "玩家1"));

        // trigger passed: shown again; the next mark keeps counting (25 days must not overflow)
        store(key, System.currentTimeMillis() - 1000, 24);
        assertTrue(IsShowBindUtils.check(ctx, "玩家1"));
        IsShowBindUtils.mark(ctx, "玩家1");
        assertRecord(key, 25, 25 * DAY);
        assertFalse(IsShowBindUtils.check(ctx, "玩家1"));

        // an unreadable record counts as none
        prefs.edit().putString(key, "not json").commit();
        assertTrue(IsShowBindUtils.check(ctx, "玩家1"));
        // After an unreadable record, counting restarts at 1.
        IsShowBindUtils.mark(ctx, "玩家1");
        assertRecord(key, 1, DAY);
    }

    private void store(String key, long trigger, int count) throws Exception {
        prefs.edit().putString(key, new JSONObject().put("a", trigger).put("b", count).toString()).commit();
    }

    private void assertRecord(String key, int count, long wait) throws Exception {
        JSONObject j = new JSONObject(prefs.getString(key, null));
        assertEquals(count, j.getInt("b"));
        long left = j.getLong("a") - System.currentTimeMillis();
        // The trigger must fall within one minute below now plus the expected wait, which allows
        // for time passing between mark and this check.
        assertTrue("trigger in " + left + " ms", left > wait - 60000 && left <= wait);
    }
}
