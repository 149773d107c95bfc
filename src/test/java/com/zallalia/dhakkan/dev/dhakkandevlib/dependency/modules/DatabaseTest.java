/*
 * Robolectric tests for the Room database that DbModule builds. One runs each AlarmDao call
 * against a fresh file and reads the results back through Rx, LiveData and the days list. The
 * other writes a version 2 table with raw SQLite and checks that its rows survive being opened
 * through Room. DAO writes and Rx reads go through offMain, and LiveData reads go through live.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.dao.AlarmDao;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs the work on a new single-thread executor and blocks until it returns; a failure comes
     * back wrapped by the Future.
     */
    private static <T> T offMain(java.util.concurrent.Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Observes forever and waits through settle until the first non-null list arrives, then
     * returns it.
     */
    private static List<AlarmTable> live(androidx.lifecycle.LiveData<List<AlarmTable>> data) {
        AtomicReference<List<AlarmTable>> value = new AtomicReference<>();
        data.observeForever(value::set);
        settle(() -> value.get() != null);
        return value.get();
    }

    @Test
    public void everyAlarmDaoCall() throws Exception {
        AlarmDao dao = new DbModule("dao.db").getRoomDb(app).alarmDao();
        // The days are a list of 2 and 6, so the stored days can be checked on read.
        AlarmTable walk = new AlarmTable(1000, 5, "Walk", "", "Air", new ArrayList<>(Arrays.asList(2, 6)));
        // insert returns the new row id as a long, which is narrowed to int for later lookups.
        int walkId = offMain(() -> (int) dao.insert(walk));
        offMain(() -> {
            dao.insertAll(Arrays.asList(new AlarmTable(2000, 1, "Read", "", "", null), new AlarmTable(3000, 1, "Run", "", "", new ArrayList<>())));
            return null;
        });
        assertEquals(3, offMain(() -> dao.getAllRx().blockingFirst()).size());
        assertEquals(3, live(dao.getAll()).size());

        AlarmTable read = live(dao.getById(walkId)).get(0);
        assertEquals(Arrays.asList(2, 6), read.getDays());
        assertEquals("Air", read.getMyThought());
        // The ids walkId and walkId + 1 match rows and 99 matches none here, so two rows come
        // back.
        assertEquals(2, live(dao.loadAllByIds(new int[]{walkId, walkId + 1, 99})).size());
        // The row inserted with null days reads back as null, not as an empty list.
        assertNull(live(dao.getById(walkId + 1)).get(0).getDays());

        read.setAlarmDetail("Walk far");
        // Inserting a row that already has this uid returns the same id and replaces the stored
        // detail.
        assertEquals(walkId, (long) offMain(() -> dao.insert(read)));
        assertEquals("Walk far", live(dao.getById(walkId)).get(0).getAlarmDetail());
        offMain(() -> {
            dao.delete(read);
            return null;
        });
        assertEquals(2, offMain(() -> dao.getAllRx().blockingFirst()).size());
        offMain(() -> {
            // nukeTable leaves the table empty, which the Rx read then shows.
            dao.nukeTable();
            return null;
        });
        assertTrue(offMain(() -> dao.getAllRx().blockingFirst()).isEmpty());
    }

    @Test
    public void migration2To3KeepsTheRows() throws Exception {
        SQLiteDatabase v2 = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("v2.db"), null);
        // Builds the version 2 shape of alarm_table by hand, with days kept as text.
        v2.execSQL("CREATE TABLE alarm_table (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alarmTime` INTEGER NOT NULL, "
                + "`snoozeTime` INTEGER NOT NULL, `alarmDetail` TEXT, `motivationalImage` TEXT, `myThought` TEXT, `days` TEXT)");
        v2.execSQL("INSERT INTO alarm_table (alarmTime, snoozeTime, alarmDetail, myThought, days) VALUES (?, ?, ?, ?, ?)",
                new Object[]{5000, 10, "Old", "Kept", "[1,7]"});
        // Stamping version 2 makes Room migrate the file when it first opens it.
        v2.setVersion(2);
        v2.close();

        AppDatabase db = new DbModule("v2.db").getRoomDb(app);
        List<AlarmTable> rows = offMain(() -> db.alarmDao().getAllRx().blockingFirst());
        assertEquals(1, rows.size());
        AlarmTable old = rows.get(0);
        assertEquals("Old", old.getAlarmDetail());
        // The days text comes back as the list 1, 7.
        assertEquals(Arrays.asList(1, 7), old.getDays());
        assertEquals(10, old.getSnoozeTime());
        // The columns that the old table lacked read as 0 and null for the old row.
        assertEquals(0, old.getAlarmDisplayType());
        assertNull(old.getAlarmRingTone());
    }
}
