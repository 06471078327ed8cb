/*
 * Shows a two-button confirmation dialog with a title and message. The Builder collects texts and
 * click handlers and hands them to the full constructor, which keeps them in fields until initView
 * writes them into the layout and wires the buttons. A button with a handler calls only that
 * handler, so the handler decides whether to dismiss; a button without one just dismisses.
 */
package com.elteto.common.dialog

import android.content.Context
import android.support.annotation.StringRes
import android.widget.Button
import android.widget.TextView

import com.elteto.R

class ConfirmDialog : BaseDialog {

    private var title = ""
    private var message = ""
    private var textPositiveButton = ""
    private var textNegativeButton = ""
    /**
     * Null means the matching button closes the dialog; when set, the dialog reference is passed
     * so the callback can dismiss it itself.
     */
    private var onClickPositiveListener: ((dialog: ConfirmDialog) -> Unit)? = null
    private var onClickNegativeListener: ((dialog: ConfirmDialog) -> Unit)? = null

    /**
     * Does not call super.initView(), and each view!! throws a NullPointerException if the view
     * has not been created, so this must only run once the layout exists.
     */
    override fun initView() {
        val titleView: TextView = view!!.findViewById(R.id.tvTitle)
        titleView.text = title

        val messageView: TextView = view!!.findViewById(R.id.tvMessage)
        messageView.text = message

        val positiveButton: Button = view!!.findViewById(R.id.btnPositive)
        positiveButton.text = textPositiveButton

        val negativeButton: Button = view!!.findViewById(R.id.btnNegative)
        negativeButton.text = textNegativeButton

        view!!.findViewById<Button>(R.id.btnPositive).setOnClickListener {
            // invoke returns Unit, which is never null, so the run block executes only when no
            // listener is set; with a listener that only logs, the dialog stays open.
            onClickPositiveListener?.invoke(this) ?: run {
                dismiss()
            }
        }

        view!!.findViewById<Button>(R.id.btnNegative).setOnClickListener {
            // Same rule for the negative button: its listener replaces the default dismiss.
            onClickNegativeListener?.invoke(this) ?: run {
                dismiss()
            }
        }
    }

    internal override fun getDialogLayout(): Int {
        return R.layout.dialog_confirm
    }

    /*----------Builder pattern----------*/

    constructor()

    /**
     * Stores every value exactly as given; empty strings leave the matching views showing empty
     * text.
     */
    constructor(
            title: String,
            message: String,
            textPositiveButton: String,
            textNegativeButton: String,
            onClickPositiveListener: ((dialog: ConfirmDialog) -> Unit)?,
            onClickNegativeListener: ((dialog: ConfirmDialog) -> Unit)?
    ) : this() {
        this.title = title
        this.message = message
        this.textPositiveButton = textPositiveButton
        this.textNegativeButton = textNegativeButton
        this.onClickPositiveListener = onClickPositiveListener
        this.onClickNegativeListener = onClickNegativeListener
    }



    /**
     * Unlike AlertDialog.Builder, this one does not extend BaseDialog.Builder, so it offers no
     * dismiss listener.
     */
    class Builder(val context: Context?) {
        private var title = ""
        private var message = ""
        private var textPositive = ""
        private var textNegative = ""
        private var onClickPositiveListener: ((dialog: ConfirmDialog) -> Unit)? = null
        private var onClickNegativeListener: ((dialog: ConfirmDialog) -> Unit)? = null

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * A null context yields an empty title instead of resolving the resource.
         */
        fun setTitle(@StringRes title: Int): Builder {
            this.title = context?.getString(title) ?: ""
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setMessage(@StringRes message: Int): Builder {
            this.message = context?.getString(message) ?: ""
            return this
        }

        fun setTextPositiveButton(textPositiveButton: String): Builder {
            this.textPositive = textPositiveButton
            return this
        }

        fun setTextPositiveButton(@StringRes textPositiveButton: Int): Builder {
            this.textPositive = context?.getString(textPositiveButton) ?: ""
            return this
        }

        fun setTextNegativeButton(textNegativeButton: String): Builder {
            this.textNegative = textNegativeButton
            return this
        }

        fun setTextNegativeButton(@StringRes textNegativeButton: Int): Builder {
            this.textNegative = context?.getString(textNegativeButton) ?: ""
            return this
        }

        /**
         * Accepts a non-null lambda only; leaving it unset keeps the default dismiss behaviour.
         */
        fun setOnClickPositiveButton(onClickPositiveListener: ((dialog: ConfirmDialog) -> Unit)): Builder {
            this.onClickPositiveListener = onClickPositiveListener
            return this
        }

        fun setOnClickNegativeButton(onClickNegativeListener: ((dialog: ConfirmDialog) -> Unit)): Builder {
            this.onClickNegativeListener = onClickNegativeListener
            return this
        }

        /**
         * Each call creates a new dialog from the current builder values, so one builder can
         * produce several identical dialogs.
         */
        fun build(): ConfirmDialog {
            return ConfirmDialog(
                    title,
                    message,
                    textPositive,
                    textNegative,
                    onClickPositiveListener,
                    onClickNegativeListener
            )
        }
    }

}
