/*
 * Maps a Permission's four create, read, update and delete flags to one of three view states.
 */
package com.elteto.common.utils

import com.elteto.data.model.account.Permission

object AccountPermissionUtils {

    fun getPermission(permission: Permission): ViewPermission {
        val create = permission.create
        val read = permission.read
        val update = permission.update
        val delete = permission.delete

        // Full access is Enabled, read with any other flag missing is Disabled, and no read is
        // Unavailable; e.g. create and update alone give Unavailable.
        return when {
            (!create && !read && !update && !delete) -> ViewPermission.Unavailable
            (create && read && update && delete) -> ViewPermission.Enabled
            (read && (!create || !update || !delete)) -> ViewPermission.Disabled
            else -> ViewPermission.Unavailable
        }
    }

    sealed class ViewPermission {
        object Unavailable : ViewPermission()
        object Enabled : ViewPermission()
        object Disabled : ViewPermission()
    }
}
