package com.adobe.serialization.json;

/**
 * Custom error for the JSONDecoder class.  This error is meant to indicate
 * input which does not conform to the JSON specification.
 */
public class JSONParseError extends Exception
{
    private static final long serialVersionUID = 1L;
    /**
     * Position in the input where parsing failed, as given by whoever raises the error. No range
     * check is made.
     */
    private final int _location;
    private final String _text;

    /**
     * Creates a new JSONParseError with the specified message,
     * location and input text.
     * @param message The error message.
     * @param location The location within the input where the error occurred.
     * @param text The input text that caused the error.
     */
    public JSONParseError(String message, int location, String text)
    {
        // A null message or text becomes an empty string, so getMessage and getText never return
        // null.
        super(message == null ? "" : message);
        _location = location;
        _text = text == null ? "" : text;
    }

    /**
     * Returns the location within the input text where the error is thought
     * to have occurred.
     * @return The location of the error.
     */
    public int getLocation()
    {
        return _location;
    }

    /**
     * Returns the text that was being decoded when the error occurred.
     * @return The text being parsed.
     */
    public String getText()
    {
        return _text;
    }
}
