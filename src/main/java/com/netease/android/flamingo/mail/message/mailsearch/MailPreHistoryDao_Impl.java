/*
 * Runs the two queries of the search history DAO against a RoomDatabase. insert writes through an
 * insertion adapter built once in the constructor, inside a transaction. latest binds the account
 * and the row limit into a pooled query, reads the cursor by column name and builds one
 * PreSearchHistory per row, newest first. Both first check that they are not called inside a
 * suspending transaction.
 */
package com.netease.android.flamingo.mail.message.mailsearch;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** MailPreHistoryDao in the shape room-compiler generates (no annotation processing runs in this build). */
public final class MailPreHistoryDao_Impl implements MailPreHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PreSearchHistory> __insertionAdapterOfPreSearchHistory;

  public MailPreHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreSearchHistory = new EntityInsertionAdapter<PreSearchHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The five placeholders follow the order of bind below: accid, type, key, json_string,
        // time. INSERT OR REPLACE deletes a row that clashes on a key before writing the new one.
        return "INSERT OR REPLACE INTO `mail_pre_search_history` (`accid`,`type`,`key`,`json_string`,`time`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PreSearchHistory entity) {
        statement.bindString(1, entity.getAccid());
        // type is an int, widened to the long that SQLite binds.
        statement.bindLong(2, entity.getType());
        statement.bindString(3, entity.getKey());
        statement.bindString(4, entity.getJsonString());
        statement.bindLong(5, entity.getTime());
      }
    };
  }

  @Override
  public void insert(final PreSearchHistory history) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only if the insert returns; if the insert throws,
    // endTransaction in the finally rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreSearchHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PreSearchHistory> latest(final String accid, final int limit) {
    final String _sql = "SELECT * FROM mail_pre_search_history WHERE accid = ? ORDER BY time DESC LIMIT ?";
    // acquire takes a pooled statement sized for two arguments; the release in the finally hands
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, accid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name, so the column order of SELECT * does not matter; a
      // missing column throws.
      final int _cursorIndexOfAccid = CursorUtil.getColumnIndexOrThrow(_cursor, "accid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "json_string");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Capacity is the row count, at most limit. No rows gives an empty list, never null; for
      // example, limit 10 with 3 stored searches for the account returns those 3, newest first.
      final List<PreSearchHistory> _result = new ArrayList<PreSearchHistory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PreSearchHistory _item;
        final String _tmpAccid = _cursor.getString(_cursorIndexOfAccid);
        final int _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
        final long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new PreSearchHistory(_tmpAccid, _tmpType, _tmpKey, _tmpJsonString, _tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every column maps to a String, int or long.
    return Collections.emptyList();
  }
}
