/*
 * Plain holder for a loading row; it binds no data.
 */
package com.elteto.ui.alert.main.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
