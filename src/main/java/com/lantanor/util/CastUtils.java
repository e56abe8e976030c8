/*
 * Every typed cast goes through castToBigDecimal and then narrows the result with the given
 * BigDecimal conversion. A null BigDecimal means the default is returned, so null, unknown types
 * and unparsable text all behave alike.
 */
package com.lantanor.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.function.Function;

/**
 * Converts a Number, or a String holding a number (surrounding spaces allowed), to the asked type.
 * Null, other values and text that is no number give the default.
 */
public class CastUtils {

	public static Byte castToByte(Object value, Byte defaultValue) {
		// Narrowing drops any fraction and keeps only the low bits: "12.5" gives 12 and "300"
		// gives (byte) 44.
		return cast(value, defaultValue, BigDecimal::byteValue);
	}

	public static Short castToShort(Object value, Short defaultValue) {
		return cast(value, defaultValue, BigDecimal::shortValue);
	}

	public static Integer castToInteger(Object value, Integer defaultValue) {
		return cast(value, defaultValue, BigDecimal::intValue);
	}

	public static Long castToLong(Object value, Long defaultValue) {
		return cast(value, defaultValue, BigDecimal::longValue);
	}

	public static BigInteger castToBigInteger(Object value, BigInteger defaultValue) {
		return cast(value, defaultValue, BigDecimal::toBigInteger);
	}

	public static Float castToFloat(Object value, Float defaultValue) {
		return cast(value, defaultValue, BigDecimal::floatValue);
	}

	public static Double castToDouble(Object value, Double defaultValue) {
		return cast(value, defaultValue, BigDecimal::doubleValue);
	}

	/**
	 * The default is returned as given and is never converted, so it may be null.
	 */
	private static <T> T cast(Object value, T defaultValue, Function<BigDecimal, T> convert) {
		BigDecimal number = castToBigDecimal(value);
		return number == null ? defaultValue : convert.apply(number);
	}

	public static BigDecimal castToBigDecimal(Object value) {
		return castToBigDecimal(value, null);
	}

	public static BigDecimal castToBigDecimal(Object value, BigDecimal defaultValue) {
		try {
			if (value instanceof BigDecimal) {
				return (BigDecimal) value;
			}
			if (value instanceof BigInteger) {
				return new BigDecimal((BigInteger) value);
			}
			if (value instanceof Double || value instanceof Float) {
				// Going through toString keeps the shortest decimal form, so 0.1f gives 0.1 and
				// not its binary expansion; NaN and the infinities make the constructor throw.
				return new BigDecimal(value.toString());
			}
			if (value instanceof Number) {
				// Any other Number is read through longValue, so a fraction held by another Number
				// subclass is lost.
				return BigDecimal.valueOf(((Number) value).longValue());
			}
			if (value instanceof String) {
				// trim lets " 42 " parse; empty or blank text throws and gives the default.
				return new BigDecimal(((String) value).trim());
			}
		} catch (NumberFormatException exn) {
			// NaN, infinities and text that is no number fall through to the default
		}
		return defaultValue;
	}
}
