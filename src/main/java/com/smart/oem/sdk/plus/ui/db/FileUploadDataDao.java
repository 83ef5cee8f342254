/*
 * Room data access for the FileUploadData table. Every method except
 * getFileUploadDataByUserPhoneId is synchronous, and the database builder shown does not allow
 * main-thread queries, so callers must run them on a background thread. The reads filter by phone
 * or userPhoneId and by uploadStatus values, and order by idx.
 */
package com.smart.oem.sdk.plus.ui.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.smart.oem.sdk.plus.ui.bean.FileUploadData;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface FileUploadDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long addFileUploadData(FileUploadData files);

    @Delete
    int deleteFileUpload(FileUploadData files);

    @Delete
    int deleteFileUpload(List<FileUploadData> files);

    @Update
    int updateFileUploadData(FileUploadData files);

    @Query("SELECT * FROM FileUploadData where userPhoneId=:userPhoneId order by idx DESC")
    Single<List<FileUploadData>> getFileUploadDataByUserPhoneId(long userPhoneId);

    /**
     * Returns at most one row: the uploadStatus 1 entry for that phone with the lowest idx. An
     * empty list means there is none.
     */
    @Query("SELECT * FROM FileUploadData where phoneId=:phoneId and uploadStatus=1 order by idx limit 1")
    List<FileUploadData> getNotPushFileUploadData(String phoneId);

    @Query("SELECT * FROM FileUploadData where phoneId=:phoneId and uploadStatus=1 and  fileType=4 order by idx")
    List<FileUploadData> getNotPushApkFileUploadData(String phoneId);

    /**
     * Returns at most the 30 rows with the highest idx, across all phones.
     */
    @Query("SELECT * FROM FileUploadData order by idx DESC limit 30")
    List<FileUploadData> getAllFileUploadData();

    /**
     * LIMIT index,size treats index as a row offset, not a page number. Example: index 20 and size
     * 10 return the 21st to 30th matching rows, in descending idx order.
     */
    @Query("SELECT * FROM FileUploadData where uploadStatus=2 and  phoneId=:phoneId order by idx DESC limit :index,:size ")
    List<FileUploadData> getSuccessFileUploadDataList(int index, int size,String phoneId);

    /**
     * Combines uploadStatus 3 and 4 and pages the result with the same offset-and-count scheme as
     * the success list.
     */
    @Query("SELECT * FROM FileUploadData where (uploadStatus=3 or uploadStatus=4) and  phoneId=:phoneId order by idx DESC limit :index,:size ")
    List<FileUploadData> getNotSuccessFileUploadDataList(int index, int size,String phoneId);
}
