package com.netease.android.flamingo.common.export.clouddiskservice.model

import java.io.Serializable

/** A file of the cloud disk. */
data class CloudDiskFile(
    val id: Long,
    val fileName: String,
    val size: Long
) : Serializable
