package com.elteto.common.view.expandablerecyclerview

import android.support.v7.widget.RecyclerView
import android.view.View

open class CommonHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
