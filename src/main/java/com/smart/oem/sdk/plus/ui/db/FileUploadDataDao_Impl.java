/*
 * Stores and queries upload-task rows of the FileUploadData table through Room. The constructor
 * builds three statement adapters: insert-or-replace, delete by id and update by id. The four
 * write methods each wrap one adapter call in a transaction on the shared RoomDatabase, so a
 * thrown error rolls the change back. The six read methods run a SELECT, resolve 32 column
 * positions once, then copy each cursor row into a new FileUploadData through its setters. They
 * differ in their WHERE clauses: by phone id, all rows, apk or non-apk rows still awaiting push,
 * and paged finished or unfinished lists for one userNo; all sort newest createTime first. The
 * phone-id read is deferred through an RxJava Single, while the other five block the calling
 * thread.
 */
package com.smart.oem.sdk.plus.ui.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.smart.oem.sdk.plus.ui.bean.FileUploadData;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements FileUploadDataDao against one RoomDatabase passed to the constructor. Each public
 * method is self-contained: the writes open and end their own transaction, and the reads acquire,
 * bind and release their own query. Callers therefore need no setup order beyond constructing the
 * object with a database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileUploadDataDao_Impl implements FileUploadDataDao {
  // Database handle shared by every method. The adapters are bound to it, transactions begin and
  // end on it, and DBUtil.query runs each SELECT against it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its binder. addFileUploadData is its only user in
  // this class, and its insertAndReturnId call yields the rowid SQLite reports for the written
  // row.
  private final EntityInsertionAdapter<FileUploadData> __insertionAdapterOfFileUploadData;

  // Holds the DELETE-by-id statement. Both deleteFileUpload overloads share it, and only the id of
  // each passed entity is read, so the other 31 fields have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<FileUploadData> __deletionAdapterOfFileUploadData;

  // Holds the UPDATE OR ABORT statement used by updateFileUploadData. It rewrites all 32 columns
  // of the row whose id equals the entity's current id.
  private final EntityDeletionOrUpdateAdapter<FileUploadData> __updateAdapterOfFileUploadData;

  // Creates the three adapters once, each bound to the given database. Every write method below
  // then reuses the same adapter object instead of building new SQL on each call.
  public FileUploadDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter: createQuery supplies the SQL and bind fills its 32 placeholders from one
    // entity. Placeholder n takes the value for the n-th name in the column list, so the order
    // here and in bind must match exactly.
    this.__insertionAdapterOfFileUploadData = new EntityInsertionAdapter<FileUploadData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row whose key or unique column clashes with the new
        // values and writes the new row in its place, so a second add with the same non-zero id
        // overwrites instead of failing. nullif(?, 0) turns an id of 0 into NULL, which lets
        // SQLite pick the key when id is the table's integer primary key. For example, an entity
        // with id 7 is written as row 7, while one with id 0 gets a key SQLite chooses.
        return "INSERT OR REPLACE INTO `FileUploadData` (`id`,`fileName`,`fileFullName`,`fileType`,`fileSize`,`fileUrl`,`fileServerPath`,`fileLocalPath`,`md5`,`iconFullName`,`iconUrl`,`iconServerPath`,`iconLocalPath`,`iconSize`,`iconMd5`,`createTime`,`completeTime`,`fileId`,`iconId`,`taskId`,`userPhoneId`,`state`,`appName`,`appPackage`,`versionCode`,`versionName`,`userFileId`,`iconType`,`token`,`progress`,`userNo`,`errorCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into the insert statement. Numeric getters go straight to bindLong. Each
      // String getter is tested first because bindString rejects a null value, and a null field is
      // stored as SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, FileUploadData value) {
        // Position 1 carries the id, which the SQL's nullif maps from 0 to NULL. Any other value,
        // negative ones included, is written exactly as given.
        stmt.bindLong(1, value.getId());
        // The same null-to-NULL test repeats for every String column up to position 32. Each such
        // getter is called twice, once for the test and once for the value.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFileFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileFullName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileType());
        }
        // fileSize is bound as a number with no null test. Unlike the id, a value of 0 here stays
        // 0 in the row, because only position 1 is wrapped in nullif.
        stmt.bindLong(5, value.getFileSize());
        if (value.getFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileUrl());
        }
        if (value.getFileServerPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileServerPath());
        }
        if (value.getFileLocalPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileLocalPath());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMd5());
        }
        if (value.getIconFullName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIconFullName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIconUrl());
        }
        if (value.getIconServerPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIconServerPath());
        }
        if (value.getIconLocalPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIconLocalPath());
        }
        stmt.bindLong(14, value.getIconSize());
        if (value.getIconMd5() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconMd5());
        }
        // createTime is the column every read in this class sorts on, descending. The value
        // written here therefore decides where the row appears in each returned list.
        stmt.bindLong(16, value.getCreateTime());
        stmt.bindLong(17, value.getCompleteTime());
        // None of the queries in this class filter on fileId, iconId or taskId; these three are
        // stored and read back as plain numbers only.
        stmt.bindLong(18, value.getFileId());
        stmt.bindLong(19, value.getIconId());
        stmt.bindLong(20, value.getTaskId());
        // userPhoneId is the only filter of getFileUploadDataByUserPhoneId, which finds rows by
        // exact numeric match on this value.
        stmt.bindLong(21, value.getUserPhoneId());
        // state holds a plain string that the push, finished and unfinished queries compare with
        // literals such as 'INSTALL_SUCCESS'. Any SQL comparison with NULL is never true, so a row
        // saved with a null state is left out of all four of those filtered lists.
        if (value.getState() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getState());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAppName());
        }
        if (value.getAppPackage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAppPackage());
        }
        // versionCode is bound as a long here but read back with getInt, so only values within int
        // range come back as written.
        stmt.bindLong(25, value.getVersionCode());
        if (value.getVersionName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVersionName());
        }
        stmt.bindLong(27, value.getUserFileId());
        if (value.getIconType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getIconType());
        }
        if (value.getToken() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getToken());
        }
        // progress follows the same range rule as versionCode: it is stored as a long and read
        // back with getInt in every query.
        stmt.bindLong(30, value.getProgress());
        // userNo is the filter for the push queries and the paged queries. A null here is stored
        // as NULL, and such a row can never match their userNo = ? test.
        if (value.getUserNo() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUserNo());
        }
        // errorCode fills the last of the 32 placeholders. A new column must be added to the
        // column list, this binder, the update binder and every cursor mapper together, or the
        // positions stop lining up.
        if (value.getErrorCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getErrorCode());
        }
      }
    };
    // Deletion adapter: its statement has one placeholder, filled from the entity's id alone.
    this.__deletionAdapterOfFileUploadData = new EntityDeletionOrUpdateAdapter<FileUploadData>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so a row goes when its id equals the passed object's id, even if
        // every other field differs. An id with no matching row deletes nothing and counts as 0.
        return "DELETE FROM `FileUploadData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileUploadData value) {
        // The id is bound here without nullif, so an entity whose id is still 0 matches only a row
        // that actually holds id 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter with 33 placeholders: the 32 SET values in the same order as the insert, then
    // the id again for the WHERE clause.
    this.__updateAdapterOfFileUploadData = new EntityDeletionOrUpdateAdapter<FileUploadData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement and raise an exception, which
        // propagates out of updateFileUploadData and rolls back its transaction. The SET list
        // includes id itself; the row keeps its key only because the same id value is bound at
        // positions 1 and 33.
        return "UPDATE OR ABORT `FileUploadData` SET `id` = ?,`fileName` = ?,`fileFullName` = ?,`fileType` = ?,`fileSize` = ?,`fileUrl` = ?,`fileServerPath` = ?,`fileLocalPath` = ?,`md5` = ?,`iconFullName` = ?,`iconUrl` = ?,`iconServerPath` = ?,`iconLocalPath` = ?,`iconSize` = ?,`iconMd5` = ?,`createTime` = ?,`completeTime` = ?,`fileId` = ?,`iconId` = ?,`taskId` = ?,`userPhoneId` = ?,`state` = ?,`appName` = ?,`appPackage` = ?,`versionCode` = ?,`versionName` = ?,`userFileId` = ?,`iconType` = ?,`token` = ?,`progress` = ?,`userNo` = ?,`errorCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileUploadData value) {
        // Position 1 sets the id column from the same getter that position 33 uses, so the key is
        // rewritten to its current value.
        stmt.bindLong(1, value.getId());
        // From here to position 32 the binding repeats the insert binder position for position.
        // Any change made in one binder has to be mirrored in the other, or the columns would
        // shift.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFileFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFileFullName());
        }
        if (value.getFileType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFileType());
        }
        stmt.bindLong(5, value.getFileSize());
        if (value.getFileUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileUrl());
        }
        if (value.getFileServerPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileServerPath());
        }
        if (value.getFileLocalPath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFileLocalPath());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMd5());
        }
        if (value.getIconFullName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIconFullName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIconUrl());
        }
        if (value.getIconServerPath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIconServerPath());
        }
        if (value.getIconLocalPath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIconLocalPath());
        }
        stmt.bindLong(14, value.getIconSize());
        if (value.getIconMd5() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconMd5());
        }
        stmt.bindLong(16, value.getCreateTime());
        stmt.bindLong(17, value.getCompleteTime());
        stmt.bindLong(18, value.getFileId());
        stmt.bindLong(19, value.getIconId());
        stmt.bindLong(20, value.getTaskId());
        stmt.bindLong(21, value.getUserPhoneId());
        if (value.getState() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getState());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAppName());
        }
        if (value.getAppPackage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAppPackage());
        }
        stmt.bindLong(25, value.getVersionCode());
        if (value.getVersionName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVersionName());
        }
        stmt.bindLong(27, value.getUserFileId());
        if (value.getIconType() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getIconType());
        }
        if (value.getToken() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getToken());
        }
        stmt.bindLong(30, value.getProgress());
        if (value.getUserNo() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUserNo());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getErrorCode());
        }
        // Position 33 feeds WHERE `id` = ?. If no row has this id, the update changes nothing and
        // handle returns 0; no row is inserted.
        stmt.bindLong(33, value.getId());
      }
    };
  }

  // Inserts or replaces one row and returns the rowid SQLite reports for it. The passed object is
  // not modified, so when the id was bound as NULL, this return value is the only way the caller
  // sees the key the row received.
  @Override
  public long addFileUploadData(final FileUploadData fileUploadData) {
    // Room checks that no suspending transaction is running on this thread and throws
    // IllegalStateException if one is. Without it, this blocking call would start its own
    // transaction there.
    __db.assertNotSuspendingTransaction();
    // Begins a transaction so the insert commits or rolls back as a unit. It is paired with the
    // endTransaction in the finally block.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFileUploadData.insertAndReturnId(fileUploadData);
      // Marks success only after the insert has returned. If insertAndReturnId throws, this line
      // is skipped and endTransaction rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs: it commits when success was marked and rolls back otherwise. The value
      // returned from the try block reaches the caller after this completes.
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the passed entity and returns the number of rows removed.
  // That number is 0 when no row has that id.
  @Override
  public int deleteFileUpload(final FileUploadData fileUploadData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // _total starts at 0 and adds the count the adapter reports, so a call for a missing id
      // returns 0 instead of failing.
      int _total = 0;
      _total += __deletionAdapterOfFileUploadData.handle(fileUploadData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each listed entity by id inside one transaction, so either all deletions commit or, if
  // any throws, none do. The result is the sum of rows removed. For example, three entities where
  // one id no longer exists give 2, and the same entity listed twice counts once because its
  // second DELETE finds no row. An empty list runs no DELETE and returns 0.
  @Override
  public int deleteFileUpload(final List<FileUploadData> fileUploadDataList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple reuses the one compiled DELETE statement for every element, rebinding the
      // id each time and adding up the per-element counts.
      _total += __deletionAdapterOfFileUploadData.handleMultiple(fileUploadDataList);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row matching the entity's id and returns the number of rows
  // changed, 0 when no such row exists. Unlike addFileUploadData, it never creates a row.
  @Override
  public int updateFileUploadData(final FileUploadData fileUploadData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // A constraint failure under OR ABORT throws out of this line before
      // setTransactionSuccessful runs, so the transaction is rolled back.
      _total += __updateAdapterOfFileUploadData.handle(fileUploadData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Single that runs the query only when subscribed, on whatever thread that
  // subscription uses, and emits the rows for one userPhoneId, newest createTime first. The
  // statement is acquired and bound now, at call time, so the id is fixed before any subscription.
  @Override
  public Single<List<FileUploadData>> getFileUploadDataByUserPhoneId(final long userPhoneId) {
    // Filters by exact userPhoneId. Rows with equal createTime come back in an order SQLite does
    // not fix.
    final String _sql = "SELECT * FROM FileUploadData WHERE userPhoneId = ? order by createTime desc";
    // Acquires a pooled query object sized for one argument. Unlike the blocking reads, it is not
    // released when the cursor closes, because the Single may be subscribed more than once and
    // each run needs the bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userPhoneId);
    // RxRoom.createSingle wraps the Callable, so an exception thrown inside, such as a missing
    // column, reaches the subscriber through onError rather than the caller of this method. The
    // Callable always returns a list, empty when nothing matches, so the Single succeeds with an
    // empty list instead of signalling a missing result.
    return RxRoom.createSingle(new Callable<List<FileUploadData>>() {
      @Override
      @SuppressWarnings("NullAway")
      public List<FileUploadData> call() throws Exception {
        // Passing false leaves the rows in the live cursor rather than copying them into memory
        // first. The null cancellation signal means the query cannot be cancelled once it starts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once by name before the loop, so the row loop reads by
          // position. getColumnIndexOrThrow throws IllegalArgumentException when a name is absent,
          // so a table lacking any of these 32 columns fails here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
          final int _cursorIndexOfFileFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFullName");
          final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfFileServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileServerPath");
          final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          final int _cursorIndexOfIconFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFullName");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfIconServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconServerPath");
          final int _cursorIndexOfIconLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocalPath");
          final int _cursorIndexOfIconSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSize");
          final int _cursorIndexOfIconMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "iconMd5");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfUserPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoneId");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackage");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
          final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
          final int _cursorIndexOfUserFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userFileId");
          final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          // Presizes the list to the cursor's row count so adding items never regrows the array.
          // With zero rows, the empty list is returned as is.
          final List<FileUploadData> _result = new ArrayList<FileUploadData>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last, so each row
          // is visited once, in ORDER BY sequence.
          while (_cursor.moveToNext()) {
            final FileUploadData _item;
            // A fresh object for every row, filled only through setters, so the returned entities
            // share no fields with one another or with the cursor.
            _item = new FileUploadData();
            final long _tmpId;
            // Numeric columns are read without a null test. Android's cursor returns 0 for a NULL
            // numeric value, so a NULL in id or any other long column shows up as 0 in the object.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpFileName;
            // String columns are tested with isNull first, so SQL NULL becomes Java null and stays
            // distinct from an empty string.
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            _item.setFileName(_tmpFileName);
            final String _tmpFileFullName;
            if (_cursor.isNull(_cursorIndexOfFileFullName)) {
              _tmpFileFullName = null;
            } else {
              _tmpFileFullName = _cursor.getString(_cursorIndexOfFileFullName);
            }
            _item.setFileFullName(_tmpFileFullName);
            final String _tmpFileType;
            if (_cursor.isNull(_cursorIndexOfFileType)) {
              _tmpFileType = null;
            } else {
              _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
            }
            _item.setFileType(_tmpFileType);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            _item.setFileUrl(_tmpFileUrl);
            final String _tmpFileServerPath;
            if (_cursor.isNull(_cursorIndexOfFileServerPath)) {
              _tmpFileServerPath = null;
            } else {
              _tmpFileServerPath = _cursor.getString(_cursorIndexOfFileServerPath);
            }
            _item.setFileServerPath(_tmpFileServerPath);
            final String _tmpFileLocalPath;
            if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
              _tmpFileLocalPath = null;
            } else {
              _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
            }
            _item.setFileLocalPath(_tmpFileLocalPath);
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            _item.setMd5(_tmpMd5);
            final String _tmpIconFullName;
            if (_cursor.isNull(_cursorIndexOfIconFullName)) {
              _tmpIconFullName = null;
            } else {
              _tmpIconFullName = _cursor.getString(_cursorIndexOfIconFullName);
            }
            _item.setIconFullName(_tmpIconFullName);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            _item.setIconUrl(_tmpIconUrl);
            final String _tmpIconServerPath;
            if (_cursor.isNull(_cursorIndexOfIconServerPath)) {
              _tmpIconServerPath = null;
            } else {
              _tmpIconServerPath = _cursor.getString(_cursorIndexOfIconServerPath);
            }
            _item.setIconServerPath(_tmpIconServerPath);
            final String _tmpIconLocalPath;
            if (_cursor.isNull(_cursorIndexOfIconLocalPath)) {
              _tmpIconLocalPath = null;
            } else {
              _tmpIconLocalPath = _cursor.getString(_cursorIndexOfIconLocalPath);
            }
            _item.setIconLocalPath(_tmpIconLocalPath);
            final long _tmpIconSize;
            _tmpIconSize = _cursor.getLong(_cursorIndexOfIconSize);
            _item.setIconSize(_tmpIconSize);
            final String _tmpIconMd5;
            if (_cursor.isNull(_cursorIndexOfIconMd5)) {
              _tmpIconMd5 = null;
            } else {
              _tmpIconMd5 = _cursor.getString(_cursorIndexOfIconMd5);
            }
            _item.setIconMd5(_tmpIconMd5);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final long _tmpCompleteTime;
            _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
            _item.setCompleteTime(_tmpCompleteTime);
            final long _tmpFileId;
            _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
            _item.setFileId(_tmpFileId);
            final long _tmpIconId;
            _tmpIconId = _cursor.getLong(_cursorIndexOfIconId);
            _item.setIconId(_tmpIconId);
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            _item.setTaskId(_tmpTaskId);
            final long _tmpUserPhoneId;
            _tmpUserPhoneId = _cursor.getLong(_cursorIndexOfUserPhoneId);
            _item.setUserPhoneId(_tmpUserPhoneId);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            _item.setState(_tmpState);
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            _item.setAppName(_tmpAppName);
            final String _tmpAppPackage;
            if (_cursor.isNull(_cursorIndexOfAppPackage)) {
              _tmpAppPackage = null;
            } else {
              _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
            }
            _item.setAppPackage(_tmpAppPackage);
            final int _tmpVersionCode;
            // versionCode is read with getInt, matching the int range rule noted at the insert
            // binder.
            _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
            _item.setVersionCode(_tmpVersionCode);
            final String _tmpVersionName;
            if (_cursor.isNull(_cursorIndexOfVersionName)) {
              _tmpVersionName = null;
            } else {
              _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
            }
            _item.setVersionName(_tmpVersionName);
            final long _tmpUserFileId;
            _tmpUserFileId = _cursor.getLong(_cursorIndexOfUserFileId);
            _item.setUserFileId(_tmpUserFileId);
            final String _tmpIconType;
            if (_cursor.isNull(_cursorIndexOfIconType)) {
              _tmpIconType = null;
            } else {
              _tmpIconType = _cursor.getString(_cursorIndexOfIconType);
            }
            _item.setIconType(_tmpIconType);
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _item.setToken(_tmpToken);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final String _tmpUserNo;
            if (_cursor.isNull(_cursorIndexOfUserNo)) {
              _tmpUserNo = null;
            } else {
              _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
            }
            _item.setUserNo(_tmpUserNo);
            final String _tmpErrorCode;
            if (_cursor.isNull(_cursorIndexOfErrorCode)) {
              _tmpErrorCode = null;
            } else {
              _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
            }
            _item.setErrorCode(_tmpErrorCode);
            // The item is added only after all 32 setters have run, so the list never holds a
            // partly filled entity. If a later row throws, the partial list is discarded with the
            // exception.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws. The pooled
          // statement is kept for later subscriptions and released separately.
          _cursor.close();
        }
      }

      // Returns the query object to Room's pool only when this Callable is garbage collected, the
      // point at which no further subscription can run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocks the calling thread and returns every row in the table, newest createTime first, with no
  // filter or limit, so its cost grows with the size of the table.
  @Override
  public List<FileUploadData> getAllFileUploadData() {
    final String _sql = "select * from FileUploadData order by createTime desc";
    // The query takes zero arguments, so no bind step follows before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread. Room's query path checks for the main thread and throws there
    // unless the database was built to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same 32 name lookups as in the Single read. A column renamed in the table must be renamed
      // in the name strings of every read method.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFullName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileServerPath");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfIconFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFullName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconServerPath");
      final int _cursorIndexOfIconLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocalPath");
      final int _cursorIndexOfIconSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSize");
      final int _cursorIndexOfIconMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "iconMd5");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfUserPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoneId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackage");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfUserFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userFileId");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final List<FileUploadData> _result = new ArrayList<FileUploadData>(_cursor.getCount());
      // Rows are mapped in the order SQLite yields them under ORDER BY createTime desc, so index 0
      // of the result is the newest row.
      while (_cursor.moveToNext()) {
        final FileUploadData _item;
        _item = new FileUploadData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileFullName;
        if (_cursor.isNull(_cursorIndexOfFileFullName)) {
          _tmpFileFullName = null;
        } else {
          _tmpFileFullName = _cursor.getString(_cursorIndexOfFileFullName);
        }
        _item.setFileFullName(_tmpFileFullName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final long _tmpFileSize;
        // A NULL fileSize reads as 0 through getLong, which makes it look the same as a stored
        // size of 0.
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final String _tmpFileServerPath;
        if (_cursor.isNull(_cursorIndexOfFileServerPath)) {
          _tmpFileServerPath = null;
        } else {
          _tmpFileServerPath = _cursor.getString(_cursorIndexOfFileServerPath);
        }
        _item.setFileServerPath(_tmpFileServerPath);
        final String _tmpFileLocalPath;
        if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
          _tmpFileLocalPath = null;
        } else {
          _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        }
        _item.setFileLocalPath(_tmpFileLocalPath);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpIconFullName;
        if (_cursor.isNull(_cursorIndexOfIconFullName)) {
          _tmpIconFullName = null;
        } else {
          _tmpIconFullName = _cursor.getString(_cursorIndexOfIconFullName);
        }
        _item.setIconFullName(_tmpIconFullName);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpIconServerPath;
        if (_cursor.isNull(_cursorIndexOfIconServerPath)) {
          _tmpIconServerPath = null;
        } else {
          _tmpIconServerPath = _cursor.getString(_cursorIndexOfIconServerPath);
        }
        _item.setIconServerPath(_tmpIconServerPath);
        final String _tmpIconLocalPath;
        if (_cursor.isNull(_cursorIndexOfIconLocalPath)) {
          _tmpIconLocalPath = null;
        } else {
          _tmpIconLocalPath = _cursor.getString(_cursorIndexOfIconLocalPath);
        }
        _item.setIconLocalPath(_tmpIconLocalPath);
        final long _tmpIconSize;
        _tmpIconSize = _cursor.getLong(_cursorIndexOfIconSize);
        _item.setIconSize(_tmpIconSize);
        final String _tmpIconMd5;
        if (_cursor.isNull(_cursorIndexOfIconMd5)) {
          _tmpIconMd5 = null;
        } else {
          _tmpIconMd5 = _cursor.getString(_cursorIndexOfIconMd5);
        }
        _item.setIconMd5(_tmpIconMd5);
        final long _tmpCreateTime;
        // createTime read back here is the value the ORDER BY used, so consecutive items have
        // non-increasing createTime.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _item.setCompleteTime(_tmpCompleteTime);
        final long _tmpFileId;
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        _item.setFileId(_tmpFileId);
        final long _tmpIconId;
        _tmpIconId = _cursor.getLong(_cursorIndexOfIconId);
        _item.setIconId(_tmpIconId);
        final long _tmpTaskId;
        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final long _tmpUserPhoneId;
        _tmpUserPhoneId = _cursor.getLong(_cursorIndexOfUserPhoneId);
        _item.setUserPhoneId(_tmpUserPhoneId);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpAppPackage;
        if (_cursor.isNull(_cursorIndexOfAppPackage)) {
          _tmpAppPackage = null;
        } else {
          _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        }
        _item.setAppPackage(_tmpAppPackage);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.setVersionName(_tmpVersionName);
        final long _tmpUserFileId;
        _tmpUserFileId = _cursor.getLong(_cursorIndexOfUserFileId);
        _item.setUserFileId(_tmpUserFileId);
        final String _tmpIconType;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmpIconType = null;
        } else {
          _tmpIconType = _cursor.getString(_cursorIndexOfIconType);
        }
        _item.setIconType(_tmpIconType);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final String _tmpUserNo;
        if (_cursor.isNull(_cursorIndexOfUserNo)) {
          _tmpUserNo = null;
        } else {
          _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
        }
        _item.setUserNo(_tmpUserNo);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        _result.add(_item);
      }
      // Returns an empty list, never null, when the table has no rows.
      return _result;
    } finally {
      // The cursor closes before the statement goes back to the pool. Both steps sit in finally,
      // so an exception thrown while mapping leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns this userNo's apk rows that are still waiting to be pushed, newest first. A row
  // qualifies when its state is none of the 25 listed values, or when it equals
  // FILE_PUSH_SERVER_SUCCESS.
  @Override
  public List<FileUploadData> getNotPushApkFileUploadData(final String userNo) {
    // The OR clause re-admits FILE_PUSH_SERVER_SUCCESS even though the AND chain excludes it.
    // Traced: 'FILE_UPLOADING' fails the chain and is not the OR value, so the row is dropped.
    // 'FILE_PUSH_SERVER_SUCCESS' fails the chain but matches the OR, so it is kept.
    // 'DOWNLOAD_SUCCESS' is not in this list, so an apk row in that state is kept. A NULL state
    // makes both sides NULL and drops the row. fileType must equal 'apk' exactly under SQLite's
    // default binary collation, so 'APK' does not match.
    final String _sql = "select * from FileUploadData where fileType = 'apk' and ((state != 'ICON_MD5_FAIL' and state != 'ICON_MD5_SUCCESS' and state != 'ICON_UPLOADING' and state != 'ICON_UPLOAD_FAIL' and state != 'ICON_UPLOAD_SUCCESS' and state != 'ICON_SAVE_FAIL' and state != 'ICON_SAVE_SUCCESS' and state != 'FILE_MD5_FAIL' and state != 'FILE_MD5_SUCCESS' and state != 'FILE_UPLOADING' and state != 'FILE_UPLOAD_FAIL' and state != 'FILE_UPLOAD_SUCCESS' and state != 'FILE_SAVE_FAIL' and state != 'FILE_SAVE_SUCCESS' and state != 'FILE_CREATE_FAIL' and state != 'FILE_CREATE_SUCCESS' and state != 'FILE_PUSH_SERVER_FAIL' and state != 'FILE_PUSH_SERVER_SUCCESS' and state != 'INSTALL_FAIL' and state != 'INSTALL_SUCCESS' and state != 'PUSH_FAIL' and state != 'DOWNLOAD_FAIL' and state != 'PROCESS_FAIL' and state != 'TIMEOUT_END' and state != 'PHONE_STATUS_ERROR') or state = 'FILE_PUSH_SERVER_SUCCESS') and userNo = ? order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userNo is bound as NULL, and userNo = NULL is never true in SQL, so the call then
    // returns an empty list rather than the rows whose userNo is null.
    if (userNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userNo);
    }
    // Same suspending-transaction check as the writes. The reads run outside any transaction of
    // their own.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once per call; the lookups cost the same whether the filter
      // matched zero rows or many.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFullName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileServerPath");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfIconFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFullName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconServerPath");
      final int _cursorIndexOfIconLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocalPath");
      final int _cursorIndexOfIconSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSize");
      final int _cursorIndexOfIconMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "iconMd5");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfUserPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoneId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackage");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfUserFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userFileId");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final List<FileUploadData> _result = new ArrayList<FileUploadData>(_cursor.getCount());
      // Each matching row becomes one entity. The state values the WHERE clause filtered on are
      // copied into the objects unchanged, so callers can branch on getState.
      while (_cursor.moveToNext()) {
        final FileUploadData _item;
        _item = new FileUploadData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileFullName;
        if (_cursor.isNull(_cursorIndexOfFileFullName)) {
          _tmpFileFullName = null;
        } else {
          _tmpFileFullName = _cursor.getString(_cursorIndexOfFileFullName);
        }
        _item.setFileFullName(_tmpFileFullName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          // fileType read back is always the literal 'apk' for rows this query returns, since the
          // WHERE clause required it.
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final String _tmpFileServerPath;
        if (_cursor.isNull(_cursorIndexOfFileServerPath)) {
          _tmpFileServerPath = null;
        } else {
          _tmpFileServerPath = _cursor.getString(_cursorIndexOfFileServerPath);
        }
        _item.setFileServerPath(_tmpFileServerPath);
        final String _tmpFileLocalPath;
        if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
          _tmpFileLocalPath = null;
        } else {
          _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        }
        _item.setFileLocalPath(_tmpFileLocalPath);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpIconFullName;
        if (_cursor.isNull(_cursorIndexOfIconFullName)) {
          _tmpIconFullName = null;
        } else {
          _tmpIconFullName = _cursor.getString(_cursorIndexOfIconFullName);
        }
        _item.setIconFullName(_tmpIconFullName);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpIconServerPath;
        if (_cursor.isNull(_cursorIndexOfIconServerPath)) {
          _tmpIconServerPath = null;
        } else {
          _tmpIconServerPath = _cursor.getString(_cursorIndexOfIconServerPath);
        }
        _item.setIconServerPath(_tmpIconServerPath);
        final String _tmpIconLocalPath;
        if (_cursor.isNull(_cursorIndexOfIconLocalPath)) {
          _tmpIconLocalPath = null;
        } else {
          _tmpIconLocalPath = _cursor.getString(_cursorIndexOfIconLocalPath);
        }
        _item.setIconLocalPath(_tmpIconLocalPath);
        final long _tmpIconSize;
        _tmpIconSize = _cursor.getLong(_cursorIndexOfIconSize);
        _item.setIconSize(_tmpIconSize);
        final String _tmpIconMd5;
        if (_cursor.isNull(_cursorIndexOfIconMd5)) {
          _tmpIconMd5 = null;
        } else {
          _tmpIconMd5 = _cursor.getString(_cursorIndexOfIconMd5);
        }
        _item.setIconMd5(_tmpIconMd5);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _item.setCompleteTime(_tmpCompleteTime);
        final long _tmpFileId;
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        _item.setFileId(_tmpFileId);
        final long _tmpIconId;
        _tmpIconId = _cursor.getLong(_cursorIndexOfIconId);
        _item.setIconId(_tmpIconId);
        final long _tmpTaskId;
        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final long _tmpUserPhoneId;
        _tmpUserPhoneId = _cursor.getLong(_cursorIndexOfUserPhoneId);
        _item.setUserPhoneId(_tmpUserPhoneId);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpAppPackage;
        if (_cursor.isNull(_cursorIndexOfAppPackage)) {
          _tmpAppPackage = null;
        } else {
          _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        }
        _item.setAppPackage(_tmpAppPackage);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.setVersionName(_tmpVersionName);
        final long _tmpUserFileId;
        _tmpUserFileId = _cursor.getLong(_cursorIndexOfUserFileId);
        _item.setUserFileId(_tmpUserFileId);
        final String _tmpIconType;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmpIconType = null;
        } else {
          _tmpIconType = _cursor.getString(_cursorIndexOfIconType);
        }
        _item.setIconType(_tmpIconType);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final String _tmpUserNo;
        if (_cursor.isNull(_cursorIndexOfUserNo)) {
          _tmpUserNo = null;
        } else {
          _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
        }
        _item.setUserNo(_tmpUserNo);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        _result.add(_item);
      }
      // May be empty when every apk row of this userNo is in an excluded state, or when userNo has
      // no rows at all.
      return _result;
    } finally {
      // The same two-step cleanup as the other blocking reads: the cursor is closed first, then
      // the statement is released to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Non-apk counterpart of getNotPushApkFileUploadData: rows of one userNo whose fileType is
  // anything other than 'apk' and that are still waiting to be pushed. Its exclusion list has 24
  // values. It adds DOWNLOAD_SUCCESS but omits TIMEOUT_END and PHONE_STATUS_ERROR, so non-apk rows
  // in those two states are returned here while apk rows in them are not.
  @Override
  public List<FileUploadData> getNotPushFileUploadData(final String userNo) {
    // Example: a non-apk row at 'DOWNLOAD_SUCCESS' is excluded, one at 'TIMEOUT_END' is included,
    // and one at 'FILE_PUSH_SERVER_SUCCESS' is included through the OR. fileType != 'apk' is NULL
    // when fileType is NULL, so a row without a type appears in neither this list nor the apk one.
    final String _sql = "select * from FileUploadData where fileType != 'apk' and ((state != 'ICON_MD5_FAIL' and state != 'ICON_MD5_SUCCESS' and state != 'ICON_UPLOADING' and state != 'ICON_UPLOAD_FAIL' and state != 'ICON_UPLOAD_SUCCESS' and state != 'ICON_SAVE_FAIL' and state != 'ICON_SAVE_SUCCESS' and state != 'FILE_MD5_FAIL' and state != 'FILE_MD5_SUCCESS' and state != 'FILE_UPLOADING' and state != 'FILE_UPLOAD_FAIL' and state != 'FILE_UPLOAD_SUCCESS' and state != 'FILE_SAVE_FAIL' and state != 'FILE_SAVE_SUCCESS' and state != 'FILE_CREATE_FAIL' and state != 'FILE_CREATE_SUCCESS' and state != 'FILE_PUSH_SERVER_FAIL' and state != 'FILE_PUSH_SERVER_SUCCESS' and state != 'INSTALL_FAIL' and state != 'INSTALL_SUCCESS' and state != 'PUSH_FAIL' and state != 'DOWNLOAD_FAIL' and state != 'PROCESS_FAIL' and state != 'DOWNLOAD_SUCCESS') or state = 'FILE_PUSH_SERVER_SUCCESS') and userNo = ? order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the apk variant, a null userNo binds NULL and the equality test then matches no row.
    if (userNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFullName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileServerPath");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfIconFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFullName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconServerPath");
      final int _cursorIndexOfIconLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocalPath");
      final int _cursorIndexOfIconSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSize");
      final int _cursorIndexOfIconMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "iconMd5");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfUserPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoneId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackage");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfUserFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userFileId");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final List<FileUploadData> _result = new ArrayList<FileUploadData>(_cursor.getCount());
      // Mapping is identical to the other reads, so a row here has the same field values it would
      // have in getAllFileUploadData.
      while (_cursor.moveToNext()) {
        final FileUploadData _item;
        _item = new FileUploadData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileFullName;
        if (_cursor.isNull(_cursorIndexOfFileFullName)) {
          _tmpFileFullName = null;
        } else {
          _tmpFileFullName = _cursor.getString(_cursorIndexOfFileFullName);
        }
        _item.setFileFullName(_tmpFileFullName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final String _tmpFileServerPath;
        if (_cursor.isNull(_cursorIndexOfFileServerPath)) {
          _tmpFileServerPath = null;
        } else {
          _tmpFileServerPath = _cursor.getString(_cursorIndexOfFileServerPath);
        }
        _item.setFileServerPath(_tmpFileServerPath);
        final String _tmpFileLocalPath;
        if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
          _tmpFileLocalPath = null;
        } else {
          _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        }
        _item.setFileLocalPath(_tmpFileLocalPath);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpIconFullName;
        if (_cursor.isNull(_cursorIndexOfIconFullName)) {
          _tmpIconFullName = null;
        } else {
          _tmpIconFullName = _cursor.getString(_cursorIndexOfIconFullName);
        }
        _item.setIconFullName(_tmpIconFullName);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpIconServerPath;
        if (_cursor.isNull(_cursorIndexOfIconServerPath)) {
          _tmpIconServerPath = null;
        } else {
          _tmpIconServerPath = _cursor.getString(_cursorIndexOfIconServerPath);
        }
        _item.setIconServerPath(_tmpIconServerPath);
        final String _tmpIconLocalPath;
        if (_cursor.isNull(_cursorIndexOfIconLocalPath)) {
          _tmpIconLocalPath = null;
        } else {
          _tmpIconLocalPath = _cursor.getString(_cursorIndexOfIconLocalPath);
        }
        _item.setIconLocalPath(_tmpIconLocalPath);
        final long _tmpIconSize;
        _tmpIconSize = _cursor.getLong(_cursorIndexOfIconSize);
        _item.setIconSize(_tmpIconSize);
        final String _tmpIconMd5;
        if (_cursor.isNull(_cursorIndexOfIconMd5)) {
          _tmpIconMd5 = null;
        } else {
          _tmpIconMd5 = _cursor.getString(_cursorIndexOfIconMd5);
        }
        _item.setIconMd5(_tmpIconMd5);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _item.setCompleteTime(_tmpCompleteTime);
        final long _tmpFileId;
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        _item.setFileId(_tmpFileId);
        final long _tmpIconId;
        _tmpIconId = _cursor.getLong(_cursorIndexOfIconId);
        _item.setIconId(_tmpIconId);
        final long _tmpTaskId;
        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final long _tmpUserPhoneId;
        _tmpUserPhoneId = _cursor.getLong(_cursorIndexOfUserPhoneId);
        _item.setUserPhoneId(_tmpUserPhoneId);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          // state may be any value outside the 24 excluded ones, or FILE_PUSH_SERVER_SUCCESS,
          // including strings not named anywhere in this class.
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpAppPackage;
        if (_cursor.isNull(_cursorIndexOfAppPackage)) {
          _tmpAppPackage = null;
        } else {
          _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        }
        _item.setAppPackage(_tmpAppPackage);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.setVersionName(_tmpVersionName);
        final long _tmpUserFileId;
        _tmpUserFileId = _cursor.getLong(_cursorIndexOfUserFileId);
        _item.setUserFileId(_tmpUserFileId);
        final String _tmpIconType;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmpIconType = null;
        } else {
          _tmpIconType = _cursor.getString(_cursorIndexOfIconType);
        }
        _item.setIconType(_tmpIconType);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final String _tmpUserNo;
        if (_cursor.isNull(_cursorIndexOfUserNo)) {
          _tmpUserNo = null;
        } else {
          _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
        }
        _item.setUserNo(_tmpUserNo);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        _result.add(_item);
      }
      // Rows come back newest first. Two rows of the same userNo with equal createTime may swap
      // places between calls.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of this userNo's unfinished rows, newest createTime first. These are apk rows
  // not yet at INSTALL_SUCCESS and other rows not yet at DOWNLOAD_SUCCESS. limit caps the page
  // size and offset skips that many earlier matches.
  @Override
  public List<FileUploadData> getNotSuccessFileUploadDataList(final int limit, final int offset,
      final String userNo) {
    // Example: an apk row at DOWNLOAD_SUCCESS is still listed here, because apk rows finish only
    // at INSTALL_SUCCESS, and a non-apk row at INSTALL_SUCCESS is listed too. With limit 20 and
    // offset 40, the call returns matches 41 to 60. Rows with NULL fileType or NULL state satisfy
    // neither branch and are skipped.
    final String _sql = "select * from FileUploadData where ((fileType = 'apk' and state != 'INSTALL_SUCCESS') or (fileType != 'apk' and state != 'DOWNLOAD_SUCCESS')) and userNo = ? order by createTime desc limit ? offset ?";
    // Takes three arguments in the order they appear in the SQL: userNo, then limit, then offset.
    // The indices set below must follow that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userNo);
    }
    _argIndex = 2;
    // SQLite treats a negative LIMIT as no limit, so limit -1 returns all remaining matches, while
    // limit 0 returns none.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    // An offset past the number of matches yields an empty list, not an error. A row with a later
    // createTime inserted between two page requests shifts every later page by one position.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    // The query runs when this line executes; limit and offset are applied by SQLite, so only the
    // requested page ever reaches the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFullName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileServerPath");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfIconFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFullName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconServerPath");
      final int _cursorIndexOfIconLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocalPath");
      final int _cursorIndexOfIconSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSize");
      final int _cursorIndexOfIconMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "iconMd5");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfUserPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoneId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackage");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfUserFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userFileId");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      // Presized to at most limit entries when limit is positive, since the cursor holds only the
      // requested page.
      final List<FileUploadData> _result = new ArrayList<FileUploadData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileUploadData _item;
        _item = new FileUploadData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileFullName;
        if (_cursor.isNull(_cursorIndexOfFileFullName)) {
          _tmpFileFullName = null;
        } else {
          _tmpFileFullName = _cursor.getString(_cursorIndexOfFileFullName);
        }
        _item.setFileFullName(_tmpFileFullName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final String _tmpFileServerPath;
        if (_cursor.isNull(_cursorIndexOfFileServerPath)) {
          _tmpFileServerPath = null;
        } else {
          _tmpFileServerPath = _cursor.getString(_cursorIndexOfFileServerPath);
        }
        _item.setFileServerPath(_tmpFileServerPath);
        final String _tmpFileLocalPath;
        if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
          _tmpFileLocalPath = null;
        } else {
          _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        }
        _item.setFileLocalPath(_tmpFileLocalPath);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpIconFullName;
        if (_cursor.isNull(_cursorIndexOfIconFullName)) {
          _tmpIconFullName = null;
        } else {
          _tmpIconFullName = _cursor.getString(_cursorIndexOfIconFullName);
        }
        _item.setIconFullName(_tmpIconFullName);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpIconServerPath;
        if (_cursor.isNull(_cursorIndexOfIconServerPath)) {
          _tmpIconServerPath = null;
        } else {
          _tmpIconServerPath = _cursor.getString(_cursorIndexOfIconServerPath);
        }
        _item.setIconServerPath(_tmpIconServerPath);
        final String _tmpIconLocalPath;
        if (_cursor.isNull(_cursorIndexOfIconLocalPath)) {
          _tmpIconLocalPath = null;
        } else {
          _tmpIconLocalPath = _cursor.getString(_cursorIndexOfIconLocalPath);
        }
        _item.setIconLocalPath(_tmpIconLocalPath);
        final long _tmpIconSize;
        _tmpIconSize = _cursor.getLong(_cursorIndexOfIconSize);
        _item.setIconSize(_tmpIconSize);
        final String _tmpIconMd5;
        if (_cursor.isNull(_cursorIndexOfIconMd5)) {
          _tmpIconMd5 = null;
        } else {
          _tmpIconMd5 = _cursor.getString(_cursorIndexOfIconMd5);
        }
        _item.setIconMd5(_tmpIconMd5);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _item.setCompleteTime(_tmpCompleteTime);
        final long _tmpFileId;
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        _item.setFileId(_tmpFileId);
        final long _tmpIconId;
        _tmpIconId = _cursor.getLong(_cursorIndexOfIconId);
        _item.setIconId(_tmpIconId);
        final long _tmpTaskId;
        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final long _tmpUserPhoneId;
        _tmpUserPhoneId = _cursor.getLong(_cursorIndexOfUserPhoneId);
        _item.setUserPhoneId(_tmpUserPhoneId);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          // For an apk row, state here is anything but INSTALL_SUCCESS; for any other row,
          // anything but DOWNLOAD_SUCCESS.
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpAppPackage;
        if (_cursor.isNull(_cursorIndexOfAppPackage)) {
          _tmpAppPackage = null;
        } else {
          _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        }
        _item.setAppPackage(_tmpAppPackage);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.setVersionName(_tmpVersionName);
        final long _tmpUserFileId;
        _tmpUserFileId = _cursor.getLong(_cursorIndexOfUserFileId);
        _item.setUserFileId(_tmpUserFileId);
        final String _tmpIconType;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmpIconType = null;
        } else {
          _tmpIconType = _cursor.getString(_cursorIndexOfIconType);
        }
        _item.setIconType(_tmpIconType);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final String _tmpUserNo;
        if (_cursor.isNull(_cursorIndexOfUserNo)) {
          _tmpUserNo = null;
        } else {
          _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
        }
        _item.setUserNo(_tmpUserNo);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        _result.add(_item);
      }
      // An empty list marks the end of paging: offset has passed the last unfinished row.
      return _result;
    } finally {
      // Cleanup runs in finally, so a failure on any row still closes the cursor and frees the
      // pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of this userNo's finished rows: apk rows at INSTALL_SUCCESS and other rows at
  // DOWNLOAD_SUCCESS, newest first. For rows whose fileType and state are both non-null, this is
  // the exact complement of getNotSuccessFileUploadDataList.
  @Override
  public List<FileUploadData> getSuccessFileUploadDataList(final int limit, final int offset,
      final String userNo) {
    // Traced: apk with INSTALL_SUCCESS makes the first branch true, so the row is listed. apk with
    // DOWNLOAD_SUCCESS makes both branches false, so it is not. A non-apk type with
    // DOWNLOAD_SUCCESS matches the second branch and is listed. The two paged lists count offsets
    // independently, each from its own first match.
    final String _sql = "select * from FileUploadData where ((fileType = 'apk' and state = 'INSTALL_SUCCESS') or (fileType != 'apk' and state = 'DOWNLOAD_SUCCESS')) and userNo = ? order by createTime desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (userNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userNo);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    // offset is bound last, at the third placeholder after limit. Swapping the two would return a
    // page of a different size from a different starting point.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFileFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileFullName");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfFileServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileServerPath");
      final int _cursorIndexOfFileLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLocalPath");
      final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
      final int _cursorIndexOfIconFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconFullName");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfIconServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconServerPath");
      final int _cursorIndexOfIconLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "iconLocalPath");
      final int _cursorIndexOfIconSize = CursorUtil.getColumnIndexOrThrow(_cursor, "iconSize");
      final int _cursorIndexOfIconMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "iconMd5");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfUserPhoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoneId");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackage");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "versionName");
      final int _cursorIndexOfUserFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "userFileId");
      final int _cursorIndexOfIconType = CursorUtil.getColumnIndexOrThrow(_cursor, "iconType");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      // As in the other paged read, the cursor holds at most limit rows when limit is positive.
      final List<FileUploadData> _result = new ArrayList<FileUploadData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FileUploadData _item;
        _item = new FileUploadData();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFileFullName;
        if (_cursor.isNull(_cursorIndexOfFileFullName)) {
          _tmpFileFullName = null;
        } else {
          _tmpFileFullName = _cursor.getString(_cursorIndexOfFileFullName);
        }
        _item.setFileFullName(_tmpFileFullName);
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        _item.setFileType(_tmpFileType);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFileUrl(_tmpFileUrl);
        final String _tmpFileServerPath;
        if (_cursor.isNull(_cursorIndexOfFileServerPath)) {
          _tmpFileServerPath = null;
        } else {
          _tmpFileServerPath = _cursor.getString(_cursorIndexOfFileServerPath);
        }
        _item.setFileServerPath(_tmpFileServerPath);
        final String _tmpFileLocalPath;
        if (_cursor.isNull(_cursorIndexOfFileLocalPath)) {
          _tmpFileLocalPath = null;
        } else {
          _tmpFileLocalPath = _cursor.getString(_cursorIndexOfFileLocalPath);
        }
        _item.setFileLocalPath(_tmpFileLocalPath);
        final String _tmpMd5;
        if (_cursor.isNull(_cursorIndexOfMd5)) {
          _tmpMd5 = null;
        } else {
          _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
        }
        _item.setMd5(_tmpMd5);
        final String _tmpIconFullName;
        if (_cursor.isNull(_cursorIndexOfIconFullName)) {
          _tmpIconFullName = null;
        } else {
          _tmpIconFullName = _cursor.getString(_cursorIndexOfIconFullName);
        }
        _item.setIconFullName(_tmpIconFullName);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpIconServerPath;
        if (_cursor.isNull(_cursorIndexOfIconServerPath)) {
          _tmpIconServerPath = null;
        } else {
          _tmpIconServerPath = _cursor.getString(_cursorIndexOfIconServerPath);
        }
        _item.setIconServerPath(_tmpIconServerPath);
        final String _tmpIconLocalPath;
        if (_cursor.isNull(_cursorIndexOfIconLocalPath)) {
          _tmpIconLocalPath = null;
        } else {
          _tmpIconLocalPath = _cursor.getString(_cursorIndexOfIconLocalPath);
        }
        _item.setIconLocalPath(_tmpIconLocalPath);
        final long _tmpIconSize;
        _tmpIconSize = _cursor.getLong(_cursorIndexOfIconSize);
        _item.setIconSize(_tmpIconSize);
        final String _tmpIconMd5;
        if (_cursor.isNull(_cursorIndexOfIconMd5)) {
          _tmpIconMd5 = null;
        } else {
          _tmpIconMd5 = _cursor.getString(_cursorIndexOfIconMd5);
        }
        _item.setIconMd5(_tmpIconMd5);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        _item.setCompleteTime(_tmpCompleteTime);
        final long _tmpFileId;
        _tmpFileId = _cursor.getLong(_cursorIndexOfFileId);
        _item.setFileId(_tmpFileId);
        final long _tmpIconId;
        _tmpIconId = _cursor.getLong(_cursorIndexOfIconId);
        _item.setIconId(_tmpIconId);
        final long _tmpTaskId;
        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final long _tmpUserPhoneId;
        _tmpUserPhoneId = _cursor.getLong(_cursorIndexOfUserPhoneId);
        _item.setUserPhoneId(_tmpUserPhoneId);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          // state read back here is always INSTALL_SUCCESS or DOWNLOAD_SUCCESS, depending on
          // whether fileType is 'apk'.
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpAppPackage;
        if (_cursor.isNull(_cursorIndexOfAppPackage)) {
          _tmpAppPackage = null;
        } else {
          _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        }
        _item.setAppPackage(_tmpAppPackage);
        final int _tmpVersionCode;
        _tmpVersionCode = _cursor.getInt(_cursorIndexOfVersionCode);
        _item.setVersionCode(_tmpVersionCode);
        final String _tmpVersionName;
        if (_cursor.isNull(_cursorIndexOfVersionName)) {
          _tmpVersionName = null;
        } else {
          _tmpVersionName = _cursor.getString(_cursorIndexOfVersionName);
        }
        _item.setVersionName(_tmpVersionName);
        final long _tmpUserFileId;
        _tmpUserFileId = _cursor.getLong(_cursorIndexOfUserFileId);
        _item.setUserFileId(_tmpUserFileId);
        final String _tmpIconType;
        if (_cursor.isNull(_cursorIndexOfIconType)) {
          _tmpIconType = null;
        } else {
          _tmpIconType = _cursor.getString(_cursorIndexOfIconType);
        }
        _item.setIconType(_tmpIconType);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        _item.setToken(_tmpToken);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final String _tmpUserNo;
        if (_cursor.isNull(_cursorIndexOfUserNo)) {
          _tmpUserNo = null;
        } else {
          _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
        }
        _item.setUserNo(_tmpUserNo);
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        _item.setErrorCode(_tmpErrorCode);
        _result.add(_item);
      }
      // Each entity returned here has finished under the rule above. An empty result means the
      // page lies past the last finished row, or the userNo has none.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no TypeConverter classes, since every column maps directly to a
  // string or a number; the returned empty list cannot be modified.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
