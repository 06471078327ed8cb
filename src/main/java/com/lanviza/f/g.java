/*
 * An empty interface that declares no methods or constants.
 */
package com.lanviza.f;

public interface g {
}
