/*
 * Drives HomeActivity's Alarm and Routine tabs as a user would and checks the stored rows, the
 * app's alarms in AlarmManager and the listed rows. Each test starts a fresh home screen; rows
 * reads the children of a tab's list as "time|detail|thought", pick fills in and confirms the time
 * dialog, and openRow taps the row showing an alarm and checks that the edit screen got its uid.
 * The tests cover adding, editing and deleting alarms, adding routines, how a saved time maps to a
 * trigger time for chosen weekdays, the back button, and popBack over negative back stack names.
 */
package com.zallenix.dailyroutine.dailyroutineapp.ui;

import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.scheduledIds;
import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.settle;
import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.store;
import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.stored;
import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.triggerOf;
import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.TestApp;
import com.zallenix.dailyroutine.dailyroutineapp.ui.activity.HomeActivity;
import com.zallenix.dailyroutine.dailyroutineapp.ui.dialogFrag.TimePickDialogFragment;
import com.zallenix.dailyroutine.dailyroutineapp.ui.fragments.AddAlarmFragment;
import com.zallenix.dailyroutine.dailyroutineapp.ui.fragments.AddRoutineFragment;
import com.zallenix.dailyroutine.dailyroutineapp.ui.fragments.HomeFragment;
import com.zallenix.dailyroutine.dailyroutineapp.utils.AlarmUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmListTest {
    /**
     * The seven weekday checkboxes in Sunday-first order.
     */
    private static final int[] DAY_BOXES = {R.id.cbSun, R.id.cbMon, R.id.cbTus, R.id.cbWed, R.id.cbThurs, R.id.cbFri, R.id.cbSat};
    private HomeActivity home;

    @Before
    public void setUp() {
        home = TestApp.startHome();
    }

    private Fragment top() {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
    }

    /** Page 0 is the Alarm tab, page 1 the Routine tab. */
    private Fragment page(int index) {
        return top().getChildFragmentManager().getFragments().get(index);
    }

    private List<String> rows(int page) {
        RecyclerView list = view(page(page), R.id.rvAlarm);
        // Lays the window out first, since a list's children exist only after layout.
        TestApp.layout(home.getWindow().getDecorView());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // A row reads as time, detail and thought joined by bars, e.g. "07:05 AM|Walk|Fresh
            // air".
            rows.add(text(row, R.id.tvTime) + "|" + text(row, R.id.tvDetail) + "|" + text(row, R.id.tvThought));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private TimePickDialogFragment picker(Fragment add) {
        // The time dialog is attached as a child fragment of the add screen, and only after a pass
        // of the looper.
        settle(() -> !add.getChildFragmentManager().getFragments().isEmpty());
        return (TimePickDialogFragment) add.getChildFragmentManager().getFragments().get(0);
    }

    private void pick(Fragment add, int hour, int minute) {
        TimePickDialogFragment picker = picker(add);
        TimePicker time = picker.getDialog().findViewById(R.id.tpTime);
        time.setHour(hour);
        time.setMinute(minute);
        picker.getDialog().findViewById(R.id.tvOk).performClick();
        // The dialog is gone once OK has been handled, so the chosen time is already on the screen
        // when pick returns.
        settle(() -> add.getChildFragmentManager().getFragments().isEmpty());
    }

    private String hhmm(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Same format as the add screen's time field, with spaces around the colon: 7:05 gives "07
        // : 05".
        return String.format("%02d : %02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /** Taps the Alarm tab's row showing this alarm's detail. */
    private AddAlarmFragment openRow(AlarmTable alarm) {
        int uid = alarm.getUid();
        // Bars on both sides match the detail column whole, so a row "Read more" is not taken for
        // "Read".
        settle(() -> rows(0).stream().anyMatch(row -> row.contains("|" + alarm.getAlarmDetail() + "|")));
        RecyclerView list = view(page(0), R.id.rvAlarm);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tvDetail).equals(alarm.getAlarmDetail())) list.getChildAt(i).performClick();
        }
        settle(() -> top() instanceof AddAlarmFragment);
        AddAlarmFragment edit = (AddAlarmFragment) top();
        // The edit screen must carry the stored row's uid in its "param_1" argument, so saving
        // updates that row.
        assertEquals(uid, edit.getArguments().getInt("param_1"));
        return edit;
    }

    @Test
    public void shareButtonSendsTheStoreLink() {
        home.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.zallenix.dailyroutine.dailyroutineapp"));
    }

    @Test
    public void addAlarmStoresSchedulesLogsAndLists() {
        view(page(0), R.id.fab).performClick();
        settle(() -> top() instanceof AddAlarmFragment);
        // cancelling the time dialog before any time is chosen goes back
        picker(top()).getDialog().findViewById(R.id.tvCancel).performClick();
        settle(() -> top() instanceof HomeFragment);

        view(page(0), R.id.fab).performClick();
        settle(() -> top() instanceof AddAlarmFragment);
        Fragment add = top();
        pick(add, 7, 5);
        assertEquals("07 : 05", text(add.getView(), R.id.tvTime));
        ((EditText) view(add, R.id.tvDesc)).setText("Walk");
        ((EditText) view(add, R.id.tvMyThought)).setText("Fresh air");

        CheckBox daily = view(add, R.id.cbDaily);
        daily.setChecked(true);
        // Checking Daily checks all seven days, and unchecking it clears them all.
        for (int box : DAY_BOXES) assertTrue(((CheckBox) view(add, box)).isChecked());
        daily.setChecked(false);
        for (int box : DAY_BOXES) assertFalse(((CheckBox) view(add, box)).isChecked());
        // Checking the days one by one keeps Daily off until the seventh is checked.
        for (int box : DAY_BOXES) {
            assertFalse(daily.isChecked());
            ((CheckBox) view(add, box)).setChecked(true);
        }
        assertTrue(daily.isChecked());
        // Unchecking Daily clears every day again, which is why the stored days list is empty.
        daily.setChecked(false);

        ((Spinner) view(add, R.id.snoozePicker)).setSelection(2);
        TestApp.layout(home.getWindow().getDecorView());
        // Clears the log so the first "Answers" entry read below is the one this save writes.
        ShadowLog.clear();
        view(add, R.id.addAlarm).performClick();

        // One stored row gives two entries in AlarmManager: the uid itself and its negative.
        settle(() -> stored().size() == 1 && scheduledIds().size() == 2);
        AlarmTable alarm = stored().get(0);
        assertEquals("Walk", alarm.getAlarmDetail());
        assertEquals("Fresh air", alarm.getMyThought());
        assertEquals(10, alarm.getSnoozeTime());
        assertTrue(alarm.getDays().isEmpty());
        assertEquals("07 : 05", hhmm(alarm.getAlarmTime()));
        assertTrue(triggerOf(alarm.getUid()) > System.currentTimeMillis());
        // The negative uid's alarm fires 15000 ms, 15 s, before the alarm itself.
        assertEquals(triggerOf(alarm.getUid()) - 15000, triggerOf(-alarm.getUid()));
        assertTrue(ShadowLog.getLogsForTag("Answers").get(0).msg.startsWith("Alarm {time=7, snooze=10, numOfDays=0, purpose=Walk"));

        assertTrue(top() instanceof HomeFragment);
        settle(() -> rows(0).size() == 1);
        assertEquals(Arrays.asList("07:05 AM|Walk|Fresh air"), rows(0));
    }

    @Test
    public void tappingARowEditsItUnderTheSameUid() {
        AlarmTable old = store(new AlarmTable(System.currentTimeMillis() + 3600000, 5, "Read", "", "Calm", new ArrayList<>()));
        AlarmUtils.setAlarmWithAddLoad(home, old.getAlarmTime(), old.getUid());

        AddAlarmFragment edit = openRow(old);
        // The edit screen loads its fields after opening, so this waits for the detail to appear.
        settle(() -> text(edit.getView(), R.id.tvDesc).equals("Read"));
        assertEquals("Calm", text(edit.getView(), R.id.tvMyThought));
        assertEquals(hhmm(old.getAlarmTime()), text(edit.getView(), R.id.tvTime));

        // Tapping the time field opens the time dialog again.
        edit.getView().findViewById(R.id.tvTime).performClick();
        pick(edit, 22, 40);
        ((EditText) view(edit, R.id.tvDesc)).setText("Read more");
        view(edit, R.id.addAlarm).performClick();

        // The update must reach both the stored detail and the trigger time, 22:40 shown as "22 :
        // 40".
        settle(() -> stored().get(0).getAlarmDetail().equals("Read more") && hhmm(triggerOf(old.getUid())).equals("22 : 40"));
        assertEquals(1, stored().size());
        assertEquals(old.getUid(), stored().get(0).getUid());
        // Still two alarms for one row, so the edit replaced the old alarms instead of adding new
        // ones.
        assertEquals(2, scheduledIds().size());
        // In the list the same time reads "10:40 PM".
        settle(() -> rows(0).equals(Arrays.asList("10:40 PM|Read more|Calm")));
    }

    @Test
    public void deleteIconCancelsAndRemovesTheRowFromBothTabs() {
        AlarmTable alarm = store(new AlarmTable(System.currentTimeMillis() + 3600000, 5, "Run", "", "Go", new ArrayList<>()));
        AlarmUtils.setAlarm(home, alarm.getAlarmTime(), alarm.getUid());
        // A stored alarm is listed on both tabs, so each list has one row.
        settle(() -> rows(0).size() == 1 && rows(1).size() == 1);

        ((RecyclerView) view(page(1), R.id.rvAlarm)).getChildAt(0).findViewById(R.id.ivDelete).performClick();

        // Deleting on the Routine tab must empty the table and both lists, and no alarm for the
        // uid may stay scheduled.
        settle(() -> stored().isEmpty() && rows(0).isEmpty() && rows(1).isEmpty());
        assertFalse(scheduledIds().contains(alarm.getUid()));
    }

    @Test
    public void addRoutineStoresAndSchedules() throws InterruptedException {
        Calendar now = notAtTheDaysEnd();
        // One routine an hour back at :00 and one an hour ahead at :59; the hours are clamped to 0
        // and 23.
        AlarmTable passed = addRoutine(Math.max(now.get(Calendar.HOUR_OF_DAY) - 1, 0), 0, "Yoga");
        AlarmTable ahead = addRoutine(Math.min(now.get(Calendar.HOUR_OF_DAY) + 1, 23), 59, "Read");

        assertEquals("Yoga", passed.getAlarmDetail());
        assertEquals(5, passed.getSnoozeTime());
        assertEquals(String.format("%02d : 00", Math.max(now.get(Calendar.HOUR_OF_DAY) - 1, 0)), hhmm(passed.getAlarmTime()));
        // A routine time already passed is stored as picked.
        assertTrue(passed.getAlarmTime() < System.currentTimeMillis());
        // It fires 86,400,000 ms, one day, after the stored time.
        assertEquals(passed.getAlarmTime() + 86400000L, triggerOf(passed.getUid()));
        assertEquals(ahead.getAlarmTime(), triggerOf(ahead.getUid()));
        assertTrue(top() instanceof HomeFragment);
    }

    /** Near the day's end no picked time lies ahead: waits for the next day. */
    private static Calendar notAtTheDaysEnd() throws InterruptedException {
        Calendar now = Calendar.getInstance();
        // From 23:58 on, an hour ahead clamped to 23:59 might already have passed, so the test
        // waits for the next day.
        if (now.get(Calendar.HOUR_OF_DAY) == 23 && now.get(Calendar.MINUTE) >= 58) {
            // E.g. at 23:58:30 it sleeps (60 * 2 - 30 + 1) * 1000 = 91,000 ms, waking at 00:00:01.
            Thread.sleep((60 * (60 - now.get(Calendar.MINUTE)) - now.get(Calendar.SECOND) + 1) * 1000L);
            now = Calendar.getInstance();
        }
        return now;
    }

    /** Saves a routine on the Routine tab's add screen and returns the row it stored. */
    private AlarmTable addRoutine(int hour, int minute, String detail) {
        int before = stored().size();
        view(page(1), R.id.fab).performClick();
        settle(() -> top() instanceof AddRoutineFragment);
        Fragment add = top();
        TimePicker time = view(add, R.id.tpTime);
        time.setHour(hour);
        time.setMinute(minute);
        ((EditText) view(add, R.id.tvDesc)).setText(detail);
        ((Spinner) view(add, R.id.spSnooze)).setSelection(1);
        view(add, R.id.addAlarm).performClick();
        // Waits for the new row, its two alarms and the return to home before reading the row.
        settle(() -> stored().size() == before + 1 && scheduledIds().size() == 2 * (before + 1) && top() instanceof HomeFragment);
        // The new row is read at index before, the end of the table as stored() returns it.
        return stored().get(before);
    }

    @Test
    public void backPopsAPushedScreenAndTwoPressesLeaveHome() {
        view(page(1), R.id.fab).performClick();
        settle(() -> top() instanceof AddRoutineFragment);
        home.onBackPressed();
        settle(() -> top() instanceof HomeFragment);
        // Back pops the pushed add screen and leaves an empty back stack.
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());

        home.onBackPressed();
        settle(() -> true);
        // The first back press on home only shows this snackbar and keeps the activity.
        TextView snack = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Double Click to exit", snack.getText().toString());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void addAlarmDayArithmetic() throws InterruptedException {
        // today's weekday selected, its time still ahead (an hour on, at most 23:59): stays today
        Calendar today = notAtTheDaysEnd();
        Calendar lastMinute = (Calendar) today.clone();
        lastMinute.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 23, 59, 0);
        // An hour from now but no later than 23:59 today, so the time stays on today's date.
        long ahead = Math.min(System.currentTimeMillis() + 3600000, lastMinute.getTimeInMillis());
        AlarmTable weekly = store(new AlarmTable(ahead, 5, "Swim", "", "", new ArrayList<>(Arrays.asList(today.get(Calendar.DAY_OF_WEEK)))));
        // The row is opened and saved unchanged, so only the save's day handling decides the
        // trigger.
        view(openRow(weekly), R.id.addAlarm).performClick();
        settle(() -> scheduledIds().contains(weekly.getUid()));
        assertEquals(ahead, triggerOf(weekly.getUid()));
        // saved without touching the snooze picker: the stored snooze stays
        assertEquals(5, stored().get(0).getSnoozeTime());

        // today and tomorrow selected, today's time still ahead: stays today
        settle(() -> top() instanceof HomeFragment);
        int day = today.get(Calendar.DAY_OF_WEEK);
        // day % 7 + 1 is tomorrow's weekday, wrapping Saturday (7) to Sunday (1).
        AlarmTable twice = store(new AlarmTable(ahead, 5, "Dive", "", "", new ArrayList<>(Arrays.asList(day, day % 7 + 1))));
        view(openRow(twice), R.id.addAlarm).performClick();
        settle(() -> scheduledIds().contains(twice.getUid()));
        assertEquals(ahead, triggerOf(twice.getUid()));

        // only tomorrow selected, stored at tomorrow's noon and saved again unchanged: still then
        settle(() -> top() instanceof HomeFragment);
        Calendar noon = (Calendar) lastMinute.clone();
        // Lands on the next day at hour 12, with the minute and second taken from lastMinute.
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.add(Calendar.DAY_OF_MONTH, 1);
        AlarmTable next = store(new AlarmTable(noon.getTimeInMillis(), 5, "Ride", "", "", new ArrayList<>(Arrays.asList(day % 7 + 1))));
        view(openRow(next), R.id.addAlarm).performClick();
        settle(() -> scheduledIds().contains(next.getUid()));
        assertEquals(noon.getTimeInMillis(), triggerOf(next.getUid()));

        // a one-shot time already passed: scheduled a day later, stored as picked
        settle(() -> top() instanceof HomeFragment);
        long passed = System.currentTimeMillis() - 3600000;
        AlarmTable once = store(new AlarmTable(passed, 5, "Call", "", "", new ArrayList<>()));
        view(openRow(once), R.id.addAlarm).performClick();
        settle(() -> scheduledIds().contains(once.getUid()));
        // The trigger is moved one day ahead while the stored time stays the picked one, checked
        // on the next line.
        assertEquals(passed + 86400000L, triggerOf(once.getUid()));
        settle(() -> stored().stream().anyMatch(alarm -> alarm.getUid() == once.getUid() && alarm.getAlarmTime() == passed));
    }

    @Test
    public void popBackOverNegativeBackStackNames() {
        // Builds three back stack entries, the first named "3" and the last negative.
        home.setFrag(R.id.fragContainer, 3, 3, null);
        home.setFrag(R.id.fragContainer, 2, 4, null);
        home.setFrag(R.id.fragContainer, 5, -7, null);
        settle(() -> home.getSupportFragmentManager().getBackStackEntryCount() == 3);

        // a negative last entry pops back to and including the nearest non-negative one
        home.popBack(-1);
        // Only the entry named "3" is left.
        settle(() -> home.getSupportFragmentManager().getBackStackEntryCount() == 1);
        assertEquals("3", home.getSupportFragmentManager().getBackStackEntryAt(0).getName());

        // a non-negative last entry pops only itself
        home.popBack(-1);
        settle(() -> home.getSupportFragmentManager().getBackStackEntryCount() == 0);

        // with no non-negative entry, even one named "-1", the whole stack goes
        home.setFrag(R.id.fragContainer, 1, -1, null);
        settle(() -> home.getSupportFragmentManager().getBackStackEntryCount() == 1);
        home.popBack(-1);
        settle(() -> home.getSupportFragmentManager().getBackStackEntryCount() == 0);
    }
}
