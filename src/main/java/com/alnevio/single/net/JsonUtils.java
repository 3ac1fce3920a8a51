/*
 * Reads int and string values from a JSONObject, returning the caller's default instead of
 * throwing.
 */
package com.alnevio.single.net;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static int optInt(JSONObject json, String key, int defValue) {
        // Unboxing is safe here because defValue is boxed from an int, so optInteger can't return
        // null.
        return optInteger(json, key, defValue);
    }

    public static Integer optInteger(JSONObject json, String key, Integer defVal) {
        // A null object or an empty key returns the default. A missing key, or a value getInt
        // can't convert, throws JSONException, which is caught and also gives the default.
        if (json == null || StringUtils.isEmpty(key)) {
            return defVal;
        }
        Integer ret;
        try {
            ret = json.getInt(key);
        } catch (JSONException je) {
            ret = defVal;
        }
        return ret;
    }

    public static String optString(JSONObject json, String key, String defVal) {
        if (json == null || StringUtils.isEmpty(key)) {
            return defVal;
        }
        String ret;
        try {
            ret = json.getString(key);
        } catch (JSONException je) {
            ret = defVal;
        }

        return ret;
    }

}
