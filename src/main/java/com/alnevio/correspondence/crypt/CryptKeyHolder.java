/*
 * Keeps one process-wide key array, null until some code assigns it.
 */
package com.alnevio.correspondence.crypt;

/**
 * 登录连接建立时设置的加密密钥
 */
public class CryptKeyHolder {
    public static byte[] key;
}
