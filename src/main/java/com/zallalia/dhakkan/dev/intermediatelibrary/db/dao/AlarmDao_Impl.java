/*
 * Implements the alarm_table data-access methods against a RoomDatabase. Writes go through three
 * helpers built once in the constructor: a replacing insert, a delete keyed on uid, and a shared
 * delete-all statement. Each write runs inside a transaction that commits only if no exception
 * escapes. Reads take a pooled query and wrap it in a ComputableLiveData or an RxRoom Flowable,
 * which re-run it when the invalidation tracker reports a change to alarm_table. Every cursor row
 * becomes an AlarmTable through the same column-by-column mapping, with the days list stored as a
 * string through ListConverters and booleans stored as 1 or 0.
 */
package com.zallalia.dhakkan.dev.intermediatelibrary.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel.ListConverters;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class AlarmDao_Impl implements AlarmDao {
  /**
   * Owns the connection, transactions, query executor and invalidation tracker that every method
   * here relies on.
   */
  private final RoomDatabase db;

  /**
   * Binds one AlarmTable per execution of the INSERT OR REPLACE statement; insertAll and insert
   * both go through it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAlarmTable;

  /**
   * Reads only the entity's uid, so the other fields of the passed object have no effect on which
   * row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAlarmTable;

  /**
   * Holds the delete-all statement so that nukeTable can acquire and release it on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  /**
   * Stores the database and builds the three write helpers from it; the read methods build their
   * own queries on each call instead.
   */
  public AlarmDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAlarmTable = new EntityInsertionAdapter<AlarmTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so an entity that still has the default 0 is written
        // with a NULL key, which lets the database pick one if uid is its integer primary key; any
        // other uid is written as given and replaces a row it conflicts with.
        return "INSERT OR REPLACE INTO `alarm_table`(`uid`,`alarmTime`,`snoozeTime`,`alarmDetail`,`motivationalImage`,`myThought`,`days`,`isRoutineAlarm`,`alarmDisplayType`,`alarmRingTone`,`canVibrate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmTable value) {
        // Placeholders are bound in the order of the column list above, 1 for uid through 11 for
        // canVibrate, so adding a column means changing the SQL and every index after it.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getAlarmTime());
        stmt.bindLong(3, value.getSnoozeTime());
        // A null text field is bound as SQL NULL rather than passed to bindString.
        if (value.getAlarmDetail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlarmDetail());
        }
        if (value.getMotivationalImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMotivationalImage());
        }
        if (value.getMyThought() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMyThought());
        }
        final String _tmp;
        // The days list is stored as one string produced by ListConverters; if that conversion
        // yields null the column gets NULL, and reads turn the string back into a list with
        // fromInt.
        _tmp = ListConverters.fromArrayListInt(value.getDays());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        final int _tmp_1;
        // Booleans are stored as integers, true as 1 and false as 0.
        _tmp_1 = value.isRoutineAlarm() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getAlarmDisplayType());
        if (value.getAlarmRingTone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAlarmRingTone());
        }
        final int _tmp_2;
        _tmp_2 = value.isCanVibrate() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
      }
    };
    this.__deletionAdapterOfAlarmTable = new EntityDeletionOrUpdateAdapter<AlarmTable>(__db) {
      @Override
      public String createQuery() {
        // Matches on uid alone, so an entity whose uid is not in the table deletes nothing and
        // does not throw here.
        return "DELETE FROM `alarm_table` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmTable value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alarm_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<AlarmTable> alarmTableList) {
    // One transaction covers the whole list: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already written in this call.
    db.beginTransaction();
    try {
      __insertionAdapterOfAlarmTable.insert(alarmTableList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(AlarmTable alarmTable) {
    db.beginTransaction();
    try {
      // insertAndReturnId gives the id of the written row; it is kept in a local so it can be
      // returned after the finally block ends the transaction.
      long _result = __insertionAdapterOfAlarmTable.insertAndReturnId(alarmTable);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(AlarmTable alarmTable) {
    db.beginTransaction();
    try {
      // handle binds the entity's uid and runs the delete inside this transaction, which is rolled
      // back if it throws.
      __deletionAdapterOfAlarmTable.handle(alarmTable);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to the helper even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AlarmTable>> getAll() {
    final String _sql = "SELECT * FROM alarm_table";
    // Taken from Room's statement pool with no arguments; it must live as long as the returned
    // LiveData and is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor, not the caller's thread, and runs again each
    // time invalidate is called.
    return new ComputableLiveData<List<AlarmTable>>(db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AlarmTable> compute() {
        // Registered lazily on the first compute and only once; the tracker holds it weakly, so
        // this field is what keeps it alive while the LiveData exists.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("alarm_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the current list stale so compute runs again and the LiveData receives a
              // fresh list.
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up by name once per query, and a missing column throws
          // instead of reading from the wrong slot.
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfAlarmTime = _cursor.getColumnIndexOrThrow("alarmTime");
          final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
          final int _cursorIndexOfAlarmDetail = _cursor.getColumnIndexOrThrow("alarmDetail");
          final int _cursorIndexOfMotivationalImage = _cursor.getColumnIndexOrThrow("motivationalImage");
          final int _cursorIndexOfMyThought = _cursor.getColumnIndexOrThrow("myThought");
          final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
          final int _cursorIndexOfIsRoutineAlarm = _cursor.getColumnIndexOrThrow("isRoutineAlarm");
          final int _cursorIndexOfAlarmDisplayType = _cursor.getColumnIndexOrThrow("alarmDisplayType");
          final int _cursorIndexOfAlarmRingTone = _cursor.getColumnIndexOrThrow("alarmRingTone");
          final int _cursorIndexOfCanVibrate = _cursor.getColumnIndexOrThrow("canVibrate");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<AlarmTable> _result = new ArrayList<AlarmTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlarmTable _item;
            _item = new AlarmTable();
            final int _tmpUid;
            // Each row becomes a new AlarmTable filled through its setters; uid and snoozeTime are
            // read as int and alarmTime as long.
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final long _tmpAlarmTime;
            _tmpAlarmTime = _cursor.getLong(_cursorIndexOfAlarmTime);
            _item.setAlarmTime(_tmpAlarmTime);
            final int _tmpSnoozeTime;
            _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
            _item.setSnoozeTime(_tmpSnoozeTime);
            final String _tmpAlarmDetail;
            // A NULL text column comes back as a null String and is stored on the item as null.
            _tmpAlarmDetail = _cursor.getString(_cursorIndexOfAlarmDetail);
            _item.setAlarmDetail(_tmpAlarmDetail);
            final String _tmpMotivationalImage;
            _tmpMotivationalImage = _cursor.getString(_cursorIndexOfMotivationalImage);
            _item.setMotivationalImage(_tmpMotivationalImage);
            final String _tmpMyThought;
            _tmpMyThought = _cursor.getString(_cursorIndexOfMyThought);
            _item.setMyThought(_tmpMyThought);
            final ArrayList<Integer> _tmpDays;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDays);
            _tmpDays = ListConverters.fromInt(_tmp);
            _item.setDays(_tmpDays);
            final boolean _tmpIsRoutineAlarm;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRoutineAlarm);
            // Any nonzero stored value reads back as true, which matches the 1 and 0 written on
            // insert.
            _tmpIsRoutineAlarm = _tmp_1 != 0;
            _item.setRoutineAlarm(_tmpIsRoutineAlarm);
            final int _tmpAlarmDisplayType;
            _tmpAlarmDisplayType = _cursor.getInt(_cursorIndexOfAlarmDisplayType);
            _item.setAlarmDisplayType(_tmpAlarmDisplayType);
            final String _tmpAlarmRingTone;
            _tmpAlarmRingTone = _cursor.getString(_cursorIndexOfAlarmRingTone);
            _item.setAlarmRingTone(_tmpAlarmRingTone);
            final boolean _tmpCanVibrate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanVibrate);
            _tmpCanVibrate = _tmp_2 != 0;
            _item.setCanVibrate(_tmpCanVibrate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or a converter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when this object is garbage collected, because every recompute
        // needs the same query.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Flowable<List<AlarmTable>> getAllRx() {
    final String _sql = "SELECT * FROM alarm_table";
    // Pooled in the same way as the query in getAll, but here it is released by the Callable's
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the Callable when the Flowable is subscribed and again whenever the tracker
    // reports a change to alarm_table, emitting each new list.
    return RxRoom.createFlowable(db, new String[]{"alarm_table"}, new Callable<List<AlarmTable>>() {
      @Override
      public List<AlarmTable> call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          // The row mapping below is the same in all four read methods, so a column change must be
          // repeated in each of them.
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfAlarmTime = _cursor.getColumnIndexOrThrow("alarmTime");
          final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
          final int _cursorIndexOfAlarmDetail = _cursor.getColumnIndexOrThrow("alarmDetail");
          final int _cursorIndexOfMotivationalImage = _cursor.getColumnIndexOrThrow("motivationalImage");
          final int _cursorIndexOfMyThought = _cursor.getColumnIndexOrThrow("myThought");
          final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
          final int _cursorIndexOfIsRoutineAlarm = _cursor.getColumnIndexOrThrow("isRoutineAlarm");
          final int _cursorIndexOfAlarmDisplayType = _cursor.getColumnIndexOrThrow("alarmDisplayType");
          final int _cursorIndexOfAlarmRingTone = _cursor.getColumnIndexOrThrow("alarmRingTone");
          final int _cursorIndexOfCanVibrate = _cursor.getColumnIndexOrThrow("canVibrate");
          // Sized from the cursor; with no rows the Flowable emits an empty list.
          final List<AlarmTable> _result = new ArrayList<AlarmTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlarmTable _item;
            _item = new AlarmTable();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final long _tmpAlarmTime;
            _tmpAlarmTime = _cursor.getLong(_cursorIndexOfAlarmTime);
            _item.setAlarmTime(_tmpAlarmTime);
            final int _tmpSnoozeTime;
            _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
            _item.setSnoozeTime(_tmpSnoozeTime);
            final String _tmpAlarmDetail;
            _tmpAlarmDetail = _cursor.getString(_cursorIndexOfAlarmDetail);
            _item.setAlarmDetail(_tmpAlarmDetail);
            final String _tmpMotivationalImage;
            _tmpMotivationalImage = _cursor.getString(_cursorIndexOfMotivationalImage);
            _item.setMotivationalImage(_tmpMotivationalImage);
            final String _tmpMyThought;
            _tmpMyThought = _cursor.getString(_cursorIndexOfMyThought);
            _item.setMyThought(_tmpMyThought);
            final ArrayList<Integer> _tmpDays;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDays);
            // NULL days text is passed to fromInt as null; the list that comes back, if any, is
            // decided by that converter.
            _tmpDays = ListConverters.fromInt(_tmp);
            _item.setDays(_tmpDays);
            final boolean _tmpIsRoutineAlarm;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRoutineAlarm);
            _tmpIsRoutineAlarm = _tmp_1 != 0;
            _item.setRoutineAlarm(_tmpIsRoutineAlarm);
            final int _tmpAlarmDisplayType;
            _tmpAlarmDisplayType = _cursor.getInt(_cursorIndexOfAlarmDisplayType);
            _item.setAlarmDisplayType(_tmpAlarmDisplayType);
            final String _tmpAlarmRingTone;
            _tmpAlarmRingTone = _cursor.getString(_cursorIndexOfAlarmRingTone);
            _item.setAlarmRingTone(_tmpAlarmRingTone);
            final boolean _tmpCanVibrate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanVibrate);
            _tmpCanVibrate = _tmp_2 != 0;
            _item.setCanVibrate(_tmpCanVibrate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each call, and the next emission opens a new one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the Callable is collected, since the Flowable may call
        // it many times.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AlarmTable>> loadAllByIds(int[] userIds) {
    // Builds one placeholder per id; for userIds {3, 7} the SQL becomes SELECT * FROM alarm_table
    // WHERE uid IN (?,?) with two arguments.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM alarm_table WHERE uid IN (");
    // userIds must not be null, because its length is read here; an empty array produces zero
    // placeholders and zero arguments.
    final int _inputSize = userIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Indexes are 1-based: in the example 3 is bound at index 1 and 7 at index 2.
    int _argIndex = 1;
    // Values are bound once at call time, so editing the array afterwards does not change what
    // later recomputes select.
    for (int _item : userIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The ids bound above stay on the statement, so every recompute runs the same filtered query.
    return new ComputableLiveData<List<AlarmTable>>(db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AlarmTable> compute() {
        // As in getAll, the observer watches the whole of alarm_table, so a change to any row
        // re-runs this query, including rows outside the id list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("alarm_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfAlarmTime = _cursor.getColumnIndexOrThrow("alarmTime");
          final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
          final int _cursorIndexOfAlarmDetail = _cursor.getColumnIndexOrThrow("alarmDetail");
          final int _cursorIndexOfMotivationalImage = _cursor.getColumnIndexOrThrow("motivationalImage");
          final int _cursorIndexOfMyThought = _cursor.getColumnIndexOrThrow("myThought");
          final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
          final int _cursorIndexOfIsRoutineAlarm = _cursor.getColumnIndexOrThrow("isRoutineAlarm");
          final int _cursorIndexOfAlarmDisplayType = _cursor.getColumnIndexOrThrow("alarmDisplayType");
          final int _cursorIndexOfAlarmRingTone = _cursor.getColumnIndexOrThrow("alarmRingTone");
          final int _cursorIndexOfCanVibrate = _cursor.getColumnIndexOrThrow("canVibrate");
          // Only rows whose uid is in the list are read; ids with no matching row are not
          // reported.
          final List<AlarmTable> _result = new ArrayList<AlarmTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlarmTable _item;
            _item = new AlarmTable();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final long _tmpAlarmTime;
            _tmpAlarmTime = _cursor.getLong(_cursorIndexOfAlarmTime);
            _item.setAlarmTime(_tmpAlarmTime);
            final int _tmpSnoozeTime;
            _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
            _item.setSnoozeTime(_tmpSnoozeTime);
            final String _tmpAlarmDetail;
            _tmpAlarmDetail = _cursor.getString(_cursorIndexOfAlarmDetail);
            _item.setAlarmDetail(_tmpAlarmDetail);
            final String _tmpMotivationalImage;
            _tmpMotivationalImage = _cursor.getString(_cursorIndexOfMotivationalImage);
            _item.setMotivationalImage(_tmpMotivationalImage);
            final String _tmpMyThought;
            _tmpMyThought = _cursor.getString(_cursorIndexOfMyThought);
            _item.setMyThought(_tmpMyThought);
            final ArrayList<Integer> _tmpDays;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDays);
            _tmpDays = ListConverters.fromInt(_tmp);
            _item.setDays(_tmpDays);
            final boolean _tmpIsRoutineAlarm;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRoutineAlarm);
            _tmpIsRoutineAlarm = _tmp_1 != 0;
            _item.setRoutineAlarm(_tmpIsRoutineAlarm);
            final int _tmpAlarmDisplayType;
            _tmpAlarmDisplayType = _cursor.getInt(_cursorIndexOfAlarmDisplayType);
            _item.setAlarmDisplayType(_tmpAlarmDisplayType);
            final String _tmpAlarmRingTone;
            _tmpAlarmRingTone = _cursor.getString(_cursorIndexOfAlarmRingTone);
            _item.setAlarmRingTone(_tmpAlarmRingTone);
            final boolean _tmpCanVibrate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanVibrate);
            _tmpCanVibrate = _tmp_2 != 0;
            _item.setCanVibrate(_tmpCanVibrate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every pass, including when the mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement together with its bound ids once the LiveData wrapper is
        // collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<AlarmTable>> getById(long userIds) {
    // The single id uses the same IN form with one placeholder, which selects the same rows as uid
    // = ?.
    final String _sql = "SELECT * FROM alarm_table WHERE uid IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long id is bound once here; the result is still a list, which is empty when no row has
    // that uid.
    _statement.bindLong(_argIndex, userIds);
    // Like the other LiveData reads, the query runs on the query executor and is repeated after
    // every change to alarm_table.
    return new ComputableLiveData<List<AlarmTable>>(db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AlarmTable> compute() {
        // The first compute registers the table observer; later computes reuse it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("alarm_table") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
          final int _cursorIndexOfAlarmTime = _cursor.getColumnIndexOrThrow("alarmTime");
          final int _cursorIndexOfSnoozeTime = _cursor.getColumnIndexOrThrow("snoozeTime");
          final int _cursorIndexOfAlarmDetail = _cursor.getColumnIndexOrThrow("alarmDetail");
          final int _cursorIndexOfMotivationalImage = _cursor.getColumnIndexOrThrow("motivationalImage");
          final int _cursorIndexOfMyThought = _cursor.getColumnIndexOrThrow("myThought");
          final int _cursorIndexOfDays = _cursor.getColumnIndexOrThrow("days");
          final int _cursorIndexOfIsRoutineAlarm = _cursor.getColumnIndexOrThrow("isRoutineAlarm");
          final int _cursorIndexOfAlarmDisplayType = _cursor.getColumnIndexOrThrow("alarmDisplayType");
          final int _cursorIndexOfAlarmRingTone = _cursor.getColumnIndexOrThrow("alarmRingTone");
          final int _cursorIndexOfCanVibrate = _cursor.getColumnIndexOrThrow("canVibrate");
          // A list is built even for one id, because the query returns every row it matches.
          final List<AlarmTable> _result = new ArrayList<AlarmTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AlarmTable _item;
            _item = new AlarmTable();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            final long _tmpAlarmTime;
            _tmpAlarmTime = _cursor.getLong(_cursorIndexOfAlarmTime);
            _item.setAlarmTime(_tmpAlarmTime);
            final int _tmpSnoozeTime;
            _tmpSnoozeTime = _cursor.getInt(_cursorIndexOfSnoozeTime);
            _item.setSnoozeTime(_tmpSnoozeTime);
            final String _tmpAlarmDetail;
            _tmpAlarmDetail = _cursor.getString(_cursorIndexOfAlarmDetail);
            _item.setAlarmDetail(_tmpAlarmDetail);
            final String _tmpMotivationalImage;
            _tmpMotivationalImage = _cursor.getString(_cursorIndexOfMotivationalImage);
            _item.setMotivationalImage(_tmpMotivationalImage);
            final String _tmpMyThought;
            _tmpMyThought = _cursor.getString(_cursorIndexOfMyThought);
            _item.setMyThought(_tmpMyThought);
            final ArrayList<Integer> _tmpDays;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfDays);
            // The same ListConverters round trip as in getAll rebuilds the days list.
            _tmpDays = ListConverters.fromInt(_tmp);
            _item.setDays(_tmpDays);
            final boolean _tmpIsRoutineAlarm;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRoutineAlarm);
            _tmpIsRoutineAlarm = _tmp_1 != 0;
            _item.setRoutineAlarm(_tmpIsRoutineAlarm);
            final int _tmpAlarmDisplayType;
            _tmpAlarmDisplayType = _cursor.getInt(_cursorIndexOfAlarmDisplayType);
            _item.setAlarmDisplayType(_tmpAlarmDisplayType);
            final String _tmpAlarmRingTone;
            _tmpAlarmRingTone = _cursor.getString(_cursorIndexOfAlarmRingTone);
            _item.setAlarmRingTone(_tmpAlarmRingTone);
            final boolean _tmpCanVibrate;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCanVibrate);
            _tmpCanVibrate = _tmp_2 != 0;
            _item.setCanVibrate(_tmpCanVibrate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Frees the cursor whether or not the mapping completed.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The one-argument statement goes back to the pool only when this object is collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
