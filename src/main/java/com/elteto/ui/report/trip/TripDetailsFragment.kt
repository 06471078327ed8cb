/*
 * Shows a single trip handed over in the fragment arguments. It fills text views with the trip
 * name, distance, duration and start/end times, and draws the route as a polyline with start and
 * end markers on a full-screen map. The start and end addresses come from TripDetailsViewModel:
 * populateData requests both, and onGetAddress routes each result to the matching view using its
 * boolean flag. The MapView's lifecycle is forwarded by hand from onViewCreated, onResume, onPause
 * and onDestroyView.
 */
package com.elteto.ui.report.trip

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import com.elteto.R
import com.elteto.common.extension.getResourceColor
import com.elteto.common.extension.observe
import com.elteto.common.extension.setupStyle
import com.elteto.common.extension.toFormattedString
import com.elteto.common.utils.ImageUtils
import com.elteto.common.utils.TimeUtils
import com.elteto.common.view.CommonToolbar
import com.elteto.data.AppData
import com.elteto.data.model.trip.Trip
import com.elteto.ui.base.BaseFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.android.synthetic.main.fragment_trip_details.*
import javax.inject.Inject

open class TripDetailsFragment : BaseFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  private val tripDetailsViewModel by lazy {
    ViewModelProviders.of(this, viewModelFactory)[TripDetailsViewModel::class.java]
  }

  /**
   * The toolbar belongs to the hosting activity, so this cast throws unless the host is a
   * TripDetailsActivity.
   */
  val toolbar: CommonToolbar
    get() = (activity as TripDetailsActivity).findViewById<View>(R.id.toolbarTrip) as CommonToolbar

  override fun getLayoutId(): Int {
    return R.layout.fragment_trip_details
  }

  override fun initView() {
    super.initView()

    setupToolbar(toolbar)
  }

  override fun initLiveData() {
    observe(tripDetailsViewModel.onGetAddressLiveData, ::onGetAddress)

    observe(tripDetailsViewModel.errorLiveData, ::showMessageError)
  }

  override fun setupToolbar(toolbar: CommonToolbar) {
    showVehicleIdInToolbar()
    toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
    toolbar.setNavigationOnClickListener {
      activity?.finish()
    }
    toolbar.menu.clear()
  }

  private fun showVehicleIdInToolbar(){
    val vehicle = AppData.selectedVehicle
    toolbar.setTitleText(vehicle?.vehicleId)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The trip argument is required, and the !! throws if it is absent. The name is optional;
    // without it populateData never runs, so neither the texts nor the address lookups happen.
    val trip = arguments?.getParcelable<Trip>("KEY_TRIP")!!
    val tripName = arguments?.getString("KEY_TRIP_NAME")

    tripName?.run {
      populateData(trip, this)
    }

    // Both end locations and their lat/lng must be non-null, or these !! throw before the map is
    // set up.
    val startPoint = LatLng(trip.startLocation!!.lat!!, trip.startLocation!!.lng!!)
    val endPoint = LatLng(trip.endLocation!!.lat!!, trip.endLocation!!.lng!!)

    // The order is start, then the intermediate points in their given order, then end, and the
    // polyline follows that sequence. A trip with no points draws one straight segment.
    val listPoint = mutableListOf<LatLng>()

    listPoint.add(startPoint)

    trip.points?.forEach {
      listPoint.add(LatLng(it.position!!.lat!!, it.position!!.lng!!))
    }

    listPoint.add(endPoint)

    // The MapView has to receive onCreate before getMapAsync. The drawing below runs later, inside
    // the callback.
    mapview_fullscreen.onCreate(savedInstanceState)
    mapview_fullscreen.getMapAsync { googleMap ->
      googleMap.run {
        setupStyle(context)

        val polyLineOptions = PolylineOptions().add(*listPoint.toTypedArray()).color(context!!.getResourceColor(R.color.secondary))
          .width(13f).geodesic(true)

        addPolyline(polyLineOptions)

        val startMarkerOptions = MarkerOptions().position(startPoint)
          .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.getBitmapFromDrawable(context!!, R.drawable.ic_marker_start)))
        val endMarkerOptions = MarkerOptions().position(endPoint)
          .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.getBitmapFromDrawable(context!!, R.drawable.ic_marker_end)))

        addMarker(startMarkerOptions)
        addMarker(endMarkerOptions)

        val widthPixels = resources.displayMetrics.widthPixels
        // Bounds fitting uses the screen width and the screen height minus dimen150. The padding
        // is 12% of the width, so a 1080 px wide screen gets 129 px.
        val heightPixels = resources.displayMetrics.heightPixels - resources.getDimension(R.dimen.dimen150)
        val padding = resources.displayMetrics.widthPixels * 0.12

        // With zero or negative distance, the map centres on the start point at a fixed zoom of
        // 12.5 instead of fitting bounds.
        if (trip.totalDistance > 0) {
          val bounds = LatLngBounds.Builder().run {
            listPoint.forEach {
              include(it)
            }
            build()
          }
          animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, widthPixels, heightPixels.toInt(), padding.toInt()))
        } else {
          animateCamera(CameraUpdateFactory.newLatLngZoom(startPoint, 12.5f))
        }
      }
      mapview_fullscreen.onResume()
    }
  }

  override fun onResume() {
    super.onResume()
    // The synthetic view can be null when no view exists, so the call uses ?.
    mapview_fullscreen?.onResume()
  }

  override fun onPause() {
    mapview_fullscreen?.onPause()
    super.onPause()
  }

  override fun onDestroyView() {
    mapview_fullscreen?.onDestroy()
    super.onDestroyView()
  }

  private fun populateData(trip: Trip, tripName : String) {
      tvTripName.text = tripName
      // For example, a distance of 12.5 with unit "km" gives "12.5 km / " followed by TimeUtils'
      // rendering of totalTime.
      val speedFormat = "${trip.totalDistance} ${trip.distanceUnit} / ${TimeUtils.toDurationTime(trip.totalTime.toLong())}"
      speedTV.text = speedFormat
      tvStartTime.text = trip.startTime?.toFormattedString("h:mm a")
      tvEndTime.text = trip.endTime?.toFormattedString("h:mm a")

      // The two lookups may finish in either order. The boolean travels with each result and
      // decides which view gets it.
      tripDetailsViewModel.getAddress(trip.startLocation, true)
      tripDetailsViewModel.getAddress(trip.endLocation, false)
  }

  /**
   * A second value of true means the start address, and false means the end address.
   */
  private fun onGetAddress(addressPair: Pair<String, Boolean>) {
    val mAddress = addressPair.first

    if (addressPair.second) {
      tvStartDestination.text = mAddress
    } else {
      tvEndDestination.text = mAddress
    }
  }

}
