/*
 * Backs a RecyclerView of filter tags with its own list. setData replaces every tag with a full
 * refresh, while addAll inserts at a position and notifies only the inserted range. Each new
 * holder reports clicks by position to the Interactor, which cannot be null here.
 */
package com.elteto.ui.alert.main.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.elteto.R
import com.elteto.ui.alert.model.Tag

class FilterTagAdapter(context: Context?, private val interactor: Interactor) :
    RecyclerView.Adapter<FilterAlertViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val listItems = ArrayList<Tag>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterAlertViewHolder {
        val view = layoutInflater.inflate(R.layout.item_tag, parent, false)
        return FilterAlertViewHolder(view) { interactor.onClickFilterItemListener(it) }
    }

    override fun onBindViewHolder(holder: FilterAlertViewHolder, position: Int) {
        holder?.bindData(listItems[position])
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    fun setData(listItems: List<Tag>) {
        this.listItems.clear()
        this.listItems.addAll(listItems)
        notifyDataSetChanged()
    }

    /**
     * The index defaults to the current size, so leaving it out appends. For example, with 3 tags,
     * adding 2 inserts at 3 and notifies positions 3 and 4.
     */
    fun addAll(index: Int = this.listItems.size, listItems: List<Tag>) {
        this.listItems.addAll(index, listItems)
        notifyItemRangeInserted(index, listItems.size)
    }

    interface Interactor {
        fun onClickFilterItemListener(position: Int)
    }
}
