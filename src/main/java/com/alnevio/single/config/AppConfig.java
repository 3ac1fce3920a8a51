/*
 * Static settings for the SDK: the debug flag, asset paths and the server host and port, all
 * public and reassignable at runtime.
 */
package com.alnevio.single.config;

/**
 * 描述: 社交SDK的配置
 */
public class AppConfig {
    public static boolean debug = false;
    /**
     * 图片资源的路径前缀, 找不到时再用后备前缀
     */
    public static String assetPrefix = "social/images/";
    public static String fallbackAssetPrefix = "social/";
    public static String localeAssetFile = "social/strings.properties";
    public static String sensitiveWordsFile = "social/sensitive_words.txt";
    /**
     * 社交服务器地址
     */
    public static String serverHost = "127.0.0.1";
    public static int serverPort = 9100;
}
