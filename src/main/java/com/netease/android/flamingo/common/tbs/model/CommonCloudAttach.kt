package com.netease.android.flamingo.common.tbs.model

import java.io.Serializable

/** The cloud attachment that the file reader shows. */
data class CommonCloudAttach(
    val identity: String,
    val fileName: String,
    val fileSize: Long,
    val downloadUrl: String,
    val expireTime: Long,
    val fileType: String?,
    val createTime: Long
) : Serializable
