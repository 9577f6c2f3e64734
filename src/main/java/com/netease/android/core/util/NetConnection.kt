package com.netease.android.core.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.netease.android.core.AppContext

/** Whether the current network reaches the internet (the system has validated it), not only whether one is joined. */
fun netRealConnection(): Boolean {
    val manager = AppContext.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}
