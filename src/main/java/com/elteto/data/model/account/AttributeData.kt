/*
 * Combines account attributes, mapped by Gson from the "attributes" key, with a list of asset
 * types.
 */
package com.elteto.data.model.account

import com.google.gson.annotations.SerializedName

data class AttributeData(

    @SerializedName("attributes")
    var accountAttributes: AccountAttributes,
    var asset_types: List<AssetType>
)
