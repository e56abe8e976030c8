/*
 * Pins T10NumberUtils casting, formatting, digit checking and Portuguese number spelling to exact
 * results.
 */
package com.lantanor.util;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;

public class T10NumberUtilsTest {

	@Test
	public void castsNumbersAndNumericStringsElseDefault() {
		assertEquals(Integer.valueOf(42), T10NumberUtils.castToInteger(42L));
		assertEquals(Integer.valueOf(42), T10NumberUtils.castToInteger(" 42 ", 0));
		// Fractions are truncated toward zero: "12.5" gives 12 and -3.9 gives -3.
		assertEquals(Integer.valueOf(12), T10NumberUtils.castToInteger("12.5"));
		assertEquals(Long.valueOf(-3), T10NumberUtils.castToLong(-3.9));
		assertEquals(Double.valueOf(12.5), T10NumberUtils.castToDouble("12.5"));
		// The float 0.1f must give exactly 0.1, not its binary value 0.100000001490116.
		assertEquals(Double.valueOf(0.1), T10NumberUtils.castToDouble(0.1f, null));
		assertEquals(new BigDecimal("1.5"), T10NumberUtils.castToBigDecimal(1.5));
		assertEquals(BigInteger.TEN, T10NumberUtils.castToBigInteger(BigInteger.TEN));
		assertEquals(Short.valueOf((short) 7), T10NumberUtils.castToShort("7"));
		assertEquals(Byte.valueOf((byte) 1), T10NumberUtils.castToByte("x", (byte) 1));
		assertEquals(Float.valueOf(2f), T10NumberUtils.castToFloat(null, 2f));
		// NaN has no number form, so it gives null.
		assertNull(T10NumberUtils.castToDouble(Double.NaN));
		assertNull(T10NumberUtils.castToBigDecimal(new Object()));
		assertEquals(Integer.valueOf(9), T10NumberUtils.pickInteger(Arrays.asList("a", "b"), 1, 9));
	}

	@Test
	public void formatsCurrencyAndIntegers() {
		// Two decimals and comma thousands separators; 1.15, 0.29 and 3.07, whose doubles lie just
		// below those values, must still round to the written cent.
		assertEquals("2.30", T10NumberUtils.formatCurrency(2.3));
		assertEquals("0.29", T10NumberUtils.formatCurrency(0.29));
		assertEquals("1.15", T10NumberUtils.formatCurrency(1.15));
		assertEquals("1,234.50", T10NumberUtils.formatCurrency(1234.5));
		assertEquals("-0.25", T10NumberUtils.formatCurrency(-0.25));
		assertEquals("3.07", T10NumberUtils.formatCurrency(3.07));
		assertEquals("5.00", T10NumberUtils.formatCurrency(5));
		assertEquals("-1,234,567", T10NumberUtils.formatInteger(-1234567));
		assertEquals("123", T10NumberUtils.formatInteger(123));
	}

	@Test
	public void onlyNumberAcceptsDigitsAlone() {
		// Leading zeros are accepted, but a blank is not.
		assertTrue(T10NumberUtils.isOnlyNumber("0123"));
		assertFalse(T10NumberUtils.isOnlyNumber("12a"));
		assertFalse(T10NumberUtils.isOnlyNumber(" "));
	}

	@Test
	public void writesNumbersInPortugueseWords() {
		// The thousands group ends with a comma, a lone hundred is "cem", a lone final unit after
		// millions joins with "e", and empty input gives empty output.
		assertEquals("um mil, duzentos e trinta e quatro", T10NumberUtils.getNumeroPorExtenso("1234"));
		assertEquals("dois milhões", T10NumberUtils.getNumeroPorExtenso("2000000"));
		assertEquals("um milhão e um", T10NumberUtils.getNumeroPorExtenso("1000001"));
		assertEquals("quinze", T10NumberUtils.getNumeroPorExtenso("15"));
		assertEquals("cem", T10NumberUtils.getNumeroPorExtenso("100"));
		assertEquals("zero", T10NumberUtils.getNumeroPorExtenso("0"));
		assertEquals("", T10NumberUtils.getNumeroPorExtenso(""));
	}
}
