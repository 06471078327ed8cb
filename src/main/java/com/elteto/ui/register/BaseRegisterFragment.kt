/*
 * Gives registration screens a common frame. onCreateView nests the subclass layout inside a fixed
 * container. initView wires the positive and negative buttons to overridable hooks, and
 * onUiStateChanged relabels the title and buttons from a RegisterUiState. A back press, which by
 * default includes the negative button, opens a confirmation dialog; confirming it navigates with
 * the subclass's getActionBack() action. A setup-error layout can replace the content area through
 * a lazily inflated stub.
 */
package com.elteto.ui.register

import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v7.widget.AppCompatButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView

import com.elteto.R
import com.elteto.common.dialog.ConfirmDialog
import com.elteto.common.extension.gone
import com.elteto.common.extension.visible
import com.elteto.ui.base.BaseFragment

abstract class BaseRegisterFragment : BaseFragment() {
    /**
     * Subclasses override this hook to react to new RegisterData; the default ignores it.
     */
    protected open fun onRegisterDataChanged(registerData: RegisterData) {
        // do nothing
    }

    @LayoutRes
    abstract fun getSubLayoutId(): Int

    /**
     * Navigation action id followed when the user confirms leaving registration in the cancel
     * dialog.
     */
    abstract fun getActionBack(): Int

    protected open fun onClickPositiveButton() {
        // do nothing
    }

    /**
     * By default this routes through onBackPressed, so cancelling also asks for confirmation
     * first.
     */
    protected open fun onClickNegativeButton() {
        onBackPressed()
    }

    override fun getLayoutId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_base_register, container, false)
        // The concrete screen's content is inflated into the shared container
        val subLayout = rootView.findViewById<ViewGroup>(com.aertrakconsumerapp.whitelabel.R.id.subLayout)
        inflater.inflate(getSubLayoutId(), subLayout)
        return rootView
    }

    override fun initView() {
        view!!.findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener {
            onClickPositiveButton()
        }
        view!!.findViewById<TextView>(R.id.tvNegative).setOnClickListener {
            onClickNegativeButton()
        }
    }

    /**
     * Always consumes the back press; the screen is left only if the dialog's positive button is
     * chosen.
     */
    override fun onBackPressed(): Boolean {
        showDialogConfirmCancel()
        return true
    }

    private fun showDialogConfirmCancel() {
        ConfirmDialog.Builder(context)
            .setTitle(R.string.register_text_title_cancel_dialog)
            .setMessage(R.string.register_text_message_cancel_dialog)
            .setTextPositiveButton(R.string.register_button_positive_cancel_dialog)
            .setTextNegativeButton(R.string.register_button_negative_cancel_dialog)
            .setOnClickPositiveButton { dialog ->
                dialog.dismiss()
                // Nothing happens when there is no parent activity or that activity has no
                // navController.
                getParentActivity()?.navController?.navigate(getActionBack())
            }
            .build()
            .show(childFragmentManager)
    }

    /**
     * Needs the view to exist. The title and both button labels are replaced together for each new
     * state.
     */
    protected open fun onUiStateChanged(registerUiState: RegisterUiState) {
        view!!.findViewById<TextView>(R.id.tvTitle).setText(registerUiState.title)
        view!!.findViewById<AppCompatButton>(R.id.btnPositive).setText(
            registerUiState.textPositiveButton)
        view!!.findViewById<TextView>(R.id.tvNegative).setText(
            registerUiState.textNegativeButton)
    }

    // Shows the stub if it has not been inflated yet (returns true), otherwise the already inflated view
    protected fun showViewStub(
        viewStub: ViewStub?,
        otherView: View?,
    ): Boolean =
        if (viewStub != null) {
            // A ViewStub can be found by id only until it is inflated. After that the lookup
            // yields null, and otherView holds the inflated layout instead.
            viewStub.visible()
            true
        } else {
            otherView?.visible()
            false
        }

    protected fun showSetupErrorLayout(isShow: Boolean) {
        if (isShow) {
            // The content area and the error layout are swapped, so only one of them shows at a
            // time.
            view!!.findViewById<FrameLayout>(R.id.subLayout).gone()
            showViewStub(
                view!!.findViewById<ViewStub>(R.id.viewStubSetupError),
                view!!.findViewById<TextView>(R.id.layoutSetupError),
            )
        } else {
            view!!.findViewById<FrameLayout>(R.id.subLayout).visible()
            // The ?. skips hiding when the stub was never inflated, because the error layout
            // exists only after inflation.
            view!!.findViewById<TextView>(R.id.layoutSetupError)?.gone()
        }
    }
}
