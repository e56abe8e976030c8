/*
 * Converts bytes to and from hex text, writing into buffers the caller supplies.
 */
package com.lantanor.util.encoders;

public class HexEncoder {

	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * Appends two lowercase hex digits for each byte of data[off, off + length).
	 */
	public void encode(byte[] data, int off, int length, StringBuffer out) {
		for (int i = off; i < off + length; i++) {
			// >> copies the sign bit of negative bytes, and the mask removes it, so (byte) 0xab
			// gives 'a' and then 'b'.
			out.append(DIGITS[(data[i] >> 4) & 0x0f]);
			out.append(DIGITS[data[i] & 0x0f]);
		}
	}

	/**
	 * Fills out from pairs of hex digits in either case; a lone last digit is read alone, so "abc"
	 * gives 0xab, 0x0c.
	 */
	public void decode(String s, byte[] out) {
		// n advances once per two chars, so out must hold at least (s.length() + 1) / 2 bytes.
		for (int i = 0, n = 0; i < s.length(); i += 2, n++) {
			int value = Character.digit(s.charAt(i), 16);
			if (i + 1 < s.length()) {
				value = (value << 4) | Character.digit(s.charAt(i + 1), 16);
			}
			out[n] = (byte) value;
		}
	}
}
