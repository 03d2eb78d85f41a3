/*
 * Stores and reads AssistantDeeplinkRoute rows in the assistant_deeplinks_redux table through
 * Room, mapping each route's public fields and primary key to five columns. Inserts replace rows
 * with the same _id, updates rewrite the row matched by _id, and a shared statement deletes all
 * rows of one programId. Every write method runs inside a transaction that commits only when the
 * whole call succeeds. getDeeplinks exposes the whole table as LiveData that re-queries whenever
 * Room's invalidation tracker reports a write to this table.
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

import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AssistantDeeplinksDaoRedux_Impl extends AssistantDeeplinksDaoRedux {
  private final RoomDatabase __db;

  /**
   * Prepared REPLACE-mode insert, reused by both insert overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAssistantDeeplinkRoute;

  /**
   * Prepared ABORT-mode update, reused by both update overloads.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAssistantDeeplinkRoute;

  /**
   * Reusable DELETE statement keyed on programId; acquire before binding and release after
   * executing.
   */
  private final SharedSQLiteStatement __deleteByProgramIdStmt;

  public AssistantDeeplinksDaoRedux_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssistantDeeplinkRoute = new EntityInsertionAdapter<AssistantDeeplinkRoute>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes an existing row with the same _id before inserting, so re-inserting a
        // route with the same key leaves one row.
        return "INSERT OR REPLACE INTO `assistant_deeplinks_redux`(`route`,`endpoint`,`type`,`programId`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantDeeplinkRoute value) {
        if (value.route == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.route);
        }
        if (value.dataEndpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dataEndpoint);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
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
    new EntityDeletionOrUpdateAdapter<AssistantDeeplinkRoute>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `assistant_deeplinks_redux` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantDeeplinkRoute value) {
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfAssistantDeeplinkRoute = new EntityDeletionOrUpdateAdapter<AssistantDeeplinkRoute>(__db) {
      @Override
      public String createQuery() {
        // The sixth placeholder is the WHERE key; OR ABORT fails the statement on a constraint
        // conflict.
        return "UPDATE OR ABORT `assistant_deeplinks_redux` SET `route` = ?,`endpoint` = ?,`type` = ?,`programId` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssistantDeeplinkRoute value) {
        if (value.route == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.route);
        }
        if (value.dataEndpoint == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dataEndpoint);
        }
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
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
        // Repeats the primary key for the WHERE clause, so the row is found by the same key it
        // keeps; a null key matches no row.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrimaryKey());
        }
      }
    };
    this.__deleteByProgramIdStmt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM assistant_deeplinks_redux WHERE programId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<AssistantDeeplinkRoute> objList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantDeeplinkRoute.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDeeplinks(List<? extends AssistantDeeplinkRoute> routes, String programId) {
    __db.beginTransaction();
    try {
      super.insertDeeplinks(routes, programId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<AssistantDeeplinkRoute>> getDeeplinks() {
    final String _sql = "SELECT * FROM assistant_deeplinks_redux";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AssistantDeeplinkRoute>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      public List<AssistantDeeplinkRoute> compute() {
        // Registered once, on the first compute, and held in this field because addWeakObserver
        // keeps only a weak reference to it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("assistant_deeplinks_redux") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // A committed write to assistant_deeplinks_redux starts a new compute and a new list
              // emission.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfRoute = _cursor.getColumnIndexOrThrow("route");
          final int _cursorIndexOfDataEndpoint = _cursor.getColumnIndexOrThrow("endpoint");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfProgramId = _cursor.getColumnIndexOrThrow("programId");
          // Each column index is resolved once before the loop; a missing column makes
          // getColumnIndexOrThrow throw.
          final int _cursorIndexOfPrimaryKey = _cursor.getColumnIndexOrThrow("_id");
          final List<AssistantDeeplinkRoute> _result = new ArrayList<AssistantDeeplinkRoute>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AssistantDeeplinkRoute _item;
            // Built with the no-argument constructor and filled field by field; the _id column
            // goes through setPrimaryKey.
            _item = new AssistantDeeplinkRoute();
            _item.route = _cursor.getString(_cursorIndexOfRoute);
            _item.dataEndpoint = _cursor.getString(_cursorIndexOfDataEndpoint);
            _item.type = _cursor.getString(_cursorIndexOfType);
            _item.programId = _cursor.getString(_cursorIndexOfProgramId);
            final String _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
            _item.setPrimaryKey(_tmpPrimaryKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if reading a row throws.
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
  public void deleteDeeplinksByProgramId(String programId) {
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
      // Released in finally after endTransaction, so the shared statement returns to the pool even
      // if the delete threw.
      __deleteByProgramIdStmt.release(_stmt);
    }
  }

  @Override
  public void insert(final AssistantDeeplinkRoute... obj) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssistantDeeplinkRoute.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AssistantDeeplinkRoute... obj) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAssistantDeeplinkRoute.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<AssistantDeeplinkRoute> objList) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAssistantDeeplinkRoute.handleMultiple(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
