package com.netease.android.flamingo.common.storage

import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs

/**
 * Empties the download folders and lets downloads run on Wi-Fi: Robolectric's disks report no free
 * space unless told, and OkDownload checks before it writes.
 */
fun allowDownloads() {
    val app = RuntimeEnvironment.getApplication()
    SiriusStorage.reset()
    ShadowStatFs.registerStats(app.dataDir, 1000, 1000, 1000)
    val wifi = ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
    )
    shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(wifi)
}
