/*
 * Wraps a single HomeFragment inside the base container, adding it when the view is set up and
 * forwarding toolbar setup, tab selection, back presses, alert counts and vehicle changes straight
 * to it.
 */
package com.elteto.ui.home

import com.elteto.R
import com.elteto.common.view.CommonToolbar
import com.elteto.ui.base.BaseContainerFragment

class HomeContainerFragment : BaseContainerFragment() {

    /**
     * Created on first use, so every forwarded call reaches the same instance that initView adds.
     */
    private val homeFragment: HomeFragment by lazy { HomeFragment() }

    override fun setupToolbar(toolbar: CommonToolbar) {
        toolbar.setBackgroundResource(R.drawable.background_main_toolbar)
        homeFragment.setupToolbar(toolbar)
    }

    override fun initView() {
        addFragment(homeFragment)
    }

    override fun onTabSelected() {
        homeFragment.onTabSelected()
    }

    override fun onTabUnselected() {
        homeFragment.onTabUnselected()
    }

    override fun onBackPressed(): Boolean {
        return homeFragment.onBackPressed()
    }

    fun getAlertCount() {
        homeFragment.getAlertCount()
    }

    override fun onChangedVehicle(visible: Boolean) {
        homeFragment.onChangedVehicle(visible)
    }

    /**
     * Stopping data reuses the tab-unselected path.
     */
    override fun stopGettingData() {
        homeFragment.onTabUnselected()
    }

    override val isToolbarOverlap: Boolean
        get() = true
}
