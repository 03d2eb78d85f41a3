/*
 * Implements the Room database that owns nine SQLite entity tables and hands out eight lazily
 * built DAOs, each constructed with this database instance. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks create, drop and validate the schema and carry the
 * schema version 14; RoomOpenHelper invokes them when the file is first created, opened or
 * migrated. The same nine table names recur in createInvalidationTracker, createAllTables,
 * dropAllTables, clearAllTables and validateMigration, so a table added or renamed in one of them
 * must be changed in all five. Each execSQL call chooses at run time between the wrapper's own
 * execSQL and the New Relic SQLiteInstrumentation.execSQL, depending on the runtime type of the
 * database object.
 */
package com.weldatra.advodroid.dataprovider;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.weldatra.advodroid.dataprovider.dao.AssistantActionsDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantActionsDaoRedux_Impl;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantBootstrapDaoRedux_Impl;
import com.weldatra.advodroid.dataprovider.dao.AssistantDeeplinksDaoRedux;
import com.weldatra.advodroid.dataprovider.dao.AssistantDeeplinksDaoRedux_Impl;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao;
import com.weldatra.advodroid.dataprovider.dao.ContentChannelDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.FeedsDao;
import com.weldatra.advodroid.dataprovider.dao.FeedsDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.JobsDao;
import com.weldatra.advodroid.dataprovider.dao.JobsDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.PollButtonsAssetDao;
import com.weldatra.advodroid.dataprovider.dao.PollButtonsAssetDao_Impl;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao;
import com.weldatra.advodroid.dataprovider.dao.ProfileDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Concrete ApplicationDataBase: its DAO getters cache one instance each in volatile fields, and
 * the remaining overrides supply the schema, the table-change tracking and the bulk clearing that
 * RoomDatabase needs.
 */
public final class ApplicationDataBase_Impl extends ApplicationDataBase {
  /**
   * Cached DAO instances, null until the matching getter first runs; volatile so that a thread
   * reading a non-null reference outside the lock also sees the fully constructed object that was
   * published inside the synchronized block.
   */
  public volatile ProfileDao _profileDao;

  /**
   * Within this class it is written only in getFeedsDao, under the lock on this, and nothing here
   * resets it.
   */
  public volatile FeedsDao _feedsDao;

  public volatile ContentChannelDao _contentChannelDao;

  public volatile JobsDao _jobsDao;

  public volatile AssistantBootstrapDaoRedux _assistantBootstrapDaoRedux;

  public volatile AssistantActionsDaoRedux _assistantActionsDaoRedux;

  public volatile AssistantDeeplinksDaoRedux _assistantDeeplinksDaoRedux;

  public volatile PollButtonsAssetDao _pollButtonsAssetDao;

  /**
   * Double-checked lazy creation: the unlocked read returns the cached DAO on every call after the
   * first, and only a caller that sees null takes the lock on this database object.
   */
  @Override
  public AssistantActionsDaoRedux getAssistantActionsDao() {
    if (_assistantActionsDaoRedux != null) {
      return _assistantActionsDaoRedux;
    } else {
      // Two threads may both see null above; the lock lets them through one at a time.
      synchronized(this) {
        // Re-checking under the lock means only the first thread to enter constructs
        // AssistantActionsDaoRedux_Impl; the second finds the field set and returns the same
        // instance, so callers never end up with two different DAOs.
        if(_assistantActionsDaoRedux == null) {
          _assistantActionsDaoRedux = new AssistantActionsDaoRedux_Impl(this);
        }
        // Returning inside the block reads the field while the lock is still held, which covers
        // both the just-created case and the already-set case.
        return _assistantActionsDaoRedux;
      }
    }
  }

  /**
   * Same pattern as getAssistantActionsDao, here for the bootstrap DAO; the instance is created on
   * first use, not when the database object is built.
   */
  @Override
  public AssistantBootstrapDaoRedux getAssistantBootstrapDao() {
    if (_assistantBootstrapDaoRedux != null) {
      return _assistantBootstrapDaoRedux;
    } else {
      // All eight getters lock the same monitor, this, so first-time creation of one DAO briefly
      // blocks first-time creation of any other, while cached reads never block.
      synchronized(this) {
        if(_assistantBootstrapDaoRedux == null) {
          _assistantBootstrapDaoRedux = new AssistantBootstrapDaoRedux_Impl(this);
        }
        return _assistantBootstrapDaoRedux;
      }
    }
  }

