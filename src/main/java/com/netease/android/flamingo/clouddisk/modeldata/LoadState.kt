package com.netease.android.flamingo.clouddisk.modeldata

/** How a list load ended: refreshed, refreshed and at the last page, failed, or the server's data not ready yet. */
enum class LoadState {
    RefreshSuccess,
    RefreshBottom,
    RefreshFailBottom,
    ServerDataIsNotReady
}
