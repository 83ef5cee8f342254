/*
 * Stores upload and install records in one SQLite table, keyed by an autoincrement id and filtered
 * mostly by instance number and a numeric status. Writes go through bo2cv, which turns a record
 * object into column values. Reads go through cursor2BoList or cursor2Bo, which rebuild record
 * objects column by column, looking each column up by name. Every public method is synchronized on
 * the helper, opens the database, runs one statement and closes it before returning, so each call
 * reopens it. The status filters split an instance's rows into two lists, with statuses 6, 7 and
 * 10 on one side and all others on the other.
 */
package com.smart.oem.sdk.plus.ui.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.smart.oem.sdk.plus.ui.bo.UploadLogBO;
import com.smart.oem.sdk.plus.ui.utils.DateKit;
import com.smart.oem.sdk.plus.ui.utils.LogKit;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 上传日志表
 */
public class UploadLogHelper extends SQLiteOpenHelper {
    private static final String TAG = "UploadLogHelper";
    private static final String TABLE_NAME = "UploadLog";
    private static final String DATABASE_NAME = "SmartSdkPlus";
    /**
     * Raising this value runs onUpgrade on existing installs, which drops the table and so deletes
     * every stored row.
     */
    private static final int    DATABASE_VERSION = 3;

    /**
     * Nothing is opened yet; the database file is created or upgraded on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public UploadLogHelper(Context context) {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column read by cursor2BoList and written by bo2cv is declared here, so adding a
        // field means changing all three places. Because of IF NOT EXISTS, an existing install
        // only gets a new column after a version bump recreates the table.
        String sql = " CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" (id INTEGER PRIMARY KEY AUTOINCREMENT, instanceNo TEXT, platformFileRecordId TEXT, platformFileId TEXT, fileType TEXT, fileMd5 TEXT, appPackage TEXT, iconMd5 TEXT, name TEXT, version TEXT, versionName TEXT, filePath TEXT, platformFilePath TEXT, iconPath TEXT, platformIconPath TEXT, fileSize INTEGER, uploadSize INTEGER, status INTEGER, tryAgain INTEGER, msg TEXT, addTime TEXT, changeTime TEXT, progress INTEGER, taskId TEXT) ";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No migration is attempted: whatever the old and new versions are, the old table is
        // discarded and rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }


    /**
     * 添加本地数据(第一次上传)
     */
    public synchronized long insertData(UploadLogBO uploadLog){
        // A null record is rejected before the database is opened. SQLiteDatabase.insert also
        // returns -1 on failure, so callers can test a single value.
        if(null==uploadLog){
            LogKit.e(TAG,"添加本地数据异常，uploadLog == null");
            return (long)-1;
        }
        LogKit.d(TAG,"uploadLog入参,fileMd5=%s,name=%s",uploadLog.getFileMd5(),uploadLog.getName());
        SQLiteDatabase db = getWritableDatabase();
        // bo2cv leaves out id when it is null, so AUTOINCREMENT assigns the new row id that is
        // returned. It also fills addTime and changeTime on the passed object if they are unset.
        long id = db.insert(TABLE_NAME,null,bo2cv(uploadLog));
        db.close();
        return id;
    }

    /**
     * 根据上传时使用的文件md5更新状态
     */
    public synchronized void updateStatus(String md5, int status){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", status);

        // Matches on fileMd5 alone, so every row with that hash is updated across all instance
        // numbers, and changeTime is left untouched.
        db.update(TABLE_NAME, values, "fileMd5=?", new String[]{md5});
        db.close();
    }

    /**
     * 根据id更新整条记录
     */
    public synchronized void updateById(UploadLogBO uploadLog){
        SQLiteDatabase db = getWritableDatabase();
        synchronized (db) {
            if (!db.isOpen()) {
                db = this.getWritableDatabase();
            }
            // changeTime is refreshed before conversion so that bo2cv writes the new value, which
            // the changeTime desc ordering of the list queries then reads.
            uploadLog.setChangeTime(new Date());
            // bo2cv writes every column, so any object field left null overwrites the stored value
            // with NULL. Load the whole record before changing and saving it.
            db.update(TABLE_NAME, bo2cv(uploadLog), "id=?", new String[]{String.valueOf(uploadLog.getId())});
            db.close();
        }
    }

    /**
     * 根据platformFileId更新taskId
     */
    public synchronized void updateTaskId(String platformFileId, String taskId){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("taskId", taskId);

        // Every row sharing the platformFileId receives the task id; if no row matches, nothing
        // changes and no error is raised.
        db.update(TABLE_NAME, values, "platformFileId=?", new String[]{platformFileId});
        db.close();
    }

