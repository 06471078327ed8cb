/*
 * Hosts the alert tab's child fragment stack and starts it with an AlertFragment built from
 * optional notification data kept in the arguments. Tab selection, vehicle changes and stop
 * requests go to the current fragment only when it is an AlertFragment. Back presses pop the child
 * stack while it has more than one entry. At the root, the tab is removed from HomeActivity if the
 * alert screen was started from a notification, and otherwise just told it is unselected. New
 * notification data clears the stack and builds it again.
 */
package com.elteto.ui.alert

import android.os.Bundle
import android.os.Handler
import com.elteto.common.extension.popAllStack
import com.elteto.common.view.CommonToolbar
import com.elteto.ui.alert.main.AlertFragment
import com.elteto.ui.base.BaseContainerFragment
import com.elteto.ui.main.HomeActivity
import com.elteto.ui.main.Tab

class AlertContainerFragment : BaseContainerFragment() {

    override fun initView() {
        super.initView()
        handleDataAndNavigateScreen(arguments?.getString(KEY_DATA))
    }

    override fun setupToolbar(toolbar: CommonToolbar) {
        super.setupToolbar(toolbar)
        currentFragment?.setupToolbar(toolbar)
    }

    override fun onBackPressed(): Boolean {
        // Example: with 3 entries, one is popped and true consumes the press. With 1 entry,
        // handleUnSelectTab runs and its false lets the host handle back. With 0 entries, false is
        // returned at once.
        val backStackCount = getChildFragmentManager().getBackStackEntryCount()
        return when {
            backStackCount > 1 -> {
                getChildFragmentManager().popBackStack()
                true
            }
            backStackCount == 1 -> {
                handleUnSelectTab()
            }
            else -> false
        }
    }

    private fun handleDataAndNavigateScreen(data: String?) {
        // The notification data goes on to AlertFragment, which so knows it was opened from a tap.
        addFragment(AlertFragment.newInstance(data), true)
    }

    /**
     * Always returns false so onBackPressed passes the press on. When the current fragment is not
     * an AlertFragment, nothing else happens.
     */
    private fun handleUnSelectTab(): Boolean {
        (currentFragment as? AlertFragment)?.let {
            if (it.isStartFromNotification()) {
                (getParentActivity() as HomeActivity).removeTab(Tab.Alert)
            } else {
                it.onTabUnselected()
            }
        }
        return false
    }

    fun handleNotificationData(data: String) {
        // The handler posts the reset as a later message on the calling thread's looper instead of
        // running it inside the caller. popAllStack runs first, so the new AlertFragment becomes
        // the only entry.
        Handler().post {
            popAllStack()
            handleDataAndNavigateScreen(data)
        }
    }

    override fun onTabSelected() {
        val currentFragment = this.currentFragment
        if (currentFragment is AlertFragment) {
            currentFragment.onTabSelected()
        }
    }

    override fun onTabUnselected() {
        // Acts only at the root entry; while deeper screens are stacked, nothing is forwarded.
        if (childFragmentManager.getBackStackEntryCount() == 1) {
            handleUnSelectTab()
        }
    }

    /**
     * Triggers the same AlertFragment call that selecting the tab does.
     */
    fun getAlerts() {
        val fragment = currentFragment
        if (fragment is AlertFragment) {
            fragment.onTabSelected()
        }
    }

    override fun onChangedVehicle(visible: Boolean) {
        val fragment = currentFragment
        if (fragment is AlertFragment) {
            fragment.onChangedVehicle(visible)
        }
    }

    override fun stopGettingData() {
        val fragment = currentFragment
        if (fragment is AlertFragment) {
            fragment.stopGettingData()
        }
    }

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        /**
         * data may be null; it is stored under KEY_DATA and read back in initView.
         */
        fun newInstance(data: String?): AlertContainerFragment {
            val args = Bundle()
            args.putString(KEY_DATA, data)
            val fragment = AlertContainerFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