  /**
   * Lazy, once-only creation of the deeplinks DAO; its constructor receives this database
   * instance.
   */
  @Override
  public AssistantDeeplinksDaoRedux getAssistantDeeplinksDao() {
    if (_assistantDeeplinksDaoRedux != null) {
      return _assistantDeeplinksDaoRedux;
    } else {
      synchronized(this) {
        // Constructed at most once per database object; a later call on any thread returns this
        // same reference.
        if(_assistantDeeplinksDaoRedux == null) {
          _assistantDeeplinksDaoRedux = new AssistantDeeplinksDaoRedux_Impl(this);
        }
        return _assistantDeeplinksDaoRedux;
      }
    }
  }

  /**
   * Cached getter for the content-channel DAO; like the others it never returns null, because the
   * field is assigned before the locked return.
   */
  @Override
  public ContentChannelDao getContentChannelDao() {
    if (_contentChannelDao != null) {
      return _contentChannelDao;
    } else {
      synchronized(this) {
        if(_contentChannelDao == null) {
          _contentChannelDao = new ContentChannelDao_Impl(this);
        }
        return _contentChannelDao;
      }
    }
  }

  /**
   * Cached FeedsDao: the first caller pays for construction, and every later call is a single
   * volatile read.
   */
  @Override
  public FeedsDao getFeedsDao() {
    if (_feedsDao != null) {
      return _feedsDao;
    } else {
      synchronized(this) {
        if(_feedsDao == null) {
          _feedsDao = new FeedsDao_Impl(this);
        }
        return _feedsDao;
      }
    }
  }

  /**
   * Nothing in this class resets the field, so a jobs DAO built here stays cached for the lifetime
   * of this database object.
   */
  @Override
  public JobsDao getJobsDao() {
    if (_jobsDao != null) {
      return _jobsDao;
    } else {
      synchronized(this) {
        if(_jobsDao == null) {
          _jobsDao = new JobsDao_Impl(this);
        }
        return _jobsDao;
      }
    }
  }

  @Override
  public PollButtonsAssetDao getPollButtonsAssetDao() {
    if (_pollButtonsAssetDao != null) {
      return _pollButtonsAssetDao;
    } else {
      synchronized(this) {
        if(_pollButtonsAssetDao == null) {
          _pollButtonsAssetDao = new PollButtonsAssetDao_Impl(this);
        }
        return _pollButtonsAssetDao;
      }
    }
  }

