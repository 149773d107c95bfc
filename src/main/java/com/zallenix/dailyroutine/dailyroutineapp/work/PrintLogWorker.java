/*
 * Worker whose doWork reports success. createNotification posts a high-priority notification that
 * opens AlarmActivity, creating the "1" channel first on Android O and later and falling back to a
 * channel-less builder with PRIORITY_HIGH below O.
 */
package com.zallenix.dailyroutine.dailyroutineapp.work;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.WorkerParameters;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.work.SuperWorker;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.ui.activity.AlarmActivity;

public class PrintLogWorker  extends SuperWorker {

    /**
     * The manager is fetched lazily on the first createNotification call and then reused.
     */
    private NotificationManager notifManager;

    public PrintLogWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        getInputData();
        return Result.success();
    }


    public void createNotification(String title) {
        if (notifManager==null)
            notifManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = null;

        // From Android O, notifications need a channel. Channel "1" is created only if it is
        // missing, so its importance and vibration settings apply only on the first creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notifManager.getNotificationChannel("1") == null) {
                NotificationChannel mChannel = new NotificationChannel("1", "1", NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableVibration(true);
                // In Android vibration patterns, values are millisecond durations that alternate
                // between off and on, starting with off.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notifManager.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(getApplicationContext(), "1");
            Intent resultIntent = new Intent(getApplicationContext(), AlarmActivity.class);
            // SINGLE_TOP with CLEAR_TOP brings an existing AlarmActivity to the front and clears
            // activities above it, instead of stacking a new copy.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with flags 0 means repeated calls share one PendingIntent for
            // AlarmActivity.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, resultIntent, 0);
            builder.setContentTitle(title)                            // required
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)   // required
                    .setContentText(getApplicationContext().getString(R.string.app_name)) // required
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(resultPendingIntent)  //take you to new screen
                    .setTicker(title)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {  // build with lower target version
            // Below O there is no channel, so urgency comes from setPriority(PRIORITY_HIGH) rather
            // than from channel importance.
            builder = new NotificationCompat.Builder(getApplicationContext());
            Intent resultIntent = new Intent(getApplicationContext(), AlarmActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, resultIntent, 0);
            builder.setContentTitle(title)                            // required
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)   // required
                    .setContentText(getApplicationContext().getString(R.string.app_name)) // required
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(resultPendingIntent)  //take you to new screen
                    .setTicker(title)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);
        }
        Notification notification = builder.build();
        notifManager.notify(0, notification);//same id replaces the earlier notification
    }


}
