/*
 * Reads the active network through the deprecated NetworkInfo API: whether it is connected, and
 * whether that connection is Wi-Fi.
 */
package com.netease.android.core.util

import android.content.Context
import android.net.ConnectivityManager
import com.netease.android.core.AppContext

// The state of the active network connection.

@Suppress("DEPRECATION")
private fun activeNetwork() =
    (AppContext.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

/**
 * No active network counts as not connected.
 */
@Suppress("DEPRECATION")
fun isNetworkConnected(): Boolean = activeNetwork()?.isConnected == true

/**
 * A connected network of any type but TYPE_WIFI gives false.
 */
@Suppress("DEPRECATION")
fun isWifi(): Boolean = activeNetwork()?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true
