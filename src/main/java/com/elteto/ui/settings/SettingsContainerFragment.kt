/*
 * Hosts the settings screens in a container, starting with SettingsFragment. Toolbar setup runs
 * the base version first, then lets the current child adjust it. Tab selection events reach only a
 * current GeofenceFragment or AlertSettingFragment.
 */
package com.elteto.ui.settings

import com.elteto.common.view.CommonToolbar
import com.elteto.ui.base.BaseContainerFragment
import com.elteto.ui.settings.alert.AlertSettingFragment
import com.elteto.ui.settings.geofence.list.GeofenceFragment
import com.elteto.ui.settings.main.SettingsFragment

class SettingsContainerFragment : BaseContainerFragment() {

    override fun initView() {
        addFragment(SettingsFragment(), true)
    }

    override fun setupToolbar(toolbar: CommonToolbar) {
        super.setupToolbar(toolbar)
        val fragment = currentFragment
        fragment?.setupToolbar(toolbar)
    }

    override fun onTabSelected() {
        val fragment = currentFragment
        // The when has no else branch, so a null currentFragment or any other fragment type
        // ignores the event.
        when (fragment) {
            is GeofenceFragment -> fragment.onTabSelected()
            is AlertSettingFragment -> fragment.onTabSelected()
        }
    }

    override fun onTabUnselected() {
        val fragment = currentFragment
        when (fragment) {
            is GeofenceFragment -> fragment.onTabUnselected()
            is AlertSettingFragment -> fragment.onTabUnselected()
        }
    }
}
