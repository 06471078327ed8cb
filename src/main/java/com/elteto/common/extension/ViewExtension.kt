/*
 * Extensions for view visibility, the soft keyboard, input filters, text and editor-action
 * listeners, measurement, checkbox state, map styling and margins. The filter helpers treat the
 * filter class as the key: addInputFilter keeps at most one filter of a class, removeInputFilter
 * drops every filter of that class, and setMaxLength relies on calling them in that order.
 */
package com.elteto.common.extension

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.elteto.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import timber.log.Timber

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

val View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE

val View.isGone: Boolean
    get() = visibility == View.GONE

/**
 * Each of these three writes visibility only when the current state differs.
 */
fun View.visible() {
    if (!this.isVisible) this.visibility = View.VISIBLE
}

fun View.invisible() {
    if (!this.isInvisible) this.visibility = View.INVISIBLE
}

fun View.gone() {
    if (!this.isGone) this.visibility = View.GONE
}

fun View.showKeyBoard() {
    val manager: InputMethodManager = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyBoard(isClearFocus: Boolean = false) {
    val manager: InputMethodManager = context.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    // Flag 0 requests a plain hide; focus is kept unless isClearFocus is true.
    manager.hideSoftInputFromWindow(windowToken, 0)
    if (isClearFocus) {
        this.clearFocus()
    }
}

/**
 * Matching is by class, not equality, so with a LengthFilter(10) installed, adding
 * LengthFilter(20) does nothing and the limit stays 10. A new filter goes last, after the existing
 * ones.
 */
fun TextView.addInputFilter(inputFilter: InputFilter) {
    // check if the filter instance of the given type already exists
    var exists = false
    for (filter in filters) {
        if (filter::class.java == inputFilter::class.java) {
            exists = true
        }
    }

    if (!exists) {
        // add it to the existing filters
        val newFilters = arrayOfNulls<InputFilter>(filters.size + 1)
        for (i in newFilters.indices) {
            newFilters[i] = if (i == filters.size) inputFilter else filters[i]
        }
        filters = newFilters
    }
}

fun TextView.removeInputFilter(inputFilter: InputFilter) {
    // Only the argument's class matters; its settings are ignored.
    val existingFilter = filters.firstOrNull { it::class.java == inputFilter::class.java }

    if (existingFilter != null) {
        // keep only the filters of other types
        val filters: ArrayList<InputFilter> = filters.filter {
            it::class.java != inputFilter::class.java
        }.toArrayList()
        this.filters = filters.toTypedArray()
    }
}

fun TextView.setMaxLength(maxLength: Int) {
    // addInputFilter skips a filter of a class already installed, so the old limit goes first;
    // otherwise the first limit stayed for good (switching phone/email login kept it).
    removeInputFilter(InputFilter.LengthFilter(0))
    addInputFilter(InputFilter.LengthFilter(maxLength))
}

inline fun EditText.afterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
}

inline fun EditText.setOnClickActionDoneListener(crossinline callbackDoneAction: () -> Unit) {
    this.setOnEditorActionListener(object : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Runs on the IME done action or an Enter key-down, except when Shift is held;
            // unhandled events return false.
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event == null || !event.isShiftPressed) {
                    callbackDoneAction()
                    return true // consume.
                }
            }
            return false // pass on to other listeners.
        }
    })
}

fun View.measureDimension(desiredSize: Int, measureSpec: Int): Int {
    val mode = View.MeasureSpec.getMode(measureSpec)
    val size = View.MeasureSpec.getSize(measureSpec)

    // Example: desired 200 with AT_MOST 150 returns 150 and logs the warning; EXACTLY 100 returns
    // 100 whatever the desired size; UNSPECIFIED returns 200.
    val result: Int = when (mode) {
        View.MeasureSpec.EXACTLY -> size
        View.MeasureSpec.AT_MOST -> Math.min(desiredSize, size)
        View.MeasureSpec.UNSPECIFIED -> desiredSize
        else -> 0
    }

    if (result < desiredSize) Log.w(this::class.java.simpleName, "The view is too small")
    return result
}

fun CompoundButton.setCheckedSilently(
    isChecked: Boolean,
    listener: CompoundButton.OnCheckedChangeListener
) {
    // Detaching first keeps setChecked from notifying; the passed listener then replaces whatever
    // listener was set before.
    setOnCheckedChangeListener(null)
    setChecked(isChecked)
    setOnCheckedChangeListener(listener)
}

fun GoogleMap?.setupStyle(context: Context?) {
    val isSuccessesParse = this?.setMapStyle(
        MapStyleOptions.loadRawResourceStyle(
            context,
            R.raw.map_style
        )
    )
    // A null map leaves the result null, so it is logged as a failure too.
    if (isSuccessesParse != true) {
        Timber.Forest.e("Style parsing failed.")
    }
}

fun View.setMargins(l: Int, t: Int, r: Int, b: Int) {
    // Other layout param types are left untouched; requestLayout is needed because editing the
    // params in place does not trigger a new layout pass.
    if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val p = this.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(l, t, r, b)
        requestLayout()
    }
}
