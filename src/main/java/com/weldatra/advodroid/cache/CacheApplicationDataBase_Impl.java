/*
 * Provides the Room database for the two assistant cache tables. It lazily builds one DAO per
 * table, empties both tables on demand, and supplies the open helper that creates, drops and
 * checks the schema. Room drives the RoomOpenHelper delegate: createAllTables runs on a new file,
 * validateMigration runs after a migration, and onOpen runs on every open, where it stores the
 * handle and starts the invalidation tracker. Each SQL statement checks whether the handle is a
 * framework SQLiteDatabase; if so it runs through SQLiteInstrumentation.execSQL, otherwise through
 * execSQL, and both branches run the same text.
 */
package com.weldatra.advodroid.cache;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheApplicationDataBase_Impl extends CacheApplicationDataBase {
  // Volatile, so the unlocked first read in the getter sees a DAO only after it has been fully
  // built and assigned.
  public volatile AssistantMessageApiModelsDao _assistantMessageApiModelsDao;

  public volatile AssistantAllCommandsModelDao _assistantAllCommandsModelDao;

  @Override
  public AssistantAllCommandsModelDao getAssistantAllCommandsDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // null check inside the lock makes two threads racing on the first call share a single
    // instance.
    if (_assistantAllCommandsModelDao != null) {
      return _assistantAllCommandsModelDao;
    } else {
      synchronized(this) {
        if(_assistantAllCommandsModelDao == null) {
          _assistantAllCommandsModelDao = new AssistantAllCommandsModelDao_Impl(this);
        }
        return _assistantAllCommandsModelDao;
      }
    }
  }

  @Override
  public AssistantMessageApiModelsDao getAssistantMessageApiModelsDao() {
    // Same double-checked pattern as the commands DAO, locking on this same database object.
    if (_assistantMessageApiModelsDao != null) {
      return _assistantMessageApiModelsDao;
    } else {
      synchronized(this) {
        if(_assistantMessageApiModelsDao == null) {
          _assistantMessageApiModelsDao = new AssistantMessageApiModelsDao_Impl(this);
        }
        return _assistantMessageApiModelsDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made from the main thread, because the deletes, checkpoint and VACUUM below
    // all block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables end up empty or neither does.
      super.beginTransaction();
      if (((Object) _db) instanceof SQLiteDatabase){SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `assistant_cache`");}else{_db.execSQL("DELETE FROM `assistant_cache`");}
      if (((Object) _db) instanceof SQLiteDatabase){SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `assistant_commands_cache`");}else{_db.execSQL("DELETE FROM `assistant_commands_cache`");}
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction has ended, so the write-ahead log is copied back
      // into the main file before VACUUM. The returned cursor is closed at once because only the
      // side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this handle.
      if (!_db.inTransaction()) {
        if (((Object) _db) instanceof SQLiteDatabase){SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");}else{_db.execSQL("VACUUM");}
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both table names are registered, so observers of either table are told when its rows change.
    return new InvalidationTracker(this, "assistant_cache","assistant_commands_cache");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is created with schema version 2. The first hash argument at the end of this
    // call is the same string that createAllTables writes into room_master_table, so a freshly
    // created file matches what this helper expects.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        if (((Object) _db) instanceof SQLiteDatabase){SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `assistant_cache` (`_id` TEXT NOT NULL, `cached_data` TEXT, PRIMARY KEY(`_id`))");}else{_db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_cache` (`_id` TEXT NOT NULL, `cached_data` TEXT, PRIMARY KEY(`_id`))");}
        // A non-unique index on _id, which is also the primary key of this table.
        if (((Object) _db) instanceof SQLiteDatabase){SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE  INDEX `index_assistant_cache__id` ON `assistant_cache` (`_id`)");}else{_db.execSQL("CREATE  INDEX `index_assistant_cache__id` ON `assistant_cache` (`_id`)");}
        if (((Object) _db) instanceof SQLiteDatabase){SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `assistant_commands_cache` (`id` TEXT NOT NULL, `_id` TEXT, `cached_commands_data` TEXT, PRIMARY KEY(`id`))");}else{_db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_commands_cache` (`id` TEXT NOT NULL, `_id` TEXT, `cached_commands_data` TEXT, PRIMARY KEY(`id`))");}
        // In this table the primary key is id. _id is a separate nullable column with its own
        // non-unique index.
        if (((Object) _db) instanceof SQLiteDatabase){SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE  INDEX `index_assistant_commands_cache__id` ON `assistant_commands_cache` (`_id`)");}else{_db.execSQL("CREATE  INDEX `index_assistant_commands_cache__id` ON `assistant_commands_cache` (`_id`)");}
        if (((Object) _db) instanceof SQLiteDatabase){SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");}else{_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");}
        // The fixed row id 42 holds the schema identity hash. INSERT OR REPLACE keeps that single
        // row current instead of adding a second one.
        if (((Object) _db) instanceof SQLiteDatabase){SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6dc0a2895bdf4ff7bdb5df38ad03868d\")");}else{_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6dc0a2895bdf4ff7bdb5df38ad03868d\")");}
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        if (((Object) _db) instanceof SQLiteDatabase){SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `assistant_cache`");}else{_db.execSQL("DROP TABLE IF EXISTS `assistant_cache`");}
        if (((Object) _db) instanceof SQLiteDatabase){SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `assistant_commands_cache`");}else{_db.execSQL("DROP TABLE IF EXISTS `assistant_commands_cache`");}
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no database callbacks were registered, so it is guarded before
        // the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker and the callbacks run, so they all
        // see the opened database.
        mDatabase = _db;
        CacheApplicationDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Describes the expected shape. TableInfo.Column takes (name, type, notNull,
        // primaryKeyPosition): _id is NOT NULL and is key column 1, while cached_data is nullable
        // and 0 means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsAssistantCache = new HashMap<String, TableInfo.Column>(2);
        _columnsAssistantCache.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsAssistantCache.put("cached_data", new TableInfo.Column("cached_data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantCache = new HashSet<TableInfo.Index>(1);
        _indicesAssistantCache.add(new TableInfo.Index("index_assistant_cache__id", false, Arrays.asList("_id")));
        final TableInfo _infoAssistantCache = new TableInfo("assistant_cache", _columnsAssistantCache, _foreignKeysAssistantCache, _indicesAssistantCache);
        // Reads the live schema from the file. Any difference, such as a missing index or an extra
        // column, throws IllegalStateException with the expected and found descriptions.
        final TableInfo _existingAssistantCache = TableInfo.read(_db, "assistant_cache");
        if (! _infoAssistantCache.equals(_existingAssistantCache)) {
          throw new IllegalStateException("Migration didn't properly handle assistant_cache(com.weldatra.advodroid.cache.AssistantMessageApiModelCached).\n"
                  + " Expected:\n" + _infoAssistantCache + "\n"
                  + " Found:\n" + _existingAssistantCache);
        }
        // Expected shape of the commands table: id is the non-null key, and both _id and
        // cached_commands_data are nullable.
        final HashMap<String, TableInfo.Column> _columnsAssistantCommandsCache = new HashMap<String, TableInfo.Column>(3);
        _columnsAssistantCommandsCache.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAssistantCommandsCache.put("_id", new TableInfo.Column("_id", "TEXT", false, 0));
        _columnsAssistantCommandsCache.put("cached_commands_data", new TableInfo.Column("cached_commands_data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantCommandsCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantCommandsCache = new HashSet<TableInfo.Index>(1);
        _indicesAssistantCommandsCache.add(new TableInfo.Index("index_assistant_commands_cache__id", false, Arrays.asList("_id")));
        final TableInfo _infoAssistantCommandsCache = new TableInfo("assistant_commands_cache", _columnsAssistantCommandsCache, _foreignKeysAssistantCommandsCache, _indicesAssistantCommandsCache);
        final TableInfo _existingAssistantCommandsCache = TableInfo.read(_db, "assistant_commands_cache");
        if (! _infoAssistantCommandsCache.equals(_existingAssistantCommandsCache)) {
          throw new IllegalStateException("Migration didn't properly handle assistant_commands_cache(com.weldatra.advodroid.cache.AssistantAllCommandsCached).\n"
                  + " Expected:\n" + _infoAssistantCommandsCache + "\n"
                  + " Found:\n" + _existingAssistantCommandsCache);
        }
      }
    }, "6dc0a2895bdf4ff7bdb5df38ad03868d", "e51f0446c43986498cf771b1029cafa3");
    // RoomOpenHelper is set as the callback, so create, open and upgrade events from the
    // underlying helper reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The factory taken from the configuration decides which SQLite implementation actually opens
    // the file named above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
