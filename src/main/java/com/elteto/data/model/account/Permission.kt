/*
 * Holds four create, read, update and delete flags, each false unless set.
 */
package com.elteto.data.model.account

data class Permission(
    var create : Boolean = false,
    var read: Boolean   = false,
    var update: Boolean = false,
    var delete: Boolean = false
)
