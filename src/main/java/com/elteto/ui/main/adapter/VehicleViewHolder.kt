/*
 * Binds one vehicle row: the vehicle id text and a selected marker. The marker is shown or hidden
 * by comparing the row's id with the selected id. Clicks report the holder's current adapter
 * position to the adapter's Interactor.
 */
package com.elteto.ui.main.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elteto.R
import com.elteto.common.extension.gone
import com.elteto.common.extension.visible
import com.elteto.data.model.Vehicle

class VehicleViewHolder(itemView: View, interactor: VehicleAdapter.Interactor?) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener {
            // adapterPosition is read when the click happens, so it reflects the row's current
            // place rather than its place at bind time.
            interactor?.onClickItemListener(adapterPosition)
        }
    }

    fun bindData(item: Vehicle, selectedVehicleSclId: String?) {
        bindVehicleId(item.vehicleId)
        bindSelected(item.vehicleSclId, selectedVehicleSclId)
    }

    private fun bindVehicleId(vehicleId: String?) {
        itemView.findViewById<TextView>(R.id.tvVehicleId).text = vehicleId
    }

    /**
     * The marker shows only when both ids are non-null and equal, so two null ids hide it. Each
     * call looks the view up again by id.
     */
    fun bindSelected(vehicleSclId: String?, selectedVehicleSclId: String?) {
        if (vehicleSclId != null && selectedVehicleSclId != null &&
                vehicleSclId == selectedVehicleSclId) {
            itemView.findViewById<ImageView>(R.id.imvSelected).visible()
        } else {
            itemView.findViewById<ImageView>(R.id.imvSelected).gone()
        }
    }
}
