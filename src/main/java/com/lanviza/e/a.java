package com.lanviza.e;

/**
 * Parsed options, as returned by c.a(String[]).
 */
public interface a {
}
