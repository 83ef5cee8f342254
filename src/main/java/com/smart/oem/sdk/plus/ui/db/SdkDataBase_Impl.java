/*
 * Backs the SdkDataBase abstract class with a concrete SQLite store holding two tables, Clipboards
 * and FileUploadData, through the Room library. createOpenHelper builds a RoomOpenHelper whose
 * delegate creates, drops, checks and opens the schema at version 2, then hands that helper to the
 * configured SQLite open helper factory. The invalidation tracker watches both tables so observers
 * hear of writes, and clearAllTables empties both in one transaction. The two DAO accessors each
 * build their implementation on first use, bound to this database, and hand the same cached
 * instance to every later caller.
 */
package com.smart.oem.sdk.plus.ui.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SdkDataBase_Impl extends SdkDataBase {
    /**
     * Both DAO fields are volatile so that a DAO published inside the synchronized block in its
     * accessor is seen fully built by threads reading it without the lock.
     */
    private volatile ClipboardDao _clipboardDao;
    private volatile FileUploadDataDao _fileUploadDataDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 2 is the schema version Room compares with the stored file to
        // decide whether migration is needed. Of the two hash strings passed after the delegate,
        // the first is the same literal written into room_master_table by createAllTables, so the
        // helper can tell whether an existing file was built with this schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Kotlin or Java primitives map to NOT NULL INTEGER columns while nullable text
                // stays plain TEXT; id uses AUTOINCREMENT, so SQLite never reuses an id, even
                // after rows are deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Clipboards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `createTime` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `locked` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FileUploadData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT, `fileFullName` TEXT, `fileType` TEXT, `fileSize` INTEGER NOT NULL, `fileUrl` TEXT, `fileServerPath` TEXT, `fileLocalPath` TEXT, `md5` TEXT, `iconFullName` TEXT, `iconUrl` TEXT, `iconServerPath` TEXT, `iconLocalPath` TEXT, `iconSize` INTEGER NOT NULL, `iconMd5` TEXT, `createTime` INTEGER NOT NULL, `completeTime` INTEGER NOT NULL, `fileId` INTEGER NOT NULL, `iconId` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `userPhoneId` INTEGER NOT NULL, `state` TEXT, `appName` TEXT, `appPackage` TEXT, `versionCode` INTEGER NOT NULL, `versionName` TEXT, `userFileId` INTEGER NOT NULL, `iconType` TEXT, `token` TEXT, `progress` INTEGER NOT NULL, `userNo` TEXT, `errorCode` TEXT)");
                // The master table holds one row keyed 42 whose identity_hash records which schema
                // built the file; INSERT OR REPLACE keeps it to that single row on repeated
                // creation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df4b9a2c6d4b2e0f1276208fac0e5b65')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs during destructive migration, so both tables and all their rows are lost
                // before createAllTables rebuilds them.
                _db.execSQL("DROP TABLE IF EXISTS `Clipboards`");
                _db.execSQL("DROP TABLE IF EXISTS `FileUploadData`");
                // mCallbacks is null when no RoomDatabase.Callback was registered; otherwise each
                // one is told of the destructive migration after both tables are gone.
                if (SdkDataBase_Impl.this.mCallbacks != null) {
                    int _size = SdkDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SdkDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Called only when the file is first created, after createAllTables, so registered
                // callbacks can seed data into the fresh tables.
                if (SdkDataBase_Impl.this.mCallbacks != null) {
                    int _size = SdkDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SdkDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before any callback runs, so a
                // callback that queries or writes during onOpen already has a live database and
                // triggers tracking changes.
                SdkDataBase_Impl.this.mDatabase = _db;
                SdkDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (SdkDataBase_Impl.this.mCallbacks != null) {
                    int _size = SdkDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) SdkDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step so that stale full-text sync triggers cannot fire
                // while tables are being altered.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected layout of Clipboards to compare with the real file. Each
                // Column takes name, type, not-null flag, primary key position, default value and
                // a source marker; for example id is INTEGER, not null, at key position 1 with no
                // default, while content is nullable TEXT outside the key.
                HashMap<String, TableInfo.Column> _columnsClipboards = new HashMap<>(5);
                _columnsClipboards.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsClipboards.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
                _columnsClipboards.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                _columnsClipboards.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
                _columnsClipboards.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysClipboards = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesClipboards = new HashSet<>(0);
                TableInfo _infoClipboards = new TableInfo("Clipboards", _columnsClipboards, _foreignKeysClipboards, _indicesClipboards);
                // TableInfo.read inspects the live table, and equals compares columns, foreign
                // keys and indices; any difference returns a failed result carrying both layouts,
                // so the open stops instead of letting DAO queries run against a different schema.
                TableInfo _existingClipboards = TableInfo.read(_db, "Clipboards");
                if (!_infoClipboards.equals(_existingClipboards)) {
                    return new RoomOpenHelper.ValidationResult(false, "Clipboards(com.smart.oem.sdk.plus.ui.bean.ClipboardsItem).\n Expected:\n" + _infoClipboards + "\n Found:\n" + _existingClipboards);
                }
                // FileUploadData has 32 columns, matching the initial map capacity; the entries
                // must stay in step with the CREATE TABLE statement above, or every open would
                // fail validation.
                HashMap<String, TableInfo.Column> _columnsFileUploadData = new HashMap<>(32);
                _columnsFileUploadData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFileUploadData.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("fileFullName", new TableInfo.Column("fileFullName", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
                _columnsFileUploadData.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("fileServerPath", new TableInfo.Column("fileServerPath", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("fileLocalPath", new TableInfo.Column("fileLocalPath", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("iconFullName", new TableInfo.Column("iconFullName", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("iconServerPath", new TableInfo.Column("iconServerPath", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("iconLocalPath", new TableInfo.Column("iconLocalPath", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("iconSize", new TableInfo.Column("iconSize", "INTEGER", true, 0, null, 1));
                _columnsFileUploadData.put("iconMd5", new TableInfo.Column("iconMd5", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                _columnsFileUploadData.put("completeTime", new TableInfo.Column("completeTime", "INTEGER", true, 0, null, 1));
                _columnsFileUploadData.put("fileId", new TableInfo.Column("fileId", "INTEGER", true, 0, null, 1));
                _columnsFileUploadData.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 0, null, 1));
                _columnsFileUploadData.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0, null, 1));
                _columnsFileUploadData.put("userPhoneId", new TableInfo.Column("userPhoneId", "INTEGER", true, 0, null, 1));
                _columnsFileUploadData.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("appPackage", new TableInfo.Column("appPackage", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, 1));
                _columnsFileUploadData.put("versionName", new TableInfo.Column("versionName", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("userFileId", new TableInfo.Column("userFileId", "INTEGER", true, 0, null, 1));
                _columnsFileUploadData.put("iconType", new TableInfo.Column("iconType", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
                _columnsFileUploadData.put("userNo", new TableInfo.Column("userNo", "TEXT", false, 0, null, 1));
                _columnsFileUploadData.put("errorCode", new TableInfo.Column("errorCode", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysFileUploadData = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesFileUploadData = new HashSet<>(0);
                TableInfo _infoFileUploadData = new TableInfo("FileUploadData", _columnsFileUploadData, _foreignKeysFileUploadData, _indicesFileUploadData);
                TableInfo _existingFileUploadData = TableInfo.read(_db, "FileUploadData");
                if (!_infoFileUploadData.equals(_existingFileUploadData)) {
                    return new RoomOpenHelper.ValidationResult(false, "FileUploadData(com.smart.oem.sdk.plus.ui.bean.FileUploadData).\n Expected:\n" + _infoFileUploadData + "\n Found:\n" + _existingFileUploadData);
                }
                // Reached only when both tables match their expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "df4b9a2c6d4b2e0f1276208fac0e5b65", "49fd3a2efbbb55e8d9c44239a03904a8");
        // The open helper config reuses the context and database name from the Room configuration
        // and routes every create, upgrade and open event through roomOpenHelper.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(roomOpenHelper).build();
        // The factory from the configuration picks the SQLite implementation that actually opens
        // the file.
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text shadow tables and no views; only
        // the two listed tables are observed.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Clipboards", "FileUploadData");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Rejects calls from the main thread, since the deletes and VACUUM below are blocking disk
        // work.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // A single transaction makes both deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Clipboards`");
            _db.execSQL("DELETE FROM `FileUploadData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint flushes the write-ahead log into the main file, and VACUUM then
            // shrinks the file; VACUUM is skipped while a transaction is still open, which happens
            // when a caller wrapped this call in its own outer transaction, because SQLite refuses
            // to vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to the converter classes its implementation needs, so Room can check
        // that every required converter was supplied.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(ClipboardDao.class, ClipboardDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(FileUploadDataDao.class, FileUploadDataDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so this set is always empty.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist; moving past version 2 depends on migrations supplied through
        // the Room builder or on destructive migration.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override // com.smart.oem.sdk.plus.ui.db.SdkDataBase
    public ClipboardDao clipboardDao() {
        // Fast path without locking once the DAO exists; the second null check inside the lock
        // stops two threads that both saw null from building two instances.
        if (this._clipboardDao != null) {
            return this._clipboardDao;
        }
        synchronized (this) {
            if (this._clipboardDao == null) {
                this._clipboardDao = new ClipboardDao_Impl(this);
            }
        }
        return this._clipboardDao;
    }

    @Override // com.smart.oem.sdk.plus.ui.db.SdkDataBase
    public FileUploadDataDao fileUploadDataDao() {
        // Same double-checked pattern as clipboardDao, guarded by the same monitor on this
        // database.
        if (this._fileUploadDataDao != null) {
            return this._fileUploadDataDao;
        }
        synchronized (this) {
            if (this._fileUploadDataDao == null) {
                this._fileUploadDataDao = new FileUploadDataDao_Impl(this);
            }
        }
        return this._fileUploadDataDao;
    }
}
