package com.netease.android.flamingo.mail.data.model

import com.netease.android.flamingo.common.account.model.data.Avatar
import java.io.Serializable

/**
 * One mail (or conversation) of a mail list. fid is its folder; sentDate reads "yyyy-MM-dd HH:mm:ss"
 * (for a draft whose sending is scheduled, the time it will be sent); to holds the recipients and
 * attachments the names of the attached files.
 */
data class MessageListModel(
    val id: String,
    val fid: Int = 1,
    val from: String? = null,
    val subject: String? = null,
    val summary: String? = null,
    val sentDate: String? = null,
    val isRead: Boolean = false,
    val isRedFlag: Boolean = false,
    val userTags: List<String>? = null,
    val threadMessages: List<MessageListModel>? = null,
    val fromHeadUrlMap: HashMap<String, Avatar>? = null,
    val to: String? = null,
    val attachments: List<String>? = null,
    val scheduleDelivery: Boolean = false,
    val convId: String? = null
) : Serializable {
    fun isScheduleDelivery(): Boolean = scheduleDelivery
}
