/*
 * Room DAO for the assistant_actions_redux table, where each row holds an action name, endpoint,
 * method and programId keyed by the string _id. Writes go through insertion, update and shared
 * delete statements built once in the constructor, and each runs in a transaction on the shared
 * RoomDatabase. findAction returns a Single that queries only when subscribed. getActions returns
 * LiveData that queries again whenever the table is invalidated.
 */
package com.weldatra.advodroid.dataprovider.dao;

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

import com.weldatra.advodroid.api.model.assistant.AssistantActions;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class AssistantActionsDaoRedux_Impl extends AssistantActionsDaoRedux {
  /**
   * Shared by all adapters and queries. Each write method below brackets its work with
   * beginTransaction and endTransaction on it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfAssistantActions;

  public final EntityDeletionOrUpdateAdapter __updateAdapterOfAssistantActions;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByProgramId;

  public AssistantActionsDaoRedux_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites a row whose _id already exists instead of failing on the
    // conflict. The columns bind in order: 1 action, 2 endpoint, 3 method, 4 programId, 5 primary
    // key. A null field binds SQL NULL.
    this.__insertionAdapterOfAssistantActions = new EntityInsertionAdapter<AssistantActions>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `assistant_actions_redux`(`assistant_action`,`endpoint`,`method`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantActions value) {
        if (value.action == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.action);
        }
        if (value.endpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.endpoint);
        }
        if (value.method == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.method);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryKey());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<AssistantActions>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_actions_redux` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantActions value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    // Binds the five column values as the insert does, then binds the primary key again at
    // position 6 for the WHERE clause. OR ABORT makes a constraint failure undo the statement and
    // throw.
    this.__updateAdapterOfAssistantActions = new EntityDeletionOrUpdateAdapter<AssistantActions>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `assistant_actions_redux` SET `assistant_action` = ?,`endpoint` = ?,`method` = ?,`programId` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantActions value) {
        if (value.action == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.action);
        }
        if (value.endpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.endpoint);
        }
        if (value.method == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.method);
        }
        if (value.programId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.programId);
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryKey());
        }
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryKey());
        }
      }
    };
    // A SharedSQLiteStatement lets repeated deletes reuse one compiled statement, so every acquire
    // must be matched by a release.
    this.__preparedStmtOfDeleteByProgramId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_actions_redux WHERE programId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<AssistantActions> assistantActions) {
    __db.beginTransaction();
    try {
      // All rows are written in one transaction. If an exception skips setTransactionSuccessful,
      // endTransaction rolls back and none of the rows are stored.
      __insertionAdapterOfAssistantActions.insert(assistantActions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertActions(List<? extends AssistantActions> assistantActions, String programId) {
    __db.beginTransaction();
    try {
      // The inherited logic runs inside this transaction, so its writes commit or roll back
      // together.
      super.insertActions(assistantActions, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByProgramId(String programId) {
    // Acquired before the transaction and released last in finally, after endTransaction, so the
    // statement goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProgramId.acquire();
    __db.beginTransaction();
    try {
      // A null programId binds NULL, and SQL never treats programId = NULL as true, so that call
      // deletes no rows.
      if (programId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, programId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByProgramId.release(_stmt);
    }
  }

  @Override
  public Single<AssistantActions> findAction(String action, String programId) {
    final String _sql = "SELECT * FROM assistant_actions_redux WHERE assistant_action = ? AND programId = ? LIMIT 1";
    // Two bind slots, one for each placeholder. The query is bound now but runs only when the
    // Single is subscribed, and it runs again on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (action == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, action);
    }
    _argIndex = 2;
    if (programId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programId);
    }
    return Single.fromCallable(new Callable<AssistantActions>() {
      @Override
      public AssistantActions call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("assistant_action");
          final int _cursorIndexOfEndpoint = _cursor.getColumnIndexOrThrow("endpoint");
          final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
          final int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("programId");
          final int _cursorIndexOfPrimaryKey = _cursor.getColumnIndexOrThrow("_id");
          final AssistantActions _result;
          // LIMIT 1 gives at most one row. With no row, the Single fails with
          // EmptyResultSetException, because a Single cannot emit null.
          if(_cursor.moveToFirst()) {
            _result = new AssistantActions();
            _result.action = _cursor.getString(_cursorIndexOfAction);
            _result.endpoint = _cursor.getString(_cursorIndexOfEndpoint);
            _result.method = _cursor.getString(_cursorIndexOfMethod);
            _result.programId = _cursor.getString(_cursorIndexOfProgramId);
            _result.setPrimaryKey(_cursor.getString(_cursorIndexOfPrimaryKey));
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is returned only when this callable is finalized, so it stays
      // bound while the Single can still be subscribed.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AssistantActions>> getActions() {
    final String _sql = "SELECT * FROM assistant_actions_redux";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor, not on the caller's thread.
    return new ComputableLiveData<List<AssistantActions>>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public List<AssistantActions> compute() {
        // The observer is added on the first compute and held weakly by the tracker, so this
        // LiveData keeps it alive. Any change to assistant_actions_redux calls invalidate, which
        // runs compute again and publishes a new list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("assistant_actions_redux") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAction = _cursor.getColumnIndexOrThrow("assistant_action");
          final int _cursorIndexOfEndpoint = _cursor.getColumnIndexOrThrow("endpoint");
          final int _cursorIndexOfMethod = _cursor.getColumnIndexOrThrow("method");
          final int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("programId");
          final int _cursorIndexOfPrimaryKey = _cursor.getColumnIndexOrThrow("_id");
          // Sized from the row count. An empty table yields an empty list, not null.
          final List<AssistantActions> _result = new ArrayList<AssistantActions>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantActions _item = new AssistantActions();
            _item.action = _cursor.getString(_cursorIndexOfAction);
            _item.endpoint = _cursor.getString(_cursorIndexOfEndpoint);
            _item.method = _cursor.getString(_cursorIndexOfMethod);
            _item.programId = _cursor.getString(_cursorIndexOfProgramId);
            _item.setPrimaryKey(_cursor.getString(_cursorIndexOfPrimaryKey));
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
  public void insert(final AssistantActions... obj) {
    __db.beginTransaction();
    try {
      // Varargs form of the list insert, with the same replace-on-conflict behaviour inside its
      // own transaction.
      __insertionAdapterOfAssistantActions.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AssistantActions... obj) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once for each item. An item whose _id matches no row
      // changes nothing and raises no error.
      __updateAdapterOfAssistantActions.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<AssistantActions> objList) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAssistantActions.handleMultiple(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
