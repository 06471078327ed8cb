/*
 * Groups a user's preferences, details and permissions, each nullable and replaceable.
 */
package com.elteto.data.model

import com.elteto.data.model.account.Permissions

data class UserData(
    var preferences: Preferences?,
    var userdetails: UserdetailsX?,
    var permissions: Permissions?
)
