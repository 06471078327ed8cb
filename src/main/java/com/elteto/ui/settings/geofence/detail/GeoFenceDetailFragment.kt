/*
 * Shows one geofence on a map that cannot be panned or zoomed, with its address and name, and lets
 * the user edit or delete it. The map loads asynchronously, and the view model gets the fragment
 * arguments only in onMapReady, so loading starts only once a map exists to draw on. Results come
 * back through the LiveData observed in initLiveData. Geofence data fills the labels and frames
 * the camera, errors open dialogs, and a successful delete shows a message and then navigates
 * back.
 */
package com.elteto.ui.settings.geofence.detail

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View

import com.elteto.R
import com.elteto.common.dialog.ConfirmDialog
import com.elteto.common.extension.isApiException
import com.elteto.common.extension.observe
import com.elteto.common.extension.setupStyle
import com.elteto.common.utils.Constants
import com.elteto.common.utils.MapUtils
import com.elteto.common.view.CommonToolbar
import com.elteto.data.model.settings.GeoFence
import com.elteto.ui.settings.base.BaseAlertSettingsFragment
import com.elteto.ui.settings.geofence.create.GeoFenceAction
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.synthetic.main.fragment_geofence_detail.*

import javax.inject.Inject

class GeoFenceDetailFragment : BaseAlertSettingsFragment(), OnMapReadyCallback {

    private var mGoogleMap: GoogleMap? = null
    // Back navigation stays disabled until the geofence data or an error has been shown
    private var mFlagEnableNavigationIcon = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is read only on first use, after injection has set the lateinit field;
     * reading it earlier would throw.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(GeoFenceDetailViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_geofence_detail
    }

    override fun initLiveData() {
        observe(viewModel.loadingLiveData, ::changeVisibilityLoading)
        observe(viewModel.errorLiveData, ::showMessageError)
        observe(viewModel.geoFenceLiveData, ::onGeoFenceDataChanged)
        observe(
            viewModel.deleteGeoFenceSuccessfullyLiveData,
            ::onDeleteGeoFenceSuccessfully
        )
    }

