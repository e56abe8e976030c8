/*
 * Null-tolerant string helpers; none of them throws on null.
 */
package com.lantanor.util;

public class StringUtils {

	/**
	 * Null stays null; anything else gives its toString().
	 */
	public static String castToString(Object value) {
		return value == null ? null : value.toString();
	}

	/**
	 * True for null, empty or whitespace-only text.
	 */
	public static boolean isBlank(String value) {
		// trim removes every char up to U+0020, so tabs or newlines alone also count as blank.
		return value == null || value.trim().isEmpty();
	}

	public static boolean isNotBlank(String value) {
		return !isBlank(value);
	}
}
