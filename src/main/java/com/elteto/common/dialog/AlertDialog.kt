/*
 * Shows a cancelable dialog with one message and one button that closes it. The Builder gathers
 * the texts, resolving string resources through its Context, and passes them with the dismiss
 * listener to the full constructor. initView later copies the stored texts into the inflated
 * layout.
 */
package com.elteto.common.dialog

import android.content.Context
import android.support.annotation.StringRes
import android.widget.Button
import android.widget.TextView

import com.elteto.R

class AlertDialog : BaseDialog {

    private var message = ""
    private var textButton = ""

    /**
     * Every lookup and assignment is null-safe, so when view is null or an id is absent that part
     * is skipped rather than throwing.
     */
    override fun initView() {
        super.initView()
        this.isCancelable = true
        val messageView = view?.findViewById<TextView>(com.aertrakconsumerapp.whitelabel.R.id.tvMessage)
        val button = view?.findViewById<Button>(com.aertrakconsumerapp.whitelabel.R.id.btnNegative)

        messageView?.text = message
        button?.text = textButton
        // The button only dismisses; there is no separate click callback.
        button?.setOnClickListener {
            dismiss()
        }
    }

    internal override fun getDialogLayout(): Int {
        return R.layout.dialog_alert
    }

    constructor()

    constructor(
        message: String,
        textButton: String,
        dialogListener: (() -> Unit)? = null
    ) : this() {
        this.message = message
        this.textButton = textButton
        this.setDialogListener(dialogListener)
    }

    class Builder(val context: Context?) : BaseDialog.Builder() {
        private var message = ""
        private var textButton = ""

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setMessage(@StringRes message: Int): Builder {
            // With a null context the message falls back to an empty string, e.g.
            // Builder(null).setMessage(R.string.x) yields "".
            this.message = context?.getString(message) ?: ""
            return this
        }

        fun setTextButton(textButton: String): Builder {
            this.textButton = textButton
            return this
        }

        fun setTextButton(@StringRes textButton: Int): Builder {
            this.textButton = context?.getString(textButton) ?: ""
            return this
        }

        fun setOnDialogDismissListener(dialogListener: (() -> Unit)? = null): Builder {
            setDialogListener(dialogListener)
            return this
        }

        fun build(): AlertDialog {
            return AlertDialog(message, textButton, getDialogListener())
        }
    }
}
