/*
 * Immutable snapshot of upload states, keyed by the source URI string.
 */
package com.netease.android.flamingo.feedback

import com.netease.android.core.model.BaseModel

data class LogUploadResult(val stateSet: Map<String, LogUploadState>) : BaseModel
