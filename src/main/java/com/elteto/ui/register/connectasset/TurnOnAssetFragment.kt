/*
 * Shows the "turn on asset" step of connecting an asset by switching its instruction texts,
 * indicator image and positive button among four states. The states come from a shared
 * ConnectAssetViewModel through turnOnAssetStateLiveData. The view model comes from the secondary
 * constructor or, after recreation, from the parent ConnectAssetContainerFragment in onAttach.
 * initLiveData routes state changes to onChangeState, initView sends button clicks back to the
 * view model, and initData asks the view model to start this step.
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

class TurnOnAssetFragment() : BaseConnectAssetFragment() {
    /**
     * Because the field is already set here, onAttach skips the parent lookup for fragments built
     * this way.
     */
    constructor(viewModel: ConnectAssetViewModel): this() {
        this.viewModel = viewModel
    }

    /**
     * Reading this before the constructor or onAttach assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ConnectAssetViewModel

    /**
     * A page that the system recreates comes back through the no-argument constructor, so it
     * takes the container's view model here, before initLiveData reads it.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (!::viewModel.isInitialized) {
            // The fragment must be a child of a ConnectAssetContainerFragment; any other parent,
            // or none, makes this cast throw.
            viewModel = (parentFragment as ConnectAssetContainerFragment).viewModel
        }
    }

    override fun initLiveData() {
        observe(viewModel.turnOnAssetStateLiveData, ::onChangeState)
    }

    override fun initView() {
        super.initView()
        // The same button reads Connect, Next or Try again depending on the state, but every click
        // calls the same view-model method. Telling those cases apart is therefore left to the
        // view model.
        view!!.findViewById<AppCompatButton>(R.id.btnPositive).setOnClickListener {
            viewModel.onClickPositiveButtonTurnOnAsset()
        }
    }

    override fun initData() {
        viewModel.initDataTurnOnAsset()
    }

    /**
     * Every branch sets the visibility of tvSubInstruction, tvSubInstruction1 and btnPositive. The
     * screen therefore depends only on the latest state, not on the order of earlier ones.
     * tvSubInstruction1 keeps its layout text and is visible only in Initial.
     */
    private fun onChangeState(state: State) {
        when (state) {
            State.Initial -> {
                view!!.findViewById<TextView>(R.id.tvInstruction).setText(R.string.connect_asset_text_turn_on_asset)
                view!!.findViewById<TextView>(R.id.tvSubInstruction)
                    .setText(R.string.connect_asset_text_instruction_turn_on_asset)
                view!!.findViewById<TextView>(R.id.tvSubInstruction).visible()
                view!!.findViewById<TextView>(R.id.tvSubInstruction1).visible()
                view!!.findViewById<ImageView>(R.id.imvIndicator).setImageResource(R.drawable.ic_asset_on)
                view!!.findViewById<AppCompatButton>(R.id.btnPositive)
                    .setText(R.string.connect_asset_button_connect)
                view!!.findViewById<AppCompatButton>(R.id.btnPositive).visible()
            }

            State.Connecting -> {
                view!!.findViewById<TextView>(R.id.tvInstruction)
                    .setText(R.string.connect_asset_text_connecting_to_asset)
                view!!.findViewById<TextView>(R.id.tvSubInstruction)
                    .setText(R.string.connect_asset_text_this_may_take_few_minutes)
                view!!.findViewById<TextView>(R.id.tvSubInstruction).visible()
                view!!.findViewById<TextView>(R.id.tvSubInstruction1).gone()
                view!!.findViewById<ImageView>(R.id.imvIndicator).setImageResource(R.drawable.ic_asset_connecting)
                // Hiding the button while connecting stops clicks from reaching the view model
                // until Success or Error shows it again.
                view!!.findViewById<AppCompatButton>(R.id.btnPositive).gone()
            }

            State.Success -> {
                view!!.findViewById<TextView>(R.id.tvInstruction)
                    .setText(R.string.connect_asset_text_asset_power_on_verified)
                // Success hides the sub instruction without resetting its text, so the Connecting
                // or Error text stays on the hidden view.
                view!!.findViewById<TextView>(R.id.tvSubInstruction).gone()
                view!!.findViewById<TextView>(R.id.tvSubInstruction1).gone()
                view!!.findViewById<ImageView>(R.id.imvIndicator).setImageResource(R.drawable.ic_tick_ok)
                view!!.findViewById<AppCompatButton>(R.id.btnPositive)
                    .setText(R.string.connect_asset_button_next)
                view!!.findViewById<AppCompatButton>(R.id.btnPositive).visible()
            }

            State.Error -> {
                view!!.findViewById<TextView>(R.id.tvInstruction)
                    .setText(R.string.connect_asset_text_failed_connect)
                view!!.findViewById<TextView>(R.id.tvSubInstruction)
                    .setText(R.string.connect_asset_text_error)
                view!!.findViewById<TextView>(R.id.tvSubInstruction).visible()
                view!!.findViewById<TextView>(R.id.tvSubInstruction1).gone()
                view!!.findViewById<ImageView>(R.id.imvIndicator).setImageResource(R.drawable.ic_asset_failed)
                view!!.findViewById<AppCompatButton>(R.id.btnPositive)
                    .setText(R.string.connect_asset_button_try_again)
                view!!.findViewById<AppCompatButton>(R.id.btnPositive).visible()
            }
        }
    }

    /**
     * These ids match what the Initial branch sets, so the base layout and the Initial state show
     * the same texts.
     */
    override fun getInstructionId(): Int {
        return R.string.connect_asset_text_turn_on_asset
    }

    override fun getSubInstructionId(): Int {
        return R.string.connect_asset_text_instruction_turn_on_asset
    }

    override fun getSubLayoutId(): Int {
        return R.layout.layout_turn_on_asset
    }

    override fun getTextPositiveButtonId(): Int {
        return R.string.connect_asset_button_connect
    }

    /**
     * Each state is a singleton object, so when compares them by identity and no state carries
     * data.
     */
    sealed class State {
        object Initial: State()
        object Connecting: State()
        object Success: State()
        object Error: State()
    }
}
