/*
 * Schedules and cancels AlarmManager broadcasts to AlarmReceiver. setAlarm keys each alarm by its
 * id, both as the PendingIntent request code and as the "param_1" extra, and it also enables
 * BootReceiver. setAlarmWithAddLoad pairs a main alarm with a second alarm 15 seconds earlier
 * under the negated id. cancleAlarm rebuilds the matching PendingIntent so AlarmManager can find
 * and drop it.
 */
package com.zallenix.dailyroutine.dailyroutineapp.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.zallenix.dailyroutine.dailyroutineapp.reciever.AlarmReceiver;
import com.zallenix.dailyroutine.dailyroutineapp.reciever.BootReceiver;

public class AlarmUtils {
    /**
     * Schedules a single exact wakeup intervalMillis after now on the elapsed-realtime clock. For
     * example, 60000 fires about 60 s later, and the time counts even while the device sleeps. It
     * always uses request code 0 and flags 0, so every call targets the same PendingIntent.
     */
    public static void setRepeatingAlarm(Context context, long intervalMillis) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // On M and later, setExactAndAllowWhileIdle lets the alarm fire even while the device is
        // idle in Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + intervalMillis, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + intervalMillis, pendingIntent);
        }
    }

    /**
     * timeInMillis is wall-clock epoch time. FLAG_UPDATE_CURRENT makes a repeat call with the same
     * id refresh the extras of the existing PendingIntent, and scheduling it again replaces the
     * earlier alarm. Below Lollipop no alarm is set, but the boot receiver is still enabled.
     */
    public static void setAlarm(Context context, long timeInMillis, int id) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putInt("param_1", id);
        intent.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(timeInMillis, pendingIntent), pendingIntent);
        }
        // enable boot receiver
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Example: id 7 at time T sets alarm 7 at T and alarm -7 at T - 15000, which is 15 s before T.
     */
    public static void setAlarmWithAddLoad(Context context, long timeInMillis, int id) {
        setAlarm(context, timeInMillis, id);
        setAlarm(context, timeInMillis - 15000, -1 * id);// negative id keeps the load alarm separate from the main alarm
    }

    public static void cancleAlarm(Context context, int id) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putInt("param_1", id);
        intent.putExtras(bundle);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);// must match the pending intent created in setAlarm
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // AlarmManager matches on request code and the intent's action, component and data; extras
        // are ignored, so the id passed as the request code is what selects the alarm.
        alarmManager.cancel(pendingIntent);
    }
}
