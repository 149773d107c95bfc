/*
 * Tests the app's background pieces under Robolectric: the delayed auto-start check, the home
 * screen's auto-start prompt, WorkerUtils' enqueue and cancel calls, the alarm notification, push
 * messages, connectivity, SMS and generic broadcasts. The state and workSpec helpers poll
 * WorkManager through settle until a request is stored, then read it. runScheduled starts the
 * stored check at once, as the job service would at its time, and waits until it ends. smsPdu and
 * septets build a real SMS PDU, so SmsReceiver has to parse a message it could get from the radio.
 */
package com.zallenix.dailyroutine.dailyroutineapp;

import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Telephony;

import androidx.fragment.app.DialogFragment;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.firebase.messaging.RemoteMessage;
import com.zallalia.dhakkan.dev.dhakkandevlib.FirebaseMessage.MyFirebaseMessagingService;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.dhakkandevlib.recievers.GenericReciever;
import com.zallalia.dhakkan.dev.dhakkandevlib.recievers.SmsReceiver;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.PrefUtil;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.ReceiverUtils;
import com.zallenix.dailyroutine.dailyroutineapp.ui.activity.AlarmActivity;
import com.zallenix.dailyroutine.dailyroutineapp.ui.activity.HomeActivity;
import com.zallenix.dailyroutine.dailyroutineapp.work.CheckAutoStart;
import com.zallenix.dailyroutine.dailyroutineapp.work.PrintLogWorker;
import com.zallenix.dailyroutine.dailyroutineapp.work.WorkerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BackgroundWorkTest {
    /**
     * The application under test, shared by every test for system services and broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Waits for the enqueued work to be stored, then reads its state. */
    private static WorkInfo.State state(String id) throws Exception {
        // WorkManager stores a request asynchronously, so this polls until getWorkInfoById finds
        // the id instead of reading a null at once.
        settle(() -> {
            try {
                return WorkManager.getInstance().getWorkInfoById(UUID.fromString(id)).get() != null;
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so the future's failures are
                // rethrown unchecked and fail the test.
                throw new RuntimeException(e);
            }
        });
        return WorkManager.getInstance().getWorkInfoById(UUID.fromString(id)).get().getState();
    }

    private static WorkSpec workSpec(String id) throws Exception {
        // Called only to wait until the request is stored, so the database read below does not
        // miss it.
        state(id);
        WorkSpec[] spec = new WorkSpec[1];
        // The DAO call runs on its own thread and is joined, keeping the Room query off the main
        // looper; the one-element array carries the result out of the lambda.
        Thread read = new Thread(() -> spec[0] = WorkManagerImpl.getInstance().getWorkDatabase().workSpecDao().getWorkSpec(id));
        read.start();
        read.join();
        return spec[0];
    }

    private static Boolean autoStart() {
        return PrefUtil.readBoolFromPref(null, "auto_start");
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** What JobScheduler does at the work's time: WorkManager's job service starts the work. */
    private static void runScheduled(String id) throws Exception {
        // Makes sure the id names the auto-start check before it is run, so a wrong id fails here
        // and not in a later assertion.
        assertEquals(CheckAutoStart.class.getName(), workSpec(id).workerClassName);
        // Starts the stored work right away, skipping its initial delay.
        WorkManagerImpl.getInstance().startWork(id);
        // Polls until the work reaches a finished state, then requires that it succeeded rather
        // than failed or was cancelled.
        settle(() -> {
            try {
                return state(id).isFinished();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals(WorkInfo.State.SUCCEEDED, state(id));
    }

    @Test
    public void applicationSchedulesTheAutoStartCheckAndItRecordsAutoStart() throws Exception {
        // At startup the app stores the check's work id under "auto_start_worker"; the test reads
        // that id and inspects the request behind it.
        String id = PrefUtil.readStringFromPref(null, "auto_start_worker");
        // The initial delay must be within one second of 5000 ms, so anything from 4001 to 4999 or
        // 5001 to 5999 passes.
        assertTrue(Math.abs(workSpec(id).initialDelay - 5000) < 1000);
        assertEquals(WorkInfo.State.ENQUEUED, state(id));
        // Before the check runs, the application does not yet report auto start as enabled.
        assertFalse(MyApplication.getInstance().isAutoStartEnable());

        runScheduled(id);
        assertTrue(autoStart());
    }

    @Test
    public void aCheckRunMoreThan15MinutesLateRecordsNoAutoStart() throws Exception {
        // Sets the flag beforehand, so a false value afterwards shows that the late run wrote it.
        PrefUtil.writeBoolToPref(null, "auto_start", true);
        // The check is dated 20 * 60 * 1000 = 1,200,000 ms in the past, 20 minutes, which the test
        // name treats as more than 15 minutes late.
        runScheduled(WorkerUtils.getInstance().checkAutoStart(System.currentTimeMillis() - 20 * 60 * 1000));
        assertFalse(autoStart());
    }

    @Test
    public void homeAsksForAutoStartOnlyWhileNotSetAndTheMakerNeedsIt() {
        // On a default device no prompt fragment exists under the tag the app uses for its dialog.
        assertNull(TestApp.startHome().getSupportFragmentManager().findFragmentByTag(""));

        // Makes the device report a vivo maker and registers the maker's background-start settings
        // activity, so the app finds a screen to send the user to.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "vivo");
        ComponentName settings = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        HomeActivity home = TestApp.startHome();
        DialogFragment ask = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("");
        AlertDialog dialog = (AlertDialog) ask.getDialog();
        assertEquals("Enable Alarm", shadowOf(dialog).getTitle().toString());
        // Pressing the positive button has to start exactly that settings component, which is
        // checked as the next started activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> true);
        assertEquals(settings, shadowOf(home).getNextStartedActivity().getComponent());

        // the app starts again once the check has recorded auto start
        PrefUtil.writeBoolToPref(null, "auto_start", true);
        // Reruns the application's onCreate so it reads the flag again, as a fresh process would.
        app.onCreate();
        assertTrue(MyApplication.getInstance().isAutoStartEnable());
        assertNull(TestApp.startHome().getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void workerUtilsEnqueueAndCancelTheRealWork() throws Exception {
        WorkerUtils work = WorkerUtils.getInstance();
        // repeatedWork must leave exactly one enqueued request under WORK_TAG.
        work.repeatedWork();
        List<WorkInfo> repeated = WorkManager.getInstance().getWorkInfosByTag(WorkerUtils.WORK_TAG).get();
        assertEquals(1, repeated.size());
        assertEquals(WorkInfo.State.ENQUEUED, repeated.get(0).getState());

        // A check due one minute ahead is stored under the "worker_key" preference, so stopWork
        // can find it by that key and cancel it.
        String check = work.checkAutoStart(System.currentTimeMillis() + 60000);
        assertEquals(check, PrefUtil.readStringFromPref(null, "worker_key"));
        assertEquals(WorkInfo.State.ENQUEUED, state(check));
        work.stopWork("worker_key");
        assertEquals(WorkInfo.State.CANCELLED, state(check));

        // The periodic request is cancelled by its UUID string, the other cancel path.
        work.cancelWorkByUUID(repeated.get(0).getId().toString());
        assertEquals(WorkInfo.State.CANCELLED, state(repeated.get(0).getId().toString()));
    }

    @Test
    public void printLogWorkerPostsAHighPriorityNotificationOpeningTheAlarm() {
        // Hand-built WorkerParameters with empty input and a direct executor (Runnable::run),
        // enough to construct the worker without WorkManager.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        // createNotification is called directly; the worker's doWork is not run.
        new PrintLogWorker(app, parameters).createNotification("Get up");

        Notification notification = notifications().get(0);
        assertEquals("Get up", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Daily Routine Alarm", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's channel must have high importance, read back from the
        // NotificationManager by the channel id the notification carries.
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(notification.getChannelId()).getImportance());
        // Tapping the notification must open AlarmActivity, checked through the PendingIntent's
        // saved intent.
        assertEquals(AlarmActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushMessagesBecomeNotifications() {
        // First proves that the manifest routes the Firebase messaging action to the app's
        // service, so the calls below reach the same class a real push would.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        MyFirebaseMessagingService service = org.robolectric.Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@gcm.googleapis.com").addData("title", "Tip").addData("body", "Drink water").build());
        service.onMessageReceived(new RemoteMessage.Builder("app@gcm.googleapis.com").addData("title", "Tip").addData("body", "Walk").build());

        // Two messages with the same title must leave two notifications, so the second does not
        // replace the first.
        assertEquals(2, notifications().size());
        List<String> bodies = new ArrayList<>();
        for (Notification notification : notifications()) {
            assertEquals("Tip", notification.extras.getString(Notification.EXTRA_TITLE));
            bodies.add(notification.extras.getString(Notification.EXTRA_TEXT));
        }
        // Bodies are checked as a set, because the order the shadow returns notifications is not
        // relied on.
        assertTrue(bodies.contains("Drink water") && bodies.contains("Walk"));
    }

    @Test
    public void connectivityChangesReachTheConnectionObserver() {
        List<Boolean> seen = new ArrayList<>();
        // Collects every value the connection stream emits, false for offline and true for online.
        MyApplication.observeConnection().subscribe(seen::add);
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Each broadcast is awaited before the network changes again, so the two emissions cannot
        // merge or swap order.
        settle(() -> seen.size() == 1);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(() -> seen.size() == 2);
        assertEquals(false, seen.get(0));
        assertEquals(true, seen.get(1));
    }

    /** A GSM SMS-DELIVER PDU with an alphanumeric sender; letters, digits and spaces only. */
    private static byte[] smsPdu(String sender, String body) {
        // Writes the SMS-DELIVER fields in order: header bytes, sender length, type byte, packed
        // sender, a fixed block of protocol and timestamp bytes, then body length and packed body.
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00);
        pdu.write(0x04);
        // The sender's length is given in semi-octets of its 7-bit packing: "AXSOCONT" has 8
        // chars, 56 bits, and (56 + 3) / 4 = 14 semi-octets, 7 bytes.
        pdu.write((sender.length() * 7 + 3) / 4);
        pdu.write(0xD0);
        pdu.writeBytes(septets(sender));
        pdu.writeBytes(new byte[]{0, 0, 0x62, 0x21, 0x71, 0x11, 0, 0, 0});
        // The body's length is given in characters (septets), not in packed bytes.
        pdu.write(body.length());
        pdu.writeBytes(septets(body));
        return pdu.toByteArray();
    }

    /**
     * Packs 7-bit characters least significant bit first; each char's own code is used as its
     * septet, which holds for letters, digits and space.
     */
    private static byte[] septets(String text) {
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        int bits = 0, buffer = 0;
        for (char c : text.toCharArray()) {
            // The new char is shifted above the bits still waiting in the buffer.
            buffer |= c << bits;
            // Writes one byte for each full 8 bits: after two chars 14 bits are waiting, one byte
            // goes out and 6 bits stay.
            for (bits += 7; bits >= 8; bits -= 8, buffer >>>= 8) packed.write(buffer & 0xFF);
        }
        // Flushes a last partial byte; 8 chars give 56 bits, exactly 7 bytes, and nothing is left
        // to flush.
        if (bits > 0) packed.write(buffer);
        return packed.toByteArray();
    }

    @Test
    public void smsReceiverPassesOnlyTheProvidersMessages() {
        List<String> received = new ArrayList<>();
        SmsReceiver.bindListener(received::add);
        ReceiverUtils.registerReceiver(app, new SmsReceiver(), Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // Sends the same kind of message from two senders; only the first sender's text may reach
        // the listener.
        for (String sender : new String[]{"AXSOCONT", "OTHERS"}) {
            Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                    .putExtra("pdus", new Object[]{smsPdu(sender, "Code 4711 from " + sender)});
            app.sendBroadcast(sms);
        }
        // Drains the main looper once so both broadcasts have been delivered before the list is
        // checked.
        settle(() -> true);
        assertEquals(Collections.singletonList("Code 4711 from AXSOCONT"), received);
    }

    @Test
    public void genericRecieverPassesTheAction() {
        List<String> actions = new ArrayList<>();
        GenericReciever reciever = new GenericReciever();
        reciever.setListener(actions::add);
        ReceiverUtils.registerReceiver(app, reciever, "com.zallenix.dailyroutine.REFRESH");
        ReceiverUtils.broadCastMsg(app, "com.zallenix.dailyroutine.REFRESH");
        settle(() -> actions.size() == 1);
        // After unregistering, the second broadcast must not reach the listener; settle(() ->
        // true) gives it one pass to arrive before the list must still hold one action.
        ReceiverUtils.unRegisterReceiver(app, reciever);
        ReceiverUtils.broadCastMsg(app, "com.zallenix.dailyroutine.REFRESH");
        settle(() -> true);
        assertEquals(Collections.singletonList("com.zallenix.dailyroutine.REFRESH"), actions);
    }
}
