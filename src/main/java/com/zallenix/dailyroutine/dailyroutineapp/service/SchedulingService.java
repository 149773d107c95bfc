/*
 * Runs on the IntentService worker thread for each intent forwarded by the alarm receiver. It
 * copies the incoming extras into a new intent for AlarmActivity, adds fromNotification=true,
 * posts a notification and starts the activity. Only after that does it hand the intent back to
 * AlarmReceiver. The mNotificationManager field is looked up again on every call.
 */
package com.zallenix.dailyroutine.dailyroutineapp.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.reciever.AlarmReceiver;
import com.zallenix.dailyroutine.dailyroutineapp.ui.activity.AlarmActivity;

public class SchedulingService extends IntentService {
  public static final String TAG = "Scheduling Demo";
  /**
   * A fixed id, so a new alarm notification replaces the previous one instead of stacking.
   */
  public static final int NOTIFICATION_ID = 1;
  private NotificationManager mNotificationManager;

  public SchedulingService() {
    super("SchedulingService");
  }

  @Override protected void onHandleIntent(Intent intent) {
    // Send the alarm notification and open the alarm screen.

      sendNotification("alarm",intent);


    // Release the wake lock provided by the WakefulBroadcastReceiver.
    AlarmReceiver.completeWakefulIntent(intent);
  }

  // Post an alert notification and launch AlarmActivity with the received extras.
  private void sendNotification(String msg, Intent intent) {
    mNotificationManager = (NotificationManager)
        this.getSystemService(Context.NOTIFICATION_SERVICE);

    Intent notificationIntent = new Intent(this,AlarmActivity.class);
    Bundle data = new Bundle();
    // Copies every extra unchanged, so AlarmActivity finds the alarm id under the same "param_1"
    // key the sender used.
    data.putAll(intent.getExtras());
    data.putBoolean("fromNotification",true);
    notificationIntent.putExtras(data);


    // Android 8 and later drop a notification without a channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager.getNotificationChannel("1") == null) {
      // Id and name are both "1", matching the builder below; the lookup above makes this run only
      // until the channel exists.
      mNotificationManager.createNotificationChannel(new NotificationChannel("1", "1", NotificationManager.IMPORTANCE_HIGH));
    }
    NotificationCompat.Builder mBuilder =
        new NotificationCompat.Builder(this, "1")
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentTitle("alert")
        .setStyle(new NotificationCompat.BigTextStyle()
               .bigText(msg))
        .setContentText(msg);

    mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    // Required because a Service has no task of its own to start an activity into.
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(notificationIntent);
  }
}
