package com.netease.android.flamingo.mail.message.mailsearch

import androidx.room.Database
import androidx.room.RoomDatabase

/** The searches each user has made on the mail search screen (Room builds PreSearchHistoryDatabase_Impl). */
@Database(entities = [PreSearchHistory::class], version = 1, exportSchema = false)
abstract class PreSearchHistoryDatabase : RoomDatabase() {
    abstract fun preHistoryDao(): MailPreHistoryDao
}
