/*
 * Wraps one asset type name as a non-null string.
 */
package com.elteto.data.model.account

data class AssetType(
    var type: String
)
