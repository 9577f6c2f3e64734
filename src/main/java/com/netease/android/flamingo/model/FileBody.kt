package com.netease.android.flamingo.model

import com.netease.android.core.model.BaseModel

/** One uploaded file of a feedback: its kind (LOG, PICTURE, VIDEO), its NOS object name, time and size. */
data class FileBody(val type: String, val name: String, val time: Long, val size: Long) : BaseModel
