/*
 * A Room database in the file play_sdk.db at schema version 1, holding the FileUploadData and
 * ClipboardsItem tables. It exposes one DAO per table and keeps one lazily built instance for the
 * process.
 */
package com.smart.oem.sdk.plus.ui.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.smart.oem.sdk.plus.ui.bean.ClipboardsItem;
import com.smart.oem.sdk.plus.ui.bean.FileUploadData;

@Database(entities = {FileUploadData.class, ClipboardsItem.class}, version = 1, exportSchema = false)
public abstract class SdkDataBase extends RoomDatabase {

    public abstract FileUploadDataDao fileUploadDataDao();

    public abstract ClipboardDao clipboardDao();

    private volatile static SdkDataBase mAppDatabase;

    // Uses double-checked locking on the volatile field, so only the first caller builds the
    // database. Building from the application context keeps the instance from holding the caller's
    // context. The addMigrations call has no arguments, so it registers no migrations.
    public static SdkDataBase getInstance(Context context) {
        if (mAppDatabase == null) {
            synchronized (SdkDataBase.class) {
                if (mAppDatabase == null) {
                    mAppDatabase = Room.databaseBuilder(context.getApplicationContext(),
                            SdkDataBase.class, "play_sdk.db").addMigrations().build();
                }
            }
        }
        return mAppDatabase;
    }

    @Override
    public void clearAllTables() {
    }
}
