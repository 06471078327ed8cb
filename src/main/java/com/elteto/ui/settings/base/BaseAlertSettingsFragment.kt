/*
 * Base for settings fragments hosted in SettingsActivity that share the fragment_settings layout.
 * It drives the activity's toolbar navigation icon, showing either a theme-chosen logo with no
 * click action or a back icon with the caller's listener. It also builds the list with an empty
 * SettingsAdapter that subclasses fill through bindSettingList. configureRecyclerView needs the
 * view to exist and must run before binding, or the adapter is still null and nothing shows.
 */
package com.elteto.ui.settings.base

import android.support.annotation.DrawableRes
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View

import com.elteto.R
import com.elteto.common.view.CommonToolbar
import com.elteto.data.AppData
import com.elteto.data.model.settings.SettingItem
import com.elteto.ui.base.BaseFragment
import com.elteto.ui.settings.main.SettingsActivity
import com.elteto.ui.settings.main.adapter.SettingsAdapter

import kotlinx.android.synthetic.main.fragment_settings.view.*

abstract class BaseAlertSettingsFragment : BaseFragment() {

    protected var adapter: SettingsAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_settings

    // Looks the toolbar up in the host activity on each call, so this throws a ClassCastException
    // if the fragment is hosted by another activity.
    fun getToolbar(): CommonToolbar = (activity as SettingsActivity).findViewById<View>(R.id.toolbarMain) as CommonToolbar

    // Shows the toolbar logo that matches the account's theme
    protected fun showNavigationAerisLogo() {
        val themeName = AppData.getUserAttributes()?.accountAttributes?.theme_name
        Log.e("BaseAlert", "themeName :: $themeName")

        // When there are no user or account attributes, themeName is null and the else branch
        // picks the default toolbar icon.
        val resource = when (themeName) {
            "chola" -> R.drawable.ic_chola_toolbar
            "eeve" -> R.drawable.ic_om_jay_toolbar
            else -> R.drawable.ic_aeris_toolbar
        }

        getToolbar().setNavigationIcon(resource)
        // Clears any listener left by showNavigationIconBack, so tapping the logo does nothing.
        getToolbar().setNavigationOnClickListener(null)
    }

    // The listener comes after a defaulted parameter, so a caller that keeps the chevron must pass
    // the listener by name.
    protected fun showNavigationIconBack(@DrawableRes icon: Int = R.drawable.ic_chevron_left, onClickListener: View.OnClickListener) {
        getToolbar().setNavigationIcon(icon)
        getToolbar().setNavigationOnClickListener(onClickListener)
    }

    protected fun configureRecyclerView(listener: SettingsAdapter.ItemSettingClickListener) {
        val itemLayoutManager = LinearLayoutManager(context)
        view!!.recyclerView.layoutManager = itemLayoutManager
        adapter = SettingsAdapter(context, mutableListOf(), listener)
        view!!.recyclerView.adapter = adapter
        // Each call adds one more divider decoration, so this setup belongs once per created view.
        view!!.recyclerView.addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
    }

    protected open fun bindSettingList(settings: List<SettingItem>) {
        // Binding does nothing until configureRecyclerView has created the adapter.
        adapter?.setItems(settings)
    }

}
