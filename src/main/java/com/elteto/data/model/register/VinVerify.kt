/*
 * Mutable, nullable account, asset, search and VIN identifiers, all defaulting to null.
 */
package com.elteto.data.model.register

data class VinVerify(
    var accountId: String? = null,
    var accountName: String? = null,
    var assetId: String? = null,
    var assetUid: String? = null,
    var searchId: String? = null,
    var vin: String? = null
)
