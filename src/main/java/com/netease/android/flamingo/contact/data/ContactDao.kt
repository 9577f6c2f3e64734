package com.netease.android.flamingo.contact.data

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** Reads and writes the contact store of one user. */
class ContactDao(private val database: ContactDatabase) {

    /** Inserts the contacts or replaces the stored ones with the same id. */
    fun upsert(contacts: List<ContactModel>) = write { db ->
        contacts.forEach { db.insertWithOnConflict("contact", null, values(it), SQLiteDatabase.CONFLICT_REPLACE) }
    }

    fun delete(ids: List<String>) = write { db ->
        ids.forEach { db.delete("contact", "id = ?", arrayOf(it)) }
    }

    /** Replaces all personal contacts with the given ones. */
    fun replacePersonal(contacts: List<ContactModel>) = write { db ->
        db.delete("contact", "personal = 1", null)
        contacts.forEach { db.insertWithOnConflict("contact", null, values(it), SQLiteDatabase.CONFLICT_REPLACE) }
    }

    /** The stored contacts whose main email is one of the given ones and that belong to an account. */
    fun listSimpleContactByEmailsHasUserInfo(emails: List<String>): List<SimpleContact> {
        if (emails.isEmpty()) return emptyList()
        val marks = emails.joinToString(",") { "?" }
        return database.readableDatabase.rawQuery(
            "SELECT id, name, main_email, avatar, account_id FROM contact " +
                "WHERE main_email IN ($marks) AND account_id != '' ORDER BY pinyin_name",
            emails.toTypedArray()
        ).use { cursor -> generateSequence { if (cursor.moveToNext()) simple(cursor) else null }.toList() }
    }

    /** Up to limit contacts whose name, pinyin or an email holds the key, by pinyin. */
    fun search(key: String, limit: Int): List<ContactUiModel> {
        val k = key.lowercase()
        return database.readableDatabase.rawQuery(
            "SELECT id, name, avatar, pinyin_name, main_email, emails, personal FROM contact " +
                "WHERE instr(lower(name), ?) > 0 OR instr(pinyin_name, ?) > 0 OR instr(lower(emails), ?) > 0 " +
                "ORDER BY pinyin_name LIMIT ?",
            arrayOf(k, k, k, limit.toString())
        ).use { c ->
            generateSequence {
                if (!c.moveToNext()) null
                else ContactUiModel(
                    c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                    c.getString(5).split(',').filter { it.isNotEmpty() }, c.getInt(6) == 1
                )
            }.toList()
        }
    }

    fun getSyncTime(): Long =
        database.readableDatabase.rawQuery("SELECT value FROM sync_state WHERE name = ?", arrayOf(SYNC_TIME))
            .use { if (it.moveToFirst()) it.getLong(0) else 0L }

    fun setSyncTime(time: Long) = write { db ->
        db.insertWithOnConflict("sync_state", null, ContentValues().apply {
            put("name", SYNC_TIME)
            put("value", time)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    private fun write(block: (SQLiteDatabase) -> Unit) {
        val db = database.writableDatabase
        db.beginTransaction()
        try {
            block(db)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun values(contact: ContactModel) = ContentValues().apply {
        val emails = contact.emails.orEmpty()
        put("id", contact.id)
        put("name", contact.name.orEmpty())
        put("pinyin_name", contact.pinyinName.orEmpty())
        put("avatar", contact.avatar.orEmpty())
        put("main_email", emails.firstOrNull().orEmpty())
        put("emails", emails.joinToString(","))
        put("account_id", contact.accountId.orEmpty())
        put("personal", if (contact.personal) 1 else 0)
    }

    private fun simple(cursor: Cursor) =
        SimpleContact(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4))

    private companion object {
        const val SYNC_TIME = "contact_sync_time"
    }
}
