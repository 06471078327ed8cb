/*
 * Closed set of four singleton tabs; being sealed, it allows no other subclasses.
 */
package com.elteto.ui.main

sealed class Tab {
    object Home : Tab()

    object Trip : Tab()

    object Alert : Tab()

    object Setting : Tab()

}
