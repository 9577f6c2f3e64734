package com.netease.android.flamingo.mail.message.receivermessage.senderror

/** The compose screen's answer to the send-error dialog's actions, each given the wrong addresses. */
interface SendErrorView {
    /** Shows the addresses among the recipients, to be edited. */
    fun showErrorMail(errorMails: List<String>)

    /** Takes the addresses out of the recipients and sends the mail. */
    fun deleteError(errorMails: List<String>)
}
