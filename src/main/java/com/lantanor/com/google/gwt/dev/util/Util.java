/*
 * Names content by its MD5 digest, so identical bytes always get the same name.
 */
package com.lantanor.com.google.gwt.dev.util;

import com.lantanor.util.encoders.Hex;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {

	/**
	 * The MD5 digest of content as 32 lowercase hex digits.
	 */
	public static String computeStrongName(byte[] content) {
		try {
			return Hex.encode(MessageDigest.getInstance("MD5").digest(content));
		} catch (NoSuchAlgorithmException e) {
			// MD5 is required on every Java platform, so this wrap of the checked exception is not
			// expected to run.
			throw new RuntimeException(e);
		}
	}
}
