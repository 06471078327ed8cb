/*
 * Holds one filter row, sends clicks on the row or its checkbox to the Interactor, and fills the
 * title and checkbox from a Filter.
 */
package com.elteto.ui.alert.filter.adapter

import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.elteto.R
import com.elteto.ui.alert.model.Filter

import kotlinx.android.extensions.LayoutContainer

class AlertFilterViewHolder(override val containerView: View,
                            interactor: AlertFilterAdapter.Interactor) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * adapterPosition is read at click time, so it follows rows that have moved; the checkbox
     * needs its own listener because a clickable child handles its own taps instead of passing
     * them to the row.
     */
    init {
        containerView.setOnClickListener { interactor.onClickItemListener(adapterPosition) }
        containerView.findViewById<AppCompatCheckBox>(R.id.cbSelected).setOnClickListener {
            interactor.onClickItemListener(adapterPosition)
        }
    }

    fun bindData(item: Filter) {
        bindTitle(item.type)
        bindState(item.isChecked)
    }

    private fun bindTitle(type: Filter.Type) {
        containerView.findViewById<TextView>(R.id.tvTitle).text =
            itemView.context.getString(type.title)
    }

    fun bindState(isChecked: Boolean) {
        containerView.findViewById<AppCompatCheckBox>(R.id.cbSelected).isChecked = isChecked
    }
}
