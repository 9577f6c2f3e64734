/*
 * Turns MessageListModel into rows of the message table and back. Each row also gets from_email
 * and to_emails: the bare addresses of the From and To headers, lower-cased and comma-joined,
 * which only exact search reads. upsert writes a batch in one transaction. search builds a WHERE
 * clause from instr tests that each have one placeholder, then binds the lower-cased key once per
 * placeholder.
 */
package com.netease.android.flamingo.mail.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.netease.android.flamingo.common.util.fetchMailAddressList
import com.netease.android.flamingo.mail.data.model.MessageListModel
import java.util.Locale

/** Reads and writes the mails of one user's local store. */
class MessageDao(private val database: MessageDatabase) {

    /** Inserts the mails or replaces the stored ones with the same id. */
    fun upsert(mails: List<MessageListModel>) {
        val db = database.writableDatabase
        // In one transaction the whole batch is stored, or none of it if an insert throws, because
        // endTransaction rolls back unless setTransactionSuccessful was reached.
        db.beginTransaction()
        try {
            // When the id already exists, the old row is replaced, so every column comes from the
            // new mail.
            mails.forEach { db.insertWithOnConflict("message", null, values(it), SQLiteDatabase.CONFLICT_REPLACE) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun setRedFlag(ids: List<String>, flag: Boolean) {
        val values = ContentValues().apply { put("red_flag", if (flag) 1 else 0) }
        // Runs one update per id, with no transaction; an id that is not stored changes nothing.
        ids.forEach { database.writableDatabase.update("message", values, "id = ?", arrayOf(it)) }
    }

    /**
     * The stored mails that answer the search, newest first: the key inside the field the filter
     * names (all, subject, content, from, to, redFlag, attachment); in exact mode the key is an
     * address that must stand in the sender or among the recipients.
     */
    fun search(key: String, exact: Boolean, filter: String): List<MessageListModel> {
        // The key is lower-cased because HAS lowers the column and the two address columns are
        // stored lower-cased, so matching ignores case.
        val k = key.lowercase(Locale.ROOT)
        val from = if (exact) "from_email = ?" else HAS.format("sender")
        val to = if (exact) "instr(',' || to_emails || ',', ',' || ? || ',') > 0" else HAS.format("recipients")
        val fields = if (exact) listOf(from, to)
        else listOf(from, to, HAS.format("subject"), HAS.format("summary"), HAS.format("attachments"))
        val any = fields.joinToString(" OR ", "(", ")")
        // The second value counts the placeholders in where. Each field holds one, so a non-exact
        // search with an unnamed filter binds the key 5 times.
        val (where, args) = when (filter) {
            "subject" -> HAS.format("subject") to 1
            "content" -> HAS.format("summary") to 1
            "from" -> from to 1
            "to" -> to to 1
            "redFlag" -> "$any AND red_flag = 1" to fields.size
            "attachment" -> "$any AND attachments != ''" to fields.size
            else -> any to fields.size
        }
        // Exact mode searches addresses only, so the subject and content filters return an empty
        // list without running a query.
        if (exact && (filter == "subject" || filter == "content")) return emptyList()
        // use closes the cursor after each row has been mapped, up to the point where moveToNext
        // fails.
        return database.readableDatabase.rawQuery(
            "SELECT * FROM message WHERE $where ORDER BY sent_date DESC",
            Array(args) { k }
        ).use { cursor -> generateSequence { if (cursor.moveToNext()) model(cursor) else null }.toList() }
    }

    /**
     * Nulls become empty strings, because every column is NOT NULL.
     */
    private fun values(mail: MessageListModel) = ContentValues().apply {
        put("id", mail.id)
        put("fid", mail.fid)
        put("sender", mail.from.orEmpty())
        put("from_email", emails(mail.from))
        put("recipients", mail.to.orEmpty())
        put("to_emails", emails(mail.to))
        put("subject", mail.subject.orEmpty())
        put("summary", mail.summary.orEmpty())
        put("sent_date", mail.sentDate.orEmpty())
        put("is_read", if (mail.isRead) 1 else 0)
        put("red_flag", if (mail.isRedFlag) 1 else 0)
        // Lists are comma-joined. model splits them and drops empty parts, so an empty list reads
        // back as empty, and attachments != '' means at least one attachment.
        put("attachments", mail.attachments.orEmpty().joinToString(","))
        put("tags", mail.userTags.orEmpty().joinToString(","))
    }

    private fun emails(header: String?) = header.fetchMailAddressList().joinToString(",") { it.email.lowercase(Locale.ROOT) }

    /**
     * from_email and to_emails are not read back here; only the WHERE clause uses them.
     */
    private fun model(c: Cursor): MessageListModel {
        fun text(name: String) = c.getString(c.getColumnIndexOrThrow(name))
        fun list(name: String) = text(name).split(',').filter { it.isNotEmpty() }
        return MessageListModel(
            id = text("id"),
            fid = c.getInt(c.getColumnIndexOrThrow("fid")),
            from = text("sender"),
            subject = text("subject"),
            summary = text("summary"),
            sentDate = text("sent_date"),
            isRead = c.getInt(c.getColumnIndexOrThrow("is_read")) == 1,
            isRedFlag = c.getInt(c.getColumnIndexOrThrow("red_flag")) == 1,
            userTags = list("tags"),
            to = text("recipients"),
            attachments = list("attachments")
        )
    }

    private companion object {
        /** The column holds the (lower-cased) key. */
        const val HAS = "instr(lower(%s), ?) > 0"
    }
}
