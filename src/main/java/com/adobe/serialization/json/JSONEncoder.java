package com.adobe.serialization.json;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds the whole output in the constructor; getString returns the same text on each call.
 * Strings are single-quoted and identifier keys are bare, e.g. a map {top=TRATADO} becomes
 * {top:'TRATADO'}.
 */
public class JSONEncoder
{

    private final StringBuilder jsonString;

    /**
     * A value that contains itself, through a map, list or getData, recurses until the stack
     * overflows.
     */
    public JSONEncoder(Object value)
    {
        jsonString = new StringBuilder();

        // Convert the value to a JSON encoded string
        convertToString(value);
    }
    
    /**
     * Gets the JSON string from this encoder.
     * 
     * @return A String representing the object specified in
     * the constructor in JSON encoded format.
     */
    public String getString()
    {
        return jsonString.toString();
    }
    
    /**
     * Converts a value to it's JSON string equivalent. This value can be any
     * one of: <ul>
     *   <li>Class : String</li>
     *   <li>Class : Number</li>
     *   <li>Class : Boolean</li>
     *   <li>Class : JSONSerializable</li>
     *   <li>Class : Date</li>
     *   <li>Class : List</li>
     *   <li>Class : Map</li>
     *   <li>native arrays</li>
     * </ul>
     * 
     * <p>Any other value is written as null.</p>
     * 
     * @param value The value to be converted.
     */
    private void convertToString(Object value)
    {
        // determine the value's type, and act accordingly
        if (value instanceof String)
        {
            // Call special String handling code.
            escapeString((String) value);
        }
        // Handle numbers.
        else if (value instanceof Number)
        {
            // Uses toString, so a Double NaN writes NaN and a BigDecimal may write exponent form
            // such as 1E+3.
            jsonString.append(value.toString());
        }
        // Handle booleans.
        else if (value instanceof Boolean)
        {
            jsonString.append(value.toString());
        }
        // Handle custom JSONSerializable objects
        else if (value instanceof JSONSerializable)
        {
            // Checked before List and Map, so a class that is also a List or Map is written
            // through getData.
            // The result of getData is converted again, so a null from getData is written as null.
            convertToString(((JSONSerializable) value).getData());
        }
        // Handle Date objects
        else if (value instanceof Date)
        {
            // Dates become epoch milliseconds as a bare number, e.g. 1000 ms after the epoch gives
            // 1000. Nothing in the output marks it as a date.
            jsonString.append(((Date)value).getTime());
        }
        // Handle arrays.
        else if (value instanceof List)
        {
            arrayToString((List) value);
        }
        // Handle generic objects.
        else if (value instanceof Map)
        {
            objectToString(value);
        }
        else if(value != null && value.getClass().isArray())
        {
        	// Covers primitive arrays too, because java.lang.reflect.Array boxes each element.
        	nativeArrayToString(value);
        }
        // All other values are ignored and transformed into null.
        else
        {
            // Put a null value.
            jsonString.append("null");
        }
    }    
    /**
     * Converts a String object to a JSON string representation.  This
     * is done by wrapping the String in single quotes and escaping the
     * following characters:
     * 
     * <ul>
     *   <li>\b (backspace)</li>
     *   <li>\f (form feed)</li>
     *   <li>\n (new line)</li>
     *   <li>\r (carriage return)</li>
     *   <li>\t (horizontal tab)</li>
     *   <li>\' (single quote)</li>
     *   <li>\\ (backslash)</li>
     * </ul>
     * 
     * <p>Other control characters are written as \\u escapes.</p>
     * 
     * @param s The String to be converted.
     */
    private void escapeString(String s)
    {
        char c;
        
        // The string is wrapped in ', so an embedded single quote is escaped and a double quote is
        // not.
        jsonString.append('\'');
        
        // Loop over each character in the input String.
        for (int i = 0, l = s.length(); i < l; i++)
        {
            // Grab a character at the specified index.
            c = s.charAt(i);
            
            switch (c)
            {
                // Check for escapable characters
                case '\\':
                    jsonString.append("\\\\");
                    break;
     
                case '\'':
                    jsonString.append("\\'");
                    break;
     
                case '\b': // backspace
                    jsonString.append("\\b");
                    break;
     
                case '\f': // form feed
                    jsonString.append("\\f");
                    break;
     
                case '\n':
                    jsonString.append("\\n");
                    break;
     
                case '\r':
                    jsonString.append("\\r");
                    break;
     
                case '\t':
                    jsonString.append("\\t");
                    break;
     
                default:
                    // Check for other control characters
                    if (c < ' ')
                    {
                        // Make a 4 digit hexidecimal string representing the
                        // character.
                        String t = Integer.toHexString(c);                        
                        String pad = t.length() == 2 ? "00" : "000";
                        jsonString.append("\\u" + pad + t);
                    }
                    else
                    {
                        // Characters from space upward, non-ASCII included, are written unescaped.
                        jsonString.append(c);
                    }
            }
        }       
        
        jsonString.append('\'');
    }
    
