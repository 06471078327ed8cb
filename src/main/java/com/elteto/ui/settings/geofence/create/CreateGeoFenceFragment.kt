/*
 * Runs a two-step geofence editor (place a circle on a map, then name it) for both creating and
 * editing a geofence. The map loads asynchronously, and only in onMapReady are the fragment
 * arguments passed to the view model, whose LiveData then chooses the visible step and supplies
 * the geofence to draw. Camera moves blank the address and pause location updates; each
 * camera-idle event resumes them, asks the view model to reverse-search the new centre and
 * rescales the circle overlay. The Next button picks its view-model call from the create/edit mode
 * combined with whichever layout is visible.
 */
package com.elteto.ui.settings.geofence.create

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import com.elteto.R
import com.elteto.common.extension.isApiException
import com.elteto.common.extension.isVisible
import com.elteto.common.extension.gone
import com.elteto.common.extension.observe
import com.elteto.common.extension.setupStyle
import com.elteto.common.extension.showKeyBoard
import com.elteto.common.extension.visible
import com.elteto.common.utils.Constants
import com.elteto.common.utils.MapUtils
import com.elteto.common.view.CommonToolbar
import com.elteto.data.AppData
import com.elteto.data.error.ApiException
import com.elteto.data.model.settings.GeoFence
import com.elteto.ui.settings.base.BaseAlertSettingsFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.android.synthetic.main.fragment_create_geofence.view.*
import javax.inject.Inject

