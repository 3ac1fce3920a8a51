/*
 * Round-trips each payment result type through buildJson and parseJson, using reflection on its
 * public fields. It checks that null fields are left out of the JSON, that parsing restores the
 * values, and that missing keys reset fields to null.
 */
package com.zz.sdk.entity.result;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.json.JSONObject;
import org.junit.Test;

public class ResultRequestTest {
    @Test
    public void buildAndParseRoundTripWithNullFieldsLeftOut() throws Exception {
        roundTrip(ResultRequestAlipayTenpay.class, "mUrl", "url", "mUrlGuard", "urlGuard");
        roundTrip(ResultRequestTenpay.class, "mUrl", "url");
        roundTrip(ResultRequestUionpay.class, "mTN", "tn");
        roundTrip(ResultRequestYeePay.class, "mMessage", "message");
    }

    /** pairs: field name, JSON key */
    private static void roundTrip(Class<? extends ResultRequest> type, String... pairs) throws Exception {
        ResultRequest full = type.newInstance();
        for (int i = 0; i < pairs.length; i += 2) {
            // Each value holds an ampersand, a quote and a non-ASCII letter to exercise escaping.
            // For ResultRequestAlipayTenpay, i=0 gives mUrl v0&"é and i=2 gives mUrlGuard v2&"é.
            type.getField(pairs[i]).set(full, "v" + i + "&\"é");
        }
        JSONObject json = full.buildJson();
        // Exactly one key per field, so there are no extra or missing keys.
        assertEquals(pairs.length / 2, json.length());
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals("v" + i + "&\"é", json.getString(pairs[i + 1]));
        }
        ResultRequest back = type.newInstance();
        back.parseJson(new JSONObject(json.toString()));
        ResultRequest empty = type.newInstance();
        JSONObject none = empty.buildJson();
        assertEquals(0, none.length());
        for (int i = 0; i < pairs.length; i += 2) {
            Field f = type.getField(pairs[i]);
            assertEquals("v" + i + "&\"é", f.get(back));
            // Parsing null is expected to leave every field unchanged.
            back.parseJson(null);
            assertEquals("v" + i + "&\"é", f.get(back));
        }
        // An object with none of the keys sets each field back to null.
        back.parseJson(new JSONObject(none.toString()));
        for (int i = 0; i < pairs.length; i += 2) {
            assertNull(type.getField(pairs[i]).get(back));
        }
    }
}
