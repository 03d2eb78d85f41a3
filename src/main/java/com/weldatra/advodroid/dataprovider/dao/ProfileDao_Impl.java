/*
 * Stores ProfileData rows in the Room table profile and reads one back as LiveData that updates
 * itself. The constructor builds two statement adapters that map a ProfileData onto 21 column
 * values. One serves INSERT OR REPLACE; the other serves UPDATE OR ABORT keyed on id. The nested
 * avatar and publishing configuration are flattened into prefixed columns. The shared
 * RoomTypeConverter turns the action and string lists into strings, and the read path rebuilds the
 * nested objects from those columns. Each write runs in its own transaction, which commits only if
 * the adapter call returns without throwing.
 */
package com.weldatra.advodroid.dataprovider.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.PublishingConfiguration;
import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileDao_Impl implements ProfileDao {
  /**
   * The database that every statement and transaction runs against; its invalidation tracker also
   * drives the LiveData returned by getProfile.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ProfileData> __insertionAdapterOfProfileData;

  /**
   * One converter instance is shared by both adapters and the read path, so writes and reads
   * encode actions and string lists the same way.
   */
  public final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  public final EntityDeletionOrUpdateAdapter<ProfileData> __updateAdapterOfProfileData;

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The statement uses INSERT OR REPLACE, so inserting a profile whose id conflicts with an
    // existing row replaces that whole row instead of failing.
    this.__insertionAdapterOfProfileData = new EntityInsertionAdapter<ProfileData>(__db) {
      @Override
      public String createQuery() {
        // The 21 placeholders follow the column list in order, and bind fills them by that same
        // index. Adding or moving a column means changing the query, both bind methods and the
        // read path together.
        return "INSERT OR REPLACE INTO `profile` (`id`,`name`,`lastName`,`displayName`,`email`,`phone`,`jobTitle`,`startDate`,`birthDay`,`postalCode`,`privateProfile`,`federatedIdentifier`,`username`,`role`,`avatar_url`,`avatar_color`,`avatar_action`,`publishing_createContentConfig`,`publishing_editContentConfig`,`publishing_contributorChannels`,`publishing_contentSettings`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileData value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.firstName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.firstName);
        }
        if (value.lastName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lastName);
        }
        if (value.displayName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.displayName);
        }
        if (value.email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.email);
        }
        if (value.phoneNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.phoneNumber);
        }
        if (value.jobTitle == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.jobTitle);
        }
        if (value.startDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.startDate);
        }
        if (value.birthdate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.birthdate);
        }
        if (value.postalCode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.postalCode);
        }
        // The boolean is stored as an integer: true binds 1 and false binds 0. getProfile reads
        // any non-zero value back as true.
        final int _tmp;
        _tmp = value.privateProfile ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.federatedIdentifier == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.federatedIdentifier);
        }
        if (value.username == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.username);
        }
        if (value.role == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.role);
        }
        // A null avatar binds NULL into all three avatar columns. A non-null avatar binds each of
        // its fields, with the action encoded by the converter.
        final AvatarInfo _tmpAvatar = value.avatar;
        if(_tmpAvatar != null) {
          if (_tmpAvatar.url == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAvatar.url);
          }
          if (_tmpAvatar.color == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAvatar.color);
          }
          final String _tmp_1;
          // If the converter returns null for the action, column 17 gets NULL, just like a null
          // url or color.
          _tmp_1 = __roomTypeConverter.actionToString(_tmpAvatar.action);
          if (_tmp_1 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmp_1);
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Same pattern for the publishing configuration. Each of its four string lists is encoded
        // into one string column (18 through 21), or all four are NULL when the configuration
        // itself is null.
        final PublishingConfiguration _tmpPublishingConfig = value.publishingConfig;
        if(_tmpPublishingConfig != null) {
          final String _tmp_2;
          _tmp_2 = __roomTypeConverter.stringListToString(_tmpPublishingConfig.createContentConfig);
          if (_tmp_2 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_2);
          }
          final String _tmp_3;
          _tmp_3 = __roomTypeConverter.stringListToString(_tmpPublishingConfig.editContentConfig);
          if (_tmp_3 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = __roomTypeConverter.stringListToString(_tmpPublishingConfig.contributorChannels);
          if (_tmp_4 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_4);
          }
          final String _tmp_5;
          _tmp_5 = __roomTypeConverter.stringListToString(_tmpPublishingConfig.contentSettings);
          if (_tmp_5 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_5);
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
      }
    };
    // Updates match rows by id, so a profile with no matching row changes nothing. A constraint
    // conflict aborts the statement, and the exception rolls back the enclosing transaction.
    this.__updateAdapterOfProfileData = new EntityDeletionOrUpdateAdapter<ProfileData>(__db) {
      @Override
      public String createQuery() {
        // 22 placeholders: the first 21 set the columns in the same order as the insert, and the
        // 22nd is the id in the WHERE clause.
        return "UPDATE OR ABORT `profile` SET `id` = ?,`name` = ?,`lastName` = ?,`displayName` = ?,`email` = ?,`phone` = ?,`jobTitle` = ?,`startDate` = ?,`birthDay` = ?,`postalCode` = ?,`privateProfile` = ?,`federatedIdentifier` = ?,`username` = ?,`role` = ?,`avatar_url` = ?,`avatar_color` = ?,`avatar_action` = ?,`publishing_createContentConfig` = ?,`publishing_editContentConfig` = ?,`publishing_contributorChannels` = ?,`publishing_contentSettings` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileData value) {
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.firstName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.firstName);
        }
        if (value.lastName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.lastName);
        }
        if (value.displayName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.displayName);
        }
        if (value.email == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.email);
        }
        if (value.phoneNumber == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.phoneNumber);
        }
        if (value.jobTitle == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.jobTitle);
        }
        if (value.startDate == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.startDate);
        }
        if (value.birthdate == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.birthdate);
        }
        if (value.postalCode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.postalCode);
        }
        final int _tmp;
        _tmp = value.privateProfile ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.federatedIdentifier == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.federatedIdentifier);
        }
        if (value.username == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.username);
        }
        if (value.role == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.role);
        }
        final AvatarInfo _tmpAvatar = value.avatar;
        if(_tmpAvatar != null) {
          if (_tmpAvatar.url == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAvatar.url);
          }
          if (_tmpAvatar.color == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAvatar.color);
          }
          final String _tmp_1;
          _tmp_1 = __roomTypeConverter.actionToString(_tmpAvatar.action);
          if (_tmp_1 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmp_1);
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        final PublishingConfiguration _tmpPublishingConfig = value.publishingConfig;
        if(_tmpPublishingConfig != null) {
          final String _tmp_2;
          _tmp_2 = __roomTypeConverter.stringListToString(_tmpPublishingConfig.createContentConfig);
          if (_tmp_2 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_2);
          }
          final String _tmp_3;
          _tmp_3 = __roomTypeConverter.stringListToString(_tmpPublishingConfig.editContentConfig);
          if (_tmp_3 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_3);
          }
          final String _tmp_4;
          _tmp_4 = __roomTypeConverter.stringListToString(_tmpPublishingConfig.contributorChannels);
          if (_tmp_4 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_4);
          }
          final String _tmp_5;
          _tmp_5 = __roomTypeConverter.stringListToString(_tmpPublishingConfig.contentSettings);
          if (_tmp_5 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_5);
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        // The WHERE value is the same userId bound to the id column at index 1. An update
        // therefore rewrites only the row that already has this id and never changes its id.
        if (value.userId == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.userId);
        }
      }
    };
  }

  @Override
  public void insert(final ProfileData... obj) {
    // Room check that fails when this blocking call is made from inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls back. Several profiles passed together are thus stored all or none.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileData.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the varargs form but takes a list; the whole list is written in one transaction, so
   * one failing row rolls back all of them.
   */
  @Override
  public void insert(final List<ProfileData> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileData.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the insertion adapter, so INSERT OR REPLACE creates the row or overwrites an existing row
   * with the same id in one statement.
   */
  @Override
  public void insertOrUpdate(final ProfileData profile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileData.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ProfileData... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per profile. Its count of changed rows is discarded
      // here, so the caller cannot tell whether any row matched.
      __updateAdapterOfProfileData.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of update; all rows share one transaction and roll back together on any exception.
   */
  @Override
  public void update(final List<ProfileData> objList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProfileData.handleMultiple(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<ProfileData> getProfile(final String userId) {
    final String _sql = "SELECT * FROM profile WHERE id = ?";
    // The statement is acquired once and reused for every run of the query behind the LiveData. It
    // is released only when the callable below is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL. Since an equality test against NULL is never true in SQL, the
    // LiveData then always yields null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Watching the profile table means any insert or update through this DAO triggers a fresh
    // query. The false argument runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"profile"}, false, new Callable<ProfileData>() {
      @Override
      public ProfileData call() throws Exception {
        // A new cursor is opened on each evaluation and closed in finally, even when a column
        // lookup or conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name, not position. getColumnIndexOrThrow throws if the table
          // lacks any of them, so renaming a column requires matching changes here.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfJobTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "jobTitle");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
          final int _cursorIndexOfPrivateProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "privateProfile");
          final int _cursorIndexOfFederatedIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "federatedIdentifier");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_color");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_action");
          final int _cursorIndexOfCreateContentConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "publishing_createContentConfig");
          final int _cursorIndexOfEditContentConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "publishing_editContentConfig");
          final int _cursorIndexOfContributorChannels = CursorUtil.getColumnIndexOrThrow(_cursor, "publishing_contributorChannels");
          final int _cursorIndexOfContentSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "publishing_contentSettings");
          final ProfileData _result;
          // Only the first row is read; an empty cursor gives a null result.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final AvatarInfo _tmpAvatar;
            // The avatar is rebuilt if at least one of its three columns is non-null. A row
            // written for a null avatar (all three NULL) reads back as a null avatar. For example,
            // url NULL, color set and action NULL still yields an AvatarInfo whose url is null.
            if (! (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfAction))) {
              _tmpAvatar = new AvatarInfo();
              _tmpAvatar.url = _cursor.getString(_cursorIndexOfUrl);
              _tmpAvatar.color = _cursor.getString(_cursorIndexOfColor);
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfAction);
              _tmpAvatar.action = __roomTypeConverter.stringToAction(_tmp);
            }  else  {
              _tmpAvatar = null;
            }
            final PublishingConfiguration _tmpPublishingConfig;
            // Same rule for the publishing configuration over its four columns: it stays null only
            // when all four are NULL.
            if (! (_cursor.isNull(_cursorIndexOfCreateContentConfig) && _cursor.isNull(_cursorIndexOfEditContentConfig) && _cursor.isNull(_cursorIndexOfContributorChannels) && _cursor.isNull(_cursorIndexOfContentSettings))) {
              _tmpPublishingConfig = new PublishingConfiguration();
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfCreateContentConfig);
              _tmpPublishingConfig.createContentConfig = __roomTypeConverter.stringToStringList(_tmp_1);
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfEditContentConfig);
              _tmpPublishingConfig.editContentConfig = __roomTypeConverter.stringToStringList(_tmp_2);
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfContributorChannels);
              _tmpPublishingConfig.contributorChannels = __roomTypeConverter.stringToStringList(_tmp_3);
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfContentSettings);
              _tmpPublishingConfig.contentSettings = __roomTypeConverter.stringToStringList(_tmp_4);
            }  else  {
              _tmpPublishingConfig = null;
            }
            // The id goes through the constructor; every other field is then assigned from its
            // column.
            _result = new ProfileData(_tmpUserId);
            _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
            _result.lastName = _cursor.getString(_cursorIndexOfLastName);
            _result.displayName = _cursor.getString(_cursorIndexOfDisplayName);
            _result.email = _cursor.getString(_cursorIndexOfEmail);
            _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            _result.jobTitle = _cursor.getString(_cursorIndexOfJobTitle);
            _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
            _result.birthdate = _cursor.getString(_cursorIndexOfBirthdate);
            _result.postalCode = _cursor.getString(_cursorIndexOfPostalCode);
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPrivateProfile);
            // Any non-zero integer reads as true, matching the 1 or 0 written by the adapters.
            _result.privateProfile = _tmp_5 != 0;
            _result.federatedIdentifier = _cursor.getString(_cursorIndexOfFederatedIdentifier);
            _result.username = _cursor.getString(_cursorIndexOfUsername);
            _result.role = _cursor.getString(_cursorIndexOfRole);
            _result.avatar = _tmpAvatar;
            _result.publishingConfig = _tmpPublishingConfig;
          } else {
            _result = null;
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
    });
  }
}
