/*
 * Plain int constants compared with JSONToken.getType.
 */
package com.adobe.serialization.json;

/**
 * Token types, valued as JSONTokenizer sets them. IDENTIFIER is a bare word, which JSONDecoder
 * accepts as an object key.
 */
public class JSONTokenType
{
    public static final int COMMA = 0;
    public static final int LEFT_BRACE = 1;
    public static final int RIGHT_BRACE = 2;
    public static final int LEFT_BRACKET = 3;
    public static final int RIGHT_BRACKET = 4;
    public static final int COLON = 6;
    public static final int TRUE = 7;
    public static final int FALSE = 8;
    public static final int NULL = 9;
    /**
     * Text in single or double quotes gives this type, since the decoder reads 'x' and "a" alike.
     */
    public static final int STRING = 10;
    public static final int NUMBER = 11;
    public static final int IDENTIFIER = 12;
}