    /**
     * 删除
     */
    public synchronized void delete(String id){
        SQLiteDatabase db = getWritableDatabase();
        // When StrKit.isBlank accepts the id, the whole table is cleared rather than nothing being
        // deleted.
        if(StrKit.isBlank(id)){
            //删除所有
            db.delete(TABLE_NAME,"1=1",new String[]{});
        }else{
            // 删除单个
            db.delete(TABLE_NAME,"id=?",new String[]{id});
        }
        db.close();
    }
    /**
     * 根据status删除
     */
    public synchronized void deleteByStatus(){
        SQLiteDatabase db = getWritableDatabase();
            // Removes rows with status 7 for every instance; these are the rows getList skips and
            // getInstallListByInstanceNo includes.
            db.delete(TABLE_NAME," status = ? ",new String[]{"7"});
        db.close();
    }


    public synchronized UploadLogBO getOne(Integer id) {
        SQLiteDatabase db = getReadableDatabase();
        // The id is bound as text. A null id becomes the string "null", which matches no integer
        // id, so the result is null.
        Cursor cursor = db.query(TABLE_NAME,new String[]{},
                " id = ? ",new String[]{String.valueOf(id)},
                null,null,null);
        List<UploadLogBO> list = cursor2Bo(cursor);
        // cursor2Bo reads at most the first row, so the list has zero or one element, and zero
        // maps to null.
        UploadLogBO uploadLog =  list.size()==0 ? null:list.get(0);
        cursor.close();
        db.close();
        return uploadLog;
    }

    /**
     * 根据instanceNo获取,目前应用
     */
    public synchronized List<UploadLogBO> getUploadListByInstanceNo(String instanceNo){
        SQLiteDatabase db = getReadableDatabase();
        // Returns the instance's rows whose status is none of 6, 7 or 10, most recently changed
        // first. getInstallListByInstanceNo returns the remaining rows, except rows whose status
        // is NULL, which neither query returns.
        Cursor cursor = db.query(TABLE_NAME,null,
                " instanceNo=? and status != 7 and status != 6 and status != 10" ,new String[]{instanceNo},
                null,null," changeTime desc ");
        List<UploadLogBO> listData = cursor2BoList(cursor);
        cursor.close();
        db.close();
        return listData;
    }

    /**
     * 根据instanceNo获取,安装的历史记录
     */
    public synchronized List<UploadLogBO> getInstallListByInstanceNo(String instanceNo){
        SQLiteDatabase db = getReadableDatabase();
        // Uses the complement of the filter in getUploadListByInstanceNo and the same changeTime
        // descending order.
        Cursor cursor = db.query(TABLE_NAME,null,
                " instanceNo=? and (status = 7 or status = 6 or status = 10)" ,new String[]{instanceNo},
                null,null," changeTime desc ");
        List<UploadLogBO> listData = cursor2BoList(cursor);
        cursor.close();
        db.close();
        return listData;
    }

    /**
     * 根据instanceNo获取,正在安装的
     */
    public synchronized List<UploadLogBO> getList(String instanceNo){
        SQLiteDatabase db = getReadableDatabase();
        // Only status 7 is excluded here, so rows with status 6 or 10 appear both here and in
        // getInstallListByInstanceNo.
        Cursor cursor = db.query(TABLE_NAME,null,
                " instanceNo=? and status != 7",new String[]{instanceNo},
                null,null," changeTime desc ");
        List<UploadLogBO> listData = cursor2BoList(cursor);
        cursor.close();
        db.close();
        return listData;
    }

    /**
     * 根据instanceNo和version获取
     */
    public synchronized List<UploadLogBO> getList(String instanceNo,String appName,String appVersion){
        SQLiteDatabase db = getReadableDatabase();
        // Needs an exact match on all three values and sorts by id descending; under AUTOINCREMENT
        // ids only grow, so the newest insert comes first.
        Cursor cursor = db.query(TABLE_NAME,null,
                " instanceNo = ? and name = ? and version = ?",new String[]{instanceNo,appName,appVersion},
                null,null," id desc ");
        List<UploadLogBO> listData = cursor2BoList(cursor);
        cursor.close();
        db.close();
        return listData;
    }

