package com.netease.android.flamingo.common.export.clouddiskservice.model

import java.io.Serializable

/** A file of the cloud disk; isShare: one shared with the user. */
data class CloudDiskFile(
    val id: Long,
    val fileName: String,
    val size: Long,
    val isShare: Boolean = false
) : Serializable
