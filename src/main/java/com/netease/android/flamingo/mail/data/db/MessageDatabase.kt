package com.netease.android.flamingo.mail.data.db

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.netease.android.core.AppContext

/**
 * One user's local mail store, a SQLite file per user ("message_<email>.db"): the mails the app has
 * fetched, with the bare sender and recipient addresses kept apart for exact matching.
 */
class MessageDatabase(val email: String) : SQLiteOpenHelper(AppContext.application, "message_$email.db", null, 1) {

    private val dao = MessageDao(this)

    fun messageDao(): MessageDao = dao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE message (id TEXT PRIMARY KEY, fid INTEGER NOT NULL, sender TEXT NOT NULL, " +
                "from_email TEXT NOT NULL, recipients TEXT NOT NULL, to_emails TEXT NOT NULL, subject TEXT NOT NULL, " +
                "summary TEXT NOT NULL, sent_date TEXT NOT NULL, is_read INTEGER NOT NULL, red_flag INTEGER NOT NULL, " +
                "attachments TEXT NOT NULL, tags TEXT NOT NULL)"
        )
        db.execSQL("CREATE INDEX message_sent_date ON message (sent_date)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
