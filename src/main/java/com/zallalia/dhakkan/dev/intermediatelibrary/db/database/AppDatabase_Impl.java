/*
 * Implements AppDatabase by building the SQLite open helper that creates, drops and checks
 * alarm_table, and by handing out one shared AlarmDao. createOpenHelper wraps a RoomOpenHelper
 * delegate whose callbacks run when the file is created, opened or migrated. onOpen records the
 * database in the base class and starts the invalidation tracker, which watches alarm_table only.
 * clearAllTables works through the same open helper, so it empties alarm_table and leaves
 * room_master_table in place.
 */
package com.zallalia.dhakkan.dev.intermediatelibrary.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.dao.AlarmDao;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.dao.AlarmDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written once under the lock in alarmDao and read without it; volatile makes the finished
  // object visible to threads that skip the lock.
  private volatile AlarmDao _alarmDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 given to the delegate is the schema version, the same value as
    // IAppConstants.IDb.USER_DB_VERSION on the @Database annotation; the two strings after the
    // delegate go to RoomOpenHelper unchanged.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types follow AlarmTable: ints, longs and booleans become INTEGER NOT NULL, while
        // Strings and the days list become nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_table` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alarmTime` INTEGER NOT NULL, `snoozeTime` INTEGER NOT NULL, `alarmDetail` TEXT, `motivationalImage` TEXT, `myThought` TEXT, `days` TEXT, `isRoutineAlarm` INTEGER NOT NULL, `alarmDisplayType` INTEGER NOT NULL, `alarmRingTone` TEXT, `canVibrate` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the first hash string given to RoomOpenHelper under id 42; INSERT OR REPLACE
        // keeps a single row even if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4eb4a9b6fc88e7ca540bd3c7e344b97a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only alarm_table is dropped; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `alarm_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks belongs to the RoomDatabase base and may be null when no callbacks were
        // registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is saved and the tracker set up before user callbacks run, so a callback
        // that goes through Room finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of alarm_table, with name, type, not-null flag and primary-key
        // position (1 for uid, 0 elsewhere), to compare with the table on disk after a migration.
        final HashMap<String, TableInfo.Column> _columnsAlarmTable = new HashMap<String, TableInfo.Column>(11);
        _columnsAlarmTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsAlarmTable.put("alarmTime", new TableInfo.Column("alarmTime", "INTEGER", true, 0));
        _columnsAlarmTable.put("snoozeTime", new TableInfo.Column("snoozeTime", "INTEGER", true, 0));
        _columnsAlarmTable.put("alarmDetail", new TableInfo.Column("alarmDetail", "TEXT", false, 0));
        _columnsAlarmTable.put("motivationalImage", new TableInfo.Column("motivationalImage", "TEXT", false, 0));
        _columnsAlarmTable.put("myThought", new TableInfo.Column("myThought", "TEXT", false, 0));
        _columnsAlarmTable.put("days", new TableInfo.Column("days", "TEXT", false, 0));
        _columnsAlarmTable.put("isRoutineAlarm", new TableInfo.Column("isRoutineAlarm", "INTEGER", true, 0));
        _columnsAlarmTable.put("alarmDisplayType", new TableInfo.Column("alarmDisplayType", "INTEGER", true, 0));
        _columnsAlarmTable.put("alarmRingTone", new TableInfo.Column("alarmRingTone", "TEXT", false, 0));
        _columnsAlarmTable.put("canVibrate", new TableInfo.Column("canVibrate", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmTable = new TableInfo("alarm_table", _columnsAlarmTable, _foreignKeysAlarmTable, _indicesAlarmTable);
        final TableInfo _existingAlarmTable = TableInfo.read(_db, "alarm_table");
        // Any difference in a column, foreign key or index fails the open, and the message shows
        // both layouts.
        if (! _infoAlarmTable.equals(_existingAlarmTable)) {
          throw new IllegalStateException("Migration didn't properly handle alarm_table(com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable).\n"
                  + " Expected:\n" + _infoAlarmTable + "\n"
                  + " Found:\n" + _existingAlarmTable);
        }
      }
    }, "4eb4a9b6fc88e7ca540bd3c7e344b97a", "ef861019ccd560385b925cbca6a9d47c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the helper implementation; this method supplies
    // only the name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only alarm_table is tracked, so invalidation covers writes to that table alone.
    return new InvalidationTracker(this, "alarm_table");
  }

  @Override
  public void clearAllTables() {
    // The delete, checkpoint and VACUUM are blocking disk work, so this method refuses to run on
    // the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `alarm_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even if the delete threw: the transaction ends first, then a full WAL checkpoint is
      // taken and its cursor closed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so a call made within an outer transaction
      // skips compaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AlarmDao alarmDao() {
    // Skips locking once the DAO exists; the second null check inside synchronized stops two
    // threads that both saw null from building two instances.
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }
}
