package com.zallenix.dailyroutine.dailyroutineapp.reciever;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.zallenix.dailyroutine.dailyroutineapp.handler.AddMobHandler;
import com.zallenix.dailyroutine.dailyroutineapp.service.SchedulingService;

/**
 * Receives the alarms AlarmUtils schedules. An alarm id above 0 rings through SchedulingService,
 * holding a wake lock until the service is done; the negative id set 15 s earlier only gets the
 * ad ready.
 */
public class AlarmReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getIntExtra("param_1", 0) > 0) {
            Intent service = new Intent(context, SchedulingService.class);
            service.putExtras(intent.getExtras());
            startWakefulService(context, service);
        } else {
            AddMobHandler.getInstance().load();
        }
    }
}
