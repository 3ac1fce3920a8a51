/*
 * Checks that both JSON report builders emit type, code and data in that order, leave data out
 * when it is null, and carry no key from one call into the next, before and after clear.
 */
package com.peldevik.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonUtilsTest {
    @Test
    public void eventJsonCarriesNoKeyOver() {
        JsonUtils j = JsonUtils.Instance();
        assertEquals("{\"type\":\"Init\",\"code\":0,\"data\":\"ok\"}", j.set("Init", 0, "ok"));
        // Null data drops the key even though the previous call set it.
        assertEquals("{\"type\":\"UploadScore\",\"code\":-1}", j.set("UploadScore", -1, null));
        j.clear();
        assertEquals("{\"type\":\"Init\",\"code\":0,\"data\":\"a\"}", j.set("Init", 0, "a"));

        JsonYccpUtils y = JsonYccpUtils.Instance();
        assertEquals("{\"type\":\"ShowCp\",\"code\":-1,\"data\":\"1_x\"}", y.set("ShowCp", -1, "1_x"));
        assertEquals("{\"type\":\"ShowCp\",\"code\":0}", y.set("ShowCp", 0, null));
        y.clear();
        assertEquals("{\"type\":\"ShowCp\",\"code\":0,\"data\":\"b\"}", y.set("ShowCp", 0, "b"));
    }
}
