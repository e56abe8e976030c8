package com.adobe.serialization.json;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses one JSON value in the constructor, and the result is fixed afterwards. Objects become
 * LinkedHashMap, arrays ArrayList, and scalars the tokenizer's token values.
 */
public class JSONDecoder
{
    
    private final Object            value;
    
    /**
     * The tokenizer designated to read the JSON source.
     */
    private final JSONTokenizer     tokenizer;
    
    /**
     * The current token, shared by all parse methods, which read and advance it.
     */
    private JSONToken token;
    
    /**
     * Constructs a new JSONDecoder to parse the specified JSON encoded
     * String into a native object.
     * 
     * @param s The JSON encoded String to convert into a native object.
     */
    public JSONDecoder(String s) throws JSONParseError
    {
        // Create a tokenizer to walk the source string
        tokenizer       = new JSONTokenizer(s);
        // The first token must be loaded before parseValue runs. Only one value is parsed; no
        // tokens after it are requested.
        nextToken();
        value           = parseValue();
    }
    
    public Object getValue()
    {
        return value;
    }
    
    /**
     * Reads the next token from the tokenizer and makes it the current one.
     * 
     * @return The next token.
     */
    private JSONToken nextToken() throws JSONParseError
    {
        return token = tokenizer.getNextToken();
    }
    
    /**
     * Parses through all parts of an array structure.  This method creates a
     * new list, and walks the tokenizer until the end of the
     * array structure is found.
     * 
     * <p>This method will also recursively call parseValue to find any
     * potential child structures.</p>
     * 
     * @return A list of all values found in the JSON input.
     */
    private List<Object> parseArray() throws JSONParseError
    {
        List<Object> list = new ArrayList<Object>();
        // Moves past [, so "[]" returns an empty list at once.
        nextToken();
        
        if(token.getType() == JSONTokenType.RIGHT_BRACKET)
        	return list;
        
        while(true)
        {
            list.add(parseValue());
            // Steps from the element's last token to the separator.
            nextToken();
            if(token.getType() == JSONTokenType.RIGHT_BRACKET)
        		return list;
            else if(token.getType() == JSONTokenType.COMMA)
            	nextToken();
            else
            	tokenizer.parseError("Expecting ] or , but found " + token.getValue());
                
        }
    }
    
    /**
     * Parses through all parts of an object structure.  This method creates a
     * new map, and walks the tokenizer until the end of the
     * object structure is found.
     * 
     * <p>This method will also recursively call parseValue to find any
     * potential child structures.</p>
     * 
     * @return A map of all properties found in the JSON input.
     */
    private Map<Object, Object> parseObject() throws JSONParseError
    {
        Map<Object, Object> map = new LinkedHashMap<Object, Object>();
        
        // Moves past {, so "{}" returns an empty map.
        nextToken();
        
        if(token.getType() == JSONTokenType.RIGHT_BRACE)
        	return map;
        
        while (true)
        {
            // Keys may be number tokens as well as strings, so map keys are not always Strings.
            if(token.getType() == JSONTokenType.STRING || token.getType() == JSONTokenType.IDENTIFIER || token.getType() == JSONTokenType.NUMBER)
            {
            	Object key = token.getValue();
            	nextToken();
                
                if(token.getType() == JSONTokenType.COLON)
                {
                    nextToken();
                    
                    // A repeated key overwrites the earlier value but keeps the first key's
                    // position in the LinkedHashMap.
                    map.put(key, parseValue());

                    nextToken();
                    
                    if(token.getType() == JSONTokenType.RIGHT_BRACE)
                    	return map;
                    else if (token.getType() == JSONTokenType.COMMA)
                    	nextToken();
                    else
                    	tokenizer.parseError("Expecting } or , but found " + token.getValue());         
                }
                else
                	tokenizer.parseError("Expecting : but found " + token.getValue());
                    
            }
            else
	            // Unexpected token!
	            tokenizer.parseError("Expecting string but found " + token.getValue());
            
        }
    }
    
    /**
     * Called when parsing a new value.  This method looks at the current
     * token and parses it into an appropriate value.
     * 
     * @return The parsed representation of the tokens read from the
     * JSONTokenizer.
     */
    private Object parseValue() throws JSONParseError
    {
        // Every parse method starts with token on the value's first token. It returns with token
        // still on the value's last token (a scalar, ] or }), so callers must call nextToken
        // before checking for a separator.
        switch(token.getType())
        {
            case JSONTokenType.LEFT_BRACE:
                return parseObject();
                
            case JSONTokenType.LEFT_BRACKET:
                return parseArray();
                
            case JSONTokenType.STRING:
                return token.getValue();
                
            case JSONTokenType.NUMBER:
                return token.getValue();
                
            case JSONTokenType.TRUE:
                return token.getValue();
                
            case JSONTokenType.FALSE:
                return token.getValue();
                
            case JSONTokenType.NULL:
                return token.getValue();
                
            default:
            	tokenizer.parseError("Unexpected " +
                                     token.getValue());
        }

        return null;
    }
}
