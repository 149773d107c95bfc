/*
 * Registers a receiver for one action, unregisters it, and broadcasts an action-only intent that
 * reaches receivers registered for that action string.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ReceiverUtils {

    public static void registerReceiver(Context context, BroadcastReceiver receiver, String action){
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);

        context.registerReceiver(receiver, filter);
    }

    public static void unRegisterReceiver(Context context, BroadcastReceiver receiver){
        // Must use the registering Context; an unknown receiver throws IllegalArgumentException.
        context.unregisterReceiver(receiver);
    }

    public static void broadCastMsg(Context context, String type) {
        Intent intent = new Intent();
        intent.setAction(type);
        context.sendBroadcast(intent);
    }
}
