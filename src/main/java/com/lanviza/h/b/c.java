/*
 * An empty interface that declares neither methods nor constants.
 */
package com.lanviza.h.b;

public interface c {
}
