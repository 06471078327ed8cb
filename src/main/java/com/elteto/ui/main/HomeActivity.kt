/*
 * Hosts the main screen's four tab containers in one layout, keeping each created container in
 * mapFragments and hiding or showing it rather than rebuilding it. Bottom navigation, back presses
 * and launch intents all switch tabs through changeTab, and selectedTab records which container is
 * showing. While the activity is started, a local broadcast receiver refreshes unread alert
 * counts. Clicking the toolbar toggles a vehicle list inflated from a ViewStub. View model
 * LiveData reports loading, errors, vehicle changes and deleted vehicles, and a deleted-vehicle
 * dialog leads to removeDeletedVehicle choosing another vehicle.
 */
package com.elteto.ui.main

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.design.internal.BottomNavigationItemView
import android.support.design.widget.BottomNavigationView
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView

import com.elteto.R
import com.elteto.common.dialog.AlertDialog
import com.elteto.common.extension.addFragment
import com.elteto.common.extension.gone
import com.elteto.common.extension.hide
import com.elteto.common.extension.isApiException
import com.elteto.common.extension.observe
import com.elteto.common.extension.removeFragment
import com.elteto.common.extension.show
import com.elteto.common.extension.visible
import com.elteto.common.utils.Constants
import com.elteto.common.view.itemdecoration.DividerDecoration
import com.elteto.data.AppData
import com.elteto.ui.alert.AlertContainerFragment
import com.elteto.ui.base.BaseActivity
import com.elteto.ui.base.BaseContainerFragment
import com.elteto.ui.home.HomeContainerFragment
import com.elteto.ui.main.adapter.VehicleAdapter
import com.elteto.ui.report.ReportContainerFragment
import com.elteto.ui.settings.SettingsContainerFragment

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_home.*
import timber.log.Timber

class HomeActivity : BaseActivity(), VehicleAdapter.Interactor {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Created on first use, so the injected factory must be set by then; the first use is
   * initLiveData, after super.onCreate.
   */
  private val viewModel by lazy {
    ViewModelProviders.of(this, viewModelFactory)
      .get(HomeActivityViewModel::class.java)
  }

  /**
   * Starts as Home to match the container initView adds, so a first selection of Home makes
   * changeTab return early.
   */
  private var selectedTab: Tab = Tab.Home
  /**
   * Holds at most one container per tab; removeTab drops an entry so that changeTab builds a fresh
   * container next time.
   */
  private val mapFragments = mutableMapOf<Tab, BaseContainerFragment>()
  private var tvAlertBadge: TextView? = null
  /**
   * Guards registerReceiver and unregisterReceiver so that repeated start or stop calls register
   * or unregister only once.
   */
  private var isRegisterReceiver = false
  private var isShowListVehicle = false
  private lateinit var vehicleAdapter: VehicleAdapter

