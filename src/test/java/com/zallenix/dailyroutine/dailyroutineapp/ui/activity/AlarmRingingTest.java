/*
 * Drives the alarm path end to end under Robolectric. An alarm row is stored and scheduled through
 * AlarmUtils, and its PendingIntent is sent from the shadow AlarmManager. The broadcast starts
 * SchedulingService, whose handled intent opens AlarmActivity, and the tests then press stop or
 * snooze, or let the 30 s sound run out. Results are read back as trigger times, scheduled ids and
 * stored rows through the TestApp helpers. The tests expect each alarm to appear twice in
 * AlarmManager: under its uid, and under the negated uid for its load alarm.
 */
package com.zallenix.dailyroutine.dailyroutineapp.ui.activity;

import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.appAlarms;
import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.scheduledIds;
import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.settle;
import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.store;
import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.stored;
import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.triggerOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.reciever.BootReceiver;
import com.zallenix.dailyroutine.dailyroutineapp.service.SchedulingService;
import com.zallenix.dailyroutine.dailyroutineapp.ui.fragments.AddRoutineFragment;
import com.zallenix.dailyroutine.dailyroutineapp.utils.AlarmUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmRingingTest {
    /**
     * Milliseconds in a day, 24 * 60 * 60 * 1000; a weekly move adds 7 * DAY = 604800000.
     */
    private static final long DAY = 86400000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the controller from the latest ring() call, so a test can take that screen through
     * pause, stop and destroy.
     */
    private ActivityController<AlarmActivity> screen;

    /** A stored alarm, scheduled as the app schedules it. */
    private AlarmTable alarm(long time, List<Integer> days) {
        // The 5 is the snooze length that snoozeReschedulesSnoozeMinutesFromNow expects from
        // alarms made here, 5 * 60000 ms.
        AlarmTable alarm = store(new AlarmTable(time, 5, "Wake", "", "Smile", days));
        // Going by the other tests, this schedules two entries, the uid and its negation for the
        // load alarm, the pair that scheduledIds() counts.
        AlarmUtils.setAlarmWithAddLoad(app, alarm.getAlarmTime(), alarm.getUid());
        return alarm;
    }

    /** Runs the broadcast AlarmManager holds for this id, as it does at the alarm's time. */
    private void fire(int id) throws PendingIntent.CanceledException {
        for (ShadowAlarmManager.ScheduledAlarm alarm : appAlarms()) {
            // Matches on the "param_1" extra; a missing extra reads as 0, so an id of 0 would
            // match such intents too.
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("param_1", 0) == id) alarm.operation.send();
        }
        // Sending only queues the broadcast, so the looper is drained to let the receiver run
        // before the caller looks for a started service.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fires the alarm and opens the screen SchedulingService starts. */
    private AlarmActivity ring(AlarmTable alarm) throws Exception {
        // the device's alarm sound, a 30 s clip
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // MediaInfo(30000, 0) gives a 30000 ms duration with no preparation delay;
        // ShadowMediaPlayer does not accept a data source with no registered info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // The broadcast only asks for SchedulingService to start; Robolectric records that request
        // without running the service.
        fire(alarm.getUid());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SchedulingService.class.getName(), service.getComponent().getClassName());
        // The recorded intent is handled synchronously on the test thread, which is what starts
        // AlarmActivity.
        Robolectric.buildIntentService(SchedulingService.class, service).create().handleIntent();
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmActivity.class.getName(), screen.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and the controller is kept
        // for later lifecycle steps.
        this.screen = Robolectric.buildActivity(AlarmActivity.class, screen).setup();
        AlarmActivity activity = this.screen.get();
        // Stops waiting either when a ringtone exists or when the activity is already finishing,
        // so an alarm that ends without ringing does not stall the test.
        settle(() -> activity.ringTone != null || activity.isFinishing());
        return activity;
    }

    /**
     * Passes when exactly one row is stored and its time equals the given one, confirming the
     * database write after stop or snooze.
     */
    private static void settleStored(long time) {
        settle(() -> stored().size() == 1 && stored().get(0).getAlarmTime() == time);
    }

    @Test
    public void alarmSavedOnTheAppsScreenRingsAndSnoozesItselfAfter30Seconds() throws Exception {
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        Fragment homeTabs = home.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        // Presses the fab in the second child fragment of the container fragment, which swaps
        // AddRoutineFragment into the container.
        homeTabs.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.fab).performClick();
        settle(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragContainer) instanceof AddRoutineFragment);
        View form = home.getSupportFragmentManager().findFragmentById(R.id.fragContainer).getView();
        ((EditText) form.findViewById(R.id.tvDesc)).setText("Wake");
        ((EditText) form.findViewById(R.id.tvMyThought)).setText("Smile");
        form.findViewById(R.id.addAlarm).performClick();
        // Two ids are the new alarm and its load alarm, so the row is stored by this point.
        settle(() -> scheduledIds().size() == 2);
        AlarmTable alarm = stored().get(0);
        AlarmActivity activity = ring(alarm);

        Notification alert = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("alert", alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Wake", ((TextView) activity.findViewById(R.id.tvDetail)).getText().toString());
        assertEquals("Smile", ((TextView) activity.findViewById(R.id.tvThought)).getText().toString());
        // Accepts a title such as "Alarm  07:05 AM": two spaces, then a two-digit hour and minute
        // and AM or PM.
        assertTrue(((TextView) activity.findViewById(R.id.tvTitle)).getText().toString().trim()
                .matches("Alarm {2}\\d\\d:\\d\\d [AP]M"));
        assertNotNull(activity.ringTone);

        // Advancing the clock 30 s lets the screen's timeout run, which snoozes the alarm without
        // any button press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Computed after the clock moved; snooze minutes times 60000 gives milliseconds, e.g. 5
        // gives 300000.
        long snoozed = System.currentTimeMillis() + alarm.getSnoozeTime() * 60000;
        assertNull(activity.ringTone);
        assertTrue(activity.isFinishing());
        // 5000 ms of slack, since the snooze time was taken at a slightly different instant than
        // this one.
        assertTrue(Math.abs(triggerOf(alarm.getUid()) - snoozed) < 5000);
        // the home list stops observing, so the snoozed row's re-save lays out nothing after the test
        homeScreen.pause().stop().destroy();
    }

    /** Do-not-disturb without policy access: the system refuses volume changes. */
    @Implements(AudioManager.class)
    public static class RefusingAudioManager extends ShadowAudioManager {
        @Implementation
        @Override
        protected void setStreamVolume(int streamType, int index, int flags) {
            // Imitates do-not-disturb without notification policy access, where the system refuses
            // any volume change.
            throw new SecurityException("Not allowed to change Do Not Disturb state");
        }
    }

    @Test
    @Config(shadows = RefusingAudioManager.class)
    public void ringsWhenTheVolumeCannotBeChanged() throws Exception {
        // the volume the user left the phone at
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(5);
        // The ringtone must still play even though the app's volume change throws.
        AlarmActivity activity = ring(alarm(System.currentTimeMillis() + 60000, new ArrayList<>()));
        assertTrue(activity.ringTone.isPlaying());
    }

    @Test
    public void leavingTheRingingScreenStopsTheSound() throws Exception {
        Ringtone sound = ring(alarm(System.currentTimeMillis() + 60000, new ArrayList<>())).ringTone;
        assertTrue(sound.isPlaying());
        // Destroying through the kept controller checks that the activity's teardown stops the
        // sound.
        screen.pause().stop().destroy();
        assertFalse(sound.isPlaying());
    }

    @Test
    public void loadAlarmAndUnknownIdDoNotRing() throws Exception {
        AlarmTable alarm = alarm(System.currentTimeMillis() + 60000, new ArrayList<>());
        // Clearing first makes entry 0 the log from this fire, not from earlier setup.
        ShadowLog.clear();
        // The negated uid fires only the load alarm, which must log and start no service.
        fire(-alarm.getUid());
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("load: no ad service", ShadowLog.getLogsForTag("AddMobHandler").get(0).msg);

        // No row has uid 999, so the screen must finish without ever assigning a ringtone.
        Intent unknown = new Intent(app, AlarmActivity.class).putExtra("param_1", 999);
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class, unknown).setup().get();
        settle(activity::isFinishing);
        assertNull(activity.ringTone);
    }

    @Test
    public void stopMovesARepeatingAlarmAWeekAndDeletesAOneShot() throws Exception {
        // Calendar days run from Sunday = 1 to Saturday = 7, so a list holding only today repeats
        // the alarm weekly.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        long time = System.currentTimeMillis() + 60000;
        AlarmTable weekly = alarm(time, new ArrayList<>(Collections.singletonList(today)));
        AlarmActivity activity = ring(weekly);
        activity.findViewById(R.id.btnStop).performClick();
        assertNull(activity.ringTone);
        assertTrue(activity.isFinishing());
        // With today as the only selected day, stop moves the trigger exactly one week, time +
        // 604800000.
        assertEquals(time + 7 * DAY, triggerOf(weekly.getUid()));
        settleStored(time + 7 * DAY);

        // Same time, no days: a one-shot alarm, which stop deletes, leaving only the weekly row.
        AlarmTable once = alarm(time, new ArrayList<>());
        AlarmActivity oneShot = ring(once);
        oneShot.findViewById(R.id.btnStop).performClick();
        assertNull(oneShot.ringTone);
        settle(() -> stored().size() == 1 && oneShot.isFinishing());
        assertEquals(weekly.getUid(), stored().get(0).getUid());
    }

    @Test
    public void snoozeReschedulesSnoozeMinutesFromNow() throws Exception {
        AlarmTable alarm = alarm(System.currentTimeMillis() + 60000, new ArrayList<>());
        AlarmActivity activity = ring(alarm);
        activity.findViewById(R.id.btnSnooze).performClick();
        long snoozed = System.currentTimeMillis() + 5 * 60000;
        assertTrue(Math.abs(triggerOf(alarm.getUid()) - snoozed) < 5000);
        assertEquals(triggerOf(alarm.getUid()) - 15000, triggerOf(-alarm.getUid()));
        assertNull(activity.ringTone);
        assertTrue(activity.isFinishing());
        settleStored(alarm.getAlarmTime());
    }

    @Test
    public void bootCompletedSetsEveryStoredAlarmAgain() {
        ComponentName boot = new ComponentName(app, BootReceiver.class);
        // Before any alarm is stored, the boot receiver is in its default state; storing and
        // scheduling the two alarms below switches it to enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.getPackageManager().getComponentEnabledSetting(boot));
        AlarmTable first = alarm(System.currentTimeMillis() + 60000, new ArrayList<>());
        AlarmTable second = alarm(System.currentTimeMillis() + 120000, new ArrayList<>());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(boot));
        // a reboot clears every alarm
        for (int id : scheduledIds()) AlarmUtils.cancleAlarm(app, id);
        // Nothing is scheduled now, so every entry counted below comes from the boot handling.
        assertTrue(scheduledIds().isEmpty());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Four ids: both alarms plus their load alarms.
        settle(() -> scheduledIds().size() == 4);
        List<Integer> ids = scheduledIds();
        Collections.sort(ids);
        // Sorted ascending; the expected order holds because the second row has the larger uid, so
        // -second is smallest.
        assertEquals(Arrays.asList(-second.getUid(), -first.getUid(), first.getUid(), second.getUid()), ids);
        assertEquals(second.getAlarmTime(), triggerOf(second.getUid()));
    }

    @Test
    public void stopStepsToTheNearestSelectedWeekday() throws Exception {
        // as on a Friday with Monday and Friday selected: the other day lies 3 days ahead
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        long time = System.currentTimeMillis() + 60000;
        // (today + 2) % 7 + 1 is always the day three ahead, e.g. Saturday 7 gives (9 % 7) + 1 =
        // 3, Tuesday, nearer than today a week on.
        AlarmTable alarm = alarm(time, new ArrayList<>(Arrays.asList((today + 2) % 7 + 1, today)));
        ring(alarm).findViewById(R.id.btnStop).performClick();
        assertEquals(time + 3 * DAY, triggerOf(alarm.getUid()));
        settleStored(time + 3 * DAY);
    }

    @Test
    public void onlyTheFirstOfStopSnoozeAndTimeoutTakesEffect() throws Exception {
        long time = System.currentTimeMillis() + 60000;
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        AlarmTable alarm = alarm(time, new ArrayList<>(Collections.singletonList(today)));
        AlarmActivity activity = ring(alarm);
        activity.findViewById(R.id.btnStop).performClick();
        activity.findViewById(R.id.btnSnooze).performClick();
        // After stop, neither the snooze press nor the timeout may reschedule; the weekly move
        // stays and only the alarm and its load alarm are scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(time + 7 * DAY, triggerOf(alarm.getUid()));
        assertEquals(2, scheduledIds().size());
    }

    @Test
    public void cancleAlarmRemovesExactlyWhatSetAlarmScheduled() {
        // Schedules 4 and -4, while setAlarm below schedules only 5, so each cancel must remove
        // just the id it names.
        AlarmUtils.setAlarmWithAddLoad(app, System.currentTimeMillis() + 60000, 4);
        AlarmUtils.setAlarm(app, System.currentTimeMillis() + 90000, 5);
        AlarmUtils.cancleAlarm(app, 4);
        assertEquals(Arrays.asList(-4, 5), scheduledIds());
        AlarmUtils.cancleAlarm(app, -4);
        assertEquals(Collections.singletonList(5), scheduledIds());
    }
}
