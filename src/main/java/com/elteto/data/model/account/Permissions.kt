/*
 * Maps the Gson keys alerts, immobilization and securePark to per-feature Permission flag sets.
 */
package com.elteto.data.model.account

import com.google.gson.annotations.SerializedName

/**
 * Each feature's permissions may be null, so callers check before reading its flags.
 */
data class Permissions(

    @SerializedName("alerts")
    var alertsPermissions: Permission?,
    @SerializedName("immobilization")
    var immobilizationPermissions: Permission?,
    @SerializedName("securePark")
    var secureParkPermissions: Permission?
)
