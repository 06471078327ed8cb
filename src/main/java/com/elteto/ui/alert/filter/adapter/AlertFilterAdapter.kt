/*
 * Backs a RecyclerView of checkable alert filters, keeping its own list of Filter items. Each row
 * gets the Interactor so clicks report a position; changeState updates an item and notifies with a
 * payload so only the checkbox is rebound.
 */
package com.elteto.ui.alert.filter.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.elteto.R
import com.elteto.ui.alert.model.Filter

class AlertFilterAdapter(context: Context?, private val interactor: Interactor) : RecyclerView.Adapter<AlertFilterViewHolder>() {

    private val listItems = ArrayList<Filter>()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    interface Interactor {
        fun onClickItemListener(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertFilterViewHolder {
        val view = layoutInflater.inflate(R.layout.item_alert_filter, parent, false)
        return AlertFilterViewHolder(view, interactor)
    }

    /**
     * A non-empty payload list means only the checked state changed, so just the checkbox is
     * reset; an empty list falls back to the full bind.
     */
    override fun onBindViewHolder(holder: AlertFilterViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        // A payload only signals a change of the checked state
        payloads.forEach { _ ->
            holder.bindState(listItems[position].isChecked)
        }
    }

    override fun onBindViewHolder(holder: AlertFilterViewHolder, position: Int) {
        val filter = listItems[position]
        holder.bindData(filter)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    fun setData(listItems: List<Filter>) {
        this.listItems.clear()
        this.listItems.addAll(listItems)
        notifyDataSetChanged()
    }

    /**
     * index defaults to the end, so callers relying on that default must pass listItems by name.
     */
    fun addAll(index: Int = this.listItems.size, listItems: List<Filter>) {
        this.listItems.addAll(index, listItems)
        notifyItemRangeInserted(index, listItems.size)
    }

    /**
     * Passing newState as the payload routes the rebind through the payload overload above.
     */
    fun changeState(position: Int, newState: Boolean) {
        listItems[position].isChecked = newState
        notifyItemChanged(position, newState)
    }
}
