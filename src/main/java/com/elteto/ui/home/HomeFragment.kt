/*
 * Renders the selected vehicle's home screen: a map with a location marker, battery voltage,
 * speed, ignition state, a vehicle picture, and the secure-park and immobilize buttons. All of it
 * is driven by LiveData from HomeViewModel. initLiveData wires each LiveData to a render method,
 * initView installs the click handlers, the map callback and six guideline animators, and initData
 * starts the first refresh. Tapping the map expands it by animating three guideline percents
 * toward 1.0, and back or the toolbar icon animate them back. mIsShowingDetail records which
 * layout is active and blocks marker and camera updates while the map is expanded. The host
 * activity drives refreshing through onTabSelected, onTabUnselected and onChangedVehicle.
 */
package com.elteto.ui.home

import android.animation.Animator
import android.animation.ValueAnimator
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.support.annotation.StringRes
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.elteto.R
import com.elteto.common.dialog.ConfirmDialog
import com.elteto.common.dialog.RequestPasswordDialog
import com.elteto.common.extension.gone
import com.elteto.common.extension.observe
import com.elteto.common.extension.setupStyle
import com.elteto.common.extension.visible
import com.elteto.common.utils.AccountPermissionUtils
import com.elteto.common.utils.Constants
import com.elteto.common.utils.ImageUtils
import com.elteto.common.utils.MobilityUtils
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.common.view.CommonToolbar
import com.elteto.common.view.FunctionHomeButton
import com.elteto.data.AppData
import com.elteto.data.model.BatteryVoltage
import com.elteto.data.model.Vehicle
import com.elteto.data.model.VehicleSpeed
import com.elteto.data.model.account.Permission
import com.elteto.data.model.vehicle.MobilityStatus
import com.elteto.data.model.vehicle.Status
import com.elteto.data.model.vehicle.securepark.SecureParkStatus
import com.elteto.ui.base.BaseMainFragment
import com.elteto.ui.main.HomeActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import fcm.NotificationService

import kotlinx.android.synthetic.main.fragment_home.*

import java.util.Locale

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * mGoogleMap stays null until onMapReady runs asynchronously, so every map call goes through the
 * safe-call operator and is a no-op before then.
 */
class HomeFragment : BaseMainFragment(), OnMapReadyCallback {

