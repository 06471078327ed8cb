/*
 * Immutable value pairing an assetUid with a vin, plus token, status and start time.
 */
package com.elteto.data.model.request

data class ConnectAssetUid(
    val assetUid: String,
    val vin: String,
    val txnId: String,
    val accessToken: String,
    val status: Boolean,
    val startTime: Long
)
