package com.netease.android.flamingo.clouddisk.ui.callback

import java.io.Serializable

/** The user confirmed the removal of the item (a ListShowItem or a CloudDiskFile) the dialog was opened with. */
fun interface CloudShareRemoveListener {
    fun onShareRemove(item: Serializable?)
}
