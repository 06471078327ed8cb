/*
 * An empty interface that declares no methods or constants.
 */
package com.lanviza.i.c;

public interface h {
}
