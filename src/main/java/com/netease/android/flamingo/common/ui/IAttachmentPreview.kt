package com.netease.android.flamingo.common.ui

/** The actions of a previewed attachment that go past this screen: keep it in the cloud disk, convert it to an online document. */
interface IAttachmentPreview {
    fun saveToCloudDisk()

    fun convertToDoc()
}
