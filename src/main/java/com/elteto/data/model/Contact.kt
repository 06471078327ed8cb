/*
 * Holds contact details. Country code, scl id and subscribed-to each appear in two spellings, and
 * each spelling is a separate nullable property set on its own.
 */
package com.elteto.data.model

data class Contact(
    var countryCode: String?,
    var countrycode: String?,
    var email: String?,
    var id: String?,
    var key: String?,
    var phone: String?,
    var sclId: String?,
    var sclid: String?,
    var subscribedTo: String?,
    var subscribedto: String?
)
