/*
 * Robolectric tests of three things: the in-memory vehicle list and its selection in AppData,
 * restoring or keeping the selected vehicle through VehicleUtils and a stored scl id, and alert
 * counts and messages that CholaSharedPref keeps as text. AppData holds state shared across tests,
 * so tearDown clears its vehicles after each one.
 */
package com.elteto.data

import Utility.CholaSharedPref
import com.elteto.common.utils.SharedPreferencesUtils
import com.elteto.common.utils.VehicleUtils
import com.elteto.data.model.Vehicle
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataTest {

    /**
     * Builds a Vehicle through Gson from only its two ids, the same way parsed server JSON would
     * produce it.
     */
    private fun vehicle(id: String, sclId: String) =
        Gson().fromJson("""{"vehicleId":"$id","vehicleSclId":"$sclId"}""", Vehicle::class.java)

    @After
    fun tearDown() = AppData.cleanVehicles()

    @Test
    fun vehicleListKeepsTheSelection() {
        assertNull(AppData.selectedVehicle)
        // The second vehicle with id A, and sclId s9, does not appear in the list, so only the
        // first vehicle with a repeated vehicleId is kept.
        AppData.addVehicle(vehicle("A", "s1"))
        AppData.addVehicle(vehicle("A", "s9"))
        AppData.addVehicle(vehicle("B", "s2"))
        AppData.addVehicle(vehicle("C", "s3"))
        assertEquals(listOf("s1", "s2", "s3"), AppData.vehicles.map { it.vehicleSclId })

        // Index 2 selects s3. Removing s1 shifts s3 to index 1 but keeps it selected. An unknown
        // sclId removes nothing. Removing the selected s3 falls back to s2.
        AppData.changeVehicle(2)
        AppData.removeVehicle("s1")
        assertEquals("s3", AppData.selectedVehicle?.vehicleSclId)
        AppData.removeVehicle("unknown")
        assertEquals(2, AppData.vehicles.size)
        AppData.removeVehicle("s3")
        assertEquals("s2", AppData.selectedVehicle?.vehicleSclId)
    }

    @Test
    fun storedSelectionIsRestoredOrReplaced() {
        // The JSON lists vehicle b before vehicle A, yet after addAllVehicle the selected vehicle
        // is s1.
        val (vehicles, _) = VehicleUtils.mapVehicles("""{"vehicles":[{"vehicleId":"b","vehicleSclId":"s2"},
            |{"vehicleId":"A","vehicleSclId":"s1"}]}""".trimMargin())
        AppData.addAllVehicle(vehicles)
        assertEquals("s1", AppData.selectedVehicle?.vehicleSclId)

        SharedPreferencesUtils.set("Selected_vehicle_scl_id", "s2")
        VehicleUtils.setSelectedVehicle()
        assertEquals("s2", AppData.selectedVehicle?.vehicleSclId)

        // A stored id that matches no vehicle, or an empty vehicle list, leaves the stored
        // selection as it was.
        SharedPreferencesUtils.set("Selected_vehicle_scl_id", "gone")
        VehicleUtils.setSelectedVehicle()
        assertEquals("s2", SharedPreferencesUtils.getString("Selected_vehicle_scl_id"))
        AppData.cleanVehicles()
        VehicleUtils.setSelectedVehicle()
        assertEquals("s2", SharedPreferencesUtils.getString("Selected_vehicle_scl_id"))
    }

    @Test
    fun alertCountsAndMessagesAreStoredAsText() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("", CholaSharedPref.getCritialAlertCount(context))
        // Counts are stored as strings, so "2" and "5" come back unparsed.
        CholaSharedPref.setCritical_Alert_Notification_Count(context, "2")
        CholaSharedPref.setEmergency_Alert_Notification_Count(context, "5")
        CholaSharedPref.setCritical_Alert_Messages(context, "Speeding")
        CholaSharedPref.setEmergency_Message(context, "Crash")
        assertEquals("2", CholaSharedPref.getCritialAlertCount(context))
        assertEquals("5", CholaSharedPref.getEmergency_Alert_Notification_Count(context))
        assertEquals("Speeding", CholaSharedPref.getAlertMessage(context))
        assertEquals("Crash", CholaSharedPref.getEmergency_Message(context))
    }
}
