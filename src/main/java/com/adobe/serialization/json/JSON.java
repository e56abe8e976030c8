/*
 * Each call builds a fresh JSONEncoder or JSONDecoder for one value or one text, so the two
 * methods share no state.
 */
package com.adobe.serialization.json;

/**
 * Entry point of the codec: encodes a value to JSON text and decodes JSON text to a value.
 */
public class JSON
{
    public static String encode(Object value)
    {
        return new JSONEncoder(value).getString();
    }

    public static Object decode(String text) throws JSONParseError
    {
        return new JSONDecoder(text).getValue();
    }
}
