/*
 * Shows the step where the user types an asset identifier by hand and submits it to the shared
 * ConnectAssetViewModel, then redraws the page from the State values that the view model
 * publishes. Typing, the keyboard's done action and the positive button all report to the view
 * model and never change the views themselves. The view model comes from the one-argument
 * constructor or, after the page is recreated, from the parent ConnectAssetContainerFragment in
 * onAttach. It must be set before the other overrides use it. onValidatedLiveData is the only
 * place that edits the instruction texts, the linked image, the error line and the button label.
 */
package com.elteto.ui.register.connectasset

import android.content.Context
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.AppCompatButton
import android.widget.ImageView
import android.widget.TextView
import com.elteto.R
import com.elteto.common.extension.afterTextChanged
import com.elteto.common.extension.gone
import com.elteto.common.extension.hideKeyBoard
import com.elteto.common.extension.observe
import com.elteto.common.extension.setOnClickActionDoneListener
import com.elteto.common.extension.showKeyBoard
import com.elteto.common.extension.visible
import com.elteto.ui.register.BaseConnectAssetFragment

class EnterAssetManuallyFragment() : BaseConnectAssetFragment() {

    /**
     * Screen outcomes published by the view model. InvalidVin is declared inside Error but extends
     * State directly, so it is not an Error and the is State.Error branch below never receives it.
     */
    sealed class State {
        object Initial : State()
        object Success : State()
        object Error : State() {
            object InvalidVin : State()
        }
    }

    /**
     * Being lateinit, any read before the constructor or onAttach assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ConnectAssetViewModel

    constructor(viewModel: ConnectAssetViewModel) : this() {
        this.viewModel = viewModel
    }

    /**
     * A page that the system recreates comes back through the no-argument constructor, so it
     * takes the container's view model here, before initLiveData reads it.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (!::viewModel.isInitialized) {
            viewModel = (parentFragment as ConnectAssetContainerFragment).viewModel
        }
    }

    override fun initLiveData() {
        // Every State the view model emits is routed to onValidatedLiveData, which redraws the
        // page.
        observe(viewModel.enterAssetManuallyStateLiveData, ::onValidatedLiveData)
    }

    override fun getInstructionId(): Int {
        return R.string.connect_asset_text_enter_asset_id_manually
    }

    override fun getSubInstructionId(): Int {
        return R.string.connect_asset_text_enter_asset_id_to_link
    }

    override fun getSubLayoutId(): Int {
        return R.layout.layout_enter_asset_manually
    }

    override fun initView() {
        super.initView()
        // Each edit only tells the view model that the text changed without passing the text; the
        // value itself is sent only on submit.
        view!!.findViewById<TextInputEditText>(R.id.etVin).afterTextChanged { viewModel.onTextVinChanged() }
        // Done on the keyboard submits like the button but closes the keyboard first; the text is
        // trimmed, so " ABC " is sent as "ABC".
        view!!.findViewById<TextInputEditText>(R.id.etVin).setOnClickActionDoneListener {
            view!!.findViewById<TextInputEditText>(R.id.etVin).hideKeyBoard(true)
            viewModel.onClickPositiveButtonEnterAssetManually(
                    view!!.findViewById<TextInputEditText>(R.id.etVin).text?.trim().toString())
        }
        // The button always sends the current text, whatever label the last State gave it
        // (continue, next or try again), so the view model alone decides what a press means.
        view!!.findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener {
            viewModel.onClickPositiveButtonEnterAssetManually(
                    view!!.findViewById<TextInputEditText>(R.id.etVin).text?.trim().toString())
        }
        // Opens the keyboard on the field so typing can start at once.
        view!!.findViewById<TextInputEditText>(R.id.etVin).showKeyBoard()
    }

    override fun initData() {
        viewModel.initDataEnterAssetManually()
    }

    /**
     * Except for InvalidVin, each branch sets the error flag, both texts, the image and the button
     * label, so the page looks the same whatever State came before.
     */
    private fun onValidatedLiveData(state: State) {
        when (state) {
            is State.Initial -> {
                view!!.findViewById<TextInputLayout>(R.id.layoutVin).isErrorEnabled = false
                view!!.findViewById<TextView>(R.id.tvInstruction).setText(R.string.connect_asset_text_enter_asset_id_manually)
                view!!.findViewById<TextView>(R.id.tvSubInstruction).setText(R.string.connect_asset_text_enter_asset_id_to_link)
                view!!.findViewById<ImageView>(R.id.imvAssetLinked).gone()
                view!!.findViewById<AppCompatButton>(R.id.btnPositive).setText(R.string.connect_asset_button_continue)
            }
            is State.Success -> {
                view!!.findViewById<TextInputLayout>(R.id.layoutVin).isErrorEnabled = false
                view!!.findViewById<TextView>(R.id.tvInstruction).setText(R.string.connect_asset_text_asset_linked)
                view!!.findViewById<TextView>(R.id.tvSubInstruction).setText(R.string.connect_asset_text_asset_is_now_connected)
                view!!.findViewById<ImageView>(R.id.imvAssetLinked).visible()
                view!!.findViewById<AppCompatButton>(R.id.btnPositive).setText(R.string.connect_asset_button_next)
            }
            is State.Error.InvalidVin -> {
                // An invalid entry only switches on the field's error line; the texts, image and
                // button keep whatever the previous State gave them.
                view!!.findViewById<TextInputLayout>(R.id.layoutVin).isErrorEnabled = true
                view!!.findViewById<TextInputLayout>(R.id.layoutVin).error = getString(R.string.connect_asset_error_invalid_vin)
            }
            is State.Error -> {
                view!!.findViewById<TextInputLayout>(R.id.layoutVin).isErrorEnabled = false
                view!!.findViewById<TextView>(R.id.tvInstruction).setText(R.string.connect_asset_text_verification_error)
                view!!.findViewById<TextView>(R.id.tvSubInstruction).setText(R.string.connect_asset_error_asset_id_not_recognized)
                view!!.findViewById<ImageView>(R.id.imvAssetLinked).gone()
                view!!.findViewById<AppCompatButton>(R.id.btnPositive).setText(R.string.connect_asset_button_try_again)
            }
        }
    }

    /**
     * Button label before any State arrives; Initial sets the same text.
     */
    override fun getTextPositiveButtonId(): Int {
        return R.string.connect_asset_button_continue
    }

    companion object {
        const val VIN_LENGTH = 17
    }
}
