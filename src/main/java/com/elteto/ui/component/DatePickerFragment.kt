/*
 * Shows a date picker dialog opened on the Calendar passed under KEY_DATE, or on today, and hands
 * the chosen day as a Calendar to the listener set through setDateListener; with no listener set,
 * the choice is dropped.
 */
package com.elteto.ui.component

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.widget.DatePicker
import java.util.Calendar

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        const val KEY_DATE = "KEY_DATE"
    }

    private var listener: DateSetListener? = null


    fun setDateListener(dateListener: DateSetListener) {
        this.listener = dateListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = arguments?.getSerializable(KEY_DATE) as Calendar? ?: Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val dpDialog = DatePickerDialog(context, this, year, month, day)
        val datePicker = dpDialog.datePicker
        // Today is the last selectable day, and later dates are disabled.
        datePicker.maxDate = Calendar.getInstance().timeInMillis

        return dpDialog
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Built from the current time, so the result keeps the time of day of the selection rather
        // than midnight.
        val date = Calendar.getInstance()
            .apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }
        listener?.onDateSet(date)
    }

    interface DateSetListener {

        fun onDateSet(date: Calendar)
    }
}
