/*
 * Persists and reads ContentChannel rows in the contentChannel table through Room, mapping each of
 * sixteen columns to and from one ContentChannel getter and setter. Writes go through prepared
 * statements built once in the constructor and held in fields, and each write method wraps its
 * work in a database transaction so a batch commits as a whole or rolls back if any step throws.
 * Reads build a SELECT, bind its argument, then copy each cursor row into a new ContentChannel.
 * findAllLive and findPaged also watch the contentChannel table, so later inserts, updates or
 * deletes here cause their results to be recomputed.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.ContentChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields below are declared with raw types, so calls such as insert(items) and
 * handleMultiple(channels) are unchecked; this silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class ContentChannelDao_Impl extends ContentChannelDao {
  /**
   * Database every statement, query and transaction in this class runs against; it is also
   * captured by the anonymous data sources and LiveData built by the read methods.
   */
  public final RoomDatabase db;

  /**
   * Compiled INSERT OR REPLACE statement plus its binder; used by both insert overloads, which
   * supply the surrounding transaction.
   */
  public final EntityInsertionAdapter insertionAdapter;

  /**
   * Compiled UPDATE statement plus its binder; used by both update overloads, which supply the
   * surrounding transaction.
   */
  public final EntityDeletionOrUpdateAdapter updateAdapter;

  /**
   * Reusable DELETE statement for deleteAll; it must be acquired before use and released
   * afterwards so the compiled statement can be reused.
   */
  public final SharedSQLiteStatement clearAllStatement;

  /**
   * Builds every write statement up front against the given database, so the write methods only
   * bind values and run them.
   */
  public ContentChannelDao_Impl(RoomDatabase db) {
    this.db = db;
    // Binds the sixteen ContentChannel properties in the same order as the column list in
    // createQuery; moving a column in one place without the other would store values under the
    // wrong column.
    this.insertionAdapter = new EntityInsertionAdapter<ContentChannel>(db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a unique or primary-key
        // constraint deletes the old row and takes its place instead of failing.
        return "INSERT OR REPLACE INTO `contentChannel`(`_id`,`name`,`description`,`background_image_url`,`background_color`,`newContent`,`following_status`,`follower_count`,`last_viewed_feed_item_id`,`sort_index`,`last_published_at`,`last_content_published_at`,`canSubmit`,`canPublishAsOwner`,`autoPublish`,`cropped_background_image`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        // String properties are bound explicitly as NULL when absent, because the statement
        // binding API expects a non-null string value.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundImageUrl());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackgroundColor());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0; the readers turn any
        // non-zero value back into true.
        final int _tmp;
        _tmp = value.getNewContent() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsFollowingChannel() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The int follower count is widened to long for binding; readers fetch it back with
        // getInt.
        stmt.bindLong(8, value.getFollowerCount());
        if (value.getLastViewedFeedItemId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastViewedFeedItemId());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSortIndex());
        }
        if (value.getLastPublishedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastPublishedAt());
        }
        // The getter name is used as it stands; it must match the setter the readers call for the
        // same last_content_published_at column.
        if (value.getLastContentPublisedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastContentPublisedAt());
        }
        final int _tmp_2;
        // The remaining three flags follow the same 1/0 encoding, in columns 13 to 15.
        _tmp_2 = value.canSubmit() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.canPublishAsOwner() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.autoPublish() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        // Column 16 is the last placeholder; the insert has exactly sixteen question marks, one
        // per position bound here.
        if (value.getCroppedBackgroundImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCroppedBackgroundImageUrl());
        }
      }
    };
    // Deletion adapter is created but never kept or used.
    new EntityDeletionOrUpdateAdapter<ContentChannel>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `contentChannel` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update binder: positions 1 to 16 set every column, and position 17 selects the row by its
    // current _id.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ContentChannel>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; the update methods then skip
        // setTransactionSuccessful, so every row already updated in that batch is rolled back.
        return "UPDATE OR ABORT `contentChannel` SET `_id` = ?,`name` = ?,`description` = ?,`background_image_url` = ?,`background_color` = ?,`newContent` = ?,`following_status` = ?,`follower_count` = ?,`last_viewed_feed_item_id` = ?,`sort_index` = ?,`last_published_at` = ?,`last_content_published_at` = ?,`canSubmit` = ?,`canPublishAsOwner` = ?,`autoPublish` = ?,`cropped_background_image` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContentChannel value) {
        // Positions 1 to 16 repeat the insert binder exactly, so a change to one binder must be
        // mirrored in the other.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getBackgroundImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBackgroundImageUrl());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBackgroundColor());
        }
        final int _tmp;
        _tmp = value.getNewContent() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getIsFollowingChannel() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getFollowerCount());
        if (value.getLastViewedFeedItemId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastViewedFeedItemId());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSortIndex());
        }
        if (value.getLastPublishedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastPublishedAt());
        }
        if (value.getLastContentPublisedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastContentPublisedAt());
        }
        final int _tmp_2;
        _tmp_2 = value.canSubmit() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.canPublishAsOwner() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.autoPublish() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        if (value.getCroppedBackgroundImageUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCroppedBackgroundImageUrl());
        }
        // The id is bound a second time for the WHERE clause; for a channel with id "abc" the
        // statement rewrites row "abc" and sets its _id to "abc" again. A null id binds WHERE _id
        // = NULL, which in SQL matches no row, so that channel is not updated.
        if (value.getId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getId());
        }
      }
    };
    // Statement shared across deleteAll calls; it has no arguments, so nothing is bound before
    // running it.
    this.clearAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in contentChannel is removed.
        final String query = "DELETE FROM contentChannel";
        return query;
      }
    };
  }

  /**
   * Inserts every item in the list inside one transaction, so either all rows are written or, if
   * one fails, none are; an empty list commits an empty transaction.
   */
  @Override
  public void insert(List<ContentChannel> items) {
    this.db.beginTransaction();
    try {
      // Runs the shared insert statement once per item, rebinding it for each.
      this.insertionAdapter.insert(items);
      // Only reached if every insert succeeded; if this line is skipped by an exception,
      // endTransaction rolls the batch back.
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Varargs counterpart of the list insert, with the same all-or-nothing transaction.
   */
  @Override
  public void insert(ContentChannel... items) {
    this.db.beginTransaction();
    try {
      this.insertionAdapter.insert(items);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Updates each given channel by its id inside one transaction; channels with no matching row
   * change nothing and raise no error.
   */
  @Override
  public void update(ContentChannel... channels) {
    this.db.beginTransaction();
    try {
      // handleMultiple binds and runs the update once per channel; the affected-row count it
      // returns is not used here.
      this.updateAdapter.handleMultiple(channels);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * List counterpart of the varargs update, with the same all-or-nothing transaction.
   */
  @Override
  public void update(List<ContentChannel> channels) {
    this.db.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(channels);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Empties the table inside a transaction; live and paged readers of contentChannel are then
   * notified of the change.
   */
  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction begins and handed back only after it
    // ends, so it stays reserved for the whole operation.
    final SupportSQLiteStatement stmt = this.clearAllStatement.acquire();
    this.db.beginTransaction();
    try {
      // The count of deleted rows is discarded; an empty table simply deletes nothing.
      stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Released in finally so the statement becomes reusable even if the delete throws.
      this.clearAllStatement.release(stmt);
    }
  }

  /**
   * Returns a factory of paged sources listing every channel except the one whose id is given. The
   * query is bound once here, so every data source the factory creates uses the same excluded id.
   */
  @Override
  public DataSource.Factory<Integer, ContentChannel> findPaged(String mainHubChannelId) {
    // A null id binds _id != NULL, which SQL evaluates to NULL for every row, so the paged list
    // would then be empty rather than listing all channels.
    final String _sql = "SELECT * FROM contentChannel WHERE _id != ?";
    // One argument slot is reserved, matching the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mainHubChannelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mainHubChannelId);
    }
    // Each create() builds a fresh data source; the paging library calls it again after an
    // invalidation so pages are reloaded from current table contents.
    return (new DataSource.Factory<Integer, ContentChannel>() {
      @Override
      public LimitOffsetDataSource<ContentChannel> create() {
        // LimitOffsetDataSource adds LIMIT and OFFSET to the bound query to load each page and
        // watches the named contentChannel table, invalidating itself when that table changes. The
        // false argument means page loads are not wrapped in a transaction.
        return new LimitOffsetDataSource<ContentChannel>(db, _statement, false, "contentChannel") {
          @Override
          public List<ContentChannel> convertRows(android.database.Cursor cursor) {
            // Column positions are looked up by name once per page; getColumnIndexOrThrow throws
            // if a column is renamed or missing from the table.
            final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfDescription = cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfBackgroundImageUrl = cursor.getColumnIndexOrThrow("background_image_url");
            final int _cursorIndexOfBackgroundColor = cursor.getColumnIndexOrThrow("background_color");
            final int _cursorIndexOfNewContent = cursor.getColumnIndexOrThrow("newContent");
            final int _cursorIndexOfIsFollowingChannel = cursor.getColumnIndexOrThrow("following_status");
            final int _cursorIndexOfFollowerCount = cursor.getColumnIndexOrThrow("follower_count");
            final int _cursorIndexOfLastViewedFeedItemId = cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
            final int _cursorIndexOfSortIndex = cursor.getColumnIndexOrThrow("sort_index");
            final int _cursorIndexOfLastPublishedAt = cursor.getColumnIndexOrThrow("last_published_at");
            final int _cursorIndexOfLastContentPublisedAt = cursor.getColumnIndexOrThrow("last_content_published_at");
            final int _cursorIndexOfCanSubmit = cursor.getColumnIndexOrThrow("canSubmit");
            final int _cursorIndexOfCanPublishAsOwner = cursor.getColumnIndexOrThrow("canPublishAsOwner");
            final int _cursorIndexOfAutoPublish = cursor.getColumnIndexOrThrow("autoPublish");
            final int _cursorIndexOfCroppedBackgroundImageUrl = cursor.getColumnIndexOrThrow("cropped_background_image");
            // Sized to the number of rows in this page, so the list never has to grow while rows
            // are added.
            final List<ContentChannel> _result = new ArrayList<ContentChannel>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ContentChannel _item;
              _item = new ContentChannel();
              final String _tmpId;
              // getString returns null for a NULL column, so absent text values come back as null
              // properties.
              _tmpId = cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpName;
              _tmpName = cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
              final String _tmpDescription;
              _tmpDescription = cursor.getString(_cursorIndexOfDescription);
              _item.setDescription(_tmpDescription);
              final String _tmpBackgroundImageUrl;
              _tmpBackgroundImageUrl = cursor.getString(_cursorIndexOfBackgroundImageUrl);
              _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
              final String _tmpBackgroundColor;
              _tmpBackgroundColor = cursor.getString(_cursorIndexOfBackgroundColor);
              _item.setBackgroundColor(_tmpBackgroundColor);
              final boolean _tmpNewContent;
              final int _tmp;
              // Non-zero means true: a stored 1 gives true, 0 gives false, and a NULL column read
              // by getInt gives 0 and thus false.
              _tmp = cursor.getInt(_cursorIndexOfNewContent);
              _tmpNewContent = _tmp != 0;
              _item.setNewContent(_tmpNewContent);
              final boolean _tmpIsFollowingChannel;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfIsFollowingChannel);
              _tmpIsFollowingChannel = _tmp_1 != 0;
              _item.setFollowingChannel(_tmpIsFollowingChannel);
              final int _tmpFollowerCount;
              // Read with getInt, matching the int getter used when writing; a NULL column reads
              // as 0.
              _tmpFollowerCount = cursor.getInt(_cursorIndexOfFollowerCount);
              _item.setFollowerCount(_tmpFollowerCount);
              final String _tmpLastViewedFeedItemId;
              _tmpLastViewedFeedItemId = cursor.getString(_cursorIndexOfLastViewedFeedItemId);
              _item.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
              final String _tmpSortIndex;
              _tmpSortIndex = cursor.getString(_cursorIndexOfSortIndex);
              _item.setSortIndex(_tmpSortIndex);
              final String _tmpLastPublishedAt;
              _tmpLastPublishedAt = cursor.getString(_cursorIndexOfLastPublishedAt);
              _item.setLastPublishedAt(_tmpLastPublishedAt);
              final String _tmpLastContentPublisedAt;
              _tmpLastContentPublisedAt = cursor.getString(_cursorIndexOfLastContentPublisedAt);
              _item.setLastContentPublisedAt(_tmpLastContentPublisedAt);
              final boolean _tmpCanSubmit;
              final int _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfCanSubmit);
              _tmpCanSubmit = _tmp_2 != 0;
              _item.setCanSubmit(_tmpCanSubmit);
              final boolean _tmpCanPublishAsOwner;
              final int _tmp_3;
              _tmp_3 = cursor.getInt(_cursorIndexOfCanPublishAsOwner);
              _tmpCanPublishAsOwner = _tmp_3 != 0;
              _item.setCanPublishAsOwner(_tmpCanPublishAsOwner);
              final boolean _tmpAutoPublish;
              final int _tmp_4;
              _tmp_4 = cursor.getInt(_cursorIndexOfAutoPublish);
              _tmpAutoPublish = _tmp_4 != 0;
              _item.setAutoPublish(_tmpAutoPublish);
              final String _tmpCroppedBackgroundImageUrl;
              _tmpCroppedBackgroundImageUrl = cursor.getString(_cursorIndexOfCroppedBackgroundImageUrl);
              _item.setCroppedBackgroundImageUrl(_tmpCroppedBackgroundImageUrl);
              // Rows are appended in cursor order; the query has no ORDER BY, so the order is
              // whatever SQLite returns.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    });
  }

  @Override
  public LiveData<List<ContentChannel>> findAllLive() {
    final String _sql = "SELECT * FROM contentChannel";
    // The query has no arguments; this statement is kept for the LiveData's lifetime rather than
    // released after one run, since compute may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the executor while it is active and posts each result to
    // observers.
    return (new ComputableLiveData<List<ContentChannel>>(db.getQueryExecutor()) {
      // Table observer, created on the first compute and kept in this field so the weak
      // registration below stays alive as long as this LiveData does.
      public InvalidationTracker.Observer _observer;

      @Override
      public List<ContentChannel> compute() {
        // The observer is registered lazily on the first computation, and the null check keeps it
        // from being registered again on later recomputes.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("contentChannel") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the current value stale; the next computation reruns the query and posts a
              // fresh list.
              invalidate();
            }
          };
          // A weak registration lets the tracker drop this observer once this LiveData is no
          // longer referenced, instead of keeping it reachable forever.
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor over the full table; it is closed in finally so a failed
        // row mapping cannot leak it.
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfBackgroundImageUrl = _cursor.getColumnIndexOrThrow("background_image_url");
          final int _cursorIndexOfBackgroundColor = _cursor.getColumnIndexOrThrow("background_color");
          final int _cursorIndexOfNewContent = _cursor.getColumnIndexOrThrow("newContent");
          final int _cursorIndexOfIsFollowingChannel = _cursor.getColumnIndexOrThrow("following_status");
          final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("follower_count");
          final int _cursorIndexOfLastViewedFeedItemId = _cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
          final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("sort_index");
          final int _cursorIndexOfLastPublishedAt = _cursor.getColumnIndexOrThrow("last_published_at");
          final int _cursorIndexOfLastContentPublisedAt = _cursor.getColumnIndexOrThrow("last_content_published_at");
          final int _cursorIndexOfCanSubmit = _cursor.getColumnIndexOrThrow("canSubmit");
          final int _cursorIndexOfCanPublishAsOwner = _cursor.getColumnIndexOrThrow("canPublishAsOwner");
          final int _cursorIndexOfAutoPublish = _cursor.getColumnIndexOrThrow("autoPublish");
          final int _cursorIndexOfCroppedBackgroundImageUrl = _cursor.getColumnIndexOrThrow("cropped_background_image");
          // Capacity is the full row count; an empty table yields an empty list, not null.
          final List<ContentChannel> _result = new ArrayList<ContentChannel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContentChannel _item;
            _item = new ContentChannel();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpBackgroundImageUrl;
            _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
            _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
            final String _tmpBackgroundColor;
            _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            _item.setBackgroundColor(_tmpBackgroundColor);
            final boolean _tmpNewContent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfNewContent);
            _tmpNewContent = _tmp != 0;
            _item.setNewContent(_tmpNewContent);
            final boolean _tmpIsFollowingChannel;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowingChannel);
            _tmpIsFollowingChannel = _tmp_1 != 0;
            _item.setFollowingChannel(_tmpIsFollowingChannel);
            final int _tmpFollowerCount;
            _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
            _item.setFollowerCount(_tmpFollowerCount);
            final String _tmpLastViewedFeedItemId;
            _tmpLastViewedFeedItemId = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
            _item.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
            final String _tmpSortIndex;
            _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
            _item.setSortIndex(_tmpSortIndex);
            final String _tmpLastPublishedAt;
            _tmpLastPublishedAt = _cursor.getString(_cursorIndexOfLastPublishedAt);
            _item.setLastPublishedAt(_tmpLastPublishedAt);
            final String _tmpLastContentPublisedAt;
            _tmpLastContentPublisedAt = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
            _item.setLastContentPublisedAt(_tmpLastContentPublisedAt);
            final boolean _tmpCanSubmit;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanSubmit);
            _tmpCanSubmit = _tmp_2 != 0;
            _item.setCanSubmit(_tmpCanSubmit);
            final boolean _tmpCanPublishAsOwner;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCanPublishAsOwner);
            _tmpCanPublishAsOwner = _tmp_3 != 0;
            _item.setCanPublishAsOwner(_tmpCanPublishAsOwner);
            final boolean _tmpAutoPublish;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAutoPublish);
            _tmpAutoPublish = _tmp_4 != 0;
            _item.setAutoPublish(_tmpAutoPublish);
            final String _tmpCroppedBackgroundImageUrl;
            _tmpCroppedBackgroundImageUrl = _cursor.getString(_cursorIndexOfCroppedBackgroundImageUrl);
            _item.setCroppedBackgroundImageUrl(_tmpCroppedBackgroundImageUrl);
            _result.add(_item);
          }
          // The returned list is a new snapshot each time; later table changes trigger a new
          // compute rather than altering this list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the reusable query only when this LiveData object is finalized, since compute may
      // need the statement until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    }).getLiveData();
  }

  @Override
  public List<ContentChannel> findAll() {
    final String _sql = "SELECT * FROM contentChannel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor and statement are both released in finally below, so they are freed even if
    // mapping a row throws.
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfBackgroundImageUrl = _cursor.getColumnIndexOrThrow("background_image_url");
      final int _cursorIndexOfBackgroundColor = _cursor.getColumnIndexOrThrow("background_color");
      final int _cursorIndexOfNewContent = _cursor.getColumnIndexOrThrow("newContent");
      final int _cursorIndexOfIsFollowingChannel = _cursor.getColumnIndexOrThrow("following_status");
      final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("follower_count");
      final int _cursorIndexOfLastViewedFeedItemId = _cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
      final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("sort_index");
      final int _cursorIndexOfLastPublishedAt = _cursor.getColumnIndexOrThrow("last_published_at");
      final int _cursorIndexOfLastContentPublisedAt = _cursor.getColumnIndexOrThrow("last_content_published_at");
      final int _cursorIndexOfCanSubmit = _cursor.getColumnIndexOrThrow("canSubmit");
      final int _cursorIndexOfCanPublishAsOwner = _cursor.getColumnIndexOrThrow("canPublishAsOwner");
      final int _cursorIndexOfAutoPublish = _cursor.getColumnIndexOrThrow("autoPublish");
      final int _cursorIndexOfCroppedBackgroundImageUrl = _cursor.getColumnIndexOrThrow("cropped_background_image");
      // Sized to the cursor's row count, matching the other readers.
      final List<ContentChannel> _result = new ArrayList<ContentChannel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContentChannel _item;
        _item = new ContentChannel();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _item.setBackgroundImageUrl(_tmpBackgroundImageUrl);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        _item.setBackgroundColor(_tmpBackgroundColor);
        final boolean _tmpNewContent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNewContent);
        _tmpNewContent = _tmp != 0;
        _item.setNewContent(_tmpNewContent);
        final boolean _tmpIsFollowingChannel;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowingChannel);
        _tmpIsFollowingChannel = _tmp_1 != 0;
        _item.setFollowingChannel(_tmpIsFollowingChannel);
        final int _tmpFollowerCount;
        _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
        _item.setFollowerCount(_tmpFollowerCount);
        final String _tmpLastViewedFeedItemId;
        _tmpLastViewedFeedItemId = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
        _item.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
        final String _tmpSortIndex;
        _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
        _item.setSortIndex(_tmpSortIndex);
        final String _tmpLastPublishedAt;
        _tmpLastPublishedAt = _cursor.getString(_cursorIndexOfLastPublishedAt);
        _item.setLastPublishedAt(_tmpLastPublishedAt);
        final String _tmpLastContentPublisedAt;
        _tmpLastContentPublisedAt = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
        _item.setLastContentPublisedAt(_tmpLastContentPublisedAt);
        final boolean _tmpCanSubmit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanSubmit);
        _tmpCanSubmit = _tmp_2 != 0;
        _item.setCanSubmit(_tmpCanSubmit);
        final boolean _tmpCanPublishAsOwner;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanPublishAsOwner);
        _tmpCanPublishAsOwner = _tmp_3 != 0;
        _item.setCanPublishAsOwner(_tmpCanPublishAsOwner);
        final boolean _tmpAutoPublish;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoPublish);
        _tmpAutoPublish = _tmp_4 != 0;
        _item.setAutoPublish(_tmpAutoPublish);
        final String _tmpCroppedBackgroundImageUrl;
        _tmpCroppedBackgroundImageUrl = _cursor.getString(_cursorIndexOfCroppedBackgroundImageUrl);
        _item.setCroppedBackgroundImageUrl(_tmpCroppedBackgroundImageUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, since the cursor was produced from
      // that statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContentChannel findById(String channelId) {
    final String _sql = "SELECT * FROM contentChannel WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds _id = NULL, which matches no row in SQL, so the method then returns null.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfBackgroundImageUrl = _cursor.getColumnIndexOrThrow("background_image_url");
      final int _cursorIndexOfBackgroundColor = _cursor.getColumnIndexOrThrow("background_color");
      final int _cursorIndexOfNewContent = _cursor.getColumnIndexOrThrow("newContent");
      final int _cursorIndexOfIsFollowingChannel = _cursor.getColumnIndexOrThrow("following_status");
      final int _cursorIndexOfFollowerCount = _cursor.getColumnIndexOrThrow("follower_count");
      final int _cursorIndexOfLastViewedFeedItemId = _cursor.getColumnIndexOrThrow("last_viewed_feed_item_id");
      final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("sort_index");
      final int _cursorIndexOfLastPublishedAt = _cursor.getColumnIndexOrThrow("last_published_at");
      final int _cursorIndexOfLastContentPublisedAt = _cursor.getColumnIndexOrThrow("last_content_published_at");
      final int _cursorIndexOfCanSubmit = _cursor.getColumnIndexOrThrow("canSubmit");
      final int _cursorIndexOfCanPublishAsOwner = _cursor.getColumnIndexOrThrow("canPublishAsOwner");
      final int _cursorIndexOfAutoPublish = _cursor.getColumnIndexOrThrow("autoPublish");
      final int _cursorIndexOfCroppedBackgroundImageUrl = _cursor.getColumnIndexOrThrow("cropped_background_image");
      final ContentChannel _result;
      // Only the first matching row is read; if several rows shared the id, the rest would be
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new ContentChannel();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpBackgroundImageUrl;
        _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
        _result.setBackgroundImageUrl(_tmpBackgroundImageUrl);
        final String _tmpBackgroundColor;
        _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        _result.setBackgroundColor(_tmpBackgroundColor);
        final boolean _tmpNewContent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNewContent);
        _tmpNewContent = _tmp != 0;
        _result.setNewContent(_tmpNewContent);
        final boolean _tmpIsFollowingChannel;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowingChannel);
        _tmpIsFollowingChannel = _tmp_1 != 0;
        _result.setFollowingChannel(_tmpIsFollowingChannel);
        final int _tmpFollowerCount;
        _tmpFollowerCount = _cursor.getInt(_cursorIndexOfFollowerCount);
        _result.setFollowerCount(_tmpFollowerCount);
        final String _tmpLastViewedFeedItemId;
        _tmpLastViewedFeedItemId = _cursor.getString(_cursorIndexOfLastViewedFeedItemId);
        _result.setLastViewedFeedItemId(_tmpLastViewedFeedItemId);
        final String _tmpSortIndex;
        _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
        _result.setSortIndex(_tmpSortIndex);
        final String _tmpLastPublishedAt;
        _tmpLastPublishedAt = _cursor.getString(_cursorIndexOfLastPublishedAt);
        _result.setLastPublishedAt(_tmpLastPublishedAt);
        final String _tmpLastContentPublisedAt;
        _tmpLastContentPublisedAt = _cursor.getString(_cursorIndexOfLastContentPublisedAt);
        _result.setLastContentPublisedAt(_tmpLastContentPublisedAt);
        final boolean _tmpCanSubmit;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCanSubmit);
        _tmpCanSubmit = _tmp_2 != 0;
        _result.setCanSubmit(_tmpCanSubmit);
        final boolean _tmpCanPublishAsOwner;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCanPublishAsOwner);
        _tmpCanPublishAsOwner = _tmp_3 != 0;
        _result.setCanPublishAsOwner(_tmpCanPublishAsOwner);
        final boolean _tmpAutoPublish;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoPublish);
        _tmpAutoPublish = _tmp_4 != 0;
        _result.setAutoPublish(_tmpAutoPublish);
        final String _tmpCroppedBackgroundImageUrl;
        _tmpCroppedBackgroundImageUrl = _cursor.getString(_cursorIndexOfCroppedBackgroundImageUrl);
        _result.setCroppedBackgroundImageUrl(_tmpCroppedBackgroundImageUrl);
      } else {
        // No row matched, so null is returned rather than an empty ContentChannel.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void markNewContent(List<ContentChannel> items) {
    this.db.beginTransaction();
    try {
      // The inherited implementation is invoked unchanged; this override only adds the transaction
      // around it.
      super.markNewContent(items);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