    override fun initView() {
        setupToolbar(getToolbar())
        (childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync(this)
        layoutAddress.setOnClickListener {
            goToEditScreen(GeoFenceAction.UpdateLocation)
        }
        layoutName.setOnClickListener {
            goToEditScreen(GeoFenceAction.UpdateName)
        }
        tvDeleteGeoFence.setOnClickListener {
            showConfirmDialog()
        }
    }

    override fun initData() {
        // Reset whenever data initialisation runs, so this instance keeps back navigation locked
        // until its own data or error appears.
        mFlagEnableNavigationIcon = false
    }

    override fun setupToolbar(toolbar: CommonToolbar) {
        toolbar.showDropDown(false)
        showNavigationIconBack(onClickListener = View.OnClickListener {
            // Taps on the back icon before data or an error has been shown are ignored.
            if (!mFlagEnableNavigationIcon) {
                return@OnClickListener
            }
            activity?.onBackPressed()
        })
        // Removes every menu item, leaving no toolbar actions on this screen.
        toolbar.menu.clear()
    }

    private fun showConfirmDialog() {
        val confirmDialog = ConfirmDialog.Builder(context)
            .setTitle(R.string.settings_alerts_geofence_title_delete_geo_fence)
            .setMessage(R.string.settings_alerts_geofence_text_delete_geo_fence)
            .setTextPositiveButton(R.string.settings_alerts_geofence_button_delete)
            .setTextNegativeButton(R.string.settings_alerts_geofence_button_cancel)
            .setOnClickPositiveButton {
                it.dismiss()
                // Deletion starts only after the dialog is dismissed; a success reaches
                // onDeleteGeoFenceSuccessfully through its observer.
                viewModel.onClickDeleteGeoFence()
            }
            .build()
        confirmDialog.show(childFragmentManager)
    }

    private fun goToEditScreen(action: GeoFenceAction) {
        // With no geofence loaded yet, the value is null and the tap does nothing.
        viewModel.geoFenceLiveData.value?.let {
            val bundle = Bundle().apply {
                // The edit screen receives both the requested action and the current geofence
                // under these two keys.
                putSerializable("KEY_GEO_FENCE_ACTION", action)
                putParcelable("KEY_GEO_FENCE", it)
            }
            getParentActivity()?.navController?.navigate(
                R.id.action_geofenceDetailFragment_to_createGeoFenceFragment,
                bundle
            )
        }
    }

    override fun onMapReady(map: GoogleMap?) {
        mGoogleMap = map
        mGoogleMap?.setupStyle(context)
        // Gestures are off, so the map stays on the framing set by locateGeoFencePosition.
        mGoogleMap?.uiSettings?.setAllGesturesEnabled(false)
        geoFenceView.setGoogleMap(mGoogleMap!!)
        // geoFenceView already holds the map here, so the data that follows can move the camera
        // and draw the radius.
        viewModel.getArguments(arguments)
    }

    override fun showMessageError(error: Throwable) {
        // A not-found API error opens a dialog with the delete texts whose positive button deletes
        // the geofence. Any other error goes to the parent activity, and that dialog's callback
        // navigates with action_geofenceDetailFragment_to_geofenceFragment.
        if (error.isApiException(Constants.ApiErrorCode.ErrorNotFound)) {
            val dialog = ConfirmDialog.Builder(context)
                .setTitle(R.string.error_occured)
                .setMessage(R.string.settings_alerts_geofence_text_delete_geo_fence)
                .setTextPositiveButton(R.string.settings_alerts_geofence_button_delete)
                .setTextNegativeButton(R.string.settings_alerts_geofence_button_cancel)
                .setOnClickPositiveButton {
                    it.dismiss()
                    viewModel.onClickDeleteGeoFence()
                }.build()
            dialog.show(childFragmentManager)
        } else {
            getParentActivity()?.showMessageError(error) {
                getParentActivity()?.navController?.navigate(R.id.action_geofenceDetailFragment_to_geofenceFragment)
            }
        }
    }

    override fun showMessageError(
        message: String,
        negativeText: String,
        dialogListener: (() -> Unit)?
    ) {
        super.showMessageError(message, negativeText, dialogListener)
        // Only this overload unlocks the back icon after an error. The not-found dialog above does
        // not go through it.
        mFlagEnableNavigationIcon = true
    }

    private fun onGeoFenceDataChanged(geofence: GeoFence) {
        tvAddress.text = geofence.address
        tvName.text = geofence.name

        locateGeoFencePosition(geofence)

        // Unlocked last, after the labels and camera are updated.
        mFlagEnableNavigationIcon = true
    }

    private fun locateGeoFencePosition(geoFence: GeoFence) {
        val bounds = MapUtils.calculateBoundsByGeoFence(
            geoFence.latitude,
            geoFence.longitude,
            geoFence.radius
        )
        // The first move fits the bounds computed from centre and radius with zero padding, which
        // sets a zoom that covers the circle. newLatLng then recentres on the exact centre and
        // keeps that zoom.
        mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
        mGoogleMap?.moveCamera(
            CameraUpdateFactory.newLatLng(
                LatLng(geoFence.latitude, geoFence.longitude)
            )
        )
        // The radius in metres goes to geoFenceView, which was given the map in onMapReady.
        geoFenceView.setRadiusInMeter(geoFence.radius)
    }

    private fun onDeleteGeoFenceSuccessfully(value: Int) {
        showMessageSuccess(
            R.string.settings_alerts_geofence_text_deleted_geofence_successfully,
            R.string.settings_alerts_geofence_button_ok
        ) {
            // Runs once the user dismisses the success message, leaving the screen of the deleted
            // geofence.
            activity?.onBackPressed()
        }
    }
}
