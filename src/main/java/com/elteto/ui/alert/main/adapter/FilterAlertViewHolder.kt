/*
 * Shows one filter Tag as a label, either a time range as MM/dd start and end dates joined by a
 * dash or an alert type by its enum name. Clicks report the holder's adapter position to the given
 * callback.
 */
package com.elteto.ui.alert.main.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

import com.elteto.common.utils.TimeUtils
import com.elteto.ui.alert.model.Tag
import kotlinx.android.synthetic.main.item_tag.view.*

class FilterAlertViewHolder(itemView: View, onClickItemListener: (Int) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
    init {
        // The position is read at click time, so it follows the row after inserts move it.
        itemView.setOnClickListener { onClickItemListener(adapterPosition) }
    }

    fun bindData(item: Tag) {
        item.let {
            when (it) {
                is Tag.TimeRange -> {
                    val startDateFormat = TimeUtils.getDateFormat("MM/dd")
                    val endDateFormat = TimeUtils.getDateFormat("MM/dd")
                    val startTime = startDateFormat.format(it.startTime)
                    val endTime = endDateFormat.format(it.endTime)
                    itemView.tvContent.text = "$startTime-$endTime"
                }
                is Tag.AlertType -> itemView.tvContent.text = it.type.name
            }
        }
    }
}