  /**
   * Profile DAO getter, using the same lazily initialized, lock-on-this scheme as the other seven.
   */
  @Override
  public ProfileDao getProfileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  /**
   * Deletes every row from all nine entity tables in one transaction, then forces a WAL checkpoint
   * and, if no outer transaction is still open, runs VACUUM so the freed pages leave the file. The
   * table definitions and room_master_table are kept, so the database keeps its version and
   * identity.
   */
  @Override
  public void clearAllTables() {
    // Fails fast on the main thread, unless the builder allowed main-thread queries, because the
    // deletes and the VACUUM below can take a long time on a large file.
    super.assertNotMainThread();
    // The writable handle is taken before the transaction starts, so the finally block can still
    // use it for the checkpoint and the VACUUM even if a DELETE throws.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begun through RoomDatabase rather than directly on _db, so that Room, and not only SQLite,
      // knows a transaction is open.
      super.beginTransaction();
      // Statements on a platform SQLiteDatabase go through the New Relic instrumentation
      if (!((Object) _db instanceof SQLiteDatabase)) {
        // No table declares a foreign key (validateMigration expects empty foreign-key sets for
        // all of them), so the order of these DELETEs does not matter. All of them run before the
        // commit, so readers see either every table full or every table empty.
        _db.execSQL("DELETE FROM `profile`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `profile`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `feed`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `feed`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `contentChannel`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `contentChannel`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `jobs`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `jobs`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `assistant_bootstrap`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `assistant_bootstrap`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `assistant_bootstrap_redux`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `assistant_bootstrap_redux`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `assistant_actions_redux`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `assistant_actions_redux`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `assistant_deeplinks_redux`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `assistant_deeplinks_redux`");
      }
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `pollButtonAsset`");
      }
      else {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DELETE FROM `pollButtonAsset`");
      }
      // Marks the transaction for commit; if any DELETE above throws, this line is skipped and
      // endTransaction rolls all nine deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, committing or rolling back, so this transaction is
      // never left open on the connection.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When a caller already had an outer transaction
      // open, endTransaction above closes only the nested one, inTransaction stays true, and the
      // VACUUM is skipped instead of failing.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // VACUUM rebuilds the file without the pages the DELETEs freed, which shrinks it on
          // disk.
          _db.execSQL("VACUUM");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"VACUUM");
        }
      }
    }
  }

  /**
   * Registers all nine entity tables with the invalidation tracker so that observers of any of
   * them are notified after writes; room_master_table is not listed, so changes to it notify
   * nobody.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "profile","feed","contentChannel","jobs","assistant_bootstrap","assistant_bootstrap_redux","assistant_actions_redux","assistant_deeplinks_redux","pollButtonAsset");
  }

  /**
   * Builds the SQLite open helper: a RoomOpenHelper wrapping the schema delegate becomes the
   * callback of the helper that the configuration's factory creates, and RoomDatabase later
   * obtains database handles from that helper.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 14 is the schema version handed to RoomOpenHelper; raising it without matching migrations or
    // a destructive fallback makes opening an older file fail. The first string after the delegate
    // is the same value that createAllTables inserts into room_master_table, so a schema change
    // means changing both places together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The (Object) cast lets this instanceof compile, since the declared SupportSQLiteDatabase
        // type and the platform SQLiteDatabase are unrelated types. When the object is a platform
        // database the statement goes through SQLiteInstrumentation; otherwise it goes straight to
        // the wrapper.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Only id and privateProfile are NOT NULL and every other profile column accepts null;
          // validateMigration below must list the same twenty-one columns with the same types and
          // nullability.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` TEXT NOT NULL, `name` TEXT, `lastName` TEXT, `displayName` TEXT, `email` TEXT, `phone` TEXT, `jobTitle` TEXT, `startDate` TEXT, `birthDay` TEXT, `postalCode` TEXT, `privateProfile` INTEGER NOT NULL, `federatedIdentifier` TEXT, `username` TEXT, `role` TEXT, `avatar_url` TEXT, `avatar_color` TEXT, `avatar_action` TEXT, `publishing_createContentConfig` TEXT, `publishing_editContentConfig` TEXT, `publishing_contributorChannels` TEXT, `publishing_contentSettings` TEXT, PRIMARY KEY(`id`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `profile` (`id` TEXT NOT NULL, `name` TEXT, `lastName` TEXT, `displayName` TEXT, `email` TEXT, `phone` TEXT, `jobTitle` TEXT, `startDate` TEXT, `birthDay` TEXT, `postalCode` TEXT, `privateProfile` INTEGER NOT NULL, `federatedIdentifier` TEXT, `username` TEXT, `role` TEXT, `avatar_url` TEXT, `avatar_color` TEXT, `avatar_action` TEXT, `publishing_createContentConfig` TEXT, `publishing_editContentConfig` TEXT, `publishing_contributorChannels` TEXT, `publishing_contentSettings` TEXT, PRIMARY KEY(`id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Feed rows are keyed by the text column _id; featured and cached_feed are INTEGER NOT
          // NULL with no default, so every insert must supply them. The column name content_chanel
          // must stay spelled as it is, because the index and validateMigration refer to it by
          // this exact name.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `feed` (`_id` TEXT NOT NULL, `filter_type` TEXT, `featured` INTEGER NOT NULL, `program_id` TEXT, `published_at` TEXT, `content_chanel` TEXT, `cached_feed` INTEGER NOT NULL, `type` TEXT, `attributes` TEXT, `feed_item_id` TEXT, `viewedImagesSet` TEXT, PRIMARY KEY(`_id`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `feed` (`_id` TEXT NOT NULL, `filter_type` TEXT, `featured` INTEGER NOT NULL, `program_id` TEXT, `published_at` TEXT, `content_chanel` TEXT, `cached_feed` INTEGER NOT NULL, `type` TEXT, `attributes` TEXT, `feed_item_id` TEXT, `viewedImagesSet` TEXT, PRIMARY KEY(`_id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Non-unique composite index whose leading column is _id. Column order matters, because
          // validateMigration compares it against the ordered list _id, filter_type,
          // content_chanel, program_id.
          _db.execSQL("CREATE  INDEX `index_feed__id_filter_type_content_chanel_program_id` ON `feed` (`_id`, `filter_type`, `content_chanel`, `program_id`)");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE  INDEX `index_feed__id_filter_type_content_chanel_program_id` ON `feed` (`_id`, `filter_type`, `content_chanel`, `program_id`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Sixteen columns keyed by _id, six of them INTEGER NOT NULL. sort_index is stored as
          // TEXT, so ordering on it compares strings, and '10' sorts before '9'.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `contentChannel` (`_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `background_image_url` TEXT, `background_color` TEXT, `newContent` INTEGER NOT NULL, `following_status` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, `last_viewed_feed_item_id` TEXT, `sort_index` TEXT, `last_published_at` TEXT, `last_content_published_at` TEXT, `canSubmit` INTEGER NOT NULL, `canPublishAsOwner` INTEGER NOT NULL, `autoPublish` INTEGER NOT NULL, `cropped_background_image` TEXT, PRIMARY KEY(`_id`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `contentChannel` (`_id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `background_image_url` TEXT, `background_color` TEXT, `newContent` INTEGER NOT NULL, `following_status` INTEGER NOT NULL, `follower_count` INTEGER NOT NULL, `last_viewed_feed_item_id` TEXT, `sort_index` TEXT, `last_published_at` TEXT, `last_content_published_at` TEXT, `canSubmit` INTEGER NOT NULL, `canPublishAsOwner` INTEGER NOT NULL, `autoPublish` INTEGER NOT NULL, `cropped_background_image` TEXT, PRIMARY KEY(`_id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Non-unique index over _id and then name, which validateMigration matches by name and
          // by column order.
          _db.execSQL("CREATE  INDEX `index_contentChannel__id_name` ON `contentChannel` (`_id`, `name`)");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE  INDEX `index_contentChannel__id_name` ON `contentChannel` (`_id`, `name`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Jobs rows are keyed by tag, so writing a second job with an existing tag collides on
          // the primary key; how that collision is resolved depends on the insert strategy of the
          // DAO doing the write.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `jobs` (`tag` TEXT NOT NULL, `jobType` TEXT, `linkUri` TEXT, `contentUri` TEXT, `submitContentModel` TEXT, PRIMARY KEY(`tag`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `jobs` (`tag` TEXT NOT NULL, `jobType` TEXT, `linkUri` TEXT, `contentUri` TEXT, `submitContentModel` TEXT, PRIMARY KEY(`tag`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE  INDEX `index_jobs_tag` ON `jobs` (`tag`)");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE  INDEX `index_jobs_tag` ON `jobs` (`tag`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // The primary key is bootstrap_type, so this table holds at most one row per type;
          // bootstrap_data is nullable TEXT.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_bootstrap` (`bootstrap_type` TEXT NOT NULL, `bootstrap_data` TEXT, PRIMARY KEY(`bootstrap_type`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `assistant_bootstrap` (`bootstrap_type` TEXT NOT NULL, `bootstrap_data` TEXT, PRIMARY KEY(`bootstrap_type`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE  INDEX `index_assistant_bootstrap_bootstrap_type` ON `assistant_bootstrap` (`bootstrap_type`)");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE  INDEX `index_assistant_bootstrap_bootstrap_type` ON `assistant_bootstrap` (`bootstrap_type`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Unlike assistant_bootstrap, rows here are keyed by _id, so several rows may share a
          // bootstrap_type, each with its own NOT NULL position and an optional programId. _id is
          // declared last but is the whole primary key.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_bootstrap_redux` (`bootstrap_type` TEXT NOT NULL, `bootstrap_data` TEXT, `position` INTEGER NOT NULL, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `assistant_bootstrap_redux` (`bootstrap_type` TEXT NOT NULL, `bootstrap_data` TEXT, `position` INTEGER NOT NULL, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Non-unique index on bootstrap_type, which is not the key in this table, so lookups by
          // type need not scan every row.
          _db.execSQL("CREATE  INDEX `index_assistant_bootstrap_redux_bootstrap_type` ON `assistant_bootstrap_redux` (`bootstrap_type`)");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE  INDEX `index_assistant_bootstrap_redux_bootstrap_type` ON `assistant_bootstrap_redux` (`bootstrap_type`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Keyed by _id, with a NOT NULL assistant_action. The table has no secondary index, and
          // validateMigration expects an empty index set for it.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_actions_redux` (`assistant_action` TEXT NOT NULL, `endpoint` TEXT, `method` TEXT, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `assistant_actions_redux` (`assistant_action` TEXT NOT NULL, `endpoint` TEXT, `method` TEXT, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Same shape as assistant_actions_redux, with route in place of assistant_action and
          // type in place of method; it also has no index.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_deeplinks_redux` (`route` TEXT NOT NULL, `endpoint` TEXT, `type` TEXT, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `assistant_deeplinks_redux` (`route` TEXT NOT NULL, `endpoint` TEXT, `type` TEXT, `programId` TEXT, `_id` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // size is a nullable INTEGER, unlike every other INTEGER column in the entity tables, so
          // a missing size is stored as NULL instead of requiring a value.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `pollButtonAsset` (`assetKey` TEXT NOT NULL, `url` TEXT, `type` TEXT, `size` INTEGER, `updatedAt` TEXT, PRIMARY KEY(`assetKey`))");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS `pollButtonAsset` (`assetKey` TEXT NOT NULL, `url` TEXT, `type` TEXT, `size` INTEGER, `updatedAt` TEXT, PRIMARY KEY(`assetKey`))");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("CREATE  INDEX `index_pollButtonAsset_assetKey` ON `pollButtonAsset` (`assetKey`)");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE  INDEX `index_pollButtonAsset_assetKey` ON `pollButtonAsset` (`assetKey`)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Room's bookkeeping table, created after the entity tables; dropAllTables never drops
          // it and clearAllTables never empties it.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE on the fixed primary key 42 keeps exactly one row, overwriting any
          // earlier identity value instead of adding a second row.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"056bfcbcbd5b95f311e79ccdbb300ac3\")");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"056bfcbcbd5b95f311e79ccdbb300ac3\")");
        }
      }

      // Drops the nine entity tables, and IF EXISTS lets it run on a file where some of them were
      // never created. RoomOpenHelper uses it when the database is rebuilt from scratch instead of
      // migrated, and createAllTables runs afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping a table also removes its indexes, so no DROP INDEX statements are needed.
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `profile`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `profile`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `feed`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `feed`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `contentChannel`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `contentChannel`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `jobs`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `jobs`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `assistant_bootstrap`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `assistant_bootstrap`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `assistant_bootstrap_redux`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `assistant_bootstrap_redux`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `assistant_actions_redux`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `assistant_actions_redux`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `assistant_deeplinks_redux`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `assistant_deeplinks_redux`");
        }
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `pollButtonAsset`");
        }
        else {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db,"DROP TABLE IF EXISTS `pollButtonAsset`");
        }
      }

      // Forwards the creation event to each callback registered on the database builder, in
      // registration order; mCallbacks is null when none were registered, and the loop is then
      // skipped.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, so the invalidation tracker setup and every callback below
        // already see this database as the open one.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker.
        ApplicationDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each of the nine tables it builds the expected TableInfo from
      // the declared columns, indices and foreign keys, reads the actual table with
      // TableInfo.read, and throws IllegalStateException showing both when they differ, so a
      // migration that leaves any table in the wrong shape stops the database from opening.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 21 equals the number of profile columns. Each Column takes a name, an SQL type,
        // a not-null flag and a primary-key position, where 1 means the first key column and 0
        // means the column is not part of the key; id is ("TEXT", true, 1), a NOT NULL
        // single-column key.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(21);
        _columnsProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsProfile.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsProfile.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsProfile.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsProfile.put("jobTitle", new TableInfo.Column("jobTitle", "TEXT", false, 0));
        _columnsProfile.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        _columnsProfile.put("birthDay", new TableInfo.Column("birthDay", "TEXT", false, 0));
        _columnsProfile.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0));
        // notNull true here mirrors privateProfile INTEGER NOT NULL in createAllTables; if one
        // changes without the other, validation fails for every migrated file.
        _columnsProfile.put("privateProfile", new TableInfo.Column("privateProfile", "INTEGER", true, 0));
        _columnsProfile.put("federatedIdentifier", new TableInfo.Column("federatedIdentifier", "TEXT", false, 0));
        _columnsProfile.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsProfile.put("role", new TableInfo.Column("role", "TEXT", false, 0));
        _columnsProfile.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0));
        _columnsProfile.put("avatar_color", new TableInfo.Column("avatar_color", "TEXT", false, 0));
        _columnsProfile.put("avatar_action", new TableInfo.Column("avatar_action", "TEXT", false, 0));
        _columnsProfile.put("publishing_createContentConfig", new TableInfo.Column("publishing_createContentConfig", "TEXT", false, 0));
        _columnsProfile.put("publishing_editContentConfig", new TableInfo.Column("publishing_editContentConfig", "TEXT", false, 0));
        _columnsProfile.put("publishing_contributorChannels", new TableInfo.Column("publishing_contributorChannels", "TEXT", false, 0));
        _columnsProfile.put("publishing_contentSettings", new TableInfo.Column("publishing_contentSettings", "TEXT", false, 0));
        // No foreign keys and no indices are expected for profile, matching the CREATE above,
        // which declares neither.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        // Reads the table's actual columns, foreign keys and indices from the open database; a
        // missing table reads with no columns and so cannot equal the expected TableInfo.
        final TableInfo _existingProfile = TableInfo.read(_db, "profile");
        if (! _infoProfile.equals(_existingProfile)) {
          // The message prints both the expected and the found TableInfo; comparing the two shows
          // which column or index the migration got wrong.
          throw new IllegalStateException("Migration didn't properly handle profile(com.weldatra.advodroid.userprofile.ProfileData).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsFeed = new HashMap<String, TableInfo.Column>(11);
        _columnsFeed.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsFeed.put("filter_type", new TableInfo.Column("filter_type", "TEXT", false, 0));
        _columnsFeed.put("featured", new TableInfo.Column("featured", "INTEGER", true, 0));
        _columnsFeed.put("program_id", new TableInfo.Column("program_id", "TEXT", false, 0));
        _columnsFeed.put("published_at", new TableInfo.Column("published_at", "TEXT", false, 0));
        _columnsFeed.put("content_chanel", new TableInfo.Column("content_chanel", "TEXT", false, 0));
        _columnsFeed.put("cached_feed", new TableInfo.Column("cached_feed", "INTEGER", true, 0));
        _columnsFeed.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsFeed.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0));
        _columnsFeed.put("feed_item_id", new TableInfo.Column("feed_item_id", "TEXT", false, 0));
        _columnsFeed.put("viewedImagesSet", new TableInfo.Column("viewedImagesSet", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeed = new HashSet<TableInfo.Index>(1);
        // Index takes a name, a unique flag and an ordered column list. false matches the plain
        // CREATE INDEX above, and listing the columns in another order would not match the real
        // index.
        _indicesFeed.add(new TableInfo.Index("index_feed__id_filter_type_content_chanel_program_id", false, Arrays.asList("_id","filter_type","content_chanel","program_id")));
        final TableInfo _infoFeed = new TableInfo("feed", _columnsFeed, _foreignKeysFeed, _indicesFeed);
        final TableInfo _existingFeed = TableInfo.read(_db, "feed");
        if (! _infoFeed.equals(_existingFeed)) {
          throw new IllegalStateException("Migration didn't properly handle feed(com.weldatra.advodroid.api.model.feed.Feed).\n"
                  + " Expected:\n" + _infoFeed + "\n"
                  + " Found:\n" + _existingFeed);
        }
        final HashMap<String, TableInfo.Column> _columnsContentChannel = new HashMap<String, TableInfo.Column>(16);
        _columnsContentChannel.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        _columnsContentChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsContentChannel.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsContentChannel.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", false, 0));
        _columnsContentChannel.put("background_color", new TableInfo.Column("background_color", "TEXT", false, 0));
        _columnsContentChannel.put("newContent", new TableInfo.Column("newContent", "INTEGER", true, 0));
        _columnsContentChannel.put("following_status", new TableInfo.Column("following_status", "INTEGER", true, 0));
        _columnsContentChannel.put("follower_count", new TableInfo.Column("follower_count", "INTEGER", true, 0));
        _columnsContentChannel.put("last_viewed_feed_item_id", new TableInfo.Column("last_viewed_feed_item_id", "TEXT", false, 0));
        _columnsContentChannel.put("sort_index", new TableInfo.Column("sort_index", "TEXT", false, 0));
        _columnsContentChannel.put("last_published_at", new TableInfo.Column("last_published_at", "TEXT", false, 0));
        _columnsContentChannel.put("last_content_published_at", new TableInfo.Column("last_content_published_at", "TEXT", false, 0));
        _columnsContentChannel.put("canSubmit", new TableInfo.Column("canSubmit", "INTEGER", true, 0));
        _columnsContentChannel.put("canPublishAsOwner", new TableInfo.Column("canPublishAsOwner", "INTEGER", true, 0));
        _columnsContentChannel.put("autoPublish", new TableInfo.Column("autoPublish", "INTEGER", true, 0));
        _columnsContentChannel.put("cropped_background_image", new TableInfo.Column("cropped_background_image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentChannel = new HashSet<TableInfo.Index>(1);
        _indicesContentChannel.add(new TableInfo.Index("index_contentChannel__id_name", false, Arrays.asList("_id","name")));
        final TableInfo _infoContentChannel = new TableInfo("contentChannel", _columnsContentChannel, _foreignKeysContentChannel, _indicesContentChannel);
        final TableInfo _existingContentChannel = TableInfo.read(_db, "contentChannel");
        if (! _infoContentChannel.equals(_existingContentChannel)) {
          throw new IllegalStateException("Migration didn't properly handle contentChannel(com.weldatra.advodroid.api.model.ContentChannel).\n"
                  + " Expected:\n" + _infoContentChannel + "\n"
                  + " Found:\n" + _existingContentChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsJobs = new HashMap<String, TableInfo.Column>(5);
        _columnsJobs.put("tag", new TableInfo.Column("tag", "TEXT", true, 1));
        _columnsJobs.put("jobType", new TableInfo.Column("jobType", "TEXT", false, 0));
        _columnsJobs.put("linkUri", new TableInfo.Column("linkUri", "TEXT", false, 0));
        _columnsJobs.put("contentUri", new TableInfo.Column("contentUri", "TEXT", false, 0));
        _columnsJobs.put("submitContentModel", new TableInfo.Column("submitContentModel", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJobs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJobs = new HashSet<TableInfo.Index>(1);
        _indicesJobs.add(new TableInfo.Index("index_jobs_tag", false, Arrays.asList("tag")));
        final TableInfo _infoJobs = new TableInfo("jobs", _columnsJobs, _foreignKeysJobs, _indicesJobs);
        final TableInfo _existingJobs = TableInfo.read(_db, "jobs");
        if (! _infoJobs.equals(_existingJobs)) {
          throw new IllegalStateException("Migration didn't properly handle jobs(com.weldatra.advodroid.model.UploadContentJobModel).\n"
                  + " Expected:\n" + _infoJobs + "\n"
                  + " Found:\n" + _existingJobs);
        }
        final HashMap<String, TableInfo.Column> _columnsAssistantBootstrap = new HashMap<String, TableInfo.Column>(2);
        _columnsAssistantBootstrap.put("bootstrap_type", new TableInfo.Column("bootstrap_type", "TEXT", true, 1));
        _columnsAssistantBootstrap.put("bootstrap_data", new TableInfo.Column("bootstrap_data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantBootstrap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantBootstrap = new HashSet<TableInfo.Index>(1);
        _indicesAssistantBootstrap.add(new TableInfo.Index("index_assistant_bootstrap_bootstrap_type", false, Arrays.asList("bootstrap_type")));
        final TableInfo _infoAssistantBootstrap = new TableInfo("assistant_bootstrap", _columnsAssistantBootstrap, _foreignKeysAssistantBootstrap, _indicesAssistantBootstrap);
        final TableInfo _existingAssistantBootstrap = TableInfo.read(_db, "assistant_bootstrap");
        if (! _infoAssistantBootstrap.equals(_existingAssistantBootstrap)) {
          throw new IllegalStateException("Migration didn't properly handle assistant_bootstrap(com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntity).\n"
                  + " Expected:\n" + _infoAssistantBootstrap + "\n"
                  + " Found:\n" + _existingAssistantBootstrap);
        }
        final HashMap<String, TableInfo.Column> _columnsAssistantBootstrapRedux = new HashMap<String, TableInfo.Column>(5);
        // bootstrap_type is NOT NULL but has key position 0, because in this table _id (position 1
        // below) is the key; in assistant_bootstrap the same column has position 1.
        _columnsAssistantBootstrapRedux.put("bootstrap_type", new TableInfo.Column("bootstrap_type", "TEXT", true, 0));
        _columnsAssistantBootstrapRedux.put("bootstrap_data", new TableInfo.Column("bootstrap_data", "TEXT", false, 0));
        _columnsAssistantBootstrapRedux.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsAssistantBootstrapRedux.put("programId", new TableInfo.Column("programId", "TEXT", false, 0));
        // Key position counts places within the primary key, not the column's place in the table,
        // so _id is 1 even though it is declared last.
        _columnsAssistantBootstrapRedux.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantBootstrapRedux = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantBootstrapRedux = new HashSet<TableInfo.Index>(1);
        _indicesAssistantBootstrapRedux.add(new TableInfo.Index("index_assistant_bootstrap_redux_bootstrap_type", false, Arrays.asList("bootstrap_type")));
        final TableInfo _infoAssistantBootstrapRedux = new TableInfo("assistant_bootstrap_redux", _columnsAssistantBootstrapRedux, _foreignKeysAssistantBootstrapRedux, _indicesAssistantBootstrapRedux);
        final TableInfo _existingAssistantBootstrapRedux = TableInfo.read(_db, "assistant_bootstrap_redux");
        if (! _infoAssistantBootstrapRedux.equals(_existingAssistantBootstrapRedux)) {
          throw new IllegalStateException("Migration didn't properly handle assistant_bootstrap_redux(com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux).\n"
                  + " Expected:\n" + _infoAssistantBootstrapRedux + "\n"
                  + " Found:\n" + _existingAssistantBootstrapRedux);
        }
        final HashMap<String, TableInfo.Column> _columnsAssistantActionsRedux = new HashMap<String, TableInfo.Column>(5);
        _columnsAssistantActionsRedux.put("assistant_action", new TableInfo.Column("assistant_action", "TEXT", true, 0));
        _columnsAssistantActionsRedux.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0));
        _columnsAssistantActionsRedux.put("method", new TableInfo.Column("method", "TEXT", false, 0));
        _columnsAssistantActionsRedux.put("programId", new TableInfo.Column("programId", "TEXT", false, 0));
        _columnsAssistantActionsRedux.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantActionsRedux = new HashSet<TableInfo.ForeignKey>(0);
        // An empty index set means this table must have no indexes at all, so an index added by a
        // migration without also being listed here would fail validation.
        final HashSet<TableInfo.Index> _indicesAssistantActionsRedux = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantActionsRedux = new TableInfo("assistant_actions_redux", _columnsAssistantActionsRedux, _foreignKeysAssistantActionsRedux, _indicesAssistantActionsRedux);
        final TableInfo _existingAssistantActionsRedux = TableInfo.read(_db, "assistant_actions_redux");
        if (! _infoAssistantActionsRedux.equals(_existingAssistantActionsRedux)) {
          throw new IllegalStateException("Migration didn't properly handle assistant_actions_redux(com.weldatra.advodroid.api.model.assistant.AssistantActions).\n"
                  + " Expected:\n" + _infoAssistantActionsRedux + "\n"
                  + " Found:\n" + _existingAssistantActionsRedux);
        }
        final HashMap<String, TableInfo.Column> _columnsAssistantDeeplinksRedux = new HashMap<String, TableInfo.Column>(5);
        _columnsAssistantDeeplinksRedux.put("route", new TableInfo.Column("route", "TEXT", true, 0));
        _columnsAssistantDeeplinksRedux.put("endpoint", new TableInfo.Column("endpoint", "TEXT", false, 0));
        _columnsAssistantDeeplinksRedux.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAssistantDeeplinksRedux.put("programId", new TableInfo.Column("programId", "TEXT", false, 0));
        _columnsAssistantDeeplinksRedux.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssistantDeeplinksRedux = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssistantDeeplinksRedux = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssistantDeeplinksRedux = new TableInfo("assistant_deeplinks_redux", _columnsAssistantDeeplinksRedux, _foreignKeysAssistantDeeplinksRedux, _indicesAssistantDeeplinksRedux);
        final TableInfo _existingAssistantDeeplinksRedux = TableInfo.read(_db, "assistant_deeplinks_redux");
        if (! _infoAssistantDeeplinksRedux.equals(_existingAssistantDeeplinksRedux)) {
          throw new IllegalStateException("Migration didn't properly handle assistant_deeplinks_redux(com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute).\n"
                  + " Expected:\n" + _infoAssistantDeeplinksRedux + "\n"
                  + " Found:\n" + _existingAssistantDeeplinksRedux);
        }
        final HashMap<String, TableInfo.Column> _columnsPollButtonAsset = new HashMap<String, TableInfo.Column>(5);
        _columnsPollButtonAsset.put("assetKey", new TableInfo.Column("assetKey", "TEXT", true, 1));
        _columnsPollButtonAsset.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsPollButtonAsset.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        // Nullable INTEGER, matching the size INTEGER column that createAllTables declares without
        // NOT NULL.
        _columnsPollButtonAsset.put("size", new TableInfo.Column("size", "INTEGER", false, 0));
        _columnsPollButtonAsset.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPollButtonAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPollButtonAsset = new HashSet<TableInfo.Index>(1);
        _indicesPollButtonAsset.add(new TableInfo.Index("index_pollButtonAsset_assetKey", false, Arrays.asList("assetKey")));
        final TableInfo _infoPollButtonAsset = new TableInfo("pollButtonAsset", _columnsPollButtonAsset, _foreignKeysPollButtonAsset, _indicesPollButtonAsset);
        final TableInfo _existingPollButtonAsset = TableInfo.read(_db, "pollButtonAsset");
        if (! _infoPollButtonAsset.equals(_existingPollButtonAsset)) {
          throw new IllegalStateException("Migration didn't properly handle pollButtonAsset(com.weldatra.advodroid.api.model.PollButtonAsset).\n"
                  + " Expected:\n" + _infoPollButtonAsset + "\n"
                  + " Found:\n" + _existingPollButtonAsset);
        }
      }
    }, "056bfcbcbd5b95f311e79ccdbb300ac3", "8a10089e1408d05c376035ea72a049a6");
    // Combines the context and the database name from the Room configuration with _openCallback as
    // the callback, so every create, upgrade and open of the file goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration; RoomDatabase later hands the returned
    // helper out through getOpenHelper, which clearAllTables uses.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
