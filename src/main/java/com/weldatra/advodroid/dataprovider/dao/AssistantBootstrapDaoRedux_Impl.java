/*
 * Stores and reads rows of the assistant_bootstrap_redux table through Room, turning each
 * AssistantBootstrapEntityRedux into a five-column row and back. Writes go through a REPLACE-mode
 * insertion adapter, an ABORT-mode update adapter matched on _id, or a shared delete-by-programId
 * statement. Each write method wraps its work in a begin, mark-successful and end transaction
 * bracket, so a batch that throws part way rolls back as a whole. Reads return either a one-shot
 * RxJava Single filtered by programId, or a LiveData over the whole table that re-queries when
 * Room reports a change to it. The item payload is kept as a string produced and parsed by one
 * shared RoomTypeConverter.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class AssistantBootstrapDaoRedux_Impl extends AssistantBootstrapDaoRedux {
  /**
   * Database that every adapter, statement and query here runs against; every transaction bracket
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAssistantBootstrapEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAssistantBootstrapEntity;

  /**
   * One converter instance is shared by the insert and update binders and both read paths, so the
   * string written into bootstrap_data is parsed back by the same converter.
   */
  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  /**
   * Reusable compiled DELETE statement; it must be acquired before binding and released after use
   * so Room can hand it out again.
   */
  private final SharedSQLiteStatement __deleteByProgramIdStmt;

  public AssistantBootstrapDaoRedux_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantBootstrapEntity = new EntityInsertionAdapter<AssistantBootstrapEntityRedux>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row with the same _id and inserts the new one instead of
        // raising a constraint error, so inserting an entity with the same key twice leaves one
        // row.
        return "INSERT OR REPLACE INTO `assistant_bootstrap_redux`(`bootstrap_type`,`bootstrap_data`,`position`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntityRedux value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        // The item is serialised once per entity; a null result from the converter stores NULL in
        // bootstrap_data.
        final String _tmp = __roomTypeConverter.bootStrapItemToString(value.getItem());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // getOrder() is bound as a long with no null branch, so position always receives a number.
        stmt.bindLong(3, value.getOrder());
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getResolvedValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResolvedValue());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<AssistantBootstrapEntityRedux>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_bootstrap_redux` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntityRedux value) {
        if (value.getResolvedValue() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResolvedValue());
        }
      }
    };
    this.__updateAdapterOfAssistantBootstrapEntity = new EntityDeletionOrUpdateAdapter<AssistantBootstrapEntityRedux>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflicting update fail the statement; the sixth placeholder is the key
        // in the WHERE clause.
        return "UPDATE OR ABORT `assistant_bootstrap_redux` SET `bootstrap_type` = ?,`bootstrap_data` = ?,`position` = ?,`programId` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantBootstrapEntityRedux value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        final String _tmp = __roomTypeConverter.bootStrapItemToString(value.getItem());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getOrder());
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getResolvedValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResolvedValue());
        }
        // The sixth binding repeats the value bound to _id, so the row is matched by the same key
        // it is rewritten with; if that value is null, _id = NULL is never true in SQL and no row
        // is updated.
        if (value.getResolvedValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResolvedValue());
        }
      }
    };
    this.__deleteByProgramIdStmt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_bootstrap_redux WHERE programId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(AssistantBootstrapEntityRedux... bootstrapEntities) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantBootstrapEntity.insert(bootstrapEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBootstrapItems(List<? extends AssistantBootStrapItem> items, String programId) {
    __db.beginTransaction();
    try {
      super.insertBootstrapItems(items, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<AssistantBootstrapEntityRedux>> getBootstrapByProgramId(final String programId) {
    // The SQL is built and programId bound when this method is called, but the query only runs
    // when the Single is subscribed, on the subscriber's thread. A null programId is bound as
    // NULL, which matches no rows and gives an empty list.
    final String _sql = "SELECT * FROM assistant_bootstrap_redux WHERE programId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    return Single.fromCallable(new Callable<List<AssistantBootstrapEntityRedux>>() {
      @Override
      public List<AssistantBootstrapEntityRedux> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once, before the loop, so each row is read by
          // index; a missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfBootstrapType = _cursor.getColumnIndexOrThrow("bootstrap_type");
          final int _cursorIndexOfBootstrapData = _cursor.getColumnIndexOrThrow("bootstrap_data");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("programId");
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("_id");
          // Presized to the row count; no matching rows gives an empty list, not null.
          final List<AssistantBootstrapEntityRedux> _result = new ArrayList<AssistantBootstrapEntityRedux>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantBootstrapEntityRedux _item;
            final String _tmpBootstrapType;
            _tmpBootstrapType = _cursor.getString(_cursorIndexOfBootstrapType);
            final AssistantBootStrapItem _tmpBootStrapItem;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBootstrapData);
            _tmpBootStrapItem = __roomTypeConverter.stringToBootStrapItem(_tmp);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpProgramId;
            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            // The constructor takes type, item, order and programId; the _id column is set
            // afterwards through setResolvedValue, the same value the binders write to _id.
            _item = new AssistantBootstrapEntityRedux(_tmpBootstrapType,_tmpBootStrapItem,_tmpOrder,_tmpProgramId);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setResolvedValue(_tmpKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when parsing a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object goes back to RoomSQLiteQuery's pool only when this callable is
        // garbage-collected, so the statement stays bound for every subscription.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AssistantBootstrapEntityRedux>> getBootstrapItems() {
    // ComputableLiveData runs compute() on the database's query executor when the LiveData first
    // becomes active, and again after each invalidate().
    final String _sql = "SELECT * FROM assistant_bootstrap_redux";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AssistantBootstrapEntityRedux>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      public List<AssistantBootstrapEntityRedux> compute() {
        // The observer is registered on the first compute only and kept in this field, because
        // addWeakObserver holds only a weak reference; without the field it could be collected and
        // updates would stop.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("assistant_bootstrap_redux") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any committed write to assistant_bootstrap_redux, including the inserts, updates
              // and deletes in this class, starts a fresh compute and a new list emission.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the same row mapping as getBootstrapByProgramId, but over every row of the table
        // with no filter.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfBootstrapType = _cursor.getColumnIndexOrThrow("bootstrap_type");
          final int _cursorIndexOfBootstrapData = _cursor.getColumnIndexOrThrow("bootstrap_data");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("programId");
          final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("_id");
          final List<AssistantBootstrapEntityRedux> _result = new ArrayList<AssistantBootstrapEntityRedux>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantBootstrapEntityRedux _item;
            final String _tmpBootstrapType;
            _tmpBootstrapType = _cursor.getString(_cursorIndexOfBootstrapType);
            final AssistantBootStrapItem _tmpBootStrapItem;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBootstrapData);
            _tmpBootStrapItem = __roomTypeConverter.stringToBootStrapItem(_tmp);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpProgramId;
            _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
            _item = new AssistantBootstrapEntityRedux(_tmpBootstrapType,_tmpBootStrapItem,_tmpOrder,_tmpProgramId);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _item.setResolvedValue(_tmpKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public void deleteBootstrapByProgramId(String programId) {
    final SupportSQLiteStatement _stmt = __deleteByProgramIdStmt.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (programId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, programId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, in finally, so it returns to the pool
      // whether the delete succeeded or threw.
      __deleteByProgramIdStmt.release(_stmt);
    }
  }

  @Override
  public void insert(final List<AssistantBootstrapEntityRedux> objList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantBootstrapEntity.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AssistantBootstrapEntityRedux... obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAssistantBootstrapEntity.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<AssistantBootstrapEntityRedux> objList) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAssistantBootstrapEntity.handleMultiple(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
