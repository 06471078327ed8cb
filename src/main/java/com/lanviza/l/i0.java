package com.lanviza.l;

public class i0 {

	/**
	 * Formats a value for log text.
	 */
	public static String a(String value){
		return String.valueOf(value);
	}
}
