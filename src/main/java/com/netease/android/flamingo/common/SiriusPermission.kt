/*
 * Reduces EasyPermission's callback to a single yes-or-no answer for one permission.
 */
package com.netease.android.flamingo.common

import com.netease.android.core.permission.EasyPermission
import com.netease.android.core.permission.PermissionCallback

object SiriusPermission {
    /** Asks for the permission when needed, then tells whether it is granted. */
    fun requestPermissionAndThen(permission: String, then: (Boolean) -> Unit) {
        EasyPermission.requestPermission(permission, object : PermissionCallback {
            override fun onResult(
                grantedPermissions: List<String>?,
                deniedPermissions: List<String>?,
                alwaysDeniedPermissions: List<String>?
            ) {
                // Counts as granted only when the granted list names this permission. A null list
                // counts as denied, and the denied and always-denied lists are not told apart.
                then(grantedPermissions?.contains(permission) == true)
            }
        })
    }
}
