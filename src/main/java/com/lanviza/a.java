package com.lanviza;

/**
 * Holds the log tag.
 */
public class a {
	public static String a = "lanviza";
}
