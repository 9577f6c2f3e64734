package com.netease.android.flamingo.common.export.clouddiskservice.model

import java.io.Serializable

/**
 * A mail's cloud attachment (a large file kept in the cloud): its identity, name, type, size, where
 * it downloads from, when it was made and when it expires (0 or less: never).
 */
data class AttachmentMailCloudModel(
    val identity: String,
    val fileName: String,
    val fileType: String?,
    val fileSize: Long,
    val downloadUrl: String,
    val createTime: Long,
    val expireTime: Long
) : Serializable
