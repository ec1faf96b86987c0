package com.fentenix.mpay.tools;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the billing service's request signer: name=value pairs joined by &amp;, then
 * "&amp;sign=" and the SHA-256 of the pairs and the key.
 */
public class PayRequest {
	private final StringBuilder params = new StringBuilder();

	public void addParam(String name, String value) {
		if (params.length() > 0)
			params.append('&');
		params.append(name).append('=').append(value);
	}

	public void addParam(String name, int value) {
		addParam(name, String.valueOf(value));
	}

	public String genSignedUrlParamString(String key) {
		return params + "&sign=" + sign(params.toString(), key);
	}

	public static boolean isLegalSign(String signvalue, String key) {
		if (signvalue == null)
			return false;
		int at = signvalue.lastIndexOf("&sign=");
		return at >= 0 && signvalue.substring(at + 6).equals(sign(signvalue.substring(0, at), key));
	}

	private static String sign(String pairs, String key) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256")
					.digest((pairs + "&key=" + key).getBytes(StandardCharsets.UTF_8));
			return String.format("%064x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
