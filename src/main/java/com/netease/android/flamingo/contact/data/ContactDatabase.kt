package com.netease.android.flamingo.contact.data

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.netease.android.core.AppContext
import com.netease.android.flamingo.common.account.AccountManager

/**
 * The current user's contact store, one SQLite file per user ("contact_<email>.db"): the synced
 * contacts and the time of the last sync. get() opens the current user's file; destroy() closes
 * it when the user leaves (logout or user switch).
 */
class ContactDatabase private constructor(val email: String) :
    SQLiteOpenHelper(AppContext.application, "contact_$email.db", null, 1) {

    private val dao = ContactDao(this)

    fun contactDao(): ContactDao = dao

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE contact (id TEXT PRIMARY KEY, name TEXT NOT NULL, pinyin_name TEXT NOT NULL, " +
                "avatar TEXT NOT NULL, main_email TEXT NOT NULL, emails TEXT NOT NULL, account_id TEXT NOT NULL, " +
                "personal INTEGER NOT NULL)"
        )
        db.execSQL("CREATE INDEX contact_main_email ON contact (main_email)")
        db.execSQL("CREATE TABLE sync_state (name TEXT PRIMARY KEY, value INTEGER NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private var instance: ContactDatabase? = null

        @JvmStatic
        @Synchronized
        fun get(): ContactDatabase {
            val email = AccountManager.getEmail()
            instance?.let { if (it.email == email) return it }
            instance?.close()
            return ContactDatabase(email).also { instance = it }
        }

        /** Releases what is kept for the user who is leaving (logout or user switch). */
        @JvmStatic
        @Synchronized
        fun destroy() {
            instance?.close()
            instance = null
        }
    }
}
