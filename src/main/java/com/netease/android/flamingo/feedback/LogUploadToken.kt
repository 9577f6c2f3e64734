package com.netease.android.flamingo.feedback

import com.netease.android.core.model.BaseModel

/** The feedback server's permission to upload one object to NOS. */
data class LogUploadToken(val bucketName: String, val objectName: String, val token: String) : BaseModel
