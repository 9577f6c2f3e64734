package com.netease.android.flamingo.common.export.mail

import com.netease.android.flamingo.common.model.MailAddress

/** Told when the user confirms marking senders as low priority. */
interface LowPriorityListener {
    fun onMarkLowPriority(priority: String, emailList: ArrayList<MailAddress>)
}

/** Asks the server to apply the senders' new priority to their mail. */
data class MarkPriority(val emails: List<String>, val priority: String, val op: Int)

/** Posted on KEY_SMART_MAIL_STRANGER_MARK when a sender's priority changes; "-1" means the mark was undone. */
data class PriorityInfo(val priority: String, val email: String, val mailAddress: MailAddress?)

/** The contacts the server made for the senders it marked. */
data class PrioritySetResponse(val contactIdList: List<String>?)
