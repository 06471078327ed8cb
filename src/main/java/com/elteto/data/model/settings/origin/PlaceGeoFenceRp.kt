/*
 * Holds one place geofence in mutable nullable properties; with no defaults, every constructor
 * argument must be passed, even if null.
 */
package com.elteto.data.model.settings.origin

data class PlaceGeoFenceRp(
    var address: String?,
    var coordinates: String?,
    var creationTime: String?,
    var customerId: Any? ,
    var id: String?,
    var lastModifiedTime: String? ,
    var name: Any? ,
    var sclId: String?,
    var statusCode: Int?,
    var type: String?
)
