package com.netease.android.core.util

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.netease.android.core.AppContext

/** The device as the app reports it: read both as properties and as calls. */
object DeviceInfo {
    @get:JvmName("deviceId")
    val deviceId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(AppContext.application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @get:JvmName("osVersion")
    val osVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    fun getDeviceId(): String = deviceId

    fun getOsVersion(): String = osVersion
}
