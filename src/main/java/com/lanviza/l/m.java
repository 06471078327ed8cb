/*
 * An empty interface that declares no methods or constants.
 */
package com.lanviza.l;

public interface m {
}
