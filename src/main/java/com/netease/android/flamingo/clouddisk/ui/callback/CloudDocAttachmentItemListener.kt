package com.netease.android.flamingo.clouddisk.ui.callback

import com.netease.android.flamingo.clouddisk.ui.model.FileShowData

/** What a row of the mail attachment list reports: a tap, and its swipe menu's send, view-mail and more. */
interface CloudDocAttachmentItemListener {
    fun onItemClick(item: FileShowData)

    fun onSendEmailClick(item: FileShowData)

    fun onViewEmailClick(item: FileShowData)

    fun onMoreClick(item: FileShowData)
}
