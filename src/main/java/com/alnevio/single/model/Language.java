/*
 * Maps a Locale to a supported interface language by its language and country codes.
 */
package com.alnevio.single.model;

import java.util.Locale;

/**
 * 描述: 界面语言
 */
public enum Language {
    EN, TW, ZH;

    /**
     * 中文按地区区分繁体(台湾、香港)和简体, 不支持的语言返回null
     */
    public static Language fromLocale(Locale locale) {
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            String country = locale.getCountry();
            if ("TW".equals(country) || "HK".equals(country)) {
                return TW;
            }
            return ZH;
        }
        if ("en".equals(language)) {
            return EN;
        }
        // For example, zh_HK gives TW, zh_SG gives ZH and fr_FR gives null, so callers must handle
        // null.
        return null;
    }
}
