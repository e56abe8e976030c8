/*
 * Wraps the JSON encoder and decoder with parsing helpers: parse turns null, empty or unparsable
 * text into null, and the other two methods reshape text before calling it.
 */
package com.lantanor.util;

import com.adobe.serialization.json.JSON;
import com.adobe.serialization.json.JSONParseError;

import java.util.HashMap;
import java.util.Map;

public class JSONUtils {

	public static String serialize(Object item){
		return JSON.encode(item);
	}
	
	public static Object parse(String jsonText){
		if(jsonText != null && jsonText.length() > 0){
			try {				
				return JSON.decode(jsonText);
			}catch(JSONParseError e){
				e.printStackTrace();
				return null;
			}
		}else{
			return null;
		}
		
	}

	public static Map<String, Object> parseObject(String jsonText) {
		
		if(jsonText == null || "".equals(jsonText)){			
			return new HashMap<String, Object>();
		}
		
		// Text not starting with a brace is wrapped, so "a":1 becomes {"a":1}; the cast to Map is
		// unchecked.
		if(!jsonText.startsWith("{")){
			jsonText = "{" + jsonText + "}";
		}
		
		return (Map<String,Object>) JSONUtils.parse(jsonText);		
		
	}

	public static Object parseAnyValue(String jsonText){

		if(jsonText==null){
			return null;
		}
		jsonText = jsonText.trim();
		if(jsonText.length()>0){
			char firstChar = jsonText.charAt(0);
			switch (firstChar) {
			   case '{':
			   case '[':
			   case '-':
			   case '+':
			   case '\'':
			   case '"':
				   return JSONUtils.parse(jsonText);
		      default:
		    	  if(firstChar>='0' && firstChar<='9'){
		    		  return JSONUtils.parse(jsonText);
		    	  }else{
		    		  // Any other first character, including the start of true, false or null,
		    		  // puts the text in single quotes, so hello is parsed as 'hello'.
		    		  return JSONUtils.parse("'" + jsonText + "'");
		    	  }
		    }
		}else{
			return null;
		}
	}

}