class CreateGeoFenceFragment : BaseAlertSettingsFragment(), OnMapReadyCallback {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(CreateGeoFenceViewModel::class.java)
    }

    companion object {
        /**
         * Compared against the error code inside an ApiException's detail, not the HTTP status, to
         * detect the geofence-limit error.
         */
        const val CODE_ERROR_LIMIT_GEO_FENCE = 422
        const val TEXT_DEFAULT = "..."
    }

    private var mGoogleMap: GoogleMap? = null
    /**
     * When false, the next camera-idle event only sets it to true and does nothing else.
     * locateCurrentPosition sets it to true for a new geofence, so its first idle runs a search,
     * and to false for an existing one, whose search already ran directly.
     */
    private var mFlagCalculateInfoAtFirst = false

    // The first idle event after positioning the camera is skipped
    private var mOnCameraIdleListener =
        GoogleMap.OnCameraIdleListener {
            // Re-enables the location updates that the camera-move-started listener switched off.
            viewModel.enableUpdateLocation(true)
            if (!mFlagCalculateInfoAtFirst) {
                mFlagCalculateInfoAtFirst = true
                return@OnCameraIdleListener
            }
            searchCurrentLocation()
            onZoomChanged()
        }

    override fun getLayoutId() = R.layout.fragment_create_geofence

    override fun initLiveData() {
        viewModel.apply {
            this@CreateGeoFenceFragment.observe(loadingLiveData, ::changeVisibilityLoading)
            this@CreateGeoFenceFragment.observe(errorLiveData, ::showMessageError)
            this@CreateGeoFenceFragment.observe(geoFenceActionLiveData, ::setupUiByGeoFenceAction)
            this@CreateGeoFenceFragment.observe(geoFenceLiveData, ::onGeoFenceDataChanged)
            this@CreateGeoFenceFragment.observe(onLocationChangedLiveData, ::onLocationChanged)
            this@CreateGeoFenceFragment.observe(createGeoFenceSuccessfullyLiveData, ::onActionSuccessfully)
            this@CreateGeoFenceFragment.observe(warningLiveData,
                { showMessageWarning(it.first, it.second) })
        }
    }

    override fun initView() {
        setupToolbar(getToolbar())
        view!!.geoFenceView.setUnit(AppData.getDistanceUnit())
        (childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync(this)

        view!!.btnNext.setOnClickListener {
            // The address still shows the placeholder while the camera moves or a search is
            // pending, so Next does nothing until an address has replaced it.
            if (view!!.etAddress.text.trim().toString() == TEXT_DEFAULT) return@setOnClickListener
            // Four cases: create or edit mode crossed with the map or name layout. On the map step
            // the circle's centre and radius are sent with the address; on the name step only the
            // trimmed name is sent.
            if (viewModel.isCreateGeoFence() && view!!.layoutMap.isVisible) {
                viewModel.saveDataCreateGeoFence(
                    view!!.etAddress.text.trim().toString(),
                    view!!.geoFenceView.getCenterLatitude(),
                    view!!.geoFenceView.getCenterLongitude(),
                    view!!.geoFenceView.getRadius()
                )
            } else if (viewModel.isCreateGeoFence() && view!!.layoutGeoFenceName.isVisible) {
                viewModel.createGeoFence(view!!.etName.text?.trim().toString())
            } else if (!viewModel.isCreateGeoFence() && view!!.layoutMap.isVisible) {
                viewModel.updateGeoFenceLocation(
                    view!!.etAddress.text.trim().toString(),
                    view!!.geoFenceView.getCenterLatitude(),
                    view!!.geoFenceView.getCenterLongitude(),
                    view!!.geoFenceView.getRadius()
                )
            } else if (!viewModel.isCreateGeoFence() && view!!.layoutGeoFenceName.isVisible) {
                viewModel.updateGeoFenceName(view!!.etName.text?.trim().toString())
            }
        }
    }

    override fun setupToolbar(toolbar: CommonToolbar) {
        toolbar.showDropDown(false)
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
    }

    override fun initData() {
        viewModel.initPublishSubjectLocation()
    }

    override fun showMessageError(error: Throwable) {
        // A Conflicts API error means the name is taken; the limit error shows the server's
        // message; anything else falls back to the base handling.
        if (error.isApiException(Constants.ApiErrorCode.Conflicts)) {
            showMessageError(getString(R.string.settings_alerts_geofence_error_name_exist))
        } else if (error is ApiException && error.detail?.errorCode == CODE_ERROR_LIMIT_GEO_FENCE) {
            // ifEmpty turns an empty message into null so the elvis operator falls back to the
            // generic text.
            showMessageError(error.message?.ifEmpty { null } ?: getString(R.string.error_occured))
        } else {
            super.showMessageError(error)
        }
    }

    override fun onMapReady(map: GoogleMap?) {
        mGoogleMap = map
        mGoogleMap?.setupStyle(context)
        mGoogleMap?.setMinZoomPreference(Constants.Map.MIN_ZOOM)
        mGoogleMap?.setMaxZoomPreference(Constants.Map.MAX_ZOOM)
        // Every camera move, whether a user gesture or moveCamera, resets the address to the
        // placeholder and pauses location updates until the next idle event.
        mGoogleMap?.setOnCameraMoveStartedListener { view!!.etAddress.text = TEXT_DEFAULT; viewModel.enableUpdateLocation(false) }
        // The map reference is handed to the circle overlay before getArguments, so it is set
        // before any geofence data arrives.
        view?.geoFenceView?.setGoogleMap(mGoogleMap!!)
        viewModel.getArguments(arguments)
    }

    private fun setupUiByGeoFenceAction(action: GeoFenceAction) {
        getToolbar().setTitleText(action.title)
        view!!.btnNext.setText(action.textButton)

        // The location actions show the map; every other action shows the name field with the
        // cursor at the end and the keyboard open.
        if (action == GeoFenceAction.CreateLocation || action == GeoFenceAction.UpdateLocation) {
            //Create or update location
            view!!.layoutMap.visible()
            view!!.layoutGeoFenceName.gone()
        } else {
            //Create or update name
            view!!.layoutMap.gone()
            view!!.layoutGeoFenceName.visible()
            view!!.etName.apply {
                requestFocus()
                // With null text the cursor goes to position 0.
                setSelection(text?.length ?: 0)
                showKeyBoard()
            }
        }
    }

    private fun onGeoFenceDataChanged(geoFence: GeoFence) {
        view!!.etAddress.text = geoFence.address
        view!!.etName.setText(geoFence.name)
        locateCurrentPosition(geoFence)
    }

    private fun onLocationChanged(location: String) {
        view!!.etAddress.text = location
    }

    private fun onActionSuccessfully(isSuccessful: Boolean) {
        showMessageSuccess(R.string.settings_alerts_geofence_text_created_geofence_successfully,
            R.string.settings_alerts_geofence_button_ok) {
            // Runs only once the user taps the dialog's OK button, then navigates to the geofence
            // list.
            getParentActivity()?.navController?.navigate(R.id.action_createGeoFenceFragment_to_geofenceFragment)
        }
    }

    private fun locateCurrentPosition(geoFence: GeoFence) {
        // A null id marks a new geofence: the camera centres on the selected vehicle at default
        // zoom, or stays put if either coordinate is null.
        if (geoFence.id == null) {
            mFlagCalculateInfoAtFirst = true
            val lat = AppData.selectedVehicle?.validLatitude
            val lng = AppData.selectedVehicle?.validLongitude
            if (lat != null && lng != null) {
                val latLng = LatLng(lat, lng)
                mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.Map.DEFAULT_ZOOM))
            }
        } else {
            mFlagCalculateInfoAtFirst = false
            // For an existing geofence, the camera first fits the circle's bounds with no padding
            // to get a zoom that shows the whole radius.
            val bounds = MapUtils.calculateBoundsByGeoFence(geoFence.latitude, geoFence.longitude, geoFence.radius)
            mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0))
            // Recentres exactly on the geofence centre while keeping the zoom chosen by the bounds
            // fit.
            mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(geoFence.latitude, geoFence.longitude)))
            view!!.geoFenceView.setRadiusInMeter(geoFence.radius)
            // The overlay gets the resulting zoom explicitly, with false as its second argument,
            // unlike the idle-path call.
            view!!.geoFenceView.onZoomChanged(mGoogleMap?.getCameraPosition()?.zoom, false)
        }
        // The address is searched at once for the initial position; the idle listener is attached
        // only after the initial camera moves.
        searchCurrentLocation()
        mGoogleMap?.setOnCameraIdleListener(mOnCameraIdleListener)
    }

    private fun searchCurrentLocation() {
        // If the map is null, both coordinates reach the view model as null.
        viewModel.searchLocation(mGoogleMap?.getCameraPosition()?.target?.latitude, mGoogleMap?.getCameraPosition()?.target?.longitude)
    }

    private fun onZoomChanged() {
        val zoom = mGoogleMap?.getCameraPosition()?.zoom
        // Uses the overlay's default second argument, unlike the explicit false passed during
        // initial positioning.
        view?.geoFenceView?.onZoomChanged(zoom)
    }
}
