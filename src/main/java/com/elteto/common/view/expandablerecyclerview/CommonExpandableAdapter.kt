package com.elteto.common.view.expandablerecyclerview

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

/**
 * Lists each header followed by its children. Headers start expanded when expandedByDefault is
 * true; a header click toggles its children only when toggleOnHeaderClick is true. A child click
 * goes to its holder's onChildClicked.
 */
@Suppress("UNCHECKED_CAST")
abstract class CommonExpandableAdapter<H : CommonHeaderViewHolder, C : CommonChildViewHolder>(
    private val expandedByDefault: Boolean,
    private val toggleOnHeaderClick: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val toggledHeaders = HashSet<Int>()

    abstract fun getHeaderViewHolder(parent: ViewGroup, headerType: Int): H

    abstract fun getChildViewHolder(parent: ViewGroup, childType: Int): C

    abstract fun getHeaderCount(): Int

    abstract fun getChildOfHeader(header: Int): Int

    abstract fun onBindHeaderViewHolder(headerHolder: H, headerIndex: Int, headerType: Int)

    abstract fun onBindChildViewHolder(childHolder: C, headerIndex: Int, childIndex: Int, childType: Int)

    open fun onBindChildViewHolderPayloads(
        childHolder: C, headerIndex: Int, childIndex: Int, childType: Int, payloads: List<Any?>
    ) = onBindChildViewHolder(childHolder, headerIndex, childIndex, childType)

    open fun clearData() {
        toggledHeaders.clear()
    }

    private fun isExpanded(header: Int) = expandedByDefault != toggledHeaders.contains(header)

    private fun visibleChildren(header: Int) = if (isExpanded(header)) getChildOfHeader(header) else 0

    /** The header index and the child index (-1 for the header row itself) of an adapter position. */
    private fun indexOf(position: Int): Pair<Int, Int> {
        var rest = position
        for (header in 0 until getHeaderCount()) {
            if (rest == 0) return header to -1
            rest--
            if (rest < visibleChildren(header)) return header to rest
            rest -= visibleChildren(header)
        }
        throw IndexOutOfBoundsException("position $position")
    }

    override fun getItemCount() = (0 until getHeaderCount()).sumOf { 1 + visibleChildren(it) }

    override fun getItemViewType(position: Int) = if (indexOf(position).second == -1) TYPE_HEADER else TYPE_CHILD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) getHeaderViewHolder(parent, viewType) else getChildViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val (header, child) = indexOf(position)
        holder.itemView.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val (clickedHeader, clickedChild) = indexOf(holder.adapterPosition)
            if (clickedChild >= 0) {
                (holder as C).onChildClicked(clickedHeader, clickedChild)
            } else if (toggleOnHeaderClick) {
                if (!toggledHeaders.remove(clickedHeader)) toggledHeaders.add(clickedHeader)
                notifyDataSetChanged()
            }
        }
        when {
            child == -1 -> onBindHeaderViewHolder(holder as H, header, TYPE_HEADER)
            payloads.isEmpty() -> onBindChildViewHolder(holder as C, header, child, TYPE_CHILD)
            else -> onBindChildViewHolderPayloads(holder as C, header, child, TYPE_CHILD, payloads)
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CHILD = 1
    }
}
