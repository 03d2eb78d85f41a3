/*
 * Keeps poll button asset records in the pollButtonAsset table and reads them back. Writes go
 * through an insert that replaces conflicting rows, an update matched on assetKey, and a reusable
 * delete-all statement, each inside its own transaction. The table can be read lazily through a
 * Single that queries when subscribed, or at once with fetchButtonsNow. Both reads build each
 * PollButtonAsset through setters and keep a NULL size as null. replaceButtons runs the
 * superclass's logic inside one transaction so that its steps commit or roll back together.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.PollButtonAsset;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PollButtonsAssetDao_Impl extends PollButtonsAssetDao {
  /**
   * Database that every statement and query here runs against; its transactions frame each write
   * method.
   */
  public final RoomDatabase __db;

  /**
   * Binds assetKey, url, type, size and updatedAt in that order; INSERT OR REPLACE swaps out a row
   * that conflicts on a unique column instead of failing.
   */
  public final EntityInsertionAdapter __insertionAdapterOfPollButtonAsset;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfPollButtonAsset;

  /**
   * Shared delete-all statement; clearButtons must acquire it and release it after each use.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearButtons;

  public PollButtonsAssetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPollButtonAsset = new EntityInsertionAdapter<PollButtonAsset>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pollButtonAsset`(`assetKey`,`url`,`type`,`size`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PollButtonAsset value) {
        if (value.getAssetKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // Size is an Integer, so it is bound as a long only when present; a null size stays SQL
        // NULL.
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSize());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
      }
    };
    // Deletion and update adapters are constructed but not kept
    new EntityDeletionOrUpdateAdapter<PollButtonAsset>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pollButtonAsset` WHERE `assetKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PollButtonAsset value) {
        if (value.getAssetKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetKey());
        }
      }
    };
    this.__updateAdapterOfPollButtonAsset = new EntityDeletionOrUpdateAdapter<PollButtonAsset>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `pollButtonAsset` SET `assetKey` = ?,`url` = ?,`type` = ?,`size` = ?,`updatedAt` = ? WHERE `assetKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PollButtonAsset value) {
        if (value.getAssetKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAssetKey());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSize());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        // The sixth placeholder is the WHERE key, taken from the same assetKey as the first. A
        // null key binds NULL, which matches no row, so nothing is updated.
        if (value.getAssetKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssetKey());
        }
      }
    };
    this.__preparedStmtOfClearButtons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pollButtonAsset";
        return _query;
      }
    };
  }

  @Override
  public Single<List<PollButtonAsset>> getButtons() {
    final String _sql = "SELECT * FROM pollButtonAsset";
    // The query is acquired here but runs only when the Single is subscribed. It is not released
    // after each run, so every subscription reuses the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Single.fromCallable calls call on the subscribing scheduler's thread for each subscriber; an
    // exception from the query reaches the subscriber as an error.
    return Single.fromCallable(new Callable<List<PollButtonAsset>>() {
      @Override
      public List<PollButtonAsset> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAssetKey = _cursor.getColumnIndexOrThrow("assetKey");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final List<PollButtonAsset> _result = new ArrayList<PollButtonAsset>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PollButtonAsset _item;
            // Rows are filled through setters, so each column is read and assigned one after
            // another.
            _item = new PollButtonAsset();
            final String _tmpAssetKey;
            _tmpAssetKey = _cursor.getString(_cursorIndexOfAssetKey);
            _item.setAssetKey(_tmpAssetKey);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final Integer _tmpSize;
            // isNull is checked first because getInt cannot return null, and its result for NULL
            // depends on the cursor implementation; this keeps a missing size as null.
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getInt(_cursorIndexOfSize);
            }
            _item.setSize(_tmpSize);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is held across every subscription and is released only when the garbage
        // collector finalizes the callable.
        _statement.release();
      }
    });
  }

  @Override
  public List<PollButtonAsset> fetchButtonsNow() {
    final String _sql = "SELECT * FROM pollButtonAsset";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs synchronously on the calling thread and blocks until every row is read.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAssetKey = _cursor.getColumnIndexOrThrow("assetKey");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      // Capacity matches the row count; an empty table returns an empty list, never null.
      final List<PollButtonAsset> _result = new ArrayList<PollButtonAsset>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PollButtonAsset _item;
        _item = new PollButtonAsset();
        final String _tmpAssetKey;
        _tmpAssetKey = _cursor.getString(_cursorIndexOfAssetKey);
        _item.setAssetKey(_tmpAssetKey);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getInt(_cursorIndexOfSize);
        }
        _item.setSize(_tmpSize);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and query are released even if reading throws, so the pooled query is returned
      // once per call.
      _statement.release();
    }
  }

  // Runs the base implementation inside a transaction
  @Override
  public void replaceButtons(final List<PollButtonAsset> buttonAssets) {
    // Wrapping the base call means that if it throws partway, endTransaction runs without a
    // success mark and whatever it already changed is rolled back.
    __db.beginTransaction();
    try {
      super.replaceButtons(buttonAssets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<PollButtonAsset> buttonAssets) {
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any item rolls back the
      // items before it.
      __insertionAdapterOfPollButtonAsset.insert(buttonAssets);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearButtons() {
    // The statement is acquired before the transaction and released in finally, so it is handed
    // back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearButtons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearButtons.release(_stmt);
    }
  }

  @Override
  public void insert(final PollButtonAsset... obj) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPollButtonAsset.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PollButtonAsset... obj) {
    __db.beginTransaction();
    try {
      // handleMultiple updates each asset by its key; assets whose key matches no row change
      // nothing.
      __updateAdapterOfPollButtonAsset.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<PollButtonAsset> objList) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPollButtonAsset.handleMultiple(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
