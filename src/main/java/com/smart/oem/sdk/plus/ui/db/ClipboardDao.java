/*
 * Room data access for the Clipboards table. Each operation returns an RxJava Single that does its
 * work when subscribed. Inserts replace a row on conflict, and the listing skips rows whose
 * deleted column is nonzero.
 */
package com.smart.oem.sdk.plus.ui.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.smart.oem.sdk.plus.ui.bean.ClipboardsItem;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ClipboardDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<Long> addClipboard(ClipboardsItem files);

    @Delete
    Single<Integer> deleted(ClipboardsItem files);

    @Update
    Single<Integer> updateClipboard(ClipboardsItem files);

    @Query("DELETE  from Clipboards where 1=1")
    Single<Integer> clearAll();

    /**
     * Reads only rows with deleted equal to 0, with the highest id first.
     */
    @Query("SELECT * FROM Clipboards where deleted=0 order by id DESC")
    Single<List<ClipboardsItem>> getClipboards();

}
