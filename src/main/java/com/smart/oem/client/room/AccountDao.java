/*
 * Declares the account-table operations that Room implements: REPLACE inserts, delete and
 * whole-row update keyed on userNo, single-column updates matched by userNo, a token-clearing
 * logout, and two reads. All of them except add and loadById return RxJava Singles that run when
 * subscribed, and those two block the caller.
 */
package com.smart.oem.client.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.smart.oem.client.bean.AccountBean;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface AccountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> insert(AccountBean bean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long add(AccountBean bean);

    @Delete
    Single<Integer> delete(AccountBean bean);

    @Update
    Single<Integer> update(AccountBean bean);

    /**
     * A null refreshToken matches no rows, because SQL equality with NULL is never true.
     */
    @Query("update account set refreshToken = NULL,accessToken = NULL WHERE refreshToken = :refreshToken")
    Single<Integer> logout(String refreshToken);

    @Query("update account set pwd = :pwd WHERE userNo = :userNo")
    Single<Integer> updatePwd(String userNo, String pwd);

    @Query("update account set name = :name WHERE userNo = :userNo")
    Single<Integer> updateName(String userNo, String name);

    @Query("update account set mobile = :mobile WHERE userNo = :userNo")
    Single<Integer> updateMobile(String userNo, String mobile);

    @Query("select * from account order by loginTime desc")
    Single<List<AccountBean>> loadAll();

    /**
     * Returns null when no account has this userNo.
     */
    @Query("select * from account WHERE userNo=:userNo")
    AccountBean loadById(String userNo);
}
