/*
 * Vehicle action request data; all five fields are non-null strings.
 */
package com.elteto.data.model.request

data class MobilityRq(
    val password:String,
    val deviceId:String,
    val action:String,
    val requestId:String,
    val vehicleSclId:String
) {
}
