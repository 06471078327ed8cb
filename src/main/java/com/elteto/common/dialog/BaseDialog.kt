package com.elteto.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A dialog that shows getDialogLayout(), sets it up in initView() and runs its listener when it
 * is dismissed.
 */
abstract class BaseDialog : DialogFragment() {

    private var dialogListener: (() -> Unit)? = null

    internal abstract fun getDialogLayout(): Int

    open fun initView() {}

    fun setDialogListener(dialogListener: (() -> Unit)?) {
        this.dialogListener = dialogListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getDialogLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener?.invoke()
    }

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    open class Builder {
        private var dialogListener: (() -> Unit)? = null

        fun setDialogListener(dialogListener: (() -> Unit)?) {
            this.dialogListener = dialogListener
        }

        fun getDialogListener() = dialogListener
    }
}
