/*
 * A non-cancelable dialog where the user picks a whole number on a seek bar from 0 up to a
 * maximum, shown with a unit, and the choice is reported through callbacks. Builder collects the
 * title, message, starting value, maximum, unit and both callbacks, and build() hands them to the
 * private constructor. initView reads those fields, wires the seek bar so every move overwrites
 * value, and each button dismisses the dialog before calling its callback. The select callback
 * receives the last value the seek bar reported.
 */
package com.elteto.common.dialog

import android.support.v7.widget.AppCompatSeekBar
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import com.elteto.R

class SpeedLimitDialog() : BaseDialog() {

    private var title: String? = ""
    private var message: String? = ""
    /**
     * Shared by the seek-bar listener, which writes it, and the positive button, which reads it.
     * It starts at 50 unless the Builder sets it.
     */
    private var value = 50
    private var max = 100
    private var unit = ""
    internal override fun getDialogLayout() = R.layout.dialog_speed_limit

    private var onCancelSelectSpeedLimitListener: (() -> Unit)? = null
    private var onSelectSpeedLimitListener: ((Int) -> Unit)? = null

    private constructor(
        title: String?, message: String?, value: Int, max: Int, unit: String,
        onCancelSelectSpeedLimitListener: (() -> Unit)?, onSelectSpeedLimitListener: ((Int) -> Unit)?
    ) : this() {

        this.title = title
        this.message = message
        this.value = value
        this.max = max
        this.unit = unit

        this.onCancelSelectSpeedLimitListener = onCancelSelectSpeedLimitListener
        this.onSelectSpeedLimitListener = onSelectSpeedLimitListener
    }

    override fun initView() {
        super.initView()
        // Back press and touches outside do not close the dialog, so it is closed through its two
        // buttons.
        this.isCancelable = false

        // view!! throws if called before the layout is inflated. Title, message and button ids
        // come from a different R class than the seek bar and labels, and all must exist in
        // dialog_speed_limit.
        val tvTitle = view!!.findViewById<TextView>(com.aertrakconsumerapp.whitelabel.R.id.tvTitle)
        val tvMessage = view!!.findViewById<TextView>(com.aertrakconsumerapp.whitelabel.R.id.tvMessage)
        val seekBar = view!!.findViewById<AppCompatSeekBar>(R.id.sbSpeed)
        val btnNegative = view!!.findViewById<Button>(com.aertrakconsumerapp.whitelabel.R.id.btnNegative)
        val btnPositive = view!!.findViewById<Button>(com.aertrakconsumerapp.whitelabel.R.id.btnPositive)
        val tvValue = view!!.findViewById<TextView>(R.id.tvValue)
        val tvMax = view!!.findViewById<TextView>(R.id.tvMax)

        tvTitle.text = title
        tvMessage.text = message
        // For example, 30 with unit "mph" shows "30 mph". With the default empty unit, a trailing
        // space remains.
        tvValue.text = "$value $unit"
        tvMax.text = max.toString()
        // The max is set before the progress because SeekBar clamps progress to the current max.
        // With max 150 and value 120, this order keeps 120, while the reverse order would clamp it
        // to the default 100.
        seekBar.max = max
        seekBar.progress = value

        // The listener is attached after the initial progress, so it only sees later changes.
        // fromUser is ignored, so changes made in code also update value.
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                value = progress
                tvValue.text = "$value $unit"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // The dialog is dismissed first, then the callback runs. A null callback is skipped.
        btnNegative.setOnClickListener {
            dismiss()
            onCancelSelectSpeedLimitListener?.invoke()
        }

        btnPositive.setOnClickListener {
            dismiss()
            onSelectSpeedLimitListener?.invoke(value)
        }
    }

    /**
     * The defaults match the dialog's own. Each setter returns this so calls can be chained.
     */
    class Builder {

        private var title: String? = ""
        private var message: String? = ""
        private var value = 50
        private var max = 100
        private var unit = ""

        private var onCancelSelectSpeedLimitListener: (() -> Unit)? = null
        private var onSelectSpeedLimitListener: ((Int) -> Unit)? = null

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        fun setValue(value: Int): Builder {
            this.value = value
            return this
        }

        fun setMax(max: Int): Builder {
            this.max = max
            return this
        }

        fun setUnit(unit: String): Builder {
            this.unit = unit
            return this
        }

        fun setOnCancelSelectSpeedLimitListener(onCancelSelectSpeedLimitListener: () -> Unit): Builder {
            this.onCancelSelectSpeedLimitListener = onCancelSelectSpeedLimitListener
            return this
        }

        fun setOnSelectSpeedLimitListener(onSelectSpeedLimitListener: (Int) -> Unit): Builder {
            this.onSelectSpeedLimitListener = onSelectSpeedLimitListener
            return this
        }

        /**
         * Each call creates a new dialog from the builder's current state.
         */
        fun build() = SpeedLimitDialog(
            title, message, value, max, unit,
            onCancelSelectSpeedLimitListener, onSelectSpeedLimitListener
        )
    }
}
