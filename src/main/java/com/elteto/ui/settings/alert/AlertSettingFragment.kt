/*
 * Shows the vehicle's alert settings as a list, backed by an AlertSettingViewModel built from an
 * injected factory. The view model's LiveData streams are bound to handlers that drive the loading
 * indicators, error messages, row updates, dialogs and navigation. Each fetched settings list is
 * adjusted for the curfew alert permission before it reaches the adapter. Toggles that need extra
 * input open a speed-limit or schedule dialog: confirming hands the choice to the view model, and
 * cancelling redraws the row. Selecting the tab reloads the settings, and unselecting it calls
 * disposeAll.
 */
package com.elteto.ui.settings.alert

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.widget.SwipeRefreshLayout

import com.elteto.R
import com.elteto.common.dialog.SpeedLimitDialog
import com.elteto.common.extension.observe
import com.elteto.common.utils.AccountPermissionUtils
import com.elteto.common.view.CommonToolbar
import com.elteto.data.AppData
import com.elteto.data.model.account.Permission
import com.elteto.data.model.settings.SettingItem
import com.elteto.data.model.settings.SettingItemDetailOnOff
import com.elteto.ui.settings.base.BaseAlertSettingsFragment
import com.elteto.ui.settings.main.SettingItemType
import com.elteto.ui.settings.setschedule.SetScheduleBottomSheetFragment

import javax.inject.Inject

class AlertSettingFragment : BaseAlertSettingsFragment() {

    /**
     * Must be injected before viewModel is first read, because the lazy block uses it once and
     * then caches the instance.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: AlertSettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AlertSettingViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_alert_settings
    }

    override fun initLiveData() {
        // There are two loading streams: this one drives only the pull-to-refresh spinner, and the
        // next one goes to the base class's changeVisibilityLoading.
        observe(viewModel.loadingLiveData, ::changeVisibilityLoadingWithRefreshLayout)
        observe(viewModel.loadingBlockUILiveData, ::changeVisibilityLoading)
        observe(viewModel.errorLiveData, ::showMessageError)
        observe(viewModel.stateItemChangedLiveData, ::onStateItemChanged)
        observe(viewModel.showSpeedLimitDialogLiveData, ::showSpeedLimitDialog)
        observe(viewModel.showScheduleDialogLiveData, ::showScheduleDialog)
        observe(viewModel.fetchSetting, ::bindSettingList)
        observe(viewModel.onClickGeoFenceLiveData, ::onClickGeoFenceItem)
    }

    override fun initView() {
        setupToolbar(getToolbar())
        configureRecyclerView(viewModel)
        // Uses view!!, so this runs only while the fragment's view exists; a pull to refresh
        // fetches the whole settings list again.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAlertSetting).setColorSchemeResources(R.color.primary)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAlertSetting).setOnRefreshListener {
            viewModel.getAlertSetting()
        }
    }

    override fun setupToolbar(toolbar: CommonToolbar) {
        toolbar.apply {
            setTitleText(R.string.settings_alerts_title)
            showDropDown(false)
            showNavigationIconBack { activity?.onBackPressed() }
            menu.clear()
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getAlertSetting()
    }

    override fun bindSettingList(settings: List<SettingItem>) {
        // This is null when no vehicle is selected or any link in the chain is missing; the list
        // is then passed on unchanged.
        val permission = AppData.selectedVehicle?.userData?.permissions?.alertsPermissions
        val newSettings = changeAlertCurfewItemPermission(permission, settings)
        adapter?.setItems(newSettings)
    }

    private fun changeAlertCurfewItemPermission(alertCurfewPermission: Permission?, settings: List<SettingItem>): ArrayList<SettingItem> {
        // pos is -1 when the list has no curfew item, and nothing is changed. Example: with
        // Unavailable and the item at index 2 of 5, the adapter gets 4 items while settings still
        // holds 5.
        val pos = settings.indexOfFirst { it.type == SettingItemType.AlertsScheduledSecurePark }
        // The copy holds the same item objects, so setting isEnable below also changes the items in
        // settings; only removeAt leaves settings untouched.
        val newSettings = ArrayList(settings)
        if (alertCurfewPermission != null && pos != -1) {
            val viewPermission = AccountPermissionUtils.getPermission(alertCurfewPermission)
            when {
                viewPermission == AccountPermissionUtils.ViewPermission.Unavailable -> newSettings.removeAt(pos)
                viewPermission == AccountPermissionUtils.ViewPermission.Enabled -> newSettings[pos].isEnable = true
                viewPermission == AccountPermissionUtils.ViewPermission.Disabled -> newSettings[pos].isEnable = false
            }
        }
        return newSettings
    }

    private fun changeVisibilityLoadingWithRefreshLayout(isShow: Boolean) {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshAlertSetting).isRefreshing = isShow
    }

    /**
     * first is the adapter position. A null second leaves the stored item as it is and only
     * redraws the row, which is how the dialog cancel handlers restore it.
     */
    private fun onStateItemChanged(newState: Pair<Int, SettingItem?>) {
        if (newState.second != null) {
            adapter?.setItem(newState.first, newState.second!!)
        }
        // Partial-update payloads for the adapter
        adapter?.notifyItemChanged(newState.first, 155)
        adapter?.notifyItemChanged(newState.first, 154)
    }

    private fun showSpeedLimitDialog(item: Pair<Int, SettingItemDetailOnOff>) {
        val speedUnit = AppData.getSpeedUnit()
        // The maximum (100) and starting value (50) are fixed, and only the unit follows AppData.
        // The listeners reuse the original pair, so the view model gets back the row position with
        // the chosen value.
        val dialog = SpeedLimitDialog.Builder()
            .setTitle(getString(R.string.alert_text_set_speed_limit))
            .setMessage(getString(R.string.alert_text_enable_alert))
            .setMax(100)
            .setUnit(speedUnit)
            .setValue(50)
            .setOnCancelSelectSpeedLimitListener {
                onStateItemChanged(Pair(item.first, null))
            }
            .setOnSelectSpeedLimitListener {
                viewModel.changeSpeedingAlert(item, it)
            }
            .build()
        dialog.show(childFragmentManager)
    }

    private fun showScheduleDialog(item: Pair<Int, SettingItemDetailOnOff>) {
        val dialog = SetScheduleBottomSheetFragment()
        // DialogFragment's isCancelable = false stops back presses and outside touches from
        // dismissing the sheet.
        dialog.isCancelable = false
        dialog.onCancelSetScheduleListener = {
            onStateItemChanged(Pair(item.first, null))
        }
        // Both selected values go to the view model together with the original pair.
        dialog.onSetScheduleListener = { firstSelectedValue, secondSelectedValue ->
            viewModel.changeCurfewAlert(item, firstSelectedValue, secondSelectedValue)
        }
        dialog.show(childFragmentManager)
    }

    /**
     * value is not used, and navigation is skipped when getParentActivity() or its navController
     * is null.
     */
    private fun onClickGeoFenceItem(value: Int) {
        getParentActivity()?.navController?.navigate(R.id.action_alertSettingFragment_to_geofenceFragment)
    }

    /**
     * Every selection refetches the list, whether or not data is already shown.
     */
    fun onTabSelected() {
        viewModel.getAlertSetting()
    }

    fun onTabUnselected() {
        viewModel.disposeAll()
    }

}
