/*
 * Stores upload job records in the jobs table of a Room database and reads them back. The
 * constructor builds each statement object once: an insert that replaces a conflicting row, an
 * update matched on tag, and two reusable delete statements. Each public write method runs its
 * statement inside its own transaction on __db. The submitContentModel column holds the text that
 * SubmitContentModelConverter produces with toJson on write and turns back into a model with
 * fromJson on read. getJob reads one row on the calling thread, while getAllJobs returns LiveData
 * that reruns its query whenever the invalidation tracker reports a change to jobs.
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

import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModelConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class JobsDao_Impl extends JobsDao {
  /**
   * Database that every statement and query here runs against; its transactions frame each write
   * method.
   */
  public final RoomDatabase __db;
  
  /**
   * Binds a job's five columns in the order tag, jobType, linkUri, contentUri, submitContentModel.
   * Because of INSERT OR REPLACE, a row that conflicts on a unique column is replaced rather than
   * raising an error.
   */
  public final EntityInsertionAdapter __insertionAdapterOfUploadContentJobModel;
  
  /**
   * Rewrites every column of the row whose tag matches the job's tag; UPDATE OR ABORT makes a
   * constraint violation fail the statement.
   */
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfUploadContentJobModel;

  /**
   * Reused statement for deleting one job by tag; each caller must acquire it and release it
   * afterwards so it can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;
  
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  /**
   * Converts SubmitContentModel to and from the text stored in the submitContentModel column; the
   * adapters and both read methods share this one instance.
   */
  public final SubmitContentModelConverter __submitContentModelConverter = new SubmitContentModelConverter();
  
  public JobsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadContentJobModel = new EntityInsertionAdapter<UploadContentJobModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `jobs`(`tag`,`jobType`,`linkUri`,`contentUri`,`submitContentModel`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        // Each nullable field is checked first so that a null becomes SQL NULL instead of being
        // passed to bindString.
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
        if (value.jobType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobType);
        }
        if (value.linkUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.linkUri);
        }
        if (value.contentUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.contentUri);
        }
        final String _tmp;
        // The model is serialized before binding; a null result from toJson is stored as NULL in
        // column five.
        _tmp = __submitContentModelConverter.toJson(value.submitContentModel);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    // Deletion and update adapters are constructed but not kept
    new EntityDeletionOrUpdateAdapter<UploadContentJobModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `jobs` WHERE `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
      }
    };
    this.__updateAdapterOfUploadContentJobModel = new EntityDeletionOrUpdateAdapter<UploadContentJobModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `jobs` SET `tag` = ?,`jobType` = ?,`linkUri` = ?,`contentUri` = ?,`submitContentModel` = ? WHERE `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        if (value.tag == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tag);
        }
        if (value.jobType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.jobType);
        }
        if (value.linkUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.linkUri);
        }
        if (value.contentUri == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.contentUri);
        }
        final String _tmp;
        _tmp = __submitContentModelConverter.toJson(value.submitContentModel);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // The sixth placeholder is the WHERE tag, bound from the same field as the first. A job
        // whose tag is null binds NULL here, and tag = NULL matches no row, so nothing is updated.
        if (value.tag == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tag);
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM jobs WHERE tag=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM jobs";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UploadContentJobModel... jobModel) {
    // All arguments are inserted in one transaction: if any bind or insert throws, endTransaction
    // runs without setTransactionSuccessful and every insert in the batch is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadContentJobModel.insert(jobModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<UploadContentJobModel> objList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadContentJobModel.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UploadContentJobModel... obj) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per job; a job whose tag matches no row changes
      // nothing and raises no error.
      __updateAdapterOfUploadContentJobModel.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<UploadContentJobModel> objList) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUploadContentJobModel.handleMultiple(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final String showId) {
    // The statement is acquired before the transaction and released in finally, so it returns to
    // the shared slot even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      // A null id binds NULL, and because tag = NULL is never true, no row is deleted.
      if (showId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, showId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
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
  public UploadContentJobModel getJob(final String tagId) {
    // LIMIT 1 keeps at most the first matching row; with no match the cursor is empty and null is
    // returned.
    final String _sql = "SELECT * FROM jobs WHERE tag =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tagId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tagId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing.
      final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
      final int _cursorIndexOfJobType = _cursor.getColumnIndexOrThrow("jobType");
      final int _cursorIndexOfLinkUri = _cursor.getColumnIndexOrThrow("linkUri");
      final int _cursorIndexOfContentUri = _cursor.getColumnIndexOrThrow("contentUri");
      final int _cursorIndexOfSubmitContentModel = _cursor.getColumnIndexOrThrow("submitContentModel");
      final UploadContentJobModel _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final String _tmpJobType;
        _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
        final String _tmpLinkUri;
        _tmpLinkUri = _cursor.getString(_cursorIndexOfLinkUri);
        final String _tmpContentUri;
        _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
        final SubmitContentModel _tmpSubmitContentModel;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfSubmitContentModel);
        _tmpSubmitContentModel = __submitContentModelConverter.fromJson(_tmp);
        // Arguments follow the constructor's order rather than the column order: model, linkUri,
        // contentUri, tag, jobType.
        _result = new UploadContentJobModel(_tmpSubmitContentModel,_tmpLinkUri,_tmpContentUri,_tmpTag,_tmpJobType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released even when reading throws; the query
      // object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<UploadContentJobModel>> getAllJobs() {
    final String _sql = "SELECT * FROM jobs";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database's query executor, so the query stays off the
    // thread that calls getAllJobs; getLiveData at the end hands out the observable result.
    return new ComputableLiveData<List<UploadContentJobModel>>(__db.getQueryExecutor()) {
      public InvalidationTracker.Observer _observer;

      @Override
      public List<UploadContentJobModel> compute() {
        // The observer is registered only on the first compute, so later recomputations add no
        // further observers. The weak registration lets the tracker drop it once this object is no
        // longer referenced.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("jobs") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to jobs marks the data stale, which makes compute run again and post a
              // fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
          final int _cursorIndexOfJobType = _cursor.getColumnIndexOrThrow("jobType");
          final int _cursorIndexOfLinkUri = _cursor.getColumnIndexOrThrow("linkUri");
          final int _cursorIndexOfContentUri = _cursor.getColumnIndexOrThrow("contentUri");
          final int _cursorIndexOfSubmitContentModel = _cursor.getColumnIndexOrThrow("submitContentModel");
          // Initial capacity equals the row count, so 3 rows give a list of capacity 3; an empty
          // table yields an empty list, never null.
          final List<UploadContentJobModel> _result = new ArrayList<UploadContentJobModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadContentJobModel _item;
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final String _tmpJobType;
            _tmpJobType = _cursor.getString(_cursorIndexOfJobType);
            final String _tmpLinkUri;
            _tmpLinkUri = _cursor.getString(_cursorIndexOfLinkUri);
            final String _tmpContentUri;
            _tmpContentUri = _cursor.getString(_cursorIndexOfContentUri);
            final SubmitContentModel _tmpSubmitContentModel;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfSubmitContentModel);
            _tmpSubmitContentModel = __submitContentModelConverter.fromJson(_tmp);
            _item = new UploadContentJobModel(_tmpSubmitContentModel,_tmpLinkUri,_tmpContentUri,_tmpTag,_tmpJobType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is kept across every recomputation and is released only when the
        // garbage collector finalizes this object.
        _statement.release();
      }
    }.getLiveData();
  }
}
