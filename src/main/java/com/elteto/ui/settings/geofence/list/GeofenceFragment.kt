/*
 * Lists geofence alert settings and routes taps to the create or detail screens, with
 * GeofenceViewModel as its data source. initLiveData links the view model's loading, error, list
 * and click LiveData to handlers here, initView sets up the toolbar, list and pull-to-refresh, and
 * initData starts the first fetch. A tap on the trailing new-geofence row opens the create screen
 * with the CreateLocation action. A tap on a geofence row turns its detail into a GeoFence
 * parcelable for the detail screen. The tab callbacks either fetch again or drop pending requests.
 */
package com.elteto.ui.settings.geofence.list

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout

import com.elteto.R
import com.elteto.common.extension.observe
import com.elteto.common.view.CommonToolbar
import com.elteto.data.model.settings.GeoFence
import com.elteto.data.model.settings.SettingItem
import com.elteto.data.model.settings.SettingItemDetail
import com.elteto.ui.settings.base.BaseAlertSettingsFragment
import com.elteto.ui.settings.geofence.create.GeoFenceAction
import com.elteto.ui.settings.main.SettingItemType

import javax.inject.Inject

class GeofenceFragment : BaseAlertSettingsFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the injected factory is in place before the first access; the view model is scoped
     * to this fragment.
     */
    val viewModel: GeofenceViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[GeofenceViewModel::class.java]
    }

    override fun initLiveData() {
        observe(viewModel.loadingLiveData, ::changeVisibilityLoading)
        observe(viewModel.errorLiveData, ::showMessageError)
        observe(viewModel.fetchSetting, ::bindSettingList)
        observe(viewModel.itemClickedLiveData, ::onItemClicked)
    }

    override fun changeVisibilityLoading(isShow: Boolean) {
        // The loading state drives the swipe indicator; calling this while the fragment has no
        // view makes the !! throw.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshGeoFence).isRefreshing =
            isShow
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_geofence_list
    }

    private fun onItemClicked(settingItem: SettingItem) {
        when (settingItem.type) {
            SettingItemType.AlertsGeofenceNewGeofence -> {
                val bundle = Bundle()
                bundle.putSerializable("KEY_GEO_FENCE_ACTION", GeoFenceAction.CreateLocation)
                getParentActivity()?.navController?.navigate(
                    R.id.action_geofenceFragment_to_createGeoFenceFragment,
                    bundle
                )
            }
            SettingItemType.AlertsGeofenceItem -> {
                // The row's detail must be non-null, or the !! throws before navigation.
                val settingDetail = settingItem as SettingItemDetail
                val geoFence = GeoFence.convertFromAlertSetting(settingDetail.detail!!)
                val bundle = Bundle()
                // This key must match the one GeoFenceDetailViewModel.getArguments reads.
                bundle.putParcelable("KEY_GEO_FENCE", geoFence)
                getParentActivity()?.navController?.navigate(
                    R.id.action_geofenceFragment_to_geofenceDetailFragment,
                    bundle
                )
            }
            else -> {}
        }
    }

    override fun initView() {
        setupToolbar(getToolbar())
        // The view model goes in because it implements the adapter's click listener, so row taps
        // reach itemClickedLiveData.
        configureRecyclerView(viewModel)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshGeoFence)
            .setColorSchemeResources(R.color.primary)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshGeoFence)
            .setOnRefreshListener { viewModel.getGeoFenceItems() }
    }

    override fun setupToolbar(toolbar: CommonToolbar) {
        toolbar.setTitleText(R.string.settings_alerts_geofence_title)
        toolbar.showDropDown(false)
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun initData() {
        viewModel.getGeoFenceItems()
    }

    fun onTabSelected() {
        // Skips the fetch while a refresh is already showing, so requests don't pile up when tabs
        // switch.
        if (!view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshGeoFence).isRefreshing) {
            viewModel.getGeoFenceItems()
        }
    }

    fun onTabUnselected() {
        // Cancels pending requests when the tab is left; RxJava runs doFinally on dispose as well,
        // so loading is reset.
        viewModel.disposeAll()
    }
}
