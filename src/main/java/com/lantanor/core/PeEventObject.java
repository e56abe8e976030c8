/*
 * Event carrying a lazily created map of named values. Typed getters convert stored values through
 * shared cast utilities and return null or a default when a name is absent. Setting null removes
 * the key, so the map never holds a null value.
 */
package com.lantanor.core;

import com.lantanor.util.JSONUtils;
import com.lantanor.util.StringUtils;
import com.lantanor.util.T10NumberUtils;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

public class PeEventObject extends EventObject {


	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays null until the first write or getValues call; readers check for null so they don't
	 * create the map.
	 */
	private Map<String,  Object> values;
	
	public PeEventObject(Object sourceObject) {
		super(sourceObject);
	}


	/**
	 * Creates the map on first call, so callers may change the returned map directly.
	 */
	public Map<String,  Object> getValues() {
		if (values == null) {
			values = new HashMap<String, Object>();
		}
		return values;
	}
	
	public boolean contains(String name) {
		return values == null ? false : values.containsKey(name);
	}
	
	public void setString(String name, String value) {
		setObject(name, value);
	}
	
	public String getString(String name) {
		if (values != null) {
			return StringUtils.castToString(values.get(name));
		}
		
		return null;
	}
	
	
	public void setInteger(String name, Integer value) {
		setObject(name, value);
	}
	
	public void setLong(String name, Long value) {
		setObject(name, value);
	}

	public Integer getInteger(String name) {
		if (values != null) {
			return T10NumberUtils.castToInteger(values.get(name), null);
		}
		
		return null;
	}
	
	public int asInt(String name) {
		return asInt(name, 0);
	}
	
	/**
	 * Falls back to defaultValue both when the name is missing and when the cast yields null.
	 */
	public int asInt(String name, int defaultValue) {
		Integer result = getInteger(name);
		
		if (result != null) { return result.intValue();}
		
		return defaultValue;
	}

	
	public Double getDouble(String name) {
		if (values != null) {
			return T10NumberUtils.castToDouble(values.get(name), null);
		}
		
		return null;
	}
	
	public double asDouble(String name) {
		return asDouble(name, 0.0d);
	}
	
	public double asDouble(String name, double defaultValue) {
		Double result = getDouble(name);
		
		if (result != null) { return result.doubleValue();}
		
		return defaultValue;
	}
	
	
	public void setBoolean(String name, Boolean value) {
		setObject(name, value);
	}
	
	
	/**
	 * Returns null only when the name is absent; otherwise asBoolean's rules apply, so "yes" gives
	 * FALSE.
	 */
	public Boolean getBoolean(String name) {
		if (values != null) {
			Object result = values.get(name);
			
			if(result != null) {
				return asBoolean(name) ? Boolean.TRUE : Boolean.FALSE ;
			}
		}
		return null;
	}
	
	public boolean asBoolean(String name) {
		return asBoolean(name, false);
	}
	
	/**
	 * Booleans are used as they are, numbers are true when non-zero (0.5 gives true), and anything
	 * else is true only if its text equals "true" ignoring case.
	 */
	public boolean asBoolean(String name, boolean defaultValue) {
		if (values != null) {
			Object result = values.get(name);
			
			if (result instanceof Boolean) {
				return ((Boolean)result).booleanValue();
			}
			
			if (result instanceof Number) {
				return ((Number)result).doubleValue() != 0.0d;
			}
			
			if (result != null) {
				return result.toString().equalsIgnoreCase("true");
			}	
		}
		return defaultValue;		
	}
	
	
	
	public void setObject(String name, Object value) {
		if (value != null) {
			getValues().put(name, value);
		}else {
			getValues().remove(name);
		}
	}


	/**
	 * The cast is unchecked, so a wrong type parameter shows up as ClassCastException where the
	 * caller uses the result.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getObject(String name) {
		if (values != null) {
			return (T)values.get(name);
		}
		
		return null;
	}
	
	@Override
	public String toString() {
		if (values != null) {
			return JSONUtils.serialize(values);
		}
		
		// Renders the values as JSON, or "{}" when nothing has been set.
		return "{}";
	}
	
	
}
