/*
 * Declares the Room data-access contract for alarm_table: replacing inserts for a list or a single
 * row, a delete by entity, a full-table wipe, and reads returned as LiveData or as an RxJava
 * Flowable, both of which re-deliver results when the table changes.
 */
package com.zallalia.dhakkan.dev.intermediatelibrary.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface AlarmDao {

    /**
     * On a key conflict the existing row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AlarmTable> alarmTableList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(AlarmTable alarmTable);

    @Query("SELECT * FROM alarm_table")
    Flowable<List<AlarmTable>> getAllRx();

    @Delete
    void delete(AlarmTable alarmTable);

    @Query("DELETE FROM alarm_table")
    void nukeTable();

    @Query("SELECT * FROM alarm_table")
    LiveData<List<AlarmTable>> getAll();

    @Query("SELECT * FROM alarm_table WHERE uid IN (:userIds)")
    LiveData<List<AlarmTable>> loadAllByIds(int[] userIds);

    /**
     * One id is passed to the same IN clause, so it matches the rows whose uid equals it.
     */
    @Query("SELECT * FROM alarm_table WHERE uid IN (:userIds)")
    LiveData<List<AlarmTable>> getById(long userIds);

}
