/*
 * Exercises the codec through JSON and JSONUtils: encoding strings, lists, arrays, dates,
 * JSONSerializable values and nulls; decoding the lenient syntax with bare keys, single quotes,
 * numeric keys and comments; the number rules; and parse errors that carry their location and
 * text.
 */
package com.adobe.serialization.json;

import static org.junit.Assert.*;

import com.lantanor.util.JSONUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class JSONTest {

	@Test
	public void encodesEveryKindOfValue() {
		Map<Object, Object> map = new LinkedHashMap<>();
		map.put("name", "it's \"a\"\\\n");
		map.put("list", Arrays.asList(1, 2.5, true));
		map.put("array", new int[] {1, 2});
		map.put("date", new Date(1000));
		map.put("data", (JSONSerializable) () -> Arrays.asList("x"));
		map.put("none", null);
		map.put("not id", false);

		// Identifier keys are written bare and other keys quoted; strings are single-quoted with
		// \', \\ and \n escapes; the Date is written as its milliseconds, and the JSONSerializable
		// as its getData list.
		assertEquals("{name:'it\\'s \"a\"\\\\\\n', list:[1,2.5,true], array:[1,2], date:1000, "
				+ "data:['x'], none:null, 'not id':false}", JSONUtils.serialize(map));
	}

	@Test
	public void decodesEveryKindOfValue() throws JSONParseError {
		// Integral numbers decode as Long and others as Double, so -2.5e1 gives -25.0; the bare
		// key 3 becomes the Long key 3L.
		Map<?, ?> map = (Map<?, ?>) JSON.decode("{\"a\": [1, -2.5e1, 'x\\ty', true, false, null], b: {}, /* c */ 3: []}");
		List<?> a = (List<?>) map.get("a");

		assertEquals(Arrays.asList(1L, -25.0, "x\ty", true, false, null), a);
		assertTrue(((Map<?, ?>) map.get("b")).isEmpty());
		assertEquals(Arrays.asList(), map.get(3L));
		assertEquals(1L, JSONUtils.parseObject("a:1").get("a"));
		assertEquals("abc", JSONUtils.parseAnyValue(" abc "));
		assertEquals(42L, JSONUtils.parseAnyValue("42"));
		assertEquals(true, JSON.decode("true"));
	}

	@Test
	public void malformedTextGivesParseErrorWithItsLocation() {
		try {
			JSON.decode("[1 2]");
			fail();
		} catch (JSONParseError e) {
			assertEquals("Expecting ] or , but found 2", e.getMessage());
			assertEquals(5, e.getLocation());
			assertEquals("[1 2]", e.getText());
		}
		// JSONUtils.parse gives null instead of throwing, both for a trailing comma and for an
		// unclosed array.
		assertNull(JSONUtils.parse("{a:1,}"));
		assertNull(JSONUtils.parse("[[]"));
	}

	@Test
	public void numbersFollowTheirRules() {
		// A leading zero, a missing fraction or exponent digit, a lone minus and Long.MAX_VALUE +
		// 1 must each throw.
		for (String bad : new String[] {"012", "1.", "1e", "-", "9223372036854775808"}) {
			try {
				JSON.decode(bad);
				fail(bad);
			} catch (JSONParseError expected) {
			}
		}
	}

	@Test
	public void skipsCarriageReturnsAndCommentsInAnyNumber() throws JSONParseError {
		assertEquals(2L, ((Map<?, ?>) JSON.decode("{a:1,\r\nb:2}")).get("b"));
		assertEquals(1L, ((Map<?, ?>) JSON.decode("// one\n// two\n/* three */ {a:1}")).get("a"));
	}

	@Test
	public void endOfInputAfterAClosedCommentIsReported() throws JSONParseError {
		JSONTokenizer tokenizer = new JSONTokenizer("{} /* c */");
		assertEquals(JSONTokenType.LEFT_BRACE, tokenizer.getNextToken().getType());
		assertEquals(JSONTokenType.RIGHT_BRACE, tokenizer.getNextToken().getType());
		// End of input reads as a token of type -1, even after a trailing comment.
		assertEquals(-1, tokenizer.getNextToken().getType());
	}

	@Test(expected = JSONParseError.class)
	public void unclosedCommentIsAnError() throws JSONParseError {
		JSON.decode("/* open {a:1}");
	}
}
