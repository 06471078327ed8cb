/*
 * Opens the details of one trip. It copies the Trip and its name from the launch intent into the
 * arguments of a TripDetailsFragment placed in container_layout. The fragment is added only on a
 * fresh start, and pressing back closes the whole activity.
 */
package com.elteto.ui.report.trip

import android.os.Bundle
import android.support.annotation.CallSuper
import com.elteto.R
import com.elteto.common.extension.addFragment
import com.elteto.common.view.CommonToolbar
import com.elteto.data.model.trip.Trip
import com.elteto.ui.base.BaseActivity

class TripDetailsActivity : BaseActivity() {
    private var isRestored = false

    override fun getLayoutId(): Int = R.layout.activity_trip_details

    override fun getNavControllerId() = 0

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRestored = savedInstanceState != null
        initView()
    }

    private fun initView() {
        (findViewById<CommonToolbar>(R.id.toolbarTrip)).showDropDown(false)

        // The launching intent must carry a Trip under KEY_TRIP, or this cast throws.
        val mTrip = intent.getParcelableExtra("KEY_TRIP") as Trip
        val tripName = intent.getStringExtra("KEY_TRIP_NAME")
        val bundle = Bundle().apply {
            putParcelable("KEY_TRIP", mTrip)
            putString("KEY_TRIP_NAME", tripName)
        }
        val previewFragment = TripDetailsFragment().apply {
            arguments = bundle
        }

        // After a restore, the fragment manager brings back the earlier fragment. Adding another
        // one here would stack a duplicate.
        if (!isRestored) {
            addFragment(R.id.container_layout, previewFragment, addToBackStack = true)
        }
    }

    /**
     * Finishing directly skips popping the back-stacked fragment. Popping it would leave an empty
     * container on screen.
     */
    override fun onBackPressed() {
        finish()
    }
}
