/*
 * A mutable pair of a JSONTokenType constant and its value; the tokenizer also returns type -1 at
 * end of input, which no constant names.
 */
package com.adobe.serialization.json;

/**
 * One token read by JSONTokenizer: a JSONTokenType constant and the value it carries.
 */
public class JSONToken
{
    private int type;
    private Object value;

    public JSONToken(int type, Object value)
    {
        this.type = type;
        this.value = value;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public Object getValue()
    {
        return value;
    }

    public void setValue(Object value)
    {
        this.value = value;
    }
}
