package com.lanviza;

import java.util.Map;

/**
 * Settings read by com.lanviza.e.c: a key mapped to true forces an option on, to false forces it off;
 * a key mapped to a String holds that option's value.
 */
public class b {

	private final Map<String, Object> a;

	public b(Map<String, Object> settings){
		this.a = settings;
	}

	/**
	 * True when the key is set to true (force on).
	 */
	public boolean f(String key){
		return Boolean.TRUE.equals(a.get(key));
	}

	/**
	 * True when the key is set to false (force off).
	 */
	public boolean e(String key){
		return Boolean.FALSE.equals(a.get(key));
	}

	public Boolean a(String key, Boolean defaultValue){
		final Object value = a.get(key);
		return value instanceof Boolean ? (Boolean) value : defaultValue;
	}

	public String a(String key, String defaultValue){
		final Object value = a.get(key);
		return value instanceof String ? (String) value : defaultValue;
	}

	/**
	 * The stored option as "key=value", or null when the key holds no String.
	 */
	public String d(String key){
		final String value = a(key, (String) null);
		return null == value ? null : key + "=" + value;
	}
}
