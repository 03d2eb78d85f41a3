/*
 * Runs the SQLite work for cached command buttons on a RoomDatabase, binding each entity into
 * prepared statements and turning its button into a string through the type converter on write and
 * back into a model on read. Every write opens a transaction, marks it successful only after the
 * statement ran, and ends it in finally, so a thrown error rolls the write back. replaceAll nests
 * the inherited delete-then-insert inside one outer transaction so clearing and refilling commit
 * together. Reads return either a LiveData that re-queries when the table changes or a Single that
 * fails when nothing is found.
 */
package com.weldatra.advodroid.cache;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class AssistantAllCommandsModelDao_Impl extends AssistantAllCommandsModelDao {
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AssistantAllCommandsCached> __insertionAdapterOfAssistantAllCommandsCached;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfAssistantAllCommandsCached;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AssistantAllCommandsModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantAllCommandsCached = new EntityInsertionAdapter<AssistantAllCommandsCached>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose key already exists overwrite the stored one instead of
        // failing, so re-inserting a cached button updates it.
        return "INSERT OR REPLACE INTO `assistant_commands_cache`(`id`,`_id`,`cached_commands_data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAllCommandsCached value) {
        // Bind indices are 1-based and follow the column list; null fields are bound as NULL
        // because bindString rejects null.
        if (value.getCommandId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommandId());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getButtonText());
        }
        final String _tmp;
        _tmp = __roomTypeConverter.apiButtonModelToString(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // deletion and update adapters are built but not kept
    new EntityDeletionOrUpdateAdapter<AssistantAllCommandsCached>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_commands_cache` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAllCommandsCached value) {
        if (value.getCommandId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommandId());
        }
      }
    };
    this.__updateAdapterOfAssistantAllCommandsCached = new EntityDeletionOrUpdateAdapter<AssistantAllCommandsCached>(__db) {
      @Override
      public String createQuery() {
        // The fourth parameter repeats the command id for the WHERE clause; OR ABORT makes a
        // constraint violation throw, so the calling transaction is never marked successful and
        // rolls back.
        return "UPDATE OR ABORT `assistant_commands_cache` SET `id` = ?,`_id` = ?,`cached_commands_data` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantAllCommandsCached value) {
        if (value.getCommandId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommandId());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getButtonText());
        }
        final String _tmp;
        _tmp = __roomTypeConverter.apiButtonModelToString(value.getButton());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getCommandId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCommandId());
        }
      }
    };
    // One compiled statement shared across calls: acquire hands it out, and release in finally
    // returns it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_commands_cache";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<AssistantAllCommandsCached> values) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantAllCommandsCached.insert(values);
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
      // Released after the transaction ends, even when the delete throws, so the shared statement
      // stays reusable.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<AssistantAllCommandsCached> values, final boolean isFirstPage) {
    // Outer transaction: deleteAll and insert open nested ones, and if the insert throws, the
    // delete rolls back too; with 10 cached rows and a failing first-page insert, all 10 remain.
    __db.beginTransaction();
    try {
      super.replaceAll(values, isFirstPage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ApiButtonModel>> getAllCommands() {
    final String _sql = "SELECT cached_commands_data FROM assistant_commands_cache";
    // A pooled query with no bind arguments, kept for the life of the returned LiveData and
    // released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute() runs on Room's query executor, so this method returns at once without touching the
    // database.
    return new ComputableLiveData<List<ApiButtonModel>>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public List<ApiButtonModel> compute() {
        // The table observer is registered once, on the first compute; each change to
        // assistant_commands_cache then calls invalidate(), which reruns compute while the
        // LiveData has active observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("assistant_commands_cache") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Room holds this observer only weakly, so the _observer field is what keeps it alive as
          // long as this LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<ApiButtonModel> _result = new ArrayList<ApiButtonModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ApiButtonModel _item;
            final String _tmp;
            _tmp = _cursor.getString(0);
            // Column 0 is cached_commands_data, the only selected column, parsed back into a
            // button model.
            _item = __roomTypeConverter.stringToApiButtonModel(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Single<ApiButtonModel> getCommandById(final String id) {
    final String _sql = "SELECT cached_commands_data FROM assistant_commands_cache  WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL never matches in SQL, that call always ends in
    // EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return Single.fromCallable(new Callable<ApiButtonModel>() {
      @Override
      public ApiButtonModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final ApiButtonModel _result;
          // Only the first row is read; further rows with the same id are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            _tmp = _cursor.getString(0);
            _result = __roomTypeConverter.stringToApiButtonModel(_tmp);
          } else {
            _result = null;
          }
          // A missing row and data that parses to null both end here, so subscribers get an error
          // instead of a null value, which a Single cannot emit.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final AssistantAllCommandsCached... obj) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantAllCommandsCached.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AssistantAllCommandsCached... obj) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entity inside this single transaction; entities
      // with no matching row change nothing and do not throw.
      __updateAdapterOfAssistantAllCommandsCached.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<AssistantAllCommandsCached> objList) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAssistantAllCommandsCached.handleMultiple(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
