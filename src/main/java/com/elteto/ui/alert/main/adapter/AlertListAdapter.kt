/*
 * Adapts a list of AlertItem groups to the expandable list base class, with headers showing each
 * group's date. The adapter keeps its own copy of the groups, which setData replaces and clearData
 * empties, each followed by notifyDataSetChanged. Header and child holders are inflated from
 * separate layouts. The optional Interactor is passed to each child holder to receive clicks. A
 * partial rebind with payloads refreshes only a child's background from its isRead flag.
 */
package com.elteto.ui.alert.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.elteto.R
import com.elteto.common.view.expandablerecyclerview.CommonExpandableAdapter
import com.elteto.ui.alert.model.AlertItem

/**
 * One header per AlertItem and one child per entry in its items.
 */
class AlertListAdapter(
    context: Context?,
    private var interactor: Interactor?
    ) :
    CommonExpandableAdapter<AlertHeaderViewHolder, AlertChildViewHolder>(true, false) {
    private var items = ArrayList<AlertItem>()
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getHeaderViewHolder(parent: ViewGroup, headerType: Int): AlertHeaderViewHolder {
        val view = inflater.inflate(R.layout.item_alert_header, parent, false)
        return AlertHeaderViewHolder(view)
    }

    override fun getChildViewHolder(parent: ViewGroup, childType: Int): AlertChildViewHolder {
        val view = inflater.inflate(R.layout.item_alert_child, parent, false)
        return AlertChildViewHolder(view, interactor)
    }

    override fun getHeaderCount() = items.size

    override fun getChildOfHeader(header: Int) = items[header].items.size

    override fun onBindHeaderViewHolder(
        headerHolder: AlertHeaderViewHolder,
        headerIndex: Int,
        headerType: Int
    ) {
        headerHolder.bindData(items[headerIndex])
    }

    /**
     * Used for partial updates instead of a full bind. Each payload reapplies only the read or
     * unread background, leaving the row's text as it was.
     */
    override fun onBindChildViewHolderPayloads(
        childHolder: AlertChildViewHolder,
        headerIndex: Int,
        childIndex: Int,
        childType: Int,
        payloads: List<Any?>
    ) {
        for (payload in payloads) {
            childHolder.bindBackground(
                items[headerIndex].items[childIndex].isRead
            )
        }
    }

    override fun onBindChildViewHolder(
        childHolder: AlertChildViewHolder,
        headerIndex: Int,
        childIndex: Int,
        childType: Int
    ) {
        // If a bind arrives for an index beyond the current items, the holder is left showing
        // whatever it held before.
        if (indexIsValid(headerIndex, childIndex)) {
            childHolder.bindData(items[headerIndex].items[childIndex])
        }
    }

    fun setData(items: List<AlertItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun clearData() {
        items.clear()
        notifyDataSetChanged()
        super.clearData()
    }

    private fun indexIsValid(headerIndex: Int, childIndex: Int): Boolean {
        return headerIndex < items.size && childIndex < items[headerIndex].items.size
    }

    interface Interactor {
        fun onClickItemChildListener(headerPosition: Int, childPosition: Int)
    }
    companion object {
        const val KEY_READ = 1
    }
}
