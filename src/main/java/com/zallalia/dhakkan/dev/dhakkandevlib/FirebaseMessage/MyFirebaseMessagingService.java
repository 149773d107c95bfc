/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification:
 * onMessageReceived hands the message straight to sendNotification, which picks the text, makes
 * sure the channel exists and then posts. The static count is shared by every instance of the
 * service and is not reset by the shown code.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.FirebaseMessage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static int count = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        sendNotification(remoteMessage);
    }

    /**
     * Posts the title and body of a notification message, or the "title" and "body" of a data
     * message; each message gets its own notification id from count.
     */
    private void sendNotification(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        // The notification payload wins when present; otherwise the data map is read, and a
        // missing key leaves that text null.
        String title = notification != null ? notification.getTitle() : message.getData().get("title");
        String body = notification != null ? notification.getBody() : message.getData().get("body");
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O (API 26), where a notification on a missing channel
        // is not shown; creating channel "1" only when absent leaves an existing channel's
        // settings as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel("1") == null) {
            manager.createNotificationChannel(new NotificationChannel("1", "1", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1")
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true);
        // count++ posts with the current value and then advances, so the first message uses id 0
        // and the next uses 1; reusing an id would replace the earlier notification instead of
        // adding one.
        manager.notify(count++, builder.build());
    }
}
