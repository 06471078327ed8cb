/*
 * Holds process-wide state for the signed-in user: the account, its attributes, and a vehicle list
 * with a selected index. Vehicle changes either keep the same vehicle selected or clamp the index
 * back into range. The unit helpers read the account's units_system preference.
 */
package com.elteto.data

import com.elteto.data.model.DistanceUnit
import com.elteto.data.model.UserData
import com.elteto.data.model.Vehicle
import com.elteto.data.model.account.AttributeData

object AppData {

    private var account: UserData? = null
    private var userAttribute: AttributeData? = null
    private var vehicleList: ArrayList<Vehicle> = ArrayList()
    private var selectedVehicleIndex: Int = 0

    fun addVehicle(vehicle: Vehicle) {
        // A vehicle whose vehicleId is already in the list is ignored, so repeated adds keep a
        // single entry.
        if (vehicleList.none { it.vehicleId == vehicle.vehicleId }) {
            vehicleList.add(vehicle)
        }
    }

    fun addAllVehicle(vehicles: List<Vehicle>) {
        vehicleList.addAll(vehicles)
    }

    /**
     * Null only when the list is empty; otherwise it is the entry at the stored index.
     */
    val selectedVehicle: Vehicle? get() = if (vehicleList.size > 0) vehicleList[selectedVehicleIndex] else null

    fun changeVehicle(index: Int) {
        selectedVehicleIndex = index
    }

    fun cleanVehicles() {
        vehicleList = ArrayList()
        selectedVehicleIndex = 0
    }

    fun updateVehicle(vehicle: Vehicle) {
        // Matches on vehicleSclId, not vehicleId; an unknown id leaves the list unchanged.
        val index = vehicleList.indexOfFirst { it.vehicleSclId == vehicle.vehicleSclId }
        if (index != -1) {
            vehicleList[index] = vehicle
        }
    }

    fun removeVehicle(index: Int) {
        vehicleList.removeAt(index)
        // With three vehicles and index 2 selected, removing index 0 moves the selection to 1.
        // Removing index 2 also gives 1, because 2 is no longer below the new size of 2.
        if (index < selectedVehicleIndex) {
            selectedVehicleIndex--
        } else if (selectedVehicleIndex >= vehicleList.size) {
            selectedVehicleIndex = maxOf(0, vehicleList.size - 1)
        }
    }

    fun removeVehicle(vehicleSclId: String) {
        val index = vehicleList.indexOfFirst { it.vehicleSclId == vehicleSclId }
        if (index != -1) {
            removeVehicle(index)
        }
    }

    fun setAccount(account: UserData?) {
        this.account = account
    }

    fun removeAccount() {
        this.account = null
    }

    fun getUserAttributes(): AttributeData? = userAttribute

    fun setUserAttribute(attributeData: AttributeData?) {
        this.userAttribute = attributeData
    }

    fun getSpeedUnit(): String {
        // Gives mph only for the exact value "IMPERIAL"; a missing account or preference falls
        // back to kph.
        return if (account?.preferences?.units_system == "IMPERIAL") {
            "mph"
        } else {
            "kph"
        }
    }

    val vehicles: ArrayList<Vehicle>
        get() = vehicleList

    fun getDistanceUnit(): DistanceUnit {
        return if (account?.preferences?.units_system == "IMPERIAL") {
            DistanceUnit.Mile
        } else {
            DistanceUnit.Kilometer
        }
    }
}
