package com.elteto.common.view.expandablerecyclerview

import android.support.v7.widget.RecyclerView
import android.view.View

open class CommonChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun onChildClicked(headerIndex: Int, childIndex: Int) {}
}
