/*
 * Processes only the first len bytes, so len must not exceed data.length; an empty key throws
 * ArithmeticException.
 */
package com.alnevio.correspondence.utils;

/**
 * 数据加解密: 数据与重复的密钥逐字节异或, 同一调用即可解密
 */
public class CryptJni {
    public static byte[] encryptV2(byte[] key, byte[] data, int len) {
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return result;
    }
}
