/*
 * Shared base for the settings list's view holders, each binding one item of type T.
 */
package com.elteto.ui.settings.main.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseSettingItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
