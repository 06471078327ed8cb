/*
 * Hosts a stack of child fragments for the report tab, beginning with a TripContainerFragment
 * added in initView. Tab selection, tab unselection, vehicle changes and stopGettingData are
 * forwarded to the current child, but only when that child is a TripContainerFragment. Back
 * presses pop the child back stack while more than one entry remains.
 */
package com.elteto.ui.report

import android.support.v4.content.ContextCompat

import com.elteto.R
import com.elteto.common.view.CommonToolbar
import com.elteto.ui.base.BaseContainerFragment
import com.elteto.ui.base.BaseFragment
import com.elteto.ui.report.trip.TripContainerFragment

class ReportContainerFragment : BaseContainerFragment() {
    override fun setupToolbar(toolbar: CommonToolbar) {
        // context!! throws if the fragment is detached. The white background is set before the
        // child's setup, so the child's toolbar changes are applied last.
        toolbar.setBackgroundColor(ContextCompat.getColor(context!!, R.color.white))
        currentFragment?.setupToolbar(toolbar)
    }

    override fun initView() {
        addFragment(TripContainerFragment(), true)
    }

    override fun onBackPressed(): Boolean {
        // With one entry (the initial child) this returns false, leaving the press to the caller.
        // With two or more it pops immediately and consumes the press.
        return if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStackImmediate()
            true
        } else {
            false
        }
    }

    override fun onTabSelected() {
        val fragment = currentFragment
        if (fragment is TripContainerFragment) {
            fragment.onTabSelected()
        }
    }

    override fun onTabUnselected() {
        val fragment = currentFragment
        if (fragment is TripContainerFragment) {
            fragment.onTabUnselected()
        }
    }

    override fun onChangedVehicle(visible: Boolean) {
        val fragment = currentFragment
        if (fragment is TripContainerFragment) {
            fragment.onChangedVehicle(visible)
        }
    }

    override fun stopGettingData() {
        val fragment = currentFragment
        if (fragment is TripContainerFragment) {
            // Stopping data reuses the child's unselected path.
            fragment.onTabUnselected()
        }
    }
}
