package com.netease.android.flamingo.mail.message.mailsearch

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MailPreHistoryDao {
    /** Stores the search, or moves a repeated one up by its new time. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: PreSearchHistory)

    @Query("SELECT * FROM mail_pre_search_history WHERE accid = :accid ORDER BY time DESC LIMIT :limit")
    fun latest(accid: String, limit: Int): List<PreSearchHistory>
}
