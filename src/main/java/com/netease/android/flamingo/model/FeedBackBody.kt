package com.netease.android.flamingo.model

import com.netease.android.core.model.BaseModel

/** A feedback as the feedback server takes it; recallId names the log recall that it answers. */
data class FeedBackBody(
    val productId: String,
    val deviceId: String,
    val platform: String,
    val version: String,
    val osVersion: String,
    val email: String,
    val module: String,
    val content: String,
    val files: List<FileBody>
) : BaseModel {
    var recallId: String? = null
}