    /**
     * 获取所有上传中列表
     *
     * @param instanceNo 实例ID
     */
    public synchronized List<UploadLogBO> getListHaveTaskId(String instanceNo){
        SQLiteDatabase db = getReadableDatabase();
        List<UploadLogBO> listData = new ArrayList<>();
        synchronized (db) {
            // Selects rows with status 6, tryAgain 1 and a taskId set either by updateTaskId or by
            // a full write through bo2cv, highest id first.
            Cursor cursor = db.query(TABLE_NAME, null,
                    " instanceNo=? and status = 6 and tryAgain = 1 and taskId NOT NULL ", new String[]{instanceNo},
                    null, null, " id desc ");
            listData = cursor2BoList(cursor);
            cursor.close();
        }
        db.close();
        return listData;
    }


    /**
     * Maps every column of the table; a null record yields empty values.
     */
    private ContentValues bo2cv(UploadLogBO uploadLog){
        ContentValues values = new ContentValues();
        if(uploadLog !=null){
            // id is written only when it is known, so inserts leave it out and updates rewrite the
            // same id they match on.
            if(uploadLog.getId()!=null){
                values.put("id",uploadLog.getId());
            }
            values.put("instanceNo",uploadLog.getInstanceNo());
            values.put("appPackage",uploadLog.getAppPackage());
            values.put("platformFileRecordId",uploadLog.getPlatformFileRecordId());
            values.put("platformFileId",uploadLog.getPlatformFileId());
            values.put("fileMd5",uploadLog.getFileMd5());
            values.put("iconMd5",uploadLog.getIconMd5());
            values.put("name",uploadLog.getName());
            values.put("version",uploadLog.getVersion());
            values.put("versionName",uploadLog.getVersionName());
            values.put("filePath",uploadLog.getFilePath());
            values.put("platformFilePath",uploadLog.getPlatformFilePath());
            values.put("iconPath",uploadLog.getIconPath());
            values.put("platformIconPath",uploadLog.getPlatformIconPath());
            values.put("fileSize",uploadLog.getFileSize());
            values.put("uploadSize",uploadLog.getUploadSize());
            values.put("status",uploadLog.getStatus());
            values.put("tryAgain",uploadLog.getTryAgain());
            values.put("msg",uploadLog.getMsg());
            values.put("fileType",uploadLog.getFileType());
            // Missing timestamps are set on the caller's object itself, not only in the returned
            // values, so after insertData the object carries the times that were stored.
            if(uploadLog.getAddTime()==null){
                uploadLog.setAddTime(new Date());
            }
            values.put("addTime",uploadLog.getAddTime());
            if(uploadLog.getChangeTime()==null){
                uploadLog.setChangeTime(new Date());
            }
            values.put("changeTime",uploadLog.getChangeTime());
            values.put("taskId",uploadLog.getTaskId());
            values.put("progress",uploadLog.getProgress());
        }
        return values;
    }
    /**
     * Walks every remaining row from the cursor's current position. Columns are found by name, so
     * the query must include all of them, which the null projections in the list queries do.
     */
    private List<UploadLogBO> cursor2BoList(Cursor cursor){
        List<UploadLogBO> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String instanceNo = cursor.getString(cursor.getColumnIndex("instanceNo"));
            String platformFileId = cursor.getString(cursor.getColumnIndex("platformFileId"));
            String platformFileRecordId = cursor.getString(cursor.getColumnIndex("platformFileRecordId"));
            String fileMd5 = cursor.getString(cursor.getColumnIndex("fileMd5"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String version = cursor.getString(cursor.getColumnIndex("version"));
            String versionName = cursor.getString(cursor.getColumnIndex("versionName"));
            String filePath = cursor.getString(cursor.getColumnIndex("filePath"));
            String iconPath = cursor.getString(cursor.getColumnIndex("iconPath"));
            long  fileSize = cursor.getLong(cursor.getColumnIndex("fileSize"));
            long  uploadSize = cursor.getLong(cursor.getColumnIndex("uploadSize"));
            int status = cursor.getInt(cursor.getColumnIndex("status"));
            int tryAgain = cursor.getInt(cursor.getColumnIndex("tryAgain"));
            String msg = cursor.getString(cursor.getColumnIndex("msg"));
            String addTime = cursor.getString(cursor.getColumnIndex("addTime"));
            String changeTime = cursor.getString(cursor.getColumnIndex("changeTime"));
            String taskId = cursor.getString(cursor.getColumnIndex("taskId"));
            String iconMd5 = cursor.getString(cursor.getColumnIndex("iconMd5"));
            String platformIconPath = cursor.getString(cursor.getColumnIndex("platformIconPath"));
            String platformFilePath = cursor.getString(cursor.getColumnIndex("platformFilePath"));
            int progress = cursor.getInt(cursor.getColumnIndex("progress"));
            String appPackage = cursor.getString(cursor.getColumnIndex("appPackage"));
            String fileType = cursor.getString(cursor.getColumnIndex("fileType"));

            UploadLogBO bo = new UploadLogBO();
            bo.setId(id);
            bo.setInstanceNo(instanceNo);
            bo.setPlatformFileId(platformFileId);
            bo.setPlatformFileRecordId(platformFileRecordId);
            bo.setPlatformIconPath(platformIconPath);
            bo.setPlatformFilePath(platformFilePath);
            bo.setName(name);
            bo.setIconMd5(iconMd5);
            bo.setFileMd5(fileMd5);
            bo.setVersion(version);
            bo.setVersionName(versionName);
            bo.setFilePath(filePath);
            bo.setIconPath(iconPath);
            bo.setFileSize(fileSize);
            bo.setStatus(status);
            bo.setUploadSize(uploadSize);
            bo.setTryAgain(tryAgain);
            bo.setMsg(msg);
            bo.setTaskId(taskId);
            // Times come back as the stored text and are parsed with DateKit.parseDate; what an
            // unparsable value becomes depends on that helper.
            bo.setAddTime(DateKit.parseDate(addTime));
            bo.setChangeTime(DateKit.parseDate(changeTime));
            bo.setProgress(progress);
            bo.setAppPackage(appPackage);
            bo.setFileType(fileType);

            list.add(bo);
        }
        return list;
    }
    /**
     * Uses the same mapping as cursor2BoList but only for the first row. Further rows are ignored,
     * and an empty cursor gives an empty list.
     */
    private List<UploadLogBO> cursor2Bo(Cursor cursor){
        List<UploadLogBO> list = new ArrayList<>();
        if(cursor.moveToFirst()){
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String instanceNo = cursor.getString(cursor.getColumnIndex("instanceNo"));
            String platformFileId = cursor.getString(cursor.getColumnIndex("platformFileId"));
            String platformFileRecordId = cursor.getString(cursor.getColumnIndex("platformFileRecordId"));
            String fileMd5 = cursor.getString(cursor.getColumnIndex("fileMd5"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String version = cursor.getString(cursor.getColumnIndex("version"));
            String versionName = cursor.getString(cursor.getColumnIndex("versionName"));
            String filePath = cursor.getString(cursor.getColumnIndex("filePath"));
            String iconPath = cursor.getString(cursor.getColumnIndex("iconPath"));
            long  fileSize = cursor.getLong(cursor.getColumnIndex("fileSize"));
            long  uploadSize = cursor.getLong(cursor.getColumnIndex("uploadSize"));
            int status = cursor.getInt(cursor.getColumnIndex("status"));
            int tryAgain = cursor.getInt(cursor.getColumnIndex("tryAgain"));
            String msg = cursor.getString(cursor.getColumnIndex("msg"));
            String addTime = cursor.getString(cursor.getColumnIndex("addTime"));
            String changeTime = cursor.getString(cursor.getColumnIndex("changeTime"));
            String taskId = cursor.getString(cursor.getColumnIndex("taskId"));
            String iconMd5 = cursor.getString(cursor.getColumnIndex("iconMd5"));
            String platformIconPath = cursor.getString(cursor.getColumnIndex("platformIconPath"));
            String platformFilePath = cursor.getString(cursor.getColumnIndex("platformFilePath"));
            int progress = cursor.getInt(cursor.getColumnIndex("progress"));
            String appPackage = cursor.getString(cursor.getColumnIndex("appPackage"));
            String fileType = cursor.getString(cursor.getColumnIndex("fileType"));
            UploadLogBO bo = new UploadLogBO();
            bo.setId(id);
            bo.setInstanceNo(instanceNo);
            bo.setPlatformFileId(platformFileId);
            bo.setPlatformFileRecordId(platformFileRecordId);
            bo.setPlatformIconPath(platformIconPath);
            bo.setPlatformFilePath(platformFilePath);
            bo.setName(name);
            bo.setIconMd5(iconMd5);
            bo.setFileMd5(fileMd5);
            bo.setVersion(version);
            bo.setVersionName(versionName);
            bo.setFilePath(filePath);
            bo.setIconPath(iconPath);
            bo.setFileSize(fileSize);
            bo.setStatus(status);
            bo.setUploadSize(uploadSize);
            bo.setTryAgain(tryAgain);
            bo.setMsg(msg);
            bo.setTaskId(taskId);
            bo.setAddTime(DateKit.parseDate(addTime));
            bo.setChangeTime(DateKit.parseDate(changeTime));
            bo.setProgress(progress);
            bo.setAppPackage(appPackage);
            bo.setFileType(fileType);
            list.add(bo);
        }
        return list;
    }
}
