/*
 * Pairs an untyped asset-type list with one nested AttributesX record; both may be null.
 */
package com.elteto.data.model

data class Attributes(
    var asset_types: List<Any>?,
    var attributes: AttributesX?
)
