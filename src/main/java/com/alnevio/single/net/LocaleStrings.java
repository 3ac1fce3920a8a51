/*
 * Lazily loads a properties file of localized strings from the app assets and returns values
 * looked up by key. A failed load sets needsReload so that each later lookup tries again.
 */
package com.alnevio.single.net;

import com.alnevio.single.config.AppConfig;
import com.alnevio.single.core.AppContext;
import com.alnevio.single.model.Language;

import java.io.InputStream;
import java.util.Properties;

public class LocaleStrings {
    private static LocaleStrings instance = null;
    private Properties properties = new Properties();
    private InputStream stream;
    private boolean needsReload = false;

    private LocaleStrings() {
        this.loadProperties();
    }

    /**
     * Missing keys give "".
     */
    public static String lookup(String key) {
        if (instance == null) {
            instance = new LocaleStrings();
        }
        return instance.lookupOrDefault(key, "");
    }

    private void loadProperties() {
        Language lang = AppUtils.resolveLanguage(Language.ZH);
        try {
            // Only languages other than EN and TW open the asset named by
            // AppConfig.localeAssetFile.
            switch (lang) {
                case EN:
                case TW:
                    break;
                default:
                    stream = AppContext.getInstance().getApplication().getAssets()
                            .open(AppConfig.localeAssetFile);
                    break;
            }
            properties.load(stream);
        } catch (Exception e) {
            DebugLog.logDebug(e.getMessage());
            needsReload = true;
        } finally {
            // The stream is closed whether or not loading succeeded.
            HttpUtil.closeStream(stream);
        }
    }

    public String lookupOrDefault(String key, String defaultVal) {
        if (needsReload)
            this.loadProperties();
        String result = "";
        try {
            // Properties.load(InputStream) reads bytes as ISO-8859-1, so re-encoding with that
            // charset recovers the raw bytes, which are then decoded as UTF-8. This lets the asset
            // be stored as plain UTF-8 text.
            result = new String(this.properties.getProperty(key, defaultVal)
                    .getBytes("ISO-8859-1"), "utf-8");
        } catch (Exception e) {
            DebugLog.logDebug(e.getMessage());
        }
        return result;
    }
}
