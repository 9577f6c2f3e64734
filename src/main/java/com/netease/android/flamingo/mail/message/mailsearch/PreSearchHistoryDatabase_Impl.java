/*
 * Room-generated implementation of PreSearchHistoryDatabase backing one table,
 * mail_pre_search_history. createOpenHelper builds a RoomOpenHelper whose delegate creates, drops,
 * validates and opens that schema at version 1 and passes each lifecycle event on to any
 * registered callbacks. On open it also binds the invalidation tracker to the live database.
 * preHistoryDao lazily builds one MailPreHistoryDao_Impl bound to this database, and
 * clearAllTables empties the table and then compacts the file.
 */
package com.netease.android.flamingo.mail.message.mailsearch;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PreSearchHistoryDatabase_Impl extends PreSearchHistoryDatabase {
    /**
     * Volatile so the unlocked read in preHistoryDao sees a fully constructed instance published
     * by another thread.
     */
    private volatile MailPreHistoryDao _mailPreHistoryDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Fails on the main thread unless the builder allowed main-thread queries, since the
        // delete and VACUUM below are blocking disk work.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through Room's begin and end transaction rather than the raw database keeps
            // table observers informed; if the delete throws, endTransaction rolls it back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `mail_pre_search_history`");
            super.setTransactionSuccessful();
        }
        finally {
            super.endTransaction();
            // Runs even if the delete failed; a full WAL checkpoint copies logged pages into the
            // main file so the following VACUUM can reclaim their space.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller is
            // still inside an outer one.
            if(!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override  // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so writes to mail_pre_search_history are the only
        // thing that invalidates observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"mail_pre_search_history"});
    }

    @Override  // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 given to Delegate is the schema version compared with the file's version on open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override  // androidx.room.RoomOpenHelper$Delegate
            public void createAllTables(SupportSQLiteDatabase database) {
                // The primary key spans accid, type, key and json_string, so two rows differing
                // only in time collide; time is the one column outside the key.
                database.execSQL("CREATE TABLE IF NOT EXISTS `mail_pre_search_history` (`accid` TEXT NOT NULL, `type` INTEGER NOT NULL, `key` TEXT NOT NULL, `json_string` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`accid`, `type`, `key`, `json_string`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash stored here is compared on later opens with the hash passed to
                // RoomOpenHelper, catching a schema change made without a version bump.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'7890fabe7afd299f32b6c71220525369\')");
            }

            @Override  // androidx.room.RoomOpenHelper$Delegate
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `mail_pre_search_history`");
                // mCallbacks is null when the builder registered none, so each callback loop
                // checks it first.
                if(PreSearchHistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = PreSearchHistoryDatabase_Impl.this.mCallbacks.size();
                    for(int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)PreSearchHistoryDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override  // androidx.room.RoomOpenHelper$Delegate
            public void onCreate(SupportSQLiteDatabase database) {
                if(PreSearchHistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = PreSearchHistoryDatabase_Impl.this.mCallbacks.size();
                    for(int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)PreSearchHistoryDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }
            }

            @Override  // androidx.room.RoomOpenHelper$Delegate
            public void onOpen(SupportSQLiteDatabase database) {
                // The database reference and invalidation tracker are set before user onOpen
                // callbacks run, so those callbacks can already query and observe.
                PreSearchHistoryDatabase_Impl.this.mDatabase = database;
                PreSearchHistoryDatabase_Impl.this.internalInitInvalidationTracker(database);
                if(PreSearchHistoryDatabase_Impl.this.mCallbacks != null) {
                    int size = PreSearchHistoryDatabase_Impl.this.mCallbacks.size();
                    for(int i = 0; i < size; ++i) {
                        ((RoomDatabase.Callback)PreSearchHistoryDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                    }
                }
            }

            @Override  // androidx.room.RoomOpenHelper$Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // The fourth argument is the column's position in the primary key: 1 to 4 for the
                // key columns and 0 for time, which is not in the key; every column is NOT NULL
                // with no default.
                HashMap columns = new HashMap(5);
                columns.put("accid", new TableInfo.Column("accid", "TEXT", true, 1, null, 1));
                columns.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, 1));
                columns.put("key", new TableInfo.Column("key", "TEXT", true, 3, null, 1));
                columns.put("json_string", new TableInfo.Column("json_string", "TEXT", true, 4, null, 1));
                columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                TableInfo expected = new TableInfo("mail_pre_search_history", columns, foreignKeys, new HashSet(0));
                TableInfo existing = TableInfo.read(database, "mail_pre_search_history");
                // Any difference in columns, types, nullability, key order, foreign keys or
                // indices fails validation; the message shows both schemas.
                if(!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "mail_pre_search_history(com.netease.android.flamingo.mail.message.mailsearch.PreSearchHistory).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override  // androidx.room.RoomOpenHelper$Delegate
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override  // androidx.room.RoomOpenHelper$Delegate
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Drops any full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(database);
            }
        }, "7890fabe7afd299f32b6c71220525369", "6ff7d203a96051bf99620ced9bce238a");
        // The builder's helper factory opens the named file with roomOpenHelper as its callback,
        // which drives the delegate methods above.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(roomOpenHelper).build());
    }

    @Override  // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        // Registers the DAO's required type converters under its class so Room can check that they
        // were supplied.
        converters.put(MailPreHistoryDao.class, MailPreHistoryDao_Impl.getRequiredConverters());
        return converters;
    }

    @Override  // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so the map argument is ignored.
        return Arrays.asList(new Migration[0]);
    }

    @Override  // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public MailPreHistoryDao preHistoryDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
        // inside the lock stops two threads from each building one.
        if(this._mailPreHistoryDao != null) {
            return this._mailPreHistoryDao;
        }
        synchronized(this) {
            if(this._mailPreHistoryDao == null) {
                this._mailPreHistoryDao = new MailPreHistoryDao_Impl(this);
            }
            return this._mailPreHistoryDao;
        }
    }
}
