/*
 * Holds a user's account id, contact, names, keycloak id and role; all nullable.
 */
package com.elteto.data.model

data class UserdetailsX(
    var accountId: Int?,
    var email: String?,
    var phoneNumber: String?,
    var firstName: String?,
    var keycloakId: String?,
    var lastName: String?,
    var role: String?
)
