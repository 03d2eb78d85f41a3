/*
 * Stores, reads and deletes `Feed` rows in the SQLite `feed` table through Room. The constructor
 * builds the insert and update adapters and a set of reusable write statements once. Each write
 * method then binds its arguments and runs inside its own transaction. Reads map every cursor row
 * onto a `Feed` column by column, and `RoomTypeConverter` turns the attributes and viewed-image
 * set to and from text. `observeFeed` and the two paging factories re-run their queries whenever
 * the `feed` table is invalidated.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements the Feeds Data Access Object
 */
@SuppressWarnings("unchecked")
public final class FeedsDao_Impl extends FeedsDao {
  /**
   * Database every adapter, statement and query in this class runs against; transactions are begun
   * and ended on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole `Feed` objects for both `insert` overloads, using the eleven-column INSERT built
   * in the constructor.
   */
  public final EntityInsertionAdapter __insertionAdapterOfFeed;

  /**
   * Rewrites whole `Feed` rows matched by `_id`, for both `update` overloads.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfFeed;

  /**
   * Backs `deleteFeedByIdForUser`: it deletes cached rows matching a filter type and a program id.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCachedByFilterAndProgram;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCached;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByContentChannel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilterTypeAndProgram;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByFeedItemId;

  /**
   * Backs `updateFeedState`, which replaces only the attributes text of rows with a given feed
   * item id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAttributes;

  /**
   * One converter instance shared by the adapters' bind code and every row reader, so text written
   * here is parsed back by the same converter.
   */
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  /**
   * Only SQL text and bind logic are supplied here; each `SharedSQLiteStatement` is a reusable
   * holder that hands out a compiled statement when a write method acquires it.
   */
  public FeedsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeed = new EntityInsertionAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // A row whose `_id` (or any other unique key) already exists is deleted and replaced
        // instead of failing. The column order here fixes the bind indexes: placeholder 1 is `_id`
        // and placeholder 11 is `viewedImagesSet`.
        return "INSERT OR REPLACE INTO `feed`(`_id`,`filter_type`,`featured`,`program_id`,`published_at`,`content_chanel`,`cached_feed`,`type`,`attributes`,`feed_item_id`,`viewedImagesSet`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        // Every nullable text field is checked first, because a null must be bound with
        // `bindNull`; passing null to `bindString` is not allowed.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getFilterType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterType());
        }
        final int _tmp;
        // SQLite has no boolean type, so `featured` is stored as the integer 1 for true and 0 for
        // false; `cached_feed` below is handled the same way.
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getProgramId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramId());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishedAt());
        }
        if (value.getContentChanel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = value.isCachedFeed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        final String _tmp_2;
        // The attributes object is stored as text through the converter; if the converter returns
        // null, the column gets SQL NULL.
        _tmp_2 = __roomTypeConverter.attributesToString(value.getAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getFeedItemId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeedItemId());
        }
        final String _tmp_3;
        // The viewed-image set is flattened to one text value by the converter, with a null result
        // stored as NULL.
        _tmp_3 = __roomTypeConverter.integerSetToString(value.getViewedImagesSet());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
      }
    };
    // The deletion adapter is built but never kept.
    new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // Deletes by `_id` only; the placeholder takes the entity's primary key.
        return "DELETE FROM `feed` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfFeed = new EntityDeletionOrUpdateAdapter<Feed>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this one statement and throw, and that throw
        // also skips the caller's `setTransactionSuccessful`. There are twelve placeholders:
        // eleven SET values, then the key in the WHERE clause.
        return "UPDATE OR ABORT `feed` SET `_id` = ?,`filter_type` = ?,`featured` = ?,`program_id` = ?,`published_at` = ?,`content_chanel` = ?,`cached_feed` = ?,`type` = ?,`attributes` = ?,`feed_item_id` = ?,`viewedImagesSet` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Feed value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
        if (value.getFilterType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterType());
        }
        final int _tmp;
        _tmp = value.isFeatured() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getProgramId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramId());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublishedAt());
        }
        if (value.getContentChanel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContentChanel());
        }
        final int _tmp_1;
        _tmp_1 = value.isCachedFeed() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        final String _tmp_2;
        _tmp_2 = __roomTypeConverter.attributesToString(value.getAttributes());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getFeedItemId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeedItemId());
        }
        final String _tmp_3;
        _tmp_3 = __roomTypeConverter.integerSetToString(value.getViewedImagesSet());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // The twelfth placeholder reuses `getPrimaryKey()`, the same value written into `_id`.
        // This adapter can therefore only rewrite a row that already has that key; a `Feed` whose
        // key is absent from the table changes nothing.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrimaryKey());
        }
      }
    };
    this.__preparedStmtOfDeleteCachedByFilterAndProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows flagged as cached (`cached_feed = 1`) are removed; non-cached rows with the
        // same filter type and program survive.
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND cached_feed = 1 AND program_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCached = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every cached row regardless of channel, filter or program; rows with
        // `cached_feed = 0` stay.
        final String _query = "DELETE FROM feed WHERE cached_feed = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByContentChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `==` and `=` mean the same comparison in SQLite, so this matches both content channel
        // and program id exactly.
        final String _query = "DELETE FROM feed WHERE content_chanel = ? AND program_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFilterTypeAndProgram = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on filter type and program id together, whether or not the row is cached.
        final String _query = "DELETE FROM feed WHERE filter_type = ? AND program_id == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on content channel alone, across all programs.
        final String _query = "DELETE FROM feed WHERE content_chanel = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFeedItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Any number of rows may share a feed item id, and all of them are removed.
        final String _query = "DELETE FROM feed WHERE feed_item_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAttributes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Updates every row sharing the feed item id, not a single row by `_id`.
        final String _query = "UPDATE feed SET attributes =? WHERE feed_item_id =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Feed... feeds) {
    // The whole batch is all-or-nothing: if any insert throws, `setTransactionSuccessful` is
    // skipped and `endTransaction` rolls every row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeed.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Feed... feeds) {
    __db.beginTransaction();
    try {
      // `handleMultiple` binds and runs the UPDATE once per entity; the count of changed rows it
      // returns is not used.
      __updateAdapterOfFeed.handleMultiple(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<Feed> feeds) {
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as the varargs overload, taking a List instead.
      __insertionAdapterOfFeed.insert(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<Feed> feeds) {
    __db.beginTransaction();
    try {
      // Same all-or-nothing update as the varargs overload; entities whose key matches no row
      // simply change nothing.
      __updateAdapterOfFeed.handleMultiple(feeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFeedState(final String attributes, final String id) {
    // The statement is acquired before the transaction so that the finally block can always
    // release it. Releasing it returns it for reuse by later calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAttributes.acquire();
    __db.beginTransaction();
    try {
      // Placeholder 1 is the new attributes text; a null attributes argument stores SQL NULL.
      if (attributes == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, attributes);
      }
      if (id == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, id);
      }
      // Row counts are ignored, so a feed item id that matches nothing is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after `endTransaction`, so the statement is handed back even when binding or
      // execution throws.
      __preparedStmtOfUpdateAttributes.release(_stmt);
    }
  }

  @Override
  public void replaceFeeds(final List<Feed> feedArray, final String userId,
      final String programId) {
    __db.beginTransaction();
    try {
      // The inherited `replaceFeeds` logic runs inside this transaction, so all of its steps
      // commit together or roll back together if it throws.
      super.replaceFeeds(feedArray, userId, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFeedByIdForUser(final String userId, final String feedId) {
    // `userId` is bound to `filter_type` and `feedId` to `program_id`, and only cached rows are
    // deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCachedByFilterAndProgram.acquire();
    __db.beginTransaction();
    try {
      if (userId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, userId);
      }
      if (feedId == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, feedId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCachedByFilterAndProgram.release(_stmt);
    }
  }

  @Override
  public LiveData<Feed> observeFeed(String feedItemId) {
    // LIMIT 1 keeps at most one row even when several rows share the feed item id; which one comes
    // back is not ordered here.
    final String _sql = "SELECT * FROM feed WHERE feed_item_id = ? LIMIT 1";
    // Takes a pooled query object sized for one argument; it stays bound for the whole life of the
    // returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (feedItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedItemId);
    }
    // `compute` runs on Room's query executor, not the calling thread, and its result is posted to
    // the LiveData.
    return new ComputableLiveData<Feed>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public Feed compute() {
        // The table observer is created lazily on the first compute and kept in this field, so
        // later recomputes do not register it again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("feed") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to `feed` marks the value stale, which schedules another `compute` and
              // re-reads the row.
              invalidate();
            }
          };
          // Registered as a weak observer, so the tracker does not keep this LiveData alive by
          // itself.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recompute re-runs the same bound statement; the cursor is closed in the finally
        // block every time.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPrimaryKey = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfFilterType = _cursor.getColumnIndexOrThrow("filter_type");
          final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
          final int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("program_id");
          final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("published_at");
          final int _cursorIndexOfContentChanel = _cursor.getColumnIndexOrThrow("content_chanel");
          final int _cursorIndexOfCachedFeed = _cursor.getColumnIndexOrThrow("cached_feed");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
          final int _cursorIndexOfFeedItemId = _cursor.getColumnIndexOrThrow("feed_item_id");
          final int _cursorIndexOfViewedImagesSet = _cursor.getColumnIndexOrThrow("viewedImagesSet");
          final Feed _result;
          // An empty result yields null, so observers receive null when no row has this feed item
          // id or after it is deleted.
          if(_cursor.moveToFirst()) {
            _result = new Feed();
            final String _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            _result.setPrimaryKey(_tmpPrimaryKey);
            final String _tmpFilterType;
            _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
            _result.setFilterType(_tmpFilterType);
            final boolean _tmpFeatured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFeatured);
            // Any non-zero integer reads as true; for example a stored 2 becomes true, and only 0
            // becomes false.
            _tmpFeatured = _tmp != 0;
            _result.setFeatured(_tmpFeatured);
            final String _tmpProgramId;
            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            _result.setProgramId(_tmpProgramId);
            final String _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
            _result.setPublishedAt(_tmpPublishedAt);
            final String _tmpContentChanel;
            _tmpContentChanel = _cursor.getString(_cursorIndexOfContentChanel);
            _result.setContentChanel(_tmpContentChanel);
            final boolean _tmpCachedFeed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCachedFeed);
            _tmpCachedFeed = _tmp_1 != 0;
            _result.setCachedFeed(_tmpCachedFeed);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAttributes);
            // Attributes text is parsed back by the same converter that wrote it in the insert and
            // update adapters.
            _result.setAttributes(__roomTypeConverter.stringToAttributes(_tmp_2));
            final String _tmpFeedItemId;
            _tmpFeedItemId = _cursor.getString(_cursorIndexOfFeedItemId);
            _result.setFeedItemId(_tmpFeedItemId);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfViewedImagesSet);
            // The viewed-image set is rebuilt from its stored text the same way.
            _result.setViewedImagesSet(__roomTypeConverter.stringToIntegerSet(_tmp_3));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this object is finalized, because `compute` needs
      // it for every recompute until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void deleteAll() {
    // Despite the method name, this runs the cached-only delete, so rows with `cached_feed = 0`
    // remain.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCached.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCached.release(_stmt);
    }
  }

  @Override
  public void deleteFeedsByChannelAndUser(final String channelId, final String userId) {
    // `channelId` fills `content_chanel` and `userId` fills `program_id`.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByContentChannel.acquire();
    __db.beginTransaction();
    try {
      if (channelId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, channelId);
      }
      if (userId == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, userId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByContentChannel.release(_stmt);
    }
  }

  @Override
  public void deleteFeedById(String itemId) {
    // Deletes every row whose `feed_item_id` matches; a null id binds NULL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFeedItemId.acquire();
    __db.beginTransaction();
    try {
      if (itemId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, itemId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFeedItemId.release(_stmt);
    }
  }

  @Override
  public void deleteFeedsByChannel(String channelId) {
    // Deletes across all programs, keyed only on `content_chanel`.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
    __db.beginTransaction();
    try {
      if (channelId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, channelId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByChannel.release(_stmt);
    }
  }

  @Override
  public void deleteFeedsByGroup(final String groupId, final String userId) {
    // `groupId` is bound to `filter_type` and `userId` to `program_id`; cached and non-cached rows
    // are both deleted.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilterTypeAndProgram.acquire();
    __db.beginTransaction();
    try {
      if (groupId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, groupId);
      }
      if (userId == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, userId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFilterTypeAndProgram.release(_stmt);
    }
  }

  @Override
  public List<Feed> getFeeds(String feedItemId) {
    // Runs synchronously on the calling thread and returns every row with the feed item id, in no
    // specified order.
    final String _sql = "SELECT * FROM feed WHERE feed_item_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (feedItemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, feedItemId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPrimaryKey = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfFilterType = _cursor.getColumnIndexOrThrow("filter_type");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("program_id");
      final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("published_at");
      final int _cursorIndexOfContentChanel = _cursor.getColumnIndexOrThrow("content_chanel");
      final int _cursorIndexOfCachedFeed = _cursor.getColumnIndexOrThrow("cached_feed");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
      final int _cursorIndexOfFeedItemId = _cursor.getColumnIndexOrThrow("feed_item_id");
      final int _cursorIndexOfViewedImagesSet = _cursor.getColumnIndexOrThrow("viewedImagesSet");
      // The list is sized to the cursor's row count, so adding rows does not reallocate it.
      final List<Feed> _result = new ArrayList<Feed>(_cursor.getCount());
      // The cursor starts before the first row, so `moveToNext` both advances and ends the loop
      // once the rows run out.
      while(_cursor.moveToNext()) {
        final Feed _item;
        _item = new Feed();
        final String _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
        _item.setPrimaryKey(_tmpPrimaryKey);
        final String _tmpFilterType;
        _tmpFilterType = _cursor.getString(_cursorIndexOfFilterType);
        _item.setFilterType(_tmpFilterType);
        final boolean _tmpFeatured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFeatured);
        _tmpFeatured = _tmp != 0;
        _item.setFeatured(_tmpFeatured);
        final String _tmpProgramId;
        _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
        _item.setProgramId(_tmpProgramId);
        final String _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        _item.setPublishedAt(_tmpPublishedAt);
        final String _tmpContentChanel;
        _tmpContentChanel = _cursor.getString(_cursorIndexOfContentChanel);
        _item.setContentChanel(_tmpContentChanel);
        final boolean _tmpCachedFeed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCachedFeed);
        _tmpCachedFeed = _tmp_1 != 0;
        _item.setCachedFeed(_tmpCachedFeed);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAttributes);
        _item.setAttributes(__roomTypeConverter.stringToAttributes(_tmp_2));
        final String _tmpFeedItemId;
        _tmpFeedItemId = _cursor.getString(_cursorIndexOfFeedItemId);
        _item.setFeedItemId(_tmpFeedItemId);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfViewedImagesSet);
        _item.setViewedImagesSet(__roomTypeConverter.stringToIntegerSet(_tmp_3));
        _result.add(_item);
      }
      // A query with no matches returns an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      // Unlike `observeFeed`, this query is used once, so it goes back to the pool as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, Feed> getFeedsFactory(String channelId,
      String userId) {
    // Selects the rows for one content channel and program id; pages are cut from this result by
    // limit and offset.
    final String _sql = "SELECT * FROM feed WHERE content_chanel = ? AND program_id = ?";
    // This one bound query object is captured by the factory and shared by every data source the
    // factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Paging asks the factory for a fresh data source whenever the previous one is invalidated,
    // and each one re-runs the same bound query.
    return new DataSource.Factory<Integer, Feed>() {
      @Override
      public LimitOffsetDataSource<Feed> create() {
        // The false flag means page loads are not wrapped in a transaction, and naming `feed`
        // makes any write to that table invalidate this source.
        return new LimitOffsetDataSource<Feed>(__db, _statement, false, "feed") {
          @Override
          public List<Feed> convertRows(Cursor cursor) {
            final int _cursorIndexOfPrimaryKey = cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfFilterType = cursor.getColumnIndexOrThrow("filter_type");
            final int _cursorIndexOfFeatured = cursor.getColumnIndexOrThrow("featured");
            final int _cursorIndexOfProgramId = cursor.getColumnIndexOrThrow("program_id");
            final int _cursorIndexOfPublishedAt = cursor.getColumnIndexOrThrow("published_at");
            final int _cursorIndexOfContentChanel = cursor.getColumnIndexOrThrow("content_chanel");
            final int _cursorIndexOfCachedFeed = cursor.getColumnIndexOrThrow("cached_feed");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfAttributes = cursor.getColumnIndexOrThrow("attributes");
            final int _cursorIndexOfFeedItemId = cursor.getColumnIndexOrThrow("feed_item_id");
            final int _cursorIndexOfViewedImagesSet = cursor.getColumnIndexOrThrow("viewedImagesSet");
            final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Feed _item;
              _item = new Feed();
              final String _tmpPrimaryKey;
              _tmpPrimaryKey = cursor.getString(_cursorIndexOfPrimaryKey);
              _item.setPrimaryKey(_tmpPrimaryKey);
              final String _tmpFilterType;
              _tmpFilterType = cursor.getString(_cursorIndexOfFilterType);
              _item.setFilterType(_tmpFilterType);
              final boolean _tmpFeatured;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFeatured);
              _tmpFeatured = _tmp != 0;
              _item.setFeatured(_tmpFeatured);
              final String _tmpProgramId;
              _tmpProgramId = cursor.getString(_cursorIndexOfProgramId);
              _item.setProgramId(_tmpProgramId);
              final String _tmpPublishedAt;
              _tmpPublishedAt = cursor.getString(_cursorIndexOfPublishedAt);
              _item.setPublishedAt(_tmpPublishedAt);
              final String _tmpContentChanel;
              _tmpContentChanel = cursor.getString(_cursorIndexOfContentChanel);
              _item.setContentChanel(_tmpContentChanel);
              final boolean _tmpCachedFeed;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfCachedFeed);
              _tmpCachedFeed = _tmp_1 != 0;
              _item.setCachedFeed(_tmpCachedFeed);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
              _item.setAttributes(__roomTypeConverter.stringToAttributes(_tmp_2));
              final String _tmpFeedItemId;
              _tmpFeedItemId = cursor.getString(_cursorIndexOfFeedItemId);
              _item.setFeedItemId(_tmpFeedItemId);
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfViewedImagesSet);
              _item.setViewedImagesSet(__roomTypeConverter.stringToIntegerSet(_tmp_3));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, Feed> getFeedsFactoryByGroup(final String filterType,
      final String programId) {
    // Same paging setup as `getFeedsFactory`, but it filters on `filter_type` and `program_id`
    // instead of the content channel.
    final String _sql = "SELECT * FROM feed WHERE filter_type = ? AND program_id = ?";
    // Two arguments: placeholder 1 is the filter type and placeholder 2 is the program id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filterType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterType);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    return new DataSource.Factory<Integer, Feed>() {
      @Override
      public LimitOffsetDataSource<Feed> create() {
        // Writes to `feed` invalidate this source too, and the next page load gets a rebuilt one
        // from the factory.
        return new LimitOffsetDataSource<Feed>(__db, _statement, false, "feed") {
          @Override
          public List<Feed> convertRows(Cursor cursor) {
            final int _cursorIndexOfPrimaryKey = cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfFilterType = cursor.getColumnIndexOrThrow("filter_type");
            final int _cursorIndexOfFeatured = cursor.getColumnIndexOrThrow("featured");
            final int _cursorIndexOfProgramId = cursor.getColumnIndexOrThrow("program_id");
            final int _cursorIndexOfPublishedAt = cursor.getColumnIndexOrThrow("published_at");
            final int _cursorIndexOfContentChanel = cursor.getColumnIndexOrThrow("content_chanel");
            final int _cursorIndexOfCachedFeed = cursor.getColumnIndexOrThrow("cached_feed");
            final int _cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfAttributes = cursor.getColumnIndexOrThrow("attributes");
            final int _cursorIndexOfFeedItemId = cursor.getColumnIndexOrThrow("feed_item_id");
            final int _cursorIndexOfViewedImagesSet = cursor.getColumnIndexOrThrow("viewedImagesSet");
            final List<Feed> _result = new ArrayList<Feed>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Feed _item;
              _item = new Feed();
              final String _tmpPrimaryKey;
              _tmpPrimaryKey = cursor.getString(_cursorIndexOfPrimaryKey);
              _item.setPrimaryKey(_tmpPrimaryKey);
              final String _tmpFilterType;
              _tmpFilterType = cursor.getString(_cursorIndexOfFilterType);
              _item.setFilterType(_tmpFilterType);
              final boolean _tmpFeatured;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfFeatured);
              _tmpFeatured = _tmp != 0;
              _item.setFeatured(_tmpFeatured);
              final String _tmpProgramId;
              _tmpProgramId = cursor.getString(_cursorIndexOfProgramId);
              _item.setProgramId(_tmpProgramId);
              final String _tmpPublishedAt;
              _tmpPublishedAt = cursor.getString(_cursorIndexOfPublishedAt);
              _item.setPublishedAt(_tmpPublishedAt);
              final String _tmpContentChanel;
              _tmpContentChanel = cursor.getString(_cursorIndexOfContentChanel);
              _item.setContentChanel(_tmpContentChanel);
              final boolean _tmpCachedFeed;
              final int _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfCachedFeed);
              _tmpCachedFeed = _tmp_1 != 0;
              _item.setCachedFeed(_tmpCachedFeed);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmp_2;
              _tmp_2 = cursor.getString(_cursorIndexOfAttributes);
              _item.setAttributes(__roomTypeConverter.stringToAttributes(_tmp_2));
              final String _tmpFeedItemId;
              _tmpFeedItemId = cursor.getString(_cursorIndexOfFeedItemId);
              _item.setFeedItemId(_tmpFeedItemId);
              final String _tmp_3;
              _tmp_3 = cursor.getString(_cursorIndexOfViewedImagesSet);
              _item.setViewedImagesSet(__roomTypeConverter.stringToIntegerSet(_tmp_3));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Keeps only rows whose `program_id` is in the list and deletes all others, so the list names
   * what survives rather than what is removed.
   */
  @Override
  public void deleteFeedsByIds(List<String> programIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM feed WHERE program_id NOT IN (");
    // The number of placeholders must equal the list size, which is why the SQL is built per call
    // instead of held in a shared statement.
    final int _inputSize = programIds.size();
    // One placeholder is written per id; for example, three ids give `NOT IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text depends on the list size, so a statement is compiled for each call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in iteration order starting at index 1, and a null element binds NULL at its
    // position.
    for (String _item : programIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The delete commits only if execution finishes; otherwise `endTransaction` rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
