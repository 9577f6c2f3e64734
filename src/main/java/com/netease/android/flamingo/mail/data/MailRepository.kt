package com.netease.android.flamingo.mail.data

import com.netease.android.core.http.BaseRepository
import com.netease.android.flamingo.mail.data.db.MessageModule
import com.netease.android.flamingo.mail.data.http.MailHttpClient
import com.netease.android.flamingo.mail.data.http.MailSearchBody
import com.netease.android.flamingo.mail.data.http.RedFlagBody

/** The user's mailbox on the mail host, and the local mail store that follows it. */
object MailRepository : BaseRepository() {
    /** The mails the local store keeps: the newest page, as a mail list first shows it. */
    const val RECENT_PAGE = 20

    /** Fetches the newest page of mail into the local store. */
    suspend fun syncRecentMails() {
        val result = remoteCallResource { MailHttpClient.api().list(0, RECENT_PAGE) }
        if (result.isSuccess) MessageModule.messageDao().upsert(result.data.orEmpty())
    }

    suspend fun search(body: MailSearchBody) = remoteCallResource { MailHttpClient.api().search(body) }

    /** Gives the mails a red flag (or takes it away) on the server, then in the local store. */
    suspend fun markRedFlag(ids: List<String>, flag: Boolean) =
        remoteCallResource { MailHttpClient.api().markRedFlag(RedFlagBody(ids, flag)) }.also {
            if (it.isSuccess) MessageModule.messageDao().setRedFlag(ids, flag)
        }

    suspend fun restoreDraft(id: String) = remoteCallResource { MailHttpClient.api().restoreDraft(id) }
}
