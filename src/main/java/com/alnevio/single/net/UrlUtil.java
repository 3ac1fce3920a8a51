package com.alnevio.single.net;

public class UrlUtil {
    /**
     * The part after the last "/", or the whole string when it has none.
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    /**
     * Trims surrounding whitespace, so a blank string becomes "".
     */
    public static String normalize(String url) {
        return url.trim();
    }

    /**
     * True for http:// and https:// URLs, in any letter case.
     */
    public static boolean isNetworkUrl(String url) {
        return url.regionMatches(true, 0, "http://", 0, 7)
                || url.regionMatches(true, 0, "https://", 0, 8);
    }
}
