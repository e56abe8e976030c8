/*
 * Round-trips bytes and text through Hex, UTF8 and ASCII.
 */
package com.lantanor.util.encoders;

import static org.junit.Assert.*;

import org.junit.Test;

public class EncodersTest {

	@Test
	public void hexRoundTripsInEitherCase() {
		byte[] data = {0, 15, (byte) 0xab, (byte) 0xff};
		assertEquals("000fabff", Hex.encode(data));
		assertArrayEquals(data, Hex.decode("000FABff"));
		// Odd-length text reads its last digit alone, giving 0x0c.
		assertArrayEquals(new byte[] {(byte) 0xab, 0x0c}, Hex.decode("abc"));
	}

	@Test
	public void utf8RoundTripsTwoThreeAndFourByteChars() {
		// The chars take one, two, three and four bytes, the last being a surrogate pair.
		String text = "aé€\uD83D\uDE00";
		byte[] bytes = UTF8.encode(text);
		assertArrayEquals(new byte[] {'a', (byte) 0xc3, (byte) 0xa9, (byte) 0xe2, (byte) 0x82, (byte) 0xac,
				(byte) 0xf0, (byte) 0x9f, (byte) 0x98, (byte) 0x80}, bytes);
		assertEquals(text, UTF8.decode(bytes));
	}

	@Test
	public void asciiTurnsOtherCharsIntoQuestionMarks() {
		assertArrayEquals(new byte[] {'a', '?', 'b'}, ASCII.encode("aéb"));
		// The byte 0xe9, above 0x7f, decodes as '?'.
		assertEquals("a?b", ASCII.decode(new byte[] {'a', (byte) 0xe9, 'b'}));
		assertEquals("ok", ASCII.decode(ASCII.encode("ok")));
	}
}
