/*
 * Shows a list of vehicles and marks the one whose id equals AppData.selectedVehicle's id. A full
 * bind sets the id text and the marker. A bind carrying the KEY_SELECTED payload refreshes only
 * the marker. Row clicks go to Interactor with the row's adapter position.
 */
package com.elteto.ui.main.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elteto.R
import com.elteto.data.AppData
import com.elteto.data.model.Vehicle

/**
 * The adapter keeps this list and setItems mutates it in place, so the caller's list object
 * changes too.
 */
class VehicleAdapter(
        context: Context?,
        private val items: ArrayList<Vehicle>,
        private val interactor: Interactor)
    : RecyclerView.Adapter<VehicleViewHolder>() {
    companion object {
        // Payload that refreshes only the selection marker
        const val KEY_SELECTED = 1
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val view = inflater.inflate(R.layout.item_vehicle, parent, false)
        return VehicleViewHolder(view, interactor)
    }

    /**
     * Empty payloads mean a full rebind, and only KEY_SELECTED payloads are acted on. Each one
     * re-reads the selected id from AppData.
     */
    override fun onBindViewHolder(holder: VehicleViewHolder, index: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, index)
        } else {
            for (payload in payloads) {
                if (payload == KEY_SELECTED) {
                    holder.bindSelected(items[index].vehicleSclId, AppData.selectedVehicle?.vehicleSclId)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, index: Int) {
        val item = items[index]
        holder.bindData(item, AppData.selectedVehicle?.vehicleSclId)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the contents in place and redraws every row, because notifyDataSetChanged carries
     * no payload.
     */
    fun setItems(items: List<Vehicle>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Receives the clicked row's adapter position.
     */
    interface Interactor {
        fun onClickItemListener(index: Int)
    }
}
