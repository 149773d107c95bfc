/*
 * Helpers shared by the tests: starting HomeActivity, waiting for the app's background threads,
 * reaching the app's Room database through its private field, and reading back which of the app's
 * alarms AlarmManager holds and when they fire. Alarms are told apart from other AlarmManager
 * entries by their AlarmReceiver target, and identified by their "param_1" extra.
 */
package com.zallenix.dailyroutine.dailyroutineapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallenix.dailyroutine.dailyroutineapp.reciever.AlarmReceiver;
import com.zallenix.dailyroutine.dailyroutineapp.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the running app's database and alarms, and waiting for its threads.
 */
public class TestApp {

    public static HomeActivity startHome() {
        // Builds and resumes the activity, then drains the main looper once so work it posted has
        // run.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle(() -> true);
        return home;
    }

    /** Runs the main looper until the condition holds; the app's executor and Room work on other threads. */
    public static void settle(BooleanSupplier until) {
        // At most 300 rounds of idling and 10 ms sleeps, about 3 s of waiting plus the work
        // itself, before it fails.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after each idle, so a condition already true returns after one pass.
            if (until.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    public static AppDatabase db() {
        try {
            // The database is held in MyApplication's private field mAppDb, so it is read by
            // reflection from the running instance.
            java.lang.reflect.Field field = MyApplication.class.getDeclaredField("mAppDb");
            field.setAccessible(true);
            return (AppDatabase) field.get(MyApplication.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Inserts the row off the main thread, as the app does, and gives it its uid. */
    public static AlarmTable store(AlarmTable alarm) {
        // The DAO returns the new row's id as a long; it is cast to int and stored as the alarm's
        // uid, so callers can use it with triggerOf and openRow.
        Thread insert = new Thread(() -> alarm.setUid((int) db().alarmDao().insert(alarm)));
        insert.start();
        try {
            insert.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return alarm;
    }

    public static List<AlarmTable> stored() {
        // blockingFirst waits for the flow's first emission, the table's contents at the time of
        // the call.
        return db().alarmDao().getAllRx().blockingFirst();
    }

    public static ShadowAlarmManager alarmManager() {
        Context context = RuntimeEnvironment.getApplication();
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** The app's alarms AlarmManager holds (WorkManager keeps one of its own there too). */
    public static List<ShadowAlarmManager.ScheduledAlarm> appAlarms() {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager().getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Keeps only entries whose saved intent targets AlarmReceiver; entries with no
            // component set are skipped too.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(AlarmReceiver.class.getName())) alarms.add(alarm);
        }
        return alarms;
    }

    /** The ids ("param_1") of the app's alarms, in the order they fire. */
    public static List<Integer> scheduledIds() {
        List<Integer> ids = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : appAlarms()) {
            // An alarm without a "param_1" extra reads as 0.
            ids.add(shadowOf(alarm.operation).getSavedIntent().getIntExtra("param_1", 0));
        }
        return ids;
    }

    public static long triggerOf(int id) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : appAlarms()) {
            // Returns the first of the app's alarms whose "param_1" matches, and fails the test if
            // none does.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("param_1", 0) == id) return alarm.triggerAtTime;
        }
        throw new AssertionError("no alarm " + id);
    }

    public static <T extends View> T view(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    public static void layout(View root) {
        // Uses the same 1080x1920 size as Start's screenshot, so RecyclerViews lay out and attach
        // their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
