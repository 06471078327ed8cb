/*
 * Hosts the connect-asset registration steps in a non-swipeable pager with an indicator, driven by
 * the shared view model. initView wires up the adapter and the indicator. initData passes the
 * fragment arguments to the view model. initLiveData routes view-model events to page changes,
 * login navigation, loading visibility and error messages. Back presses open a cancel confirmation
 * that leads back to login.
 */
package com.elteto.ui.register.connectasset

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.widget.TextView

import com.elteto.R
import com.elteto.common.dialog.ConfirmDialog
import com.elteto.common.extension.observe
import com.elteto.common.view.NonSwipeableViewPager
import com.elteto.common.view.ViewPagerIndicator
import com.elteto.ui.base.BaseFragment
import com.elteto.ui.register.RegisterData

import javax.inject.Inject

class ConnectAssetContainerFragment : BaseFragment() {

    /**
     * The view model is resolved lazily, so viewModelFactory must already be injected when this is
     * first read.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ConnectAssetViewModel::class.java)
    }

    /**
     * These are the page positions used by the adapter's getItem mapping, so changing one here
     * changes which page it shows.
     */
    companion object {
        const val ENTER_ASSET_MANUALLY_INDEX = 0
        const val TURN_ON_ASSET_INDEX = 1
        const val TURN_OFF_ASSET_INDEX = 2
        const val ACCOUNT_SETTING_INDEX = 3
    }

    private lateinit var connectAssetAdapter: ConnectAssetAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun initLiveData() {
        observe(viewModel.nextScreenLiveData, ::changeToNextScreen)
        observe(viewModel.goToLoginScreen, ::goToLoginScreen)
        observe(viewModel.loadingLiveData, ::changeVisibilityLoading)
        observe(viewModel.errorLiveData, ::showMessageError)
    }

    override fun initView() {
        super.initView()
        // The child fragment manager makes the page fragments owned by this fragment rather than
        // by the activity.
        connectAssetAdapter = ConnectAssetAdapter(childFragmentManager, viewModel)
        view!!.findViewById<NonSwipeableViewPager>(R.id.vpConnectAsset).adapter = connectAssetAdapter
        view!!.findViewById<ViewPagerIndicator>(R.id.vpIndicator).setupWithViewPager(
            view!!.findViewById<NonSwipeableViewPager>(R.id.vpConnectAsset)

        )
    }

    override fun initData() {
        viewModel.initData()
        viewModel.getArguments(arguments)
    }

    override fun getLayoutId() = R.layout.fragment_connect_asset_container

    /**
     * Moves the pager to the given index, and only index 3, the account setting page, also changes
     * the title text.
     */
    private fun changeToNextScreen(nextScreenIndex: Int) {
        val currentItem =
                (view!!.findViewById(R.id.vpConnectAsset) as NonSwipeableViewPager)
        currentItem.currentItem = nextScreenIndex
        if(nextScreenIndex==3)
        {
        view!!.findViewById<TextView>(R.id.tvTitle).setText(R.string.connect_asset_text_account_setting)
        }
    }

    private fun goToLoginScreen(registerData: RegisterData) {
        val bundle = Bundle()
        // The login screen receives the registration data under the key REGISTER_DATA.
        bundle.putParcelable("REGISTER_DATA",registerData)
        getParentActivity()?.navController?.navigate(
            R.id.actionBack_connectAssetContainerFragment_to_loginFragment,
                        bundle
        )
    }

    /**
     * Shows the cancel confirmation instead of navigating, and always returns true.
     */
    override fun onBackPressed(): Boolean {
        showDialogConfirmCancel()
        return true
    }

    private fun showDialogConfirmCancel() {
        val confirmDialog = ConfirmDialog.Builder(context)
            .setTitle(R.string.register_text_title_cancel_dialog)
            .setMessage(R.string.register_text_message_cancel_dialog)
            .setTextPositiveButton(R.string.register_button_positive_cancel_dialog)
            .setTextNegativeButton(R.string.register_button_negative_cancel_dialog)
            .setOnClickPositiveButton {
                it.dismiss()
                // Confirming dismisses the dialog and goes to login without the registration
                // bundle that goToLoginScreen passes.
                getParentActivity()?.navController?.navigate(
                    R.id.actionBack_connectAssetContainerFragment_to_loginFragment
                )
            }
            .build()
        confirmDialog.show(childFragmentManager)
    }
}
