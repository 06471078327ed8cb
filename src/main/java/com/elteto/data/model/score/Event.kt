/*
 * Holds per-asset counts of harsh driving events, mapped from JSON by Gson through the serialized
 * names; the class is open so a subclass can add fields to the same payload.
 */
package com.elteto.data.model.score

import com.google.gson.annotations.SerializedName

open class Event {
    @SerializedName("assetId")
    var assetId: String? = null

    @SerializedName("assetUid")
    var assetUid: String? = null

    @SerializedName("hardAcceleration")
    var hardAcceleration: Int = 0

    @SerializedName("hardBraking")
    var hardBraking: Int = 0

    @SerializedName("hardLeftTurn")
    var hardLeftTurn: Int = 0

    @SerializedName("hardRightTurn")
    var hardRightTurn: Int = 0

    @SerializedName("speeding")
    var speeding: Int = 0

    /**
     * Taken as sent; nothing here sums the other counts into it.
     */
    @SerializedName("totalEvents")
    var totalEvents: Int = 0

}