    /**
     * Converts a List to a JSON string representation.  This
     * is done by iterating through all values of the list, and converting
     * them to their string equivalents.
     * 
     * <p>Note: all values within the list will be converted to their
     * respective JSON forms.</p>
     * 
     * @param a The list to be converted to a JSON string.
     */
    private void arrayToString(List<Object> a)
    {        
        // Writes the first element alone, then each later one after a comma with no space. An
        // empty list gives [].
        jsonString.append("[");
        
        // New array elements should be separated by a comma.
        int iSize = a.size();
        if(iSize > 0)
        {
        	convertToString(a.get(0));
        
	        for (int i = 1; i < iSize; i++)
	        {
	            jsonString.append(",");
	            convertToString(a.get(i));
	        }
        }
                
        jsonString.append("]");
    }
    
    /**
     * Same layout for any Java array; e.g. int[]{1, 2} gives [1,2].
     */
    private void nativeArrayToString(Object a)
    {        
        jsonString.append("[");
        
        // New array elements should be separated by a comma.
        int iSize = Array.getLength(a);
        if(iSize > 0)
        {
        	convertToString(Array.get(a, 0));
        
	        for (int i = 1; i < iSize; i++)
	        {
	            jsonString.append(",");
	            convertToString(Array.get(a, i));
	        }
        }
                
        jsonString.append("]");
    }
    
