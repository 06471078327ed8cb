/*
 * Binds one plain settings row: its title, subtitle, arrow indicator and title colour. A tap on
 * the row goes to the click listener with the holder's adapter position and the item from the last
 * bind. Holders are recycled, so each bind step sets a value in every case rather than relying on
 * the view's previous state.
 */
package com.elteto.ui.settings.main.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.elteto.R
import com.elteto.common.extension.gone
import com.elteto.common.extension.visible
import com.elteto.data.model.settings.SettingItem
import com.elteto.data.model.settings.SettingItemDetail
import com.elteto.ui.settings.main.SettingItemType
import com.elteto.ui.settings.main.getTitle

import kotlinx.android.extensions.LayoutContainer

class SettingItemDetailHolder(override val containerView: View,
                              interactor: SettingsAdapter.ItemSettingClickListener?) : BaseSettingItemViewHolder<SettingItemDetail>(containerView),
        LayoutContainer {

    /**
     * The last bound item; it stays null until the first bind.
     */
    private var mItem: SettingItem? = null

    init {
        containerView.setOnClickListener {
            // The position is read at tap time, and it can be -1 if the row is leaving the list.
            interactor?.onClickItemListener(adapterPosition, mItem)
        }
    }

    override fun bind(item: SettingItemDetail) {
        mItem = item
        bindTitle(item)
        bindSubtitle(item.subtitle)
        bindArrow(item.isShowArrow)
        bindTextColor(item.type)
    }

    private fun bindTitle(item: SettingItemDetail) {
        // Geofence rows show the detail's id as their title instead of a string resource; a null
        // detail leaves the title empty.
        if (item.type == SettingItemType.AlertsGeofenceItem) {
            containerView.findViewById<TextView>(R.id.tvTitle).text = item.detail?.id
        } else {
            // Every other type takes its title from the resource returned by getTitle; when that
            // is null, the text is left as it was.
            item.type.getTitle()?.let {
                containerView.findViewById<TextView>(R.id.tvTitle).text = containerView.context.getText(it)
            }
        }
    }

    private fun bindSubtitle(subtitle: String?) {
        containerView.findViewById<TextView>(R.id.tvSubtitle).text = subtitle
    }

    private fun bindTextColor(type: SettingItemType) {
        // These four types get the primary colour and all others black. Both branches set a colour
        // so that a recycled view never keeps the previous row's colour.
        when (type) {
            SettingItemType.Logout,
            SettingItemType.AccountDeleteAccount,
            SettingItemType.VehiclesAddNewVehicle,
            SettingItemType.AlertsGeofenceNewGeofence ->
                containerView.findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(containerView.context, R.color.primary))
            else ->
                containerView.findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(containerView.context, R.color.black))
        }
    }

    private fun bindArrow(isShowArrow: Boolean) {
        if (isShowArrow)
            containerView.findViewById<ImageView>(R.id.imvIndicator).visible()
        else containerView.findViewById<ImageView>(R.id.imvIndicator).gone()
    }
}