    /**
     * Only one marker exists at a time. locateCurrentPosition removes the old one before adding a
     * new one, and the field keeps the last added marker.
     */
    private var mCurrentLocationMarker: Marker? = null
    private var mGoogleMap: GoogleMap? = null
    /**
     * Set by showMapDetail and cleared by showMapCompact. setupToolbar, onBackPressed and
     * locateCurrentPosition read it to choose their behaviour.
     */
    private var mIsShowingDetail = false

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The ViewModel is resolved on first access, so viewModelFactory must already be injected by
     * then. Later accesses reuse the same instance.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[HomeViewModel::class.java]
    }

    /**
     * The first placement animates the camera to the vehicle. Every later placement moves the
     * camera instantly.
     */
    private var mLocateFirstTime = true

    // Animators moving the three guidelines to show the map detail
    private val mAnimatorShowDetail1 = ValueAnimator.ofFloat(0.4f, 1.0f)
    private val mAnimatorShowDetail2 = ValueAnimator.ofFloat(0.6f, 1.0f)
    private val mAnimatorShowDetail3 = ValueAnimator.ofFloat(0.78f, 1.0f)

    // Animators moving the guidelines back to the compact layout
    private val mAnimatorShowCompact1 = ValueAnimator.ofFloat(1.0f, 0.4f)
    private val mAnimatorShowCompact2 = ValueAnimator.ofFloat(1.0f, 0.6f)
    private val mAnimatorShowCompact3 = ValueAnimator.ofFloat(1.0f, 0.78f)

    // Current percents of guideLine1/2/3, compact layout first
    private val mGuidelinePercents = floatArrayOf(0.4f, 0.6f, 0.78f)

    /**
     * fragment_home has no ConstraintLayout: guideLine1/2/3 are zero-height Views between the four
     * weighted sections (children 0, 2, 4, 6) of a vertical LinearLayout, so a percent is applied
     * as the weights of those sections.
     */
    private fun View.setGuidelinePercent(percent: Float) {
        // The cast assumes the guideline sits directly inside a LinearLayout and throws
        // ClassCastException otherwise.
        val column = parent as LinearLayout
        // Guidelines sit at child indexes 1, 3 and 5, so integer division maps them to slots 0, 1
        // and 2. For example, guideLine2 at index 3 gives 3 / 2 = 1.
        mGuidelinePercents[column.indexOfChild(this) / 2] = percent
        // Each section's weight is the gap between consecutive percents, and the last section runs
        // up to 1. Compact percents 0.4, 0.6 and 0.78 give weights 0.4, 0.2, 0.18 and 0.22. With
        // all three percents at 1.0, the weights become 1, 0, 0 and 0, so the map section fills
        // the column.
        var start = 0f
        for (i in 0..3) {
            val end = if (i < 3) mGuidelinePercents[i] else 1f
            (column.getChildAt(i * 2).layoutParams as LinearLayout.LayoutParams).weight = end - start
            start = end
        }
        // Changing layout params alone does not re-measure the column, so a layout pass is
        // requested after each update.
        column.requestLayout()
    }

    /**
     * vehicleLiveData is observed twice, once for the text and map data and once for the vehicle
     * picture, so each emission runs both renderers.
     */
    override fun initLiveData() {
        observe(viewModel.loadingLiveData, ::changeVisibilityLoading)
        observe(viewModel.vehicleLiveData, ::showHomeData)
        observe(viewModel.vehicleLiveData, ::showVehicleImage)
        observe(viewModel.secureParkButtonStateLiveData, ::changeSecureParkButtonState)
        observe(viewModel.immobilizeButtonStateLiveData, ::changeImmobilizeButtonState)
        observe(viewModel.errorLiveData, ::showMessageError)
        observe(viewModel.showPasswordDialogLiveData, ::showPasswordDialog)
        observe(viewModel.swipeRefreshLiveData, ::showSwipeRefresh)
        observe(viewModel.errorSecureParkLiveData, ::showFailedSecureParkDialog)
        observe(viewModel.alertCountLiveData, ::onAlertCountChanged)
    }

    override fun initView() {
        setupToolbar(getToolbar())
        // The cast requires the mapView container to hold a SupportMapFragment. onMapReady is
        // called later, once the map has loaded.
        val fragSupportMap = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        fragSupportMap.getMapAsync(this)
        btnSecurePark.setOnClickListener {
            viewModel.changeSecureParkState()
        }
        btnImmobilize.setOnClickListener {
            viewModel.onClickButtonImmobilize()
        }
        btnShare.setOnClickListener {
            share()
        }
        btnDirection.setOnClickListener {
            goToGoogleMap()
        }

        // The detail and compact animators share one interpolator type and TIME_DURATION, so the
        // three guidelines move in step.
        mAnimatorShowDetail1.interpolator = AccelerateDecelerateInterpolator()
        mAnimatorShowDetail1.duration = TIME_DURATION
        mAnimatorShowDetail1.addUpdateListener {
            guideLine1.setGuidelinePercent(it.animatedValue as Float)
        }
        mAnimatorShowDetail2.interpolator = AccelerateDecelerateInterpolator()
        mAnimatorShowDetail2.duration = TIME_DURATION
        mAnimatorShowDetail2.addUpdateListener {
            guideLine2.setGuidelinePercent(it.animatedValue as Float)
        }
        mAnimatorShowDetail3.interpolator = AccelerateDecelerateInterpolator()
        mAnimatorShowDetail3.duration = TIME_DURATION
        mAnimatorShowDetail3.addUpdateListener {
            guideLine3.setGuidelinePercent(it.animatedValue as Float)
        }
        // Only the first detail animator has a listener, and it stands for all three. The
        // direction button is enabled and shown when the expansion finishes.
        mAnimatorShowDetail1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                btnDirection.isEnabled = true
                btnDirection.visible()
            }

            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationCancel(animation: Animator?) {

            }
        })
        mAnimatorShowCompact1.interpolator = AccelerateDecelerateInterpolator()
        mAnimatorShowCompact1.duration = TIME_DURATION
        mAnimatorShowCompact1.addUpdateListener {
            guideLine1.setGuidelinePercent(it.animatedValue as Float)
        }
        mAnimatorShowCompact2.interpolator = AccelerateDecelerateInterpolator()
        mAnimatorShowCompact2.duration = TIME_DURATION
        mAnimatorShowCompact2.addUpdateListener {
            guideLine2.setGuidelinePercent(it.animatedValue as Float)
        }
        mAnimatorShowCompact3.interpolator = AccelerateDecelerateInterpolator()
        mAnimatorShowCompact3.duration = TIME_DURATION
        mAnimatorShowCompact3.addUpdateListener {
            guideLine3.setGuidelinePercent(it.animatedValue as Float)
        }
        // Mirror of the detail listener: the direction button is disabled and hidden as soon as
        // the collapse begins, not when it ends.
        mAnimatorShowCompact1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
                btnDirection.isEnabled = false
                btnDirection.gone()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }
        })



        swipeRefreshHome.setColorSchemeResources(R.color.primary)
        // A pull to refresh first disposes the running work, then starts a new auto refresh with
        // the loading indicator shown.
        swipeRefreshHome.setOnRefreshListener {
            viewModel.disposeAll()
            viewModel.triggerAutoRefresh(showLoading = true)
        }
    }

    /**
     * The navigation icon follows mIsShowingDetail: a close icon that collapses the map, or the
     * logo.
     */
    override fun setupToolbar(toolbar: CommonToolbar) {
        showVehicleIdInToolbar()
        hideMenu()
        if (mIsShowingDetail) {
            showNavigationIconBack(R.drawable.ic_delete, View.OnClickListener {
                // The listener removes itself on the first click, so a double tap cannot run
                // showMapCompact twice.
                it.setOnClickListener(null)
                showMapCompact()
            })
        } else {
            showNavigationAerisLogo()
        }
    }

    override fun initData() {
        viewModel.initData()
        // initialDelay = 0 makes the first refresh run at once instead of after the usual delay.
        viewModel.triggerAutoRefresh(initialDelay = 0, showLoading = true)
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * @return true if handled, false if not
     * detect to see if you want to process the back
     */
    override fun onBackPressed(): Boolean {
        // Back collapses an expanded map and consumes the event. Otherwise it returns false so the
        // caller handles back itself.
        if (mIsShowingDetail) {
            showMapCompact()
            return true
        }
        return false
    }

    override fun onMapReady(map: GoogleMap?) {
        mGoogleMap = map
        mGoogleMap?.setupStyle(context)
        // Gestures are off in compact mode so that a tap reaches the click listener and expands
        // the map. showMapDetail turns them on.
        mGoogleMap?.uiSettings?.isAllGesturesEnabled = false

        mGoogleMap?.setOnMapClickListener { showMapDetail() }
        // Returning true consumes the marker click, so the map does not run its default marker
        // behaviour and only the expansion happens.
        mGoogleMap?.setOnMarkerClickListener {
            showMapDetail()
            true
        }
        // This places the marker only if vehicle data has already arrived. Otherwise showHomeData
        // places it when the data comes.
        locateCurrentPosition()
    }

    /**
     * show compact map and disable gestures on map
     */
    private fun showMapCompact() {
        showNavigationAerisLogo()
        mGoogleMap?.uiSettings?.isAllGesturesEnabled = false
        // Running detail animators are cancelled so they don't fight the compact ones. The compact
        // animators always start from their fixed 1.0 values.
        if (mAnimatorShowDetail1.isRunning) {
            mAnimatorShowDetail1.cancel()
            mAnimatorShowDetail2.cancel()
            mAnimatorShowDetail3.cancel()
            btnDirection.gone()

        }
        mAnimatorShowCompact1.start()
        mAnimatorShowCompact2.start()
        mAnimatorShowCompact3.start()
        // Toggling here sets the flag to false, because every caller either checks that detail is
        // showing or is installed only while it is.
        mIsShowingDetail = !mIsShowingDetail
        // This runs after the flag is cleared, because locateCurrentPosition returns early while
        // detail is shown. It re-centres the camera on the vehicle.
        locateCurrentPosition()
    }

    /**
     * show map detail and can control gesture on map
     */
    private fun showMapDetail() {
        // A repeated map or marker tap while already expanded is ignored, so the animators are not
        // restarted.
        if (mIsShowingDetail) {
            return
        }
        showNavigationIconBack(R.drawable.ic_delete, View.OnClickListener {
            if (mIsShowingDetail) {
                showMapCompact()
            }
        })
        mGoogleMap?.uiSettings?.isAllGesturesEnabled = true
        // If the collapse is mid-run, it is cancelled and the direction button is shown at once,
        // because the compact listener already hid it at start.
        if (mAnimatorShowCompact1.isRunning) {
            mAnimatorShowCompact1.cancel()
            mAnimatorShowCompact2.cancel()
            mAnimatorShowCompact3.cancel()
            btnDirection.visible()
        }
        mAnimatorShowDetail1.start()
        mAnimatorShowDetail2.start()
        mAnimatorShowDetail3.start()
        mIsShowingDetail = !mIsShowingDetail
    }

    private fun goToGoogleMap() {
        val selectedVehicle = AppData.selectedVehicle
        // The destination comes from AppData.selectedVehicle rather than from vehicleLiveData,
        // with latitude and longitude joined by a comma and a space.
        val gmmIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + selectedVehicle?.validLatitude + ", " + selectedVehicle?.validLongitude)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // The intent is launched only when some installed activity can handle it, so tapping does
        // nothing otherwise.
        if (mapIntent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(mapIntent)
        }
    }


    private fun locateCurrentPosition() {
        // While expanded, the camera and marker are left alone, so they don't jump while the user
        // pans.
        if (mIsShowingDetail) {
            return
        }
        viewModel.vehicleLiveData.value?.let {
            // The !! operators throw if the vehicle has no valid coordinates.
            val latLng = LatLng(it.validLatitude!!, it.validLongitude!!)
            val status = Status.fromString(it.status)
            val color = status.colorRes
            val bitmapImage = ImageUtils.getLocationImage(context!!, color)
            val markerOptions = MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmapImage))
            // The old marker is removed before the status check, so a vehicle that becomes Pending
            // loses its marker entirely.
            mCurrentLocationMarker?.remove()
            // No marker is shown for a pending vehicle
            if (status != Status.Pending) {
                mCurrentLocationMarker = mGoogleMap?.addMarker(markerOptions)
            }
            if (mLocateFirstTime) {
                mLocateFirstTime = false
                mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.Map.DEFAULT_ZOOM))
            } else {
                mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.Map.DEFAULT_ZOOM))
            }
        }
    }

    /**
     * show data with vehicle status
     */
    private fun showHomeData(vehicle: Vehicle) {
        // The marker and camera update first, then the text fields, then the button states and
        // permissions.
        locateCurrentPosition()
        showVehicleName(vehicle.vehicleId)
        showBatteryVoltage(vehicle.batteryVoltage)
        showSpeed(vehicle.vehicleSpeed)
        showIgnitionStatus(vehicle.engineState)

        // The secure-park button state comes from the vehicle's switch value. The permission calls
        // after it may still hide or disable the buttons.
        changeSecureParkButtonState(SecureParkStatus.fromBoolean(vehicle.secureParkSwitch))
        changeSecureParkButtonPermission(vehicle.userData?.permissions?.secureParkPermissions)
        changeImmobilizeButtonPermission(vehicle.userData?.permissions?.immobilizationPermissions)

        // The alert topic is built from the account id, stored under push_notification_topic_id
        // and subscribed again every time vehicle data with an account id arrives.
        val accountId = vehicle.userData?.userdetails?.accountId ?: return
        val topic = Constants.Notification.getTopicAlerts(accountId.toString())
        SharedPreferencesUtils.set("push_notification_topic_id", topic)
        NotificationService.subscribeToTopic(topic)
    }

    /**
     * show vehicle name with vehicleId
     */
    private fun showVehicleName(vehicleName: String?) {
        getToolbar().setTitleText(vehicleName)
    }


    /**
     * show list battery voltage if null or have error will show NA text
     */
    private fun showBatteryVoltage(batteryVoltage: List<BatteryVoltage>?) {
        // A null or empty list shows N/A and hides the unit.
        if (batteryVoltage.isNullOrEmpty()) {
            tvBatteryValue.setText(R.string.home_text_na)
            tvBatteryUnit.gone()
            return
        }
        // Only the first entry whose unit is "voltage" is used. Entries with other units are
        // ignored, and no match shows N/A.
        val sBatteryVoltage = batteryVoltage.firstOrNull { it.unit == "voltage" }
        val value = sBatteryVoltage?.value
        if (value.isNullOrBlank()) {
            tvBatteryValue.setText(R.string.home_text_na)
            tvBatteryUnit.gone()
        } else {
            // The raw value is divided by 1000 and shown with one decimal, so "12400" becomes
            // "12.4". A non-numeric value throws NumberFormatException from toFloat.
            tvBatteryValue.text = String.format(Locale.getDefault(), "%.1f", sBatteryVoltage!!.value!!.toFloat() / 1000)
            tvBatteryUnit.text = getString(R.string.voltageUnit)
            tvBatteryUnit.visible()
        }
    }

    /**
     * show vehicle speed with unit
     */
    private fun showSpeed(vehicleSpeed: List<VehicleSpeed>?) {
        fun showTextSpeedNA() {
            tvSpeedValue.setText(R.string.home_text_na)
            tvSpeedUnit.gone()
        }

        fun showSpeedValue(unit: String, @StringRes resId: Int) {
            // The value is taken from the first entry with the requested unit, parsed as a double
            // and rounded, so "37.6" shows 38. A missing entry or unparsable text gives null,
            // which shows N/A.
            val value = vehicleSpeed?.firstOrNull { it?.unit == unit }?.value?.toDoubleOrNull()
                    ?.roundToInt()?.toString()
            if (value.isNullOrBlank()) {
                showTextSpeedNA()
            } else {
                tvSpeedValue.text = value
                tvSpeedUnit.setText(resId)
                tvSpeedUnit.visible()
            }
        }
        if (vehicleSpeed.isNullOrEmpty()) {
            showTextSpeedNA()
            return
        }
        // Only the exact setting "kph" selects the km/hr entry. Any other value selects miles/hr.
        if (AppData.getSpeedUnit() == "kph") {
            showSpeedValue("km/hr", R.string.home_text_speed_kph)
        } else {
            showSpeedValue("miles/hr", R.string.home_text_speed_mph)
        }
    }

    /**
     * This only shows the loader. Hiding it is done by the Glide listener in showVehicleImage.
     */
    private fun changeVisibilityImageLoading(visible: Boolean) {
        if (visible) {
            imageLoader.show()
        }
    }

    private fun showVehicleImage(vehicle: Vehicle) {
        // The asset type is read from vehicleLiveData's current value, not from the parameter, and
        // is also passed to the host activity's tab icon.
        val assetType = viewModel.vehicleLiveData.value?.assetType
        changeTabVehicleIcon(assetType)
        val placeHolder = when {
            "whitelabel".equals("okinawa", true) -> {
                R.drawable.ic_okinawa_scooter
            }
            // Substrings are matched case-insensitively in a fixed order, so "Pickup Truck" picks
            // the truck picture even if it also held "car". "cart" matches "car". Anything
            // unmatched, or a null type, falls back to the bike picture.
            assetType != null -> {
                when {
                    assetType.contains("truck", true) -> {
                        R.drawable.ic_truck_sideview
                    }
                    assetType.contains("car", true) -> {
                        R.drawable.ic_car_sideview
                    }
                    assetType.contains("rickshaw", true) -> {
                        R.drawable.ic_rickshaw_sideview
                    }
                    assetType.contains("scooter", true) -> {
                        R.drawable.ic_scooter_sideview
                    }
                    else -> {
                        R.drawable.ic_bike_sideview
                    }
                }
            }
            else -> {
                R.drawable.ic_bike_sideview
            }
        }
        // Both callbacks hide the loader and return false, so Glide still puts the loaded or error
        // drawable into the target itself.
        val requestListener = object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                imageLoader.hide()
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                imageLoader.hide()
                return false
            }
        }
        // The error drawable is the same resource that is loaded, so a failed load still shows the
        // matching picture.
        val option = RequestOptions()
                .centerCrop()
                .error(placeHolder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(this)
                .load(placeHolder)
                .apply(option)
                .listener(requestListener)
                .into(imvVehicle)
    }

    private fun changeTabVehicleIcon(assetType: String?) {
        // The as? cast yields null when the host is not a HomeActivity, and the tab icon is then
        // left unchanged.
        val homeActivity = getParentActivity() as? HomeActivity
        homeActivity?.changeTabVehicleIcon(assetType)
    }

    /**
     * if vehicle status null will hide text else will show status fist character will transform to upper
     */
    private fun showVehicleStatus(status: String?) {
        if (status == null) {
            tvVehicleStatus.gone()
        } else {
            tvVehicleStatus.visible()
            // The first character is upper-cased and the rest kept, so "parked" becomes "Parked".
            tvVehicleStatus.text = status.substring(0, 1).toUpperCase() + status.substring(1)
        }
    }

    /**
     * if no ignition status will show NA text and if not will show status
     */
    private fun showIgnitionStatus(engineState: String?) {
        if (engineState == null) {
            tvIgnitionStatus.setText(R.string.home_text_na)
        } else {
            // The engine state is upper-cased and inserted into the formatted ignition string,
            // while a null state shows N/A.
            tvIgnitionStatus.text = getString(R.string.home_text_ignition_status, engineState.toUpperCase())
        }
    }

    private fun changeSecureParkButtonState(state: SecureParkStatus) {
        // Normal hides the status line. Activating and Activated show their own status text on the
        // shared tvFunctionButtonStatus.
        when (state) {
            SecureParkStatus.StateNormal -> {
                btnSecurePark.setState(FunctionHomeButton.State.Normal)
                tvFunctionButtonStatus.gone()
            }
            SecureParkStatus.StateActivating -> {
                btnSecurePark.setState(FunctionHomeButton.State.Activating)
                tvFunctionButtonStatus.visible()
                tvFunctionButtonStatus.setText(R.string.home_text_secure_park_activating)
            }
            SecureParkStatus.StateActivated -> {
                btnSecurePark.setState(FunctionHomeButton.State.Activated)
                tvFunctionButtonStatus.visible()
                tvFunctionButtonStatus.setText(R.string.home_text_secure_park_activated)
            }
        }
    }


    /**
     * change state of button will affect to the value of text, state normal, it mean toggle off , state activate mean toggle on,
     * state activating mean it in the middle
     */
    private fun changeImmobilizeButtonState(mobilityStatus: MobilityStatus) {
        val stateView = mobilityStatus.stateView
        // A null stateView or any other code than the StateView states leaves the button unchanged.
        when (stateView?.buttonState) {
            // normal state
            MobilityStatus.StateView.STATE_NORMAL -> {
                // The button title and message are resource ids from the state view, and each
                // falls back to R.string.empty when null.
                btnImmobilize.setText(stateView?.buttonTitle ?: R.string.empty)
                btnImmobilize.setState(FunctionHomeButton.State.Normal)
                tvFunctionButtonStatus.visible()
                tvFunctionButtonStatus.setText(stateView?.message ?: R.string.empty)
            }
            // activating immobilize state
            MobilityStatus.StateView.STATE_IMMOBILIZE_ACTIVATING -> {
                btnImmobilize.setText(stateView?.buttonTitle ?: R.string.empty)
                btnImmobilize.setActivatingResource(R.drawable.ic_immobilize_activating)
                btnImmobilize.setState(FunctionHomeButton.State.Activating)
                tvFunctionButtonStatus.visible()
                tvFunctionButtonStatus.setText(stateView?.message ?: R.string.empty)
            }
            // activating mobilize start
            MobilityStatus.StateView.STATE_MOBILIZE_ACTIVATING -> {
                btnImmobilize.setText(stateView?.buttonTitle ?: R.string.empty)
                btnImmobilize.setActivatingResource(R.drawable.ic_mobilize_activating)
                btnImmobilize.setState(FunctionHomeButton.State.Activating)
                tvFunctionButtonStatus.visible()
                tvFunctionButtonStatus.setText(stateView?.message ?: R.string.empty)
            }
            // activated (confirm) state
            MobilityStatus.StateView.STATE_ACTIVATED -> {
                btnImmobilize.setText(stateView?.buttonTitle ?: R.string.empty)
                btnImmobilize.setState(FunctionHomeButton.State.Activated)
                tvFunctionButtonStatus.visible()
                tvFunctionButtonStatus.setText(stateView?.message ?: R.string.empty)
            }
            // switch to activating, the icon depends on the current button state
            MobilityStatus.StateView.STATE_LOADING -> {
                // STATE_LOADING changes only the icon and state, never the title or message; a button
                // already Activating is left as is.
                val state = btnImmobilize.getState()
                when (state) {
                    FunctionHomeButton.State.Normal -> {
                        btnImmobilize.setActivatingResource(R.drawable.ic_immobilize_activating)
                        btnImmobilize.setState(FunctionHomeButton.State.Activating)
                    }
                    FunctionHomeButton.State.Activating -> {
                    }
                    FunctionHomeButton.State.Activated -> {
                        btnImmobilize.setActivatingResource(R.drawable.ic_mobilize_activating)
                        btnImmobilize.setState(FunctionHomeButton.State.Activating)
                    }
                }
            }
        }
    }


    /**
     * @param secureParkPermissions secure park permission have 3 steps when we have permission, we can use normally, when we have permission
     * but it disable, the button will be shown, but cant click to do anything, and final we not have permission it will set to hide, and cant not
     * use and click anything
     */
    private fun changeSecureParkButtonPermission(secureParkPermissions: Permission?) {
        // A null permission leaves the button's visibility and enabled state as they were.
        secureParkPermissions ?: return
        // Unavailable hides the button. Enabled shows it as clickable, and Disabled shows it but
        // blocks clicks.
        when (AccountPermissionUtils.getPermission(secureParkPermissions)) {
            AccountPermissionUtils.ViewPermission.Unavailable -> {
                btnSecurePark.visibility = View.GONE
            }
            AccountPermissionUtils.ViewPermission.Enabled -> {
                btnSecurePark.visibility = View.VISIBLE
                btnSecurePark.isEnabled = true
            }
            AccountPermissionUtils.ViewPermission.Disabled -> {
                btnSecurePark.visibility = View.VISIBLE
                btnSecurePark.isEnabled = false
            }
        }
    }

    /**
     * @param immobilization immobilization permission have 3 steps when we have permission, we can use normally, when we have permission
     * but it disable, the button will be shown, but cant click to do anything, and final we not have permission it will set to hide, and cant not
     * use and click anything
     */
    private fun changeImmobilizeButtonPermission(immobilization: Permission?) {
        immobilization ?: return
        when (AccountPermissionUtils.getPermission(immobilization)) {
            AccountPermissionUtils.ViewPermission.Unavailable -> {
                btnImmobilize.visibility = View.GONE
            }
            AccountPermissionUtils.ViewPermission.Enabled -> {
                btnImmobilize.visibility = View.VISIBLE
                btnImmobilize.isEnabled = true
            }
            AccountPermissionUtils.ViewPermission.Disabled -> {
                btnImmobilize.visibility = View.VISIBLE
                btnImmobilize.isEnabled = false
            }
        }
    }

    private fun showPasswordDialog(commands: MobilityUtils.Commands) {
        val textTitle: String
        val textPositiveBtn: String

        // The when covers every command, so both titles are always assigned before the dialog is
        // built.
        when (commands) {
            MobilityUtils.Commands.IMMOBILIZE -> {
                textTitle = getString(R.string.home_text_enter_password_to_immobilize)
                textPositiveBtn = getString(R.string.home_button_immobilize)
            }
            MobilityUtils.Commands.MOBILIZE -> {
                textTitle = getString(R.string.home_text_enter_password_to_mobilize)
                textPositiveBtn = getString(R.string.home_button_mobilize)
            }
            MobilityUtils.Commands.CANCEL_IMMOBILIZE -> {
                textTitle = getString(R.string.home_text_enter_password_to_cancel_immobilize)
                textPositiveBtn = getString(R.string.home_button_ok)
            }
            MobilityUtils.Commands.CANCEL_MOBILIZE -> {
                textTitle = getString(R.string.home_text_enter_password_to_cancel_mobilize)
                textPositiveBtn = getString(R.string.home_button_ok)
            }
        }
        // On confirm, the dialog is dismissed first, then the entered password and the same
        // command go to changeImmobilizeStatus.
        RequestPasswordDialog.Builder()
                .setTitle(textTitle)
                .setTextPositiveButton(textPositiveBtn)
                .setTextNegativeButton(getString(R.string.home_button_cancel))
                .setOnClickPositiveButton { requestPasswordDialog, password ->
                    requestPasswordDialog.dismiss()
                    viewModel.changeImmobilizeStatus(password, commands)
                }
                .build()
                .show(childFragmentManager)
    }

    /**
     * swipe refresh have 2 state when we refresh data, state is true show progress bar, state false hide it
     */
    private fun showSwipeRefresh(isShow: Boolean) {
        // The spinner follows the ViewModel's flag, so it stops only when the ViewModel emits
        // false.
        swipeRefreshHome.isRefreshing = isShow
    }

    private fun showFailedSecureParkDialog(error: Throwable) {
        // The dialog uses fixed strings. Try again calls the same changeSecureParkState as the
        // button itself.
        ConfirmDialog.Builder(context)
                .setTitle(R.string.home_text_secure_park_failed)
                .setMessage(R.string.home_error_secure_park_failed)
                .setTextPositiveButton(R.string.home_button_try_again)
                .setTextNegativeButton(R.string.home_button_cancel)
                .setOnClickPositiveButton { dialog ->
                    dialog.dismiss()
                    viewModel.changeSecureParkState()
                }
                .build()
                .show(childFragmentManager)
    }

    private fun onAlertCountChanged(count: Int) {
        // The alert count becomes a badge on the host activity, and nothing happens if the host is
        // not a HomeActivity.
        val homeActivity = getParentActivity() as? HomeActivity
        homeActivity?.showBadgeAlert(count)
    }

    /**
     * share the app link as plain text through a chooser
     */
    private fun share() {
        // The share text is the formatted home_text_content_share string with the link inserted. A
        // chooser is always shown instead of a default app.
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        val shareContent = "app.example/ad6"
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.home_text_content_share, shareContent))
        startActivity(Intent.createChooser(sendIntent, resources.getText(R.string.home_text_send_to)))
    }


    /**
     * Called by the host when this tab is shown again, to restart the periodic refresh.
     */
    fun onTabSelected() {
        val vehicleId = viewModel.vehicleLiveData.value?.vehicleSclId
        val selectedVehicle = AppData.selectedVehicle
        // showLoading is true only when the shown vehicle matches the selected one, including
        // when both ids are null.
        val isSameVehicle = vehicleId == selectedVehicle?.vehicleSclId
        viewModel.triggerAutoRefresh(showLoading = isSameVehicle)
    }

    fun onTabUnselected() {
        // Stops the ViewModel's running work while the tab is hidden. onTabSelected restarts it.
        viewModel.disposeAll()
    }

    fun getAlertCount() {
        viewModel.getAlertCount()
    }

    /**
     * The ViewModel always switches to AppData's selected vehicle. Mobility status is fetched only
     * when the screen is visible.
     */
    fun onChangedVehicle(isVisible: Boolean) {
        val selectedVehicle = AppData.selectedVehicle
        viewModel.onChangedVehicle(selectedVehicle)
        if (isVisible) {
            viewModel.getMobilityStatus()
        }
    }

    companion object {
        /**
         * Duration in milliseconds shared by all six guideline animators.
         */
        const val TIME_DURATION = 500L
    }
}
