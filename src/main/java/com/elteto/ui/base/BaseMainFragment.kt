/*
 * Adds helpers that drive the toolbar of HomeActivity. They set the navigation icon from the theme
 * name in AppData's user attributes, or install a back icon with a caller-supplied click listener.
 * They also clear the menu and show the selected vehicle's id as the title.
 */
package com.elteto.ui.base

import android.support.annotation.DrawableRes
import android.util.Log
import android.view.View

import com.elteto.R
import com.elteto.common.view.CommonToolbar
import com.elteto.data.AppData
import com.elteto.ui.main.HomeActivity

abstract class BaseMainFragment: BaseFragment() {

    fun getToolbar(): CommonToolbar{
        // Both casts are unchecked: a host other than HomeActivity, or a view that is not a
        // CommonToolbar, throws ClassCastException. The lookup repeats on every call.
        return (activity as HomeActivity).findViewById<View>(R.id.toolbarMain) as CommonToolbar
    }

    protected fun showNavigationAerisLogo() {
        val themeName = AppData.getUserAttributes()?.accountAttributes?.theme_name
        Log.e("BaseMainFragment", "themeName :: $themeName")
        // For example, "chola" maps to ic_chola_toolbar, while a null or unknown theme name maps
        // to ic_aeris_toolbar.
        val iconDrawable = when(themeName){
            "battre" -> R.drawable.ic_battre_toolbar
            "eeve" -> R.drawable.ic_om_jay_toolbar
            "chola" -> R.drawable.ic_chola_toolbar
            "earth" -> R.drawable.ic_earth_energy_toolbar
            else -> R.drawable.ic_aeris_toolbar
        }

        getToolbar().setNavigationIcon(iconDrawable)
        // A null listener removes any click handler left by showNavigationIconBack.
        getToolbar().setNavigationOnClickListener(null)
    }

    protected fun showNavigationIconBack(@DrawableRes icon: Int = R.drawable.ic_chevron_left,
                                                   onClickListener: View.OnClickListener) {

        getToolbar().apply {
            setNavigationIcon(icon)
            setNavigationOnClickListener (onClickListener)

        }
    }

    protected fun hideMenu() {
        getToolbar().menu.clear()
    }

    protected fun showVehicleIdInToolbar() {
        val selectedVehicle = AppData.selectedVehicle
        getToolbar().setTitleText(selectedVehicle?.vehicleId)
        // The dropdown shows only when there are at least two vehicles; with one or none it is
        // hidden. The title is null when no vehicle is selected.
        if (AppData.vehicles.size > 1)
            getToolbar().showDropDown(true)
        else
            getToolbar().showDropDown(false)
    }


}
