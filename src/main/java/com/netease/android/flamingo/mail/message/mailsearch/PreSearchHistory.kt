package com.netease.android.flamingo.mail.message.mailsearch

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One past search of a user (accid): its PreSearchType code, the key shown, the contact payload of
 * an exact sender match (else ""), and when it was last used.
 */
@Entity(tableName = "mail_pre_search_history", primaryKeys = ["accid", "type", "key", "json_string"])
data class PreSearchHistory(
    val accid: String,
    val type: Int,
    val key: String,
    @ColumnInfo(name = "json_string") val jsonString: String,
    val time: Long
)
