/*
 * Asks the user for a password in a dialog with a title, a text field and two buttons. The Builder
 * collects plain strings and handlers, and the private constructor copies them into fields.
 * initView then fills the layout, wires the buttons and, through a posted block, focuses the field
 * and opens the keyboard. The positive handler receives the entered text trimmed of surrounding
 * whitespace.
 */
package com.elteto.common.dialog

import android.support.design.widget.TextInputEditText
import android.widget.Button
import android.widget.TextView

import com.aertrakconsumerapp.whitelabel.R
import com.elteto.common.extension.showKeyBoard

/**
 * The public no-argument constructor leaves every text empty and both handlers null.
 */
class RequestPasswordDialog() : BaseDialog() {

    private var title = ""
    private var textNegativeButton = ""
    private var textPositiveButton = ""
    private var onClickNegativeButtonListener: ((dialog: RequestPasswordDialog) -> Unit)? = null
    /**
     * Receives the dialog and the trimmed text; when set it replaces the default dismiss, so it
     * must close the dialog itself.
     */
    private var onClickPositiveButtonListener: ((dialog: RequestPasswordDialog, password: String) -> Unit)? = null

    override fun initView() {
        // Unlike ConfirmDialog, this calls the base setup first; all lookups are null-safe, so a
        // missing view skips the step.
        super.initView()
        val titleView: TextView? = view?.findViewById(R.id.tvTitle)
        val text: TextInputEditText? = view?.findViewById(com.elteto.R.id.etPassword)
        val negativeButton: Button? = view?.findViewById(R.id.btnNegative)
        val positiveButton: Button? = view?.findViewById(R.id.btnPositive)

        titleView?.text = title
        negativeButton?.text = textNegativeButton
        positiveButton?.text = textPositiveButton

        negativeButton?.setOnClickListener {
            onClickNegativeButtonListener?.invoke(this) ?: run { dismiss() }
        }

        positiveButton?.setOnClickListener {
            // trim removes only leading and trailing whitespace, e.g. "  abc1 " is passed as
            // "abc1"; inner spaces stay.
            onClickPositiveButtonListener?.invoke(this, text?.text?.trim().toString()) ?: run {
                dismiss()
            }
        }

        // post queues the block on the field's message queue, so focusing and showing the keyboard
        // happen after initView returns rather than during setup.
        text?.post {
            text.requestFocus()
            text.showKeyBoard()
        }
    }

    internal override fun getDialogLayout(): Int {
        return com.elteto.R.layout.dialog_request_password
    }

    /**
     * Private, so filled dialogs come only from Builder.build.
     */
    private constructor(
            title: String,
            textNegativeButton: String,
            textPositiveButton: String,
            onClickNegativeButtonListener: ((dialog: RequestPasswordDialog) -> Unit)?,
            onClickPositiveButtonListener: ((dialog: RequestPasswordDialog, password: String) -> Unit)?
    ) : this() {
        this.title = title
        this.textNegativeButton = textNegativeButton
        this.textPositiveButton = textPositiveButton
        this.onClickNegativeButtonListener = onClickNegativeButtonListener
        this.onClickPositiveButtonListener = onClickPositiveButtonListener
    }

    /**
     * Takes no Context and only String texts, so resource ids must be resolved by the caller.
     */
    class Builder {
        private var title = ""
        private var textNegativeButton = ""
        private var textPositiveButton = ""
        private var onClickNegativeButtonListener: ((dialog: RequestPasswordDialog) -> Unit)? = null
        private var onClickPositiveButtonListener: ((dialog: RequestPasswordDialog, password: String) -> Unit)? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setTextNegativeButton(textNegativeButton: String): Builder {
            this.textNegativeButton = textNegativeButton
            return this
        }

        fun setTextPositiveButton(textPositiveButton: String): Builder {
            this.textPositiveButton = textPositiveButton
            return this
        }

        fun setOnClickNegativeButton(onClickNegativeButtonListener: ((dialog: RequestPasswordDialog) -> Unit)): Builder {
            this.onClickNegativeButtonListener = onClickNegativeButtonListener
            return this
        }

        fun setOnClickPositiveButton(onClickPositiveButtonListener: ((dialog: RequestPasswordDialog, password: String) -> Unit)): Builder {
            this.onClickPositiveButtonListener = onClickPositiveButtonListener
            return this
        }

        /**
         * Each call returns a new dialog carrying the builder's current values.
         */
        fun build(): RequestPasswordDialog {
            return RequestPasswordDialog(
                    title,
                    textNegativeButton,
                    textPositiveButton,
                    onClickNegativeButtonListener,
                    onClickPositiveButtonListener
            )
        }

    }


}
