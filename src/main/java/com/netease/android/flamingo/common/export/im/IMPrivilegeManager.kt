package com.netease.android.flamingo.common.export.im

/** Whether the current user may use IM. */
object IMPrivilegeManager {
    @JvmStatic
    var initializeSwitch: Boolean = true

    /** Back to the default for the next user. */
    fun reset() {
        initializeSwitch = true
    }
}