  @CallSuper
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // initView runs before handleIntent, so the Home container is already in the map and added
    // before an intent can switch tabs.
    initLiveData()
    initView()
    handleIntent(intent)
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_home
  }

  override fun getNavControllerId(): Int {
    return 0
  }

  /**
   * A reused activity routes the new extras the same way as a launch intent.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }

  override fun onStart() {
    super.onStart()
    registerReceiver()
    // The receiver is off while stopped, so missed broadcasts are covered by refreshing on every
    // start.
    refreshUnreadCount()
  }

  override fun onStop() {
    unregisterReceiver()
    super.onStop()
  }

  override fun onBackPressed() {
    // A tab with no container counts as consumed, so back then does nothing; false means the
    // container had nothing left to pop.
    val isConsumed = mapFragments[selectedTab]?.onBackPressed() ?: true

    if (!isConsumed) {
      if (selectedTab == Tab.Home) {
        finishAffinity()
        finish()
      } else {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Setting the selected item fires the navigation listener, which calls
        // changeTab(Tab.Home).
        bottomNavigationView.selectedItemId = R.id.miHome
      }
    }
  }

  private fun initLiveData() {
    observe(viewModel.loadingLiveData) { changeVisibilityLoading(it) }
    observe(
      viewModel.errorLiveData
    ) { error -> showMessageError(error) }

    observe(viewModel.onChangedVehicleLiveData) { onChangedVehicle(it) }
    observe(viewModel.onErrorDeletedVehicleLiveData) { showErrorDeletedVehicle(it) }
  }

  private fun initView() {
    this.toolbarMain.setOnClickListener { onClickToolbarTitle() }
    val fragment = HomeContainerFragment()
    mapFragments[Tab.Home] = fragment
    // Only Home is added at start; the other tabs are created when first selected.
    addFragment(R.id.layoutMain, fragment)

    bottomNavigation.setOnNavigationItemSelectedListener {
      when (it.itemId) {
        R.id.miHome -> changeTab(Tab.Home)
        R.id.miTrip -> changeTab(Tab.Trip)
        R.id.miNotification -> changeTab(Tab.Alert)
        R.id.miSetting -> changeTab(Tab.Setting)
      }

      // Returning true marks the tapped item as selected, even for an id outside the four handled
      // ones.
      true
    }

    // The badge layout is attached to the notification item view, and its text view is kept for
    // showBadgeAlert.
    val notificationMenu =
      bottomNavigation.findViewById<BottomNavigationItemView>(R.id.miNotification)
    val viewBadge =
      LayoutInflater.from(this)
        .inflate(R.layout.layout_alert_badge, bottomNavigation, false)
    tvAlertBadge = viewBadge.findViewById(R.id.tvAlertBadge)
    notificationMenu.addView(viewBadge)
  }

  override fun onDestroy() {
    AppData.cleanVehicles()
    super.onDestroy()
    Timber.Forest.i("onDestroy")
  }

  override fun showMessageError(error: Throwable, negativeText: Int, callBackDismiss: (() -> Unit)?) {
    // The deleted-vehicle error shows a dialog whose dismissal passes removeVehicleFirst = false,
    // so the list is not changed here; negativeText and callBackDismiss are not used on this path.
    if (error.isApiException(Constants.ApiErrorCode.VehicleDataNotRetried)) {
      val alertDialog =
        AlertDialog.Builder(this)
          .setMessage(R.string.deleted_vehicle)
          .setOnDialogDismissListener {
            val selectedVehicle = AppData.selectedVehicle
            removeDeletedVehicle(selectedVehicle?.vehicleSclId, false)
          }
          .setTextButton(R.string.OK)
          .build()
      alertDialog.show(supportFragmentManager)
      return
    }

    super.showMessageError(error, negativeText, callBackDismiss)
  }

  private fun handleIntent(intent: Intent?) {
    val destination = intent?.getStringExtra("KEY_DESTINATION")
    val data = intent?.getStringExtra("KEY_DATA")
    // Navigation needs both extras; if either one is missing, the intent is ignored.
    if (destination != null && data != null) {
      navigateScreen(destination, data)
    }
  }

  private fun navigateScreen(destination: String, data: String) {
    when (destination) {
      "Alert" -> {
        // When the Alert tab is already showing, its container exists because changeTab always
        // stores what it adds, so the data is passed to it directly.
        if (selectedTab == Tab.Alert) {
          (mapFragments[Tab.Alert] as AlertContainerFragment).handleNotificationData(data)
        } else {
          // Removing the old tab (map entry and fragment) first makes changeTab build a new
          // AlertContainerFragment that carries data, instead of re-showing the old one.
          if (mapFragments.containsKey(Tab.Alert)) {
            removeTab(Tab.Alert)
            changeTab(Tab.Alert, data)

            val bottomNavigationView =
              findViewById<BottomNavigationView>(R.id.bottomNavigation)
            // This fires the listener and calls changeTab(Tab.Alert) again, which returns at once
            // because selectedTab is already Alert; only the menu highlight changes.
            bottomNavigationView.selectedItemId = R.id.miNotification
          } else {
            changeTab(Tab.Alert, data)

            val bottomNavigationView =
              findViewById<BottomNavigationView>(R.id.bottomNavigation)
            bottomNavigationView.selectedItemId = R.id.miNotification
          }
        }
      }
    }
  }

  /**
   * data is used only when a new Alert container is built. Example: the first switch from Home to
   * Trip sets selectedTab to Trip, hides Home, then adds and stores a new ReportContainerFragment.
   * A new container gets no setupToolbar or onTabSelected call here; reused ones get both.
   */
  private fun changeTab(
    tab: Tab,
    data: String? = null
  ) {
    if (tab == selectedTab) return

    selectedTab = tab
    // Hiding first leaves only the target container visible once it is shown or added.
    hideVisibleFragments()

    if (mapFragments.containsKey(tab)) {
      mapFragments[tab]?.let {
        show(it)
        it.setupToolbar(toolbarMain)
        it.onTabSelected()
      }

      return
    }

    val fragment: BaseContainerFragment = when (tab) {
      Tab.Home -> HomeContainerFragment()
      Tab.Trip -> ReportContainerFragment()
      Tab.Alert -> AlertContainerFragment.newInstance(data)
      Tab.Setting -> SettingsContainerFragment()
    }

    addFragment(R.id.layoutMain, fragment)
    mapFragments[tab] = fragment
  }

  private fun hideVisibleFragments() {
    mapFragments.forEach { (_, fragment) ->
      if (fragment.isAdded && fragment.isVisible && fragment.userVisibleHint) {
        fragment.onTabUnselected()
        hide(fragment)
      }
    }
  }

  fun removeTab(tab: Tab) {
    // let keeps this activity as the receiver, so the container is removed from its manager and
    // not looked for in the container's own child manager.
    mapFragments.remove(tab)?.let {
      removeFragment(it)
    }
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    // The Up arrow is passed to the Trip container's back handling and always reported as handled.
    return if (item!!.itemId == android.R.id.home) {
      val reportContainerFragment =
        mapFragments[Tab.Trip] as ReportContainerFragment
      reportContainerFragment.onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  fun showBadgeAlert(count: Int) {
    // Examples: 0 hides the badge, 42 shows "42", 150 shows "99+"; a negative count falls into the
    // second branch and is shown as is.
    when {
      count == 0 -> tvAlertBadge?.gone()
      count < 100 -> {
        tvAlertBadge?.visible()
        tvAlertBadge?.text = count.toString()
      }
      else -> {
        tvAlertBadge?.visible()
        tvAlertBadge?.text = "99+"
      }
    }
  }

  private fun registerReceiver() {
    if (isRegisterReceiver) return

    isRegisterReceiver = true
    val filter = IntentFilter("com.elteto.NOTIFICATION_COMING_ACTION")
    // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
    LocalBroadcastManager.getInstance(this)
      .registerReceiver(mNotificationComingReceiver, filter)
  }

  private fun unregisterReceiver() {
    if (!isRegisterReceiver) return

    isRegisterReceiver = false
    LocalBroadcastManager.getInstance(this)
      .unregisterReceiver(mNotificationComingReceiver)
  }

  /**
   * As a property, this is set during construction, long before onStart first registers it.
   */
  private val mNotificationComingReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      Timber.Forest.i("a new notification coming")
      refreshUnreadCount()
    }
  }

  private fun refreshUnreadCount() {
    (mapFragments[Tab.Home] as? HomeContainerFragment)?.getAlertCount()
    if (selectedTab == Tab.Alert) {
      (mapFragments[Tab.Alert] as? AlertContainerFragment)?.getAlerts()
    }
  }

  private fun showListVehicle() {
    // The stub is found only before its first inflate; later calls take the else branch and reuse
    // the same adapter and RecyclerView.
    if (findViewById<ViewStub>(R.id.viewStubListVehicle) != null) {
      viewStubListVehicle.inflate()
      findViewById<RecyclerView>(R.id.rvVehicles).apply {
        val dividerDecoration = DividerDecoration(LinearLayout.VERTICAL).apply {
          setDrawable(ContextCompat.getDrawable(this@HomeActivity, R.drawable.divider))
          setDrawAtLastItem(false)
        }
        addItemDecoration(dividerDecoration)
      }
      vehicleAdapter =
        VehicleAdapter(
          this@HomeActivity,
          AppData.vehicles,
          this@HomeActivity
        )
      findViewById<RecyclerView>(R.id.rvVehicles).adapter = vehicleAdapter
    } else {
      vehicleAdapter.notifyDataSetChanged()
      findViewById<RecyclerView>(R.id.rvVehicles).visible()
    }

    // The bottom navigation is hidden while the list is open, and hideListVehicle brings it back.
    bottomNavigation.gone()
    setupToolbarWhenShowVehicles()
    isShowListVehicle = true
  }

  private fun hideListVehicle() {
    // When the stub was never inflated there is no list to hide, but the toolbar is still reset.
    if (findViewById<ViewStub>(R.id.viewStubListVehicle) == null) {
      findViewById<RecyclerView>(R.id.rvVehicles).gone()
      bottomNavigation.visible()
    }

    setupToolbarWhenHideVehicles()
    isShowListVehicle = false
  }

  override fun onClickItemListener(index: Int) {
    val vehicles = AppData.vehicles
    val selectedVehicle = AppData.selectedVehicle
    val size = vehicles.size

    // A tap outside the list range or on the vehicle already selected does nothing.
    if ((index in 0 until size)
      && vehicles[index].vehicleSclId != selectedVehicle?.vehicleSclId
    ) {
      // The current tab stops loading before the new vehicle is requested.
      stopGettingData()
      hideListVehicle()

      val vehicleSclId = vehicles[index].vehicleSclId
      viewModel.getVehicleInfo(null, vehicleSclId)
    }
  }

  private fun onClickToolbarTitle() {
    // The list toggles only with more than one vehicle and not on the Setting tab.
    if (AppData.vehicles.size > 1 && selectedTab != Tab.Setting) {
      if (isShowListVehicle) {
        hideListVehicle()
      } else {
        showListVehicle()
      }
    }
  }

  private fun setupToolbarWhenShowVehicles() {
    toolbarMain.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
    toolbarMain.setNavigationIcon(R.drawable.ic_delete)
    toolbarMain.setNavigationOnClickListener { onClickToolbarTitle() }
    toolbarMain.setDropDownResource(R.drawable.ic_arrow_up)
  }

  private fun setupToolbarWhenHideVehicles() {
    val fragment = mapFragments[selectedTab]
    fragment?.setupToolbar(toolbarMain)
    toolbarMain.setDropDownResource(R.drawable.ic_arrow_down_color)
  }

  fun changeTabVehicleIcon(assetType: String?) {
    // Matching ignores case and the first match wins, so "Pickup Truck" gets the truck icon, while
    // null or an unmatched type gets the motorcycle icon.
    val iconId = when {
      assetType?.contains("truck", true) == true -> R.drawable.ic_truck
      assetType?.contains("car", true) == true -> R.drawable.ic_car
      assetType?.contains("rickshaw", true) == true -> R.drawable.ic_rickshaw
      else -> R.drawable.ic_motorcycle
    }
    bottomNavigation.menu.findItem(R.id.miHome).setIcon(iconId)
  }

  private fun onChangedVehicle(value: Int) {
    // Every container is notified, with true only for the selected one, which also rebuilds the
    // toolbar first.
    for ((key, value) in mapFragments) {
      if (key == selectedTab) {
        value.setupToolbar(toolbarMain)
      }

      value.onChangedVehicle(key == selectedTab)
    }
  }

  private fun showErrorDeletedVehicle(vehicleSclId: String) {
    val alertDialog =
      AlertDialog.Builder(this)
        .setMessage(R.string.deleted_vehicle)
        .setOnDialogDismissListener { removeDeletedVehicle(vehicleSclId, true) }
        .setTextButton(R.string.OK)
        .build()
    alertDialog.show(supportFragmentManager)
  }

  private fun removeDeletedVehicle(vehicleSclId: String?, removeVehicleFirst: Boolean) {
    val vehicles = AppData.vehicles

    // An id not in the list gives -1, and the method returns without changing anything.
    val vehicleIndex = vehicles.indexOfFirst { it.vehicleSclId == vehicleSclId }

    val selectedVehicle = AppData.selectedVehicle
    // This is worked out before removeVehicle runs, using the selection as it was before the
    // delete.
    val deletedIsSelectedVehicle = selectedVehicle?.vehicleSclId == vehicleSclId
    if (vehicleIndex == -1) {
      return
    }

    hideListVehicle()
    if (removeVehicleFirst) {
      AppData.removeVehicle(vehicleIndex)
    }

    // The deleted vehicle was selected: switch to the first remaining one, and drop the deleted
    // one on success unless it is already removed (none is requested when no vehicle remains)
    if (deletedIsSelectedVehicle) {
      val selectedVehicleSclId = if (removeVehicleFirst) null else vehicleSclId
      // The deleted id is filtered out, so the choice holds whether or not the removal shows in
      // this list. Example: vehicles A, B, C with A selected; deleting A from the dialog requests
      // (null, B), while the API-error path requests (A, B).
      val firstVehicleSclId = vehicles.firstOrNull { it.vehicleSclId != vehicleSclId }?.vehicleSclId
      viewModel.getVehicleInfo(selectedVehicleSclId, firstVehicleSclId)
    }
  }

  private fun stopGettingData() {
    // Only the selected tab's container is told to stop.
    mapFragments[selectedTab]?.stopGettingData()
  }
}
