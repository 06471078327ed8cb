/*
 * Keeps only characters from a fixed email character set, as an Android InputFilter, and drops
 * every other character from each typed or pasted range.
 */
package com.elteto.common.view.inputfilter

import android.text.InputFilter
import android.text.Spanned

class EmailInputFilter : InputFilter {

    companion object {

        const val ALLOW_CHARACTER = "0123456789abcdefghijklmnopqrstuvwxyz._@+-"
    }

    override fun filter(
            source: CharSequence,
            index: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
    ): CharSequence? {

        val build = StringBuilder()

        for (i in index until end) {

            val c = source[i]

            // Matching ignores case, so uppercase letters pass unchanged.
            if (ALLOW_CHARACTER.contains(c, true)) {
                build.append(c)
            }
        }
        // Null tells the framework to keep the source as given; otherwise the reduced text
        // replaces it, so "a b" becomes "ab".
        return if (build.length == end - index) {
            null
        } else {
            build.toString()
        }
    }
}
