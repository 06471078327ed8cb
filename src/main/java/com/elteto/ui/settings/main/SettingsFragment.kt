/*
 * Shows the top-level settings list and acts on row taps. The view model loads the items, reports
 * loading and errors, and doubles as the list's click listener. Each tap comes back through
 * itemClickedLiveData to onItemClicked. onItemClicked then swaps in a child fragment, starts
 * another activity, or asks to confirm logout.
 */
package com.elteto.ui.settings.main

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import com.elteto.R
import com.elteto.common.dialog.ConfirmDialog
import com.elteto.common.extension.observe
import com.elteto.common.view.CommonToolbar
import com.elteto.ui.login.LoginActivity
import com.elteto.ui.settings.PrivacyPolicyActivity
import com.elteto.ui.settings.base.BaseSettingFragment
import com.elteto.ui.settings.main.adapter.SettingsAdapter
import com.elteto.ui.settings.scheduleSecurePark.ScheduleSecureParkFragment
import com.elteto.ui.settings.vehicle.VehicleSettingFragment
import javax.inject.Inject

class SettingsFragment : BaseSettingFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory must be injected before the first access; reading it earlier
     * throws an uninitialized lateinit error.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java)
    }

    /**
     * The list appears when fetchSetting emits after getSettingItems runs, and taps arrive through
     * itemClickedLiveData.
     */
    override fun initLiveData() {
        observe(viewModel.loadingLiveData, ::changeVisibilityLoading)
        observe(viewModel.errorLiveData, ::showMessageError)
        observe(viewModel.fetchSetting, ::bindSettingList)
        observe(viewModel.itemClickedLiveData, ::onItemClicked)
    }

    override fun initView() {
        super.initView()
        setupToolbar(getToolbar())
        // The cast throws unless the view model implements the adapter's listener; taps then go to
        // the view model rather than to this fragment directly.
        configureRecyclerView(viewModel as SettingsAdapter.ItemSettingClickListener)
    }

    override fun initData() {
        getSettingItem()
    }

    override fun setupToolbar(toolbar: CommonToolbar) {
        toolbar.setTitleText(R.string.settings_main_title)
        toolbar.showDropDown(false)
        showNavigationAerisLogo()
        hideMenu()
    }

    private fun getSettingItem() {
        viewModel.getSettingItems()
    }

    /**
     * Vehicles and ScheduleSecurePark replace the container content and add it to the back stack.
     * Alerts starts a new SettingsActivity, and PrivacyPolicy opens its own activity.
     */
    private fun onItemClicked(itemTypeClicked: SettingItemType) {
        when (itemTypeClicked) {
            SettingItemType.Vehicles ->
                settingContainer.replaceFragment(VehicleSettingFragment(), true)
            SettingItemType.Alerts -> {
                context?.let {
                    SettingsActivity.startActivity(it)
                }
            }
            SettingItemType.ScheduleSecurePark ->
                settingContainer.replaceFragment(ScheduleSecureParkFragment(), true)
            // Logout only happens after the positive button, and nothing happens on cancel.
            SettingItemType.Logout -> {
                ConfirmDialog.Builder(context)
                    .setTitle(R.string.settings_dialog_logout_title)
                    .setMessage(R.string.settings_dialog_logout_message)
                    .setTextPositiveButton(R.string.settings_dialog_logout_button_ok)
                    .setTextNegativeButton(R.string.settings_dialog_logout_button_cancel)
                    .setOnClickPositiveButton {
                        // Closes the dialog first, then clears the session through the view model,
                        // then leaves for login.
                        it.dismiss()
                        viewModel.logout()
                        goToLogin()
                    }
                    .build().show(childFragmentManager)
            }
            SettingItemType.PrivacyPolicy -> {
                context?.let { PrivacyPolicyActivity.startActivity(it) }
            }
            else -> {

            }
        }
    }

    private fun goToLogin() {
        // Throws if the fragment is already detached when this runs.
        val context = context!!
        LoginActivity.startActivity(context)
        // Finishing the host activity keeps Back from returning to settings after logout.
        activity?.finish()
    }
}
