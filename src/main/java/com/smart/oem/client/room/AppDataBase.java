/*
 * Room database version 1 whose only entity is AccountBean. It is built lazily as one process-wide
 * instance, and its accountDao is the way into the account rows.
 */
package com.smart.oem.client.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.smart.oem.client.bean.AccountBean;

@Database(entities = {AccountBean.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    private volatile static AppDataBase mAppDatabase;

    public abstract AccountDao accountDao();

    // Double-checked locking on the volatile field builds at most one instance per process. The
    // application context is used so the singleton never holds on to a shorter-lived context.
    public static AppDataBase getInstance(Context context) {
        if (mAppDatabase == null) {
            synchronized (AppDataBase.class) {
                if (mAppDatabase == null) {
                    mAppDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "arm_client.db")
                            .addMigrations()
                            .build();
                }
            }
        }
        return mAppDatabase;
    }

    @Override
    public void clearAllTables() {

    }
}
