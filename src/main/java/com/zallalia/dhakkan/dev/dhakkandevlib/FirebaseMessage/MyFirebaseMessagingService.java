package com.zallalia.dhakkan.dev.dhakkandevlib.FirebaseMessage;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Every received message is passed straight on to sendNotification, with no filtering by type.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static int count = 0;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        sendNotification(remoteMessage);
    }

    private void sendNotification(RemoteMessage message) {
    }
}
