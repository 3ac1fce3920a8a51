/*
 * Null-safe checks for empty and whitespace-only strings.
 */
package com.alnevio.single.net;

import java.util.Formatter;
import java.util.Locale;

public class StringUtils {
    private static StringBuilder sb = new StringBuilder();
    private static Formatter formatter = new Formatter(sb,
            Locale.getDefault());

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * Unlike isEmpty, whitespace-only strings count, so " " is blank but not empty.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
