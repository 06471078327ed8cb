/*
 * Shows one vehicle's trips for a chosen day in a pull-to-refresh list, with a date picker to
 * change the day and a tap on a trip that opens its details. The fragment holds the selected date
 * and asset id and asks TripHistoryViewModel to load trips. It redraws itself only from the view
 * model's LiveData: loading state, trips, distance and time text, date label, errors, addresses
 * and clicked trips. The adapter also receives the view model.
 */
package com.elteto.ui.report.trip

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import com.elteto.R
import com.elteto.common.extension.observe
import com.elteto.common.extension.toFormattedString
import com.elteto.data.AppData
import com.elteto.data.model.trip.Trip
import com.elteto.ui.base.BaseFragment
import com.elteto.ui.component.DatePickerFragment
import com.elteto.ui.report.AddressResult
import kotlinx.android.synthetic.main.fragment_trip.*
import java.util.Calendar
import javax.inject.Inject

class TripHistoryFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Lazy, so the view model is first built after viewModelFactory has been injected.
   */
  private val viewModel: TripHistoryViewModel by lazy {
    ViewModelProviders.of(this, viewModelFactory)[TripHistoryViewModel::class.java]
  }
  /**
   * Starts as the current moment and is reset to it by onChangedVehicle.
   */
  private var date: Calendar = Calendar.getInstance()
  private var assetID: String? = null

  private var tripHistoryAdapter: TripHistoryAdapter? = null

  companion object {

    private const val DATE_PICKER_TAG = "DatePicker"
  }

  override fun getLayoutId() = R.layout.fragment_trip

  override fun initLiveData() {
    observe(viewModel.loadingLiveData, this::changeVisibilityLoading)
    observe(viewModel.trips, this::showTrips)
    observe(viewModel.tripDistanceTime, this::showTotalDistanceTime)
    observe(viewModel.dateFilter, this::showDateFilter)
    observe(viewModel.errorLiveData, this::showMessageError)
    observe(viewModel.onGetAddress, this::onGetAddress)
    observe(viewModel.clickTripLiveData, this::onClickTrip)
  }

  override fun initView() {
    // Reloads the history only when a different date is picked
    val listener = object : DatePickerFragment.DateSetListener {
      override fun onDateSet(date: Calendar) {
        // Calendar.equals compares the exact instant and calendar settings, so a pick that differs
        // only in time of day still counts as a change.
        if (this@TripHistoryFragment.date != date) {
          this@TripHistoryFragment.date = date
          // Refresh, tab and vehicle paths pass true as the last argument, and only initData
          // passes false.
          viewModel.getTripHistory(assetID, this@TripHistoryFragment.date, true)
        }
      }
    }

    dateFilter.setOnClickListener {
      val datePicker = DatePickerFragment()
      val bundle = Bundle()
      bundle.putSerializable("KEY_DATE", date)
      datePicker.arguments = bundle
      datePicker.setDateListener(listener)
      datePicker.show(childFragmentManager, DATE_PICKER_TAG)
    }
    swipe_container.setColorSchemeResources(R.color.primary)
    swipe_container.setOnRefreshListener(this)
    tripHistoryAdapter = TripHistoryAdapter(context, viewModel)
    tripHistoryListView.adapter = tripHistoryAdapter
  }

  override fun initData() {
    assetID = AppData.selectedVehicle?.vehicleSclId
    // A null or empty asset id skips the first load and leaves the list as it was.
    assetID?.run {
      if (length > 0) {
        viewModel.getTripHistory(assetID, date, false)
      }
    }
  }

  override fun onRefresh() {
    viewModel.getTripHistory(assetID, date, true)
  }

  override fun changeVisibilityLoading(isShow: Boolean) {
    swipe_container.isRefreshing = isShow
  }

  private fun showTrips(trips: List<Trip>?) {
    // Null clears the rows but keeps the list visible. An empty list hides the list and shows the
    // no-trips message instead.
    if (null == trips) {
      noTripsTV.visibility = View.GONE
      tripHistoryListView.visibility = View.VISIBLE
      tripHistoryAdapter?.clearTripData()
    } else if (trips.isNotEmpty()) {
      noTripsTV.visibility = View.GONE
      tripHistoryListView.visibility = View.VISIBLE
      tripHistoryAdapter?.setTripData(trips)
    } else {
      noTripsTV.visibility = View.VISIBLE
      tripHistoryListView.visibility = View.GONE
      // The message uses the fragment's own date, not the value last sent through dateFilter.
      noTripsTV.text = getString(R.string.no_trips, date.toFormattedString("MMMM dd, yyyy"))
      tripHistoryAdapter?.setTripData(trips)

    }
  }

  private fun showTotalDistanceTime(tripDistanceTime: String) {
    tvMiles.text = tripDistanceTime
  }

  private fun showDateFilter(date: Calendar) {
    dateFilter.text = date.toFormattedString("MMMM dd, yyyy")
  }

  private fun onGetAddress(addressResult: AddressResult) {
    tripHistoryAdapter?.showAddress(addressResult)
  }

  private fun onClickTrip(trip: Trip) {
    val intent = Intent(context, TripDetailsActivity::class.java)
    intent.putExtra("KEY_TRIP", trip)
    intent.putExtra("KEY_TRIP_NAME", trip.name)
    context?.startActivity(intent)
  }

  fun onTabSelected() {
    assetID?.run {
      if (length > 0) {
        // Reloads the current date each time the tab is shown, and skips the load for a missing id
        // as initData does.
        viewModel.getTripHistory(assetID, date, true)
      }
    }

  }

  fun onTabUnselected() {
    viewModel.disposeAll()
  }

  /**
   * Resets to today for the new vehicle. Unlike initData, it does not check for a null or empty
   * asset id before loading.
   */
  fun onChangedVehicle(visible: Boolean) {
    assetID = AppData.selectedVehicle?.vehicleSclId
    date = Calendar.getInstance()
    viewModel.onChangedVehicle()
    // When not visible, no load starts here, and the next onTabSelected fetches the new vehicle's
    // trips.
    if (visible) viewModel.getTripHistory(assetID, date, true)
  }
}
