/*
 * Runs the SQLite work for cached assistant messages on a RoomDatabase, storing each message as
 * its identifier plus a string from the type converter and parsing that string back on read. Each
 * write runs inside a transaction that is marked successful only after the statement finished and
 * is ended in finally, so a failure rolls it back. replaceAll wraps the inherited
 * clear-then-insert in one outer transaction. Reads go through a paging data source that loads
 * slices of the table with LIMIT and OFFSET and is invalidated whenever the table changes.
 */
package com.weldatra.advodroid.cache;

import android.database.Cursor;

import androidx.paging.PositionalDataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import java.util.ArrayList;
import java.util.List;

public final class AssistantMessageApiModelsDao_Impl extends AssistantMessageApiModelsDao {
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AssistantMessageApiModelCached> __insertionAdapterOfAssistantMessageApiModelCached;

  public final EntityDeletionOrUpdateAdapter<AssistantMessageApiModelCached> __updateAdapterOfAssistantMessageApiModelCached;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AssistantMessageApiModelsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantMessageApiModelCached = new EntityInsertionAdapter<AssistantMessageApiModelCached>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: inserting a message whose key already exists overwrites the stored row
        // instead of failing, so refetched messages update in place.
        return "INSERT OR REPLACE INTO `assistant_cache`(`_id`,`cached_data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantMessageApiModelCached value) {
        // Indices are 1-based; null values are bound as NULL because bindString rejects null.
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectIdentifier());
        }
        final String _tmp;
        _tmp = __roomTypeConverter.assistantMessageModelToString(value.getMessage());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // deletion adapter is built but not kept
    new EntityDeletionOrUpdateAdapter<AssistantMessageApiModelCached>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_cache` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantMessageApiModelCached value) {
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectIdentifier());
        }
      }
    };
    this.__updateAdapterOfAssistantMessageApiModelCached = new EntityDeletionOrUpdateAdapter<AssistantMessageApiModelCached>(__db) {
      @Override
      public String createQuery() {
        // Parameter 3 repeats the identifier for the WHERE clause; OR ABORT makes a constraint
        // violation throw, which leaves the surrounding transaction unmarked and rolled back.
        return "UPDATE OR ABORT `assistant_cache` SET `_id` = ?,`cached_data` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantMessageApiModelCached value) {
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjectIdentifier());
        }
        final String _tmp;
        _tmp = __roomTypeConverter.assistantMessageModelToString(value.getMessage());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getObjectIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObjectIdentifier());
        }
      }
    };
    // Shared compiled statements: each use acquires one and releases it in finally, after the
    // transaction ends, so it can be handed out again.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_cache WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_cache";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<AssistantMessageApiModelCached> values) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantMessageApiModelCached.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL; since _id = NULL never matches in SQL, nothing is deleted in that
      // case.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void update(AssistantMessageApiModelCached... value) {
    __db.beginTransaction();
    try {
      // Each entity is updated by its identifier within this one transaction; identifiers with no
      // stored row are skipped without error.
      __updateAdapterOfAssistantMessageApiModelCached.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAll(final List<AssistantMessageApiModelCached> values,
      final boolean isFirstPage) {
    // Outer transaction: if inserting the new page throws after a first-page clear, the clear
    // rolls back too and the previous messages remain.
    __db.beginTransaction();
    try {
      super.replaceAll(values, isFirstPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public PositionalDataSource<AssistantMessageApiModel> getMessageDataSource() {
    final String _sql = "SELECT cached_data FROM assistant_cache";
    // No bind arguments; the data source derives its count query and its LIMIT/OFFSET page queries
    // from this statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the count and page queries without a wrapping transaction; a change to
    // assistant_cache invalidates this source, and the paging library must then obtain a new one
    // from this method.
    return new LimitOffsetDataSource<AssistantMessageApiModel>(__db, _statement, false, "assistant_cache") {
      @Override
      public List<AssistantMessageApiModel> convertRows(Cursor cursor) {
        // Gets the cursor for one page, presizes the list to that page's row count and parses each
        // row's single column back into a message.
        final List<AssistantMessageApiModel> _result = new ArrayList<AssistantMessageApiModel>(cursor.getCount());
        while(cursor.moveToNext()) {
          final AssistantMessageApiModel _item;
          final String _tmp;
          _tmp = cursor.getString(0);
          _item = __roomTypeConverter.stringToAssistantMessageModel(_tmp);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public void insert(final AssistantMessageApiModelCached... obj) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantMessageApiModelCached.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<AssistantMessageApiModelCached> objList) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAssistantMessageApiModelCached.handleMultiple(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
