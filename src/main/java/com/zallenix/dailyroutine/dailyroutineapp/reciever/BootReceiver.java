package com.zallenix.dailyroutine.dailyroutineapp.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.handler.SuperHandler;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallenix.dailyroutine.dailyroutineapp.utils.AlarmUtils;

/**
 * Alarms are lost on reboot, so every stored alarm is set again once the device has started.
 * AlarmUtils.setAlarm enables this receiver.
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new AlarmLoader().setAll(context);
        }
    }

    static class AlarmLoader extends SuperHandler {
        // The rows are read on the executor, off the main thread.
        void setAll(Context context) {
            mExecutor.execute(() -> {
                for (AlarmTable alarm : mAppDb.alarmDao().getAllRx().blockingFirst()) {
                    AlarmUtils.setAlarmWithAddLoad(context, alarm.getAlarmTime(), alarm.getUid());
                }
            });
        }
    }
}