    /**
     * Converts an Object to a JSON string representation.  This
     * is done by iterating through all values of the Object, and converting
     * them to their string equivalents.
     * 
     * <p>Note: all values within the Object will be converted to their
     * respective JSON forms.</p>
     * 
     * @param o The Object to be converted to a JSON string.
     */
    private void objectToString(Object o)
    {        
        // Begin the JSON object notation.
        jsonString.append("{");

        if(o instanceof Map)
        {
	        // Flag that informs us whether a comma is needed BEFORE the 
	        // key value pair that is being appened.
	        boolean needsComma = false;
	        
	        // Iterate over every key in the object.
	        @SuppressWarnings("unchecked")
			Iterator<Map.Entry<?, ?>> iterator = ((Map)o).entrySet().iterator();
			// Pairs follow the map's iteration order, so a HashMap gives no fixed key order. Pairs
			// are separated by ", ".
			while(iterator.hasNext())
			{
				Map.Entry<?, ?> entry = iterator.next();
	            Object key            = entry.getKey();
	            // String keys are trimmed. Other keys go through String.valueOf, e.g. Integer 11
	            // becomes "11", which fails isIdentifier and is written quoted as '11'. A key that
	            // is empty after trimming is skipped together with its value.
	            String skey = null;
	
	            // Continue if there is no key.
	            if (key == null)
	            {
	                // A null key drops its whole pair, value included.
	                continue;
	            }
	            
	            // trim whitespace and ensure we're working with a String
	            if(key instanceof String)
	            	skey = ((String) key).trim();
	            else
	            	skey = String.valueOf(key);

	            // Check if the key has a value.
	            if (skey.length() > 0)
	            {
	                // If the previous key added to the object notation was complete,
	                // add a comma so the new key string can be appended.
	                if (needsComma)
	                    jsonString.append(", ");
	                
		            // If the key is not an identifier, it must be escaped and quoted.
	                if(isIdentifier(skey))
	                	jsonString.append(skey);
	                else
	                	escapeString(skey);
	                
		            // Quickly append the colon between the key and value.
		            jsonString.append(":");
	
		            // Append the value by calling convertToString() for the
		            // key.
		            convertToString(entry.getValue());
	                
		            // Flag that pairs appended in subsequent passes will
		            // need a preceding comma.
		            needsComma = true;
	            }
			}
        }
        else
        {
            // For other objects, read the bean properties through introspection
            try
            {
                BeanInfo classInfo = Introspector.getBeanInfo(o.getClass());
                PropertyDescriptor[] props = classInfo.getPropertyDescriptors();
                boolean needsComma = false;
                Object value;
                Method accessorMethod;
                
                for(int i = 0, len = props.length; i < len; i++)
                {
                    PropertyDescriptor prop = props[i];
                    String name = prop.getName();
                    
                    accessorMethod = prop.getReadMethod();
                    
                    if(accessorMethod != null && isIncluded(prop.getPropertyType()))
                    {
                        // call the getter method and obtain the value from the object                   
                        try
                        {
                            value = accessorMethod.invoke(o, (Object[])null);                           
                            
                            if (needsComma)
                                jsonString.append(", ");
                                
                            jsonString.append(name);
                            jsonString.append(":");
        
                            // Append the value by calling convertToString() for the
                            // key.
                            convertToString(value);
                    
                            // Flag that pairs appended in subsequent passes will
                            // need a preceding comma.
                            needsComma = true;
                        }
                        catch(Exception ex)
                        {
                           
                        }                       
                    }                   
                }
                
                // Use reflection to look into the object's public fields.
                Field[] fields = o.getClass().getDeclaredFields();
                Field field;
                
                for(int i = 0, len = fields.length; i < len; i++)
                {
                    field = fields[i];
                    
                    if(isValidField(field))
                    {
                        try
                        {
                            value = field.get(o);
                        
                            // Quickly append the key.
                            jsonString.append(field.getName());
                            
                            // Quickly append the colon between the key and value.
                            jsonString.append(":");
        
                            // Append the value by calling convertToString() for the
                            // key.
                            convertToString(value);
                            
                            if (needsComma)
                                jsonString.append(", ");
                            
                            // Flag that pairs appended in subsequent passes will
                            // need a preceding comma.
                            needsComma = true;
                        }
                        catch(Exception ex)
                        {
                            
                        }
                    }
                }            
                
            }
            catch(IntrospectionException ex)
            {
                // Objects that cannot be introspected are written as empty objects.
            }           
        }
       
        // Append the ending object notation.
        jsonString.append ("}");
    }
    
    
    /**
     * Bare keys are limited to ASCII letters, _ and $, plus digits after the first character.
     * Anything else, accented letters included, is quoted. Null or empty returns false.
     */
    private boolean isIdentifier(String str)
    {
        if (str == null) 
        {
            return false;
        }
         
        int iSize = str.length();
        
        if(iSize > 0)
        {
            char c = str.charAt(0);
            
            //a-z & A-Z & _ & $
            if(!(c >= 0x41 && c <= 0x5a) && !(c >= 0x61 && c <= 0x7A) && !(c == 0x5f) && !(c == 0x24))
            {
                return false;
            }

            for (int i = 1; i < iSize; i++)
            {
                c = str.charAt(i);
 
                //a-z & A-Z & _ & $ & 0-9
                if(!(c >= 0x41 && c <= 0x5a) && !(c >= 0x61 && c <= 0x7A) && !(c == 0x5f) && !(c == 0x24) && !(c >= 0x30 && c <= 0x39))
                {
                    return false;
                }
            }

            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Bean properties of type Boolean, Date or a JSONSerializable type are not written. The
     * "class" property from getClass is also left out, since Class is not in this list.
     */
    @SuppressWarnings("rawtypes")
	private boolean isIncluded(Class propType)
    {
        if(String.class.isAssignableFrom(propType))
            return true;
        else if(Number.class.isAssignableFrom(propType))
            return true;
        else if(Map.class.isAssignableFrom(propType))
            return true;
        else if(List.class.isAssignableFrom(propType))
            return true;
        else if(propType.isArray())
            return true;
        
        return false;
    }
    
    /**
     * Only public fields that are neither static nor transient qualify.
     */
    private boolean isValidField(Field field)
    {
        if(Modifier.isPublic(field.getModifiers()))
        {
            if(Modifier.isStatic(field.getModifiers()))
                return false;
            else if(Modifier.isTransient(field.getModifiers()))
                return false;
            
            return true;
        }
        else
            return false;
    }
}
