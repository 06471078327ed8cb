/*
 * Binds one Alert into a child row of the expandable alert list, filling title, description, time,
 * vehicle text and background in turn. Child clicks go to the adapter's Interactor with header and
 * child indices. That Interactor may be null, and then clicks do nothing. bindBackground is public
 * so the adapter can refresh only the read state on a partial rebind.
 */
package com.elteto.ui.alert.main.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import com.elteto.common.extension.gone
import com.elteto.common.extension.toFormattedString
import com.elteto.common.extension.visible
import com.elteto.common.utils.TimeUtils
import com.elteto.common.view.expandablerecyclerview.CommonChildViewHolder
import com.elteto.ui.alert.model.Alert
import kotlinx.android.synthetic.main.item_alert_child.view.*
import java.util.Date

class AlertChildViewHolder(itemView: View, val interactor: AlertListAdapter.Interactor?) :
    CommonChildViewHolder(itemView) {
    override fun onChildClicked(headerIndex: Int, childIndex: Int) {
        interactor?.onClickItemChildListener(headerIndex, childIndex)
    }

    fun bindData(alert: Alert) {
        bindType(alert.type)
        bindDescription(alert.value)
        bindTime(alert.creationTime)
        bindVehicleName(alert.vehicleId)
        bindBackground(alert.isRead)
    }

    private fun bindType(type: Alert.Type) {
        itemView.tvTitle.text = type.value
    }

    /**
     * A null or empty description hides the view. Otherwise it is shown again, which matters
     * because a recycled holder may have been hidden by an earlier alert. Digits-only text such as
     * "90" is parsed as a Long and shown through TimeUtils.toDurationTime.
     */
    private fun bindDescription(description: String?) {
        if (description.isNullOrEmpty()) {
            itemView.tvDescription.gone()
        } else {
            // A purely numeric description is a duration
            if (TextUtils.isDigitsOnly(description)) {
                itemView.tvDescription.visible()
                itemView.tvDescription.text = TimeUtils.toDurationTime(description!!.toLong())
            } else {
                itemView.tvDescription.visible()
                itemView.tvDescription.text = description
            }
        }
    }

    private fun bindTime(creationTime: Date?) {
        // Prefixed with " - " so it reads as a suffix. PATTERN is a 12-hour clock with an AM/PM
        // marker, for example " - 03:05 PM".
        itemView.tvTime.text = " - ${creationTime.toFormattedString(PATTERN)}"
    }

    private fun bindVehicleName(name: String?) {
        // A null value is replaced by empty text so a recycled row does not keep the previous
        // alert's text.
        itemView.tvVehicleName.text = name ?: ""
    }

    fun bindBackground(isRead: Boolean) {
        if (isRead) {
            itemView.setBackgroundColor(COLOR_BACKGROUND_READ)
        } else {
            itemView.setBackgroundColor(COLOR_BACKGROUND_UNREAD)
        }
    }

    companion object {
        val COLOR_BACKGROUND_READ = 0
        val COLOR_BACKGROUND_UNREAD = Color.parseColor("#1A0074BA")
        const val PATTERN = "hh:mm a"
    }
}
