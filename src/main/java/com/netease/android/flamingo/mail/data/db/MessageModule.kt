package com.netease.android.flamingo.mail.data.db

import androidx.room.Room
import com.netease.android.core.AppContext
import com.netease.android.flamingo.common.account.AccountManager
import com.netease.android.flamingo.mail.message.mailsearch.PreSearchHistoryDatabase

/**
 * The current user's mail databases: the local mail store and the search history (one file for
 * all users, each row keeps its account). destroy() closes them when the user leaves.
 */
object MessageModule {
    private var messageDatabase: MessageDatabase? = null
    private var historyDatabase: PreSearchHistoryDatabase? = null

    /** The current user's mail store. */
    @Synchronized
    fun messageDao(): MessageDao {
        val email = AccountManager.getEmail()
        messageDatabase?.let { if (it.email == email) return it.messageDao() }
        messageDatabase?.close()
        return MessageDatabase(email).also { messageDatabase = it }.messageDao()
    }

    @Synchronized
    fun preSearchHistoryDatabase(): PreSearchHistoryDatabase = historyDatabase
        ?: Room.databaseBuilder(AppContext.application, PreSearchHistoryDatabase::class.java, "mail_pre_search_history.db")
            .build().also { historyDatabase = it }

    /** Releases what is kept for the user who is leaving (logout or user switch). */
    @Synchronized
    fun destroy() {
        messageDatabase?.close()
        messageDatabase = null
        historyDatabase?.close()
        historyDatabase = null
    }
}
