package com.netease.android.flamingo.common.update

/** What the last update check found: whether a newer version should be installed. */
data class UpdateInfo(val needUpdate: Boolean?)

/** The result of the app's update check; null until a check has answered (none does in this version). */
object AppUpdateManager {
    var updateInfo: UpdateInfo? = null
}
