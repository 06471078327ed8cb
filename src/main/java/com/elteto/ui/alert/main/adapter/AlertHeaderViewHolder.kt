/*
 * Renders the date header for one group of alerts. It shows the today or yesterday label from
 * string resources, or else the date as yyyy-MM-dd.
 */
package com.elteto.ui.alert.main.adapter

import android.view.View

import com.elteto.R
import com.elteto.common.extension.isToday
import com.elteto.common.extension.isYesterday
import com.elteto.common.extension.toFormattedString
import com.elteto.common.view.expandablerecyclerview.CommonHeaderViewHolder
import com.elteto.ui.alert.model.AlertItem
import kotlinx.android.synthetic.main.item_alert_header.view.*

class AlertHeaderViewHolder(itemView: View) : CommonHeaderViewHolder(itemView) {
    // Both labels are resolved once per holder, so binding does not read resources again.
    private val textToday: String = itemView.context.getString(R.string.text_today)
    private val textYesterday: String = itemView.context.getString(R.string.text_yesterday)

    fun bindData(alertItems: AlertItem) {
        when {
            alertItems.time.isToday() -> itemView.tvHeader.text = textToday
            alertItems.time.isYesterday() -> itemView.tvHeader.text = textYesterday
            else -> itemView.tvHeader.text = alertItems.time.toFormattedString("yyyy-MM-dd")
        }
    }
}
