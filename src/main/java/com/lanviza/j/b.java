/*
 * An empty interface, holding no members, in this package.
 */
package com.lanviza.j;

public interface b {
}
