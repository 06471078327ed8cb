/*
 * Limits input to digits and '#', as an Android InputFilter, and drops every other character from
 * each inserted range.
 */
package com.elteto.common.view.inputfilter

import android.text.InputFilter
import android.text.Spanned

class MobileNumberInputFilter : InputFilter {

    companion object {

        const val ALLOW_CHARACTER = "0123456789#"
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

            // The ignore-case flag changes nothing here because the set holds no letters.
            if (ALLOW_CHARACTER.contains(c, true)) {
                build.append(c)
            }
        }
        // Returning null keeps the input as it is when nothing was dropped; "12a#" comes back as
        // "12#".
        return if (build.length == end - index) {
            null
        } else {
            build.toString()
        }
    }
}
