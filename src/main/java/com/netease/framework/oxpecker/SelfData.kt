/*
 * Per-event counts of tracked, database-saved and uploaded records, kept serializable.
 */
package com.netease.framework.oxpecker

import java.io.Serializable

data class SelfData(
    val eventId: String,
    var trackCount: Int,
    var saveToDbSucCount: Int,
    var uploadSucCount: Int
):Serializable
