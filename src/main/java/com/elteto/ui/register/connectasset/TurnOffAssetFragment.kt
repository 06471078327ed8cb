/*
 * Walks the user through turning an asset off and then connecting to it, on a page driven by the
 * shared ConnectAssetViewModel. The positive button is the only input and always calls the same
 * view model method. The view model answers by publishing a State, and onChangeState redraws the
 * texts, the indicator image and the button from it. The view model arrives through the
 * one-argument constructor or, after recreation, from the parent ConnectAssetContainerFragment in
 * onAttach, and must be set before the other overrides use it.
 */
package com.elteto.ui.register.connectasset

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.widget.ImageView
import android.widget.TextView
import com.elteto.R
import com.elteto.common.extension.gone
import com.elteto.common.extension.observe
import com.elteto.common.extension.visible
import com.elteto.ui.register.BaseConnectAssetFragment

class TurnOffAssetFragment() : BaseConnectAssetFragment() {

    /**
     * Each value maps to one complete arrangement of the page in onChangeState.
     */
    sealed class State {
        object Initial : State()
        object Connecting : State()
        object Success : State()
        object Error : State()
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
        // Each State from the view model goes to onChangeState.
        observe(viewModel.turnOffAssetStateLiveData, ::onChangeState)
    }

    override fun getInstructionId(): Int {
        return R.string.connect_asset_text_turn_asset_off
    }

    override fun getSubInstructionId(): Int {
        return R.string.connect_asset_text_instruction_turn_off_asset
    }

    override fun getSubLayoutId(): Int {
        return R.layout.layout_turn_off_asset
    }

    override fun initView() {
        super.initView()
        // One handler serves every label the button shows (connect, next, try again); the view
        // model picks the next State.
        view!!.findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener { viewModel.onClickPositiveButtonTurnOffAsset() }
    }

    override fun initData() {
        // Asks the view model to start this step, which is expected to publish the first State.
        viewModel.initDataTurnOffAsset()
    }

    /**
     * Each branch sets every view it touches, so nothing from an earlier State stays on the page.
     */
    private fun onChangeState(state: State) {
        when (state) {
            is State.Initial -> {
                view!!.findViewById<TextView>(R.id.tvInstruction).setText(R.string.connect_asset_text_turn_asset_off)
                view!!.findViewById<TextView>(R.id.tvSubInstruction).apply {
                    setText(R.string.connect_asset_text_instruction_turn_off_asset)
                    visible()
                }
                // The second hint line appears only in Initial; every other State hides it.
                view!!.findViewById<TextView>(R.id.tvSubInstruction1).visible()
                view!!.findViewById<ImageView>(R.id.imvIndicator).setImageResource(R.drawable.ic_asset_off)
                view!!.findViewById<AppCompatButton>(R.id.btnPositive).apply {
                    setText(R.string.connect_asset_button_connect)
                    visible()
                }
            }
            is State.Connecting -> {
                view!!.findViewById<TextView>(R.id.tvInstruction).setText(R.string.connect_asset_text_connecting_to_asset)
                view!!.findViewById<TextView>(R.id.tvSubInstruction).apply {
                    setText(R.string.connect_asset_text_this_may_take_few_minutes)
                    visible()
                }
                view!!.findViewById<TextView>(R.id.tvSubInstruction1).gone()
                view!!.findViewById<ImageView>(R.id.imvIndicator).setImageResource(R.drawable.ic_asset_connecting)
                // Hiding the button while connecting leaves no way to press again until another
                // State arrives.
                view!!.findViewById<AppCompatButton>(R.id.btnPositive).gone()
            }
            is State.Success -> {
                view!!.findViewById<TextView>(R.id.tvInstruction).setText(R.string.connect_asset_text_asset_power_off_verified)
                // Success keeps only the headline and the tick icon, so both hint lines are
                // hidden.
                view!!.findViewById<TextView>(R.id.tvSubInstruction).gone()
                view!!.findViewById<TextView>(R.id.tvSubInstruction1).gone()
                view!!.findViewById<ImageView>(R.id.imvIndicator).setImageResource(R.drawable.ic_tick_ok)
                view!!.findViewById<AppCompatButton>(R.id.btnPositive).apply {
                    setText(R.string.connect_asset_button_next)
                    visible()
                }
            }
            is State.Error -> {
                view!!.findViewById<TextView>(R.id.tvInstruction).setText(R.string.connect_asset_text_failed_connect)
                view!!.findViewById<TextView>(R.id.tvSubInstruction).apply {
                    setText(R.string.connect_asset_text_error)
                    visible()
                }
                view!!.findViewById<TextView>(R.id.tvSubInstruction1).gone()
                // Error shows the button again with a retry label, which still calls the same view
                // model method.
                view!!.findViewById<ImageView>(R.id.imvIndicator).setImageResource(R.drawable.ic_asset_failed)
                view!!.findViewById<AppCompatButton>(R.id.btnPositive).apply {
                    setText(R.string.connect_asset_button_try_again)
                    visible()
                }
            }
        }
    }

    /**
     * Button label before any State arrives; Initial sets the same text.
     */
    override fun getTextPositiveButtonId(): Int {
        return R.string.connect_asset_button_connect
    }
}
