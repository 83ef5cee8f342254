/*
 * Implements AccountDao on a RoomDatabase. The constructor builds one reusable statement object
 * per write, and each call binds its parameters into that object. Every write runs inside a begin,
 * setTransactionSuccessful, end transaction, so if it throws before it is marked successful it is
 * rolled back. Most methods are wrapped in a Single, so the SQL runs only on subscription, on
 * whatever scheduler the subscriber picks, while add and loadById run synchronously on the
 * caller's thread. The two reads map cursor columns onto AccountBean setters by column name.
 */
package com.smart.oem.client.room;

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

import com.smart.oem.client.bean.AccountBean;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  // The database handle is shared by every adapter and statement below, and each write begins its
  // transaction on it.
  private final RoomDatabase db;

  // Builds and binds the INSERT OR REPLACE statement used by both insert and add.
  private final EntityInsertionAdapter<AccountBean> __insertionAdapterOfAccountBean;

  private final EntityDeletionOrUpdateAdapter<AccountBean> __deletionAdapterOfAccountBean;

  private final EntityDeletionOrUpdateAdapter<AccountBean> __updateAdapterOfAccountBean;

  // Each shared statement is compiled once and handed out by acquire, then returned by release;
  // each write method binds its own arguments into the acquired statement before it executes it.
  private final SharedSQLiteStatement __preparedStmtOfLogout;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePwd;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMobile;

  public AccountDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAccountBean = new EntityInsertionAdapter<AccountBean>(__db) {
      @Override
      public String createQuery() {
        // There are ten placeholders in this column order, and bind below must fill positions 1 to
        // 10 in the same order, so a new column means changing both.
        return "INSERT OR REPLACE INTO `account` (`userNo`,`name`,`mobile`,`avatar`,`pwd`,`accessToken`,`refreshToken`,`expiresTime`,`openid`,`loginTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountBean value) {
        // For each position a null check picks bindNull or the typed binder, so a bean with unset
        // fields stores NULL in those columns.
        if (value.getUserNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserNo());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobile());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getPwd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPwd());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRefreshToken());
        }
        if (value.getExpiresTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpiresTime());
        }
        if (value.getOpenid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOpenid());
        }
        if (value.getLoginTime() == null) {
          stmt.bindNull(10);
        } else {
          // loginTime is the only numeric column. A non-null Long is bound as an integer, and that
          // is what lets loadAll order rows by it numerically.
          stmt.bindLong(10, value.getLoginTime());
        }
      }
    };
    this.__deletionAdapterOfAccountBean = new EntityDeletionOrUpdateAdapter<AccountBean>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on userNo alone, so only the key of the passed bean matters and its
        // other fields are ignored.
        return "DELETE FROM `account` WHERE `userNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountBean value) {
        if (value.getUserNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserNo());
        }
      }
    };
    this.__updateAdapterOfAccountBean = new EntityDeletionOrUpdateAdapter<AccountBean>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops the statement and comes back as an
        // exception. There are eleven placeholders: ten new column values, then userNo again for
        // the WHERE clause.
        return "UPDATE OR ABORT `account` SET `userNo` = ?,`name` = ?,`mobile` = ?,`avatar` = ?,`pwd` = ?,`accessToken` = ?,`refreshToken` = ?,`expiresTime` = ?,`openid` = ?,`loginTime` = ? WHERE `userNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountBean value) {
        if (value.getUserNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserNo());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMobile());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatar());
        }
        if (value.getPwd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPwd());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRefreshToken());
        }
        if (value.getExpiresTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpiresTime());
        }
        if (value.getOpenid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOpenid());
        }
        if (value.getLoginTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLoginTime());
        }
        // Position 11 repeats the bean's own userNo. Because SET and WHERE both use that same
        // value, update cannot change an account's userNo; it can only rewrite the other columns.
        if (value.getUserNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUserNo());
        }
      }
    };
    this.__preparedStmtOfLogout = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears both tokens on every row whose refreshToken equals the bound value and leaves the
        // other columns as they are.
        final String _query = "update account set refreshToken = NULL,accessToken = NULL WHERE refreshToken = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePwd = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update account set pwd = ? WHERE userNo = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update account set name = ? WHERE userNo = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMobile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update account set mobile = ? WHERE userNo = ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insert(final AccountBean bean) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // This runs inside call(), so nothing touches the database before subscription.
        // endTransaction in finally rolls back if setTransactionSuccessful was not reached.
        AccountDao_Impl.this.db.beginTransaction();
        try {
          // With REPLACE, a row that already has the same key is removed and the new one is
          // inserted; the value returned is the SQLite row id of the inserted row.
          long _result = AccountDao_Impl.this.__insertionAdapterOfAccountBean.insertAndReturnId(bean);
          AccountDao_Impl.this.db.setTransactionSuccessful();
          return _result;
        } finally {
          AccountDao_Impl.this.db.endTransaction();
        }
      }
    });
  }

  @Override
  public Long add(final AccountBean bean) {
    // This is Room's guard that throws if the blocking call is made while a suspending transaction
    // is active.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAccountBean.insertAndReturnId(bean);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<Integer> delete(final AccountBean bean) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // handle returns the number of affected rows, so the Single emits 0 when no row had that
        // userNo and 1 when one did.
        int _total = 0;
        AccountDao_Impl.this.db.beginTransaction();
        try {
          _total +=__deletionAdapterOfAccountBean.handle(bean);
          AccountDao_Impl.this.db.setTransactionSuccessful();
          return _total;
        } finally {
          AccountDao_Impl.this.db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> update(final AccountBean bean) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        AccountDao_Impl.this.db.beginTransaction();
        try {
          // Emits 0 when no row matches the bean's userNo; update never inserts a missing row.
          _total +=__updateAdapterOfAccountBean.handle(bean);
          AccountDao_Impl.this.db.setTransactionSuccessful();
          return _total;
        } finally {
          AccountDao_Impl.this.db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> logout(final String refreshToken) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The acquired statement must go back through release in the finally block whether or not
        // execution throws. If a second caller acquires while this one still holds it, the library
        // compiles a separate statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfLogout.acquire();
        int _argIndex = 1;
        // A null token binds SQL NULL. Since refreshToken = NULL is never true, the update then
        // changes no rows and the Single emits 0.
        if (refreshToken == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, refreshToken);
        }
        AccountDao_Impl.this.db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of changed rows. For example, if two stored
          // accounts share one refresh token, both lose their tokens and the Single emits 2.
          final Integer _result = _stmt.executeUpdateDelete();
          AccountDao_Impl.this.db.setTransactionSuccessful();
          return _result;
        } finally {
          AccountDao_Impl.this.db.endTransaction();
          __preparedStmtOfLogout.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updatePwd(final String userNo, final String pwd) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePwd.acquire();
        int _argIndex = 1;
        // Argument order follows the SQL, not the method signature: pwd fills position 1 for SET
        // and userNo fills position 2 for WHERE.
        if (pwd == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pwd);
        }
        _argIndex = 2;
        if (userNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userNo);
        }
        AccountDao_Impl.this.db.beginTransaction();
        try {
          // Emits the number of rows matched: 1 for a stored userNo and 0 for an unknown or null
          // one.
          final Integer _result = _stmt.executeUpdateDelete();
          AccountDao_Impl.this.db.setTransactionSuccessful();
          return _result;
        } finally {
          AccountDao_Impl.this.db.endTransaction();
          __preparedStmtOfUpdatePwd.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateName(final String userNo, final String name) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        int _argIndex = 1;
        // Same binding order as updatePwd: name goes in position 1 and userNo in position 2.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (userNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userNo);
        }
        AccountDao_Impl.this.db.beginTransaction();
        try {
          // Emits 0 when no account has this userNo, and in that case nothing is written.
          final Integer _result = _stmt.executeUpdateDelete();
          AccountDao_Impl.this.db.setTransactionSuccessful();
          return _result;
        } finally {
          AccountDao_Impl.this.db.endTransaction();
          __preparedStmtOfUpdateName.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> updateMobile(final String userNo, final String mobile) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMobile.acquire();
        int _argIndex = 1;
        // Same shape as updatePwd: mobile goes in position 1 and userNo in position 2, and the
        // emitted count is 0 when no account matches.
        if (mobile == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mobile);
        }
        _argIndex = 2;
        if (userNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userNo);
        }
        AccountDao_Impl.this.db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          AccountDao_Impl.this.db.setTransactionSuccessful();
          return _result;
        } finally {
          AccountDao_Impl.this.db.endTransaction();
          __preparedStmtOfUpdateMobile.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<AccountBean>> loadAll() {
    final String _sql = "select * from account order by loginTime desc";
    // The query has no parameters, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle defers the query until subscription, and each subscription calls call()
    // again against the same acquired query. The list it returns is never null, so an empty table
    // emits an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<AccountBean>>() {
      @Override
      public List<AccountBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(AccountDao_Impl.this.db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
          // fails the Single if the result lacks any of these columns.
          final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfExpiresTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTime");
          final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
          final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
          // The list is presized to the row count. Rows arrive already ordered by loginTime
          // descending, and rows whose loginTime is NULL come last, because SQLite sorts NULL
          // below every value.
          final List<AccountBean> _result = new ArrayList<AccountBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccountBean _item;
            _item = new AccountBean();
            final String _tmpUserNo;
            if (_cursor.isNull(_cursorIndexOfUserNo)) {
              _tmpUserNo = null;
            } else {
              _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
            }
            _item.setUserNo(_tmpUserNo);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            _item.setMobile(_tmpMobile);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            _item.setAvatar(_tmpAvatar);
            final String _tmpPwd;
            if (_cursor.isNull(_cursorIndexOfPwd)) {
              _tmpPwd = null;
            } else {
              _tmpPwd = _cursor.getString(_cursorIndexOfPwd);
            }
            _item.setPwd(_tmpPwd);
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            _item.setAccessToken(_tmpAccessToken);
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            _item.setRefreshToken(_tmpRefreshToken);
            final String _tmpExpiresTime;
            if (_cursor.isNull(_cursorIndexOfExpiresTime)) {
              _tmpExpiresTime = null;
            } else {
              _tmpExpiresTime = _cursor.getString(_cursorIndexOfExpiresTime);
            }
            _item.setExpiresTime(_tmpExpiresTime);
            final String _tmpOpenid;
            if (_cursor.isNull(_cursorIndexOfOpenid)) {
              _tmpOpenid = null;
            } else {
              _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
            }
            _item.setOpenid(_tmpOpenid);
            final Long _tmpLoginTime;
            // The isNull check keeps a NULL loginTime as a null Long instead of whatever getLong
            // would return for a NULL column.
            if (_cursor.isNull(_cursorIndexOfLoginTime)) {
              _tmpLoginTime = null;
            } else {
              _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
            }
            _item.setLoginTime(_tmpLoginTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally releases it even when mapping throws, so a failed
          // subscription does not leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released when this callable is finalized, not at the end of call(), because
        // every new subscription runs call() again with the same query object.
        _statement.release();
      }
    });
  }

  @Override
  public AccountBean loadById(final String userNo) {
    final String _sql = "select * from account WHERE userNo=?";
    // The query has one bind slot, for userNo. A null userNo binds NULL, which matches no row, so
    // the method then returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userNo);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfUserNo = CursorUtil.getColumnIndexOrThrow(_cursor, "userNo");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfExpiresTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresTime");
      final int _cursorIndexOfOpenid = CursorUtil.getColumnIndexOrThrow(_cursor, "openid");
      final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
      final AccountBean _result;
      // Only the first row is mapped and any further rows are ignored. With no match the result is
      // null rather than an exception, so callers must null-check.
      if(_cursor.moveToFirst()) {
        _result = new AccountBean();
        final String _tmpUserNo;
        if (_cursor.isNull(_cursorIndexOfUserNo)) {
          _tmpUserNo = null;
        } else {
          _tmpUserNo = _cursor.getString(_cursorIndexOfUserNo);
        }
        _result.setUserNo(_tmpUserNo);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final String _tmpPwd;
        if (_cursor.isNull(_cursorIndexOfPwd)) {
          _tmpPwd = null;
        } else {
          _tmpPwd = _cursor.getString(_cursorIndexOfPwd);
        }
        _result.setPwd(_tmpPwd);
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        _result.setAccessToken(_tmpAccessToken);
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        _result.setRefreshToken(_tmpRefreshToken);
        final String _tmpExpiresTime;
        if (_cursor.isNull(_cursorIndexOfExpiresTime)) {
          _tmpExpiresTime = null;
        } else {
          _tmpExpiresTime = _cursor.getString(_cursorIndexOfExpiresTime);
        }
        _result.setExpiresTime(_tmpExpiresTime);
        final String _tmpOpenid;
        if (_cursor.isNull(_cursorIndexOfOpenid)) {
          _tmpOpenid = null;
        } else {
          _tmpOpenid = _cursor.getString(_cursorIndexOfOpenid);
        }
        _result.setOpenid(_tmpOpenid);
        final Long _tmpLoginTime;
        if (_cursor.isNull(_cursorIndexOfLoginTime)) {
          _tmpLoginTime = null;
        } else {
          _tmpLoginTime = _cursor.getLong(_cursorIndexOfLoginTime);
        }
        _result.setLoginTime(_tmpLoginTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike loadAll, the query is released straight after its single synchronous use, because
      // it is never run again.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps directly to a String or a Long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
