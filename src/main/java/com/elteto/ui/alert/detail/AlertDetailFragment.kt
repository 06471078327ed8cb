/*
 * Displays an alert's type, time, description, address and map marker, taking the Alert from the
 * fragment arguments through AlertDetailViewModel. initData hands the arguments to the view model,
 * and initLiveData observes its alert and error streams. initView fills the host activity's
 * toolbar and asks for the map asynchronously. The alert data and the map can arrive in either
 * order, so both onAlertDataChanged and onMapReady call pointToLocation. That method only places
 * the marker once both are present.
 */
package com.elteto.ui.alert.detail

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.text.TextUtils
import com.elteto.R
import com.elteto.common.extension.gone
import com.elteto.common.extension.observe
import com.elteto.common.extension.setupStyle
import com.elteto.common.extension.toFormattedString
import com.elteto.common.extension.visible
import com.elteto.common.utils.Constants
import com.elteto.common.utils.ImageUtils
import com.elteto.common.utils.MapUtils
import com.elteto.common.utils.TimeUtils
import com.elteto.common.view.CommonToolbar
import com.elteto.ui.alert.model.Alert
import com.elteto.ui.base.BaseFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_alert_detail.*
import kotlinx.android.synthetic.main.fragment_alert_detail.*

class AlertDetailFragment : BaseFragment(), OnMapReadyCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    // Created on first access, so viewModelFactory must be injected before then.
    // ViewModelProviders ties the instance to this fragment's scope.
    private val viewModel: AlertDetailViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AlertDetailViewModel::class.java)
    }

    private var mGoogleMap: GoogleMap? = null
    // Only valid while hosted by AlertDetailActivity, whose toolbarAlert it returns.
    val toolbar: CommonToolbar
        get() = (activity as AlertDetailActivity).toolbarAlert as CommonToolbar

    override fun getLayoutId(): Int = R.layout.fragment_alert_detail

    override fun initLiveData() {
        observe(viewModel.alertLiveData, ::onAlertDataChanged)
        observe(viewModel.errorLiveData, ::showMessageError)
    }

    override fun initView() {
        setupToolbar(toolbar)
        (childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync(
            this
        )
    }

    override fun setupToolbar(toolbar: CommonToolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Leaves the toolbar with just the back chevron and the title set later from the alert.
        toolbar.menu.clear()
    }

    override fun initData() {
        // Passes the bundle holding KEY_ALERT, and KEY_ALERT_ID when the second factory was used,
        // to the view model.
        viewModel.getArguments(arguments)
    }

    // Returning true marks the press as handled after the host activity is finished.
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    private fun onAlertDataChanged(alert: Alert) {
        showVehicleIdInToolbar(alert.vehicleId)
        // Covers the case where the map became ready before the alert arrived.
        pointToLocation()
        tvType.text = alert.type.value
        tvTime.text = alert.creationTime.toFormattedString(PATTERN)
        val value = alert.value
        // Example: "125" is all digits, so it is parsed as the Long 125 and shown as a duration. A
        // non-numeric text is shown as it is. A null or empty value hides the view.
        when {
            value.isNullOrEmpty() -> {
                tvDescription.gone()
            }
            TextUtils.isDigitsOnly(value) -> { // numeric values are shown as a duration
                tvDescription.visible()
                tvDescription.text = TimeUtils.toDurationTime(value.toLong())
            }
            else -> {
                tvDescription.visible()
                tvDescription.text = alert.value
            }
        }
        tvAddress.text = alert.location
    }

    private fun showVehicleIdInToolbar(vehicleId: String?) {
        toolbar.setTitleText(vehicleId)
    }

    // Covers the case where the alert arrived before the map was ready.
    override fun onMapReady(googleMap: GoogleMap?) {
        this.mGoogleMap = googleMap
        mGoogleMap?.setupStyle(context)
        pointToLocation()
    }

    private fun pointToLocation() {
        // Each guard returns quietly: when the map is not ready, when the view model has no alert
        // yet, or when MapUtils rejects the position. The call from the other callback then does
        // the work.
        if (mGoogleMap == null) return
        val alert = viewModel.alertLiveData.value ?: return
        if (!MapUtils.areCoordinatesValid(alert.position)) return
        val location = LatLng(alert.position?.lat!!, alert.position?.lng!!)
        val alertIcon = ImageUtils.getLocationAlertImage(context!!)
        val options = MarkerOptions().position(location)
            .icon(BitmapDescriptorFactory.fromBitmap(alertIcon))
        mGoogleMap?.addMarker(options)
        // Moves the camera to the marker at the shared default zoom level.
        mGoogleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, Constants.Map.DEFAULT_ZOOM))
    }

    companion object {
        /**
         * Public so that AlertDetailActivity reads the same key from its intent extras.
         */
        const val KEY_ALERT = "KEY_ALERT"
        private const val KEY_ALERT_ID = "KEY_ALERT_ID"
        /**
         * A 12-hour clock with an AM/PM marker in date-format pattern syntax, so 14:05 reads as
         * 02:05 PM.
         */
        const val PATTERN = "hh:mm a"

        fun newInstance(alert: Alert): AlertDetailFragment {
            val args = Bundle()
            args.putParcelable(KEY_ALERT, alert)
            val fragment = AlertDetailFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as the single-argument factory, but also stores the alert id under the private
         * KEY_ALERT_ID.
         */
        fun newInstance(alertId: String, alert: Alert): AlertDetailFragment {
            val args = Bundle()
            args.putString(KEY_ALERT_ID, alertId)
            args.putParcelable(KEY_ALERT, alert)
            val fragment = AlertDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
