package com.netease.android.flamingo.clouddisk.ui.callback

import com.netease.android.flamingo.clouddisk.ui.model.FileShowData

/** What a row of the cloud attachment list reports: a tap, and its swipe menu's send, delete and more. */
interface AttachCloudItemListener {
    fun onItemClick(item: FileShowData)

    fun onSendEmailClick(item: FileShowData)

    fun onDeleteClick(item: FileShowData)

    fun onMoreClick(item: FileShowData)
}
