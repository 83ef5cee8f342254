/*
 * Implements ClipboardDao on top of a RoomDatabase. The constructor builds one reusable statement
 * adapter for each write: insert-or-replace, delete by id, update by id, and delete every row.
 * Each write method wraps its adapter in Single.fromCallable. The callable begins a transaction,
 * runs the statement, marks the transaction successful and ends it in finally, so nothing touches
 * the database until the Single is subscribed, and then on the subscribing thread unless the
 * caller adds a scheduler. getClipboards runs the select query through RxRoom and turns each
 * cursor row into a new ClipboardsItem.
 */
package com.smart.oem.sdk.plus.ui.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.smart.oem.sdk.plus.ui.bean.ClipboardsItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClipboardDao_Impl implements ClipboardDao {
  // The shared database; every adapter and query below executes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ClipboardsItem> __insertionAdapterOfClipboardsItem;

  private final EntityDeletionOrUpdateAdapter<ClipboardsItem> __deletionAdapterOfClipboardsItem;

  private final EntityDeletionOrUpdateAdapter<ClipboardsItem> __updateAdapterOfClipboardsItem;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public ClipboardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClipboardsItem = new EntityInsertionAdapter<ClipboardsItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) inserts an id of 0 as NULL, so an unsaved item gets its key from the
        // database. Any other id replaces the row that holds that id. Example: an item with id 0
        // returns a fresh id from addClipboard, while an item with id 7 overwrites row 7.
        return "INSERT OR REPLACE INTO `Clipboards` (`id`,`content`,`createTime`,`deleted`,`locked`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClipboardsItem value) {
        stmt.bindLong(1, value.getId());
        // content is the only column that can be NULL; the other four are primitive values bound
        // directly.
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getDeleted());
        stmt.bindLong(5, value.getLocked());
      }
    };
    this.__deletionAdapterOfClipboardsItem = new EntityDeletionOrUpdateAdapter<ClipboardsItem>(__db) {
      @Override
      public String createQuery() {
        // The match uses id alone, so the item's other fields are ignored when deleting.
        return "DELETE FROM `Clipboards` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClipboardsItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfClipboardsItem = new EntityDeletionOrUpdateAdapter<ClipboardsItem>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in the WHERE clause. A constraint failure
        // aborts the statement, and the exception reaches the subscriber as an error.
        return "UPDATE OR ABORT `Clipboards` SET `id` = ?,`content` = ?,`createTime` = ?,`deleted` = ?,`locked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClipboardsItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getDeleted());
        stmt.bindLong(5, value.getLocked());
        // Parameter 6 is the WHERE id, and it is the same value as parameter 1, so this statement
        // cannot move a row to a different id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The condition 1=1 matches every row, including rows whose deleted flag is set.
        final String _query = "DELETE  from Clipboards where 1=1";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> addClipboard(final ClipboardsItem files) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // rolls the transaction back.
        __db.beginTransaction();
        try {
          // Returns the row id of the inserted or replacing row.
          final Long _result = __insertionAdapterOfClipboardsItem.insertAndReturnId(files);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleted(final ClipboardsItem files) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the number of rows removed, which is 0 when no row has this item's id.
          _total += __deletionAdapterOfClipboardsItem.handle(files);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> updateClipboard(final ClipboardsItem files) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // The count is 0 when no row has the item's id, and the Single still succeeds.
          _total += __updateAdapterOfClipboardsItem.handle(files);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> clearAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in finally after it ends,
        // so the shared statement goes back for reuse even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          // Returns how many rows were deleted, which is 0 for an empty table.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<ClipboardsItem>> getClipboards() {
    final String _sql = "SELECT * FROM Clipboards where deleted=0 order by id DESC";
    // The query has no parameters, so it is acquired with 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ClipboardsItem>>() {
      @Override
      public List<ClipboardsItem> call() throws Exception {
        // Runs the select without opening a transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. A missing column throws
          // instead of returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          // Pre-sizes the list to the row count; an empty table yields an empty list, not null.
          final List<ClipboardsItem> _result = new ArrayList<ClipboardsItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClipboardsItem _item;
            _item = new ClipboardsItem();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpContent;
            // A NULL content column becomes a null content value on the item.
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpDeleted;
            _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
            _item.setDeleted(_tmpDeleted);
            final int _tmpLocked;
            _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
            _item.setLocked(_tmpLocked);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even if building an item throws.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is finalized, so every subscription
      // to the same Single reuses it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The entity needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
