/*
 * Sends Crashlytics Answers custom events. onAlarmAdd turns an AlarmTable into an "Alarm" event
 * with the hour of day, snooze time, number of days, purpose and thought, and onVideoPlay logs
 * "AddVideoPlay" with the current hour.
 */
package com.zallenix.dailyroutine.dailyroutineapp.utils;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.Calendar;

public class FabricEvents {

    public static void onAlarmAdd(AlarmTable alarm) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(alarm.getAlarmTime());
        // The hour is 0–23 in the default time zone and is sent as a string; for example, 7:30 PM
        // becomes "19".
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // A null day list counts as 0 days instead of throwing.
        int numOfDays = 0;
        if (alarm.getDays()!=null)
            numOfDays = alarm.getDays().size();

        Answers.getInstance().logCustom(new CustomEvent("Alarm")
                .putCustomAttribute("time", "" + hour)
                .putCustomAttribute("snooze", alarm.getSnoozeTime())
                .putCustomAttribute("numOfDays", numOfDays)
                .putCustomAttribute("purpose", alarm.getAlarmDetail())
                .putCustomAttribute("thought", alarm.getMyThought()));
    }

    public static void onVideoPlay() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        Answers.getInstance().logCustom(new CustomEvent("AddVideoPlay")
                .putCustomAttribute("time", "" + hour));
    }
}
