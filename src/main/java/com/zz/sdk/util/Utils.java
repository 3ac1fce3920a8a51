/*
 * Static MD5 hex helper; the private constructor blocks instantiation, and s must be non-null.
 */
package com.zz.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {
	private Utils() {
	}

	/**
	 * Lowercase hex MD5 of the UTF-8 bytes of s.
	 */
	public static String encodeHexMd5(String s) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform provides MD5.
			throw new IllegalStateException(e);
		}
		byte[] digest = md.digest(s.getBytes(StandardCharsets.UTF_8));
		// Two hex digits per byte, so the 16-byte MD5 digest gives 32 characters.
		StringBuilder sb = new StringBuilder(digest.length * 2);
		for (byte b : digest) {
			// Masking after the shift drops the sign bits, so byte 0xAB (-85) gives 'a' and then
			// 'b'.
			sb.append(Character.forDigit((b >> 4) & 0xf, 16));
			sb.append(Character.forDigit(b & 0xf, 16));
		}
		return sb.toString();
	}
}
