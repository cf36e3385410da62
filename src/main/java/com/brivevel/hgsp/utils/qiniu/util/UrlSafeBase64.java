/*
 * Base64-encodes and decodes with Android's URL-safe alphabet and no line wrapping; string input
 * is encoded as UTF-8 first.
 */
package com.brivevel.hgsp.utils.qiniu.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * URL中的Base64编解码
 *
 */
public final class UrlSafeBase64 {

	private UrlSafeBase64() {
	}

	public static String encodeToString(String s) {
		return encodeToString(s.getBytes(Charset.forName("UTF-8")));
	}

	public static String encodeToString(byte[] bytes) {
		return Base64.encodeToString(bytes, Base64.URL_SAFE
				| Base64.NO_WRAP);
	}

	/**
	 * Expects that same URL-safe, unwrapped form.
	 */
	public static byte[] decode(String encoded) {
		return Base64.decode(encoded, Base64.URL_SAFE
				| Base64.NO_WRAP);
	}
}
