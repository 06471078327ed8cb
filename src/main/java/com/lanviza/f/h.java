/*
 * An empty interface in this package, with no members at all.
 */
package com.lanviza.f;

public interface h {
}
