package com.netease.android.flamingo.clouddisk.ui.model

import java.io.Serializable

/** An item of a cloud-disk list; isShare tells an item of the shared list from a recent record. */
data class ListShowItem(val isShare: Boolean) : Serializable
