/*
 * Sends broadcasts that carry only an action name, either through a supplied context or through
 * the application-wide one.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import android.content.Context;
import android.content.Intent;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;

public class BroadCastUtils {

    public static void sendBroadCast(Context context,String broadcastName) {
        Intent intent = new Intent(broadcastName);
        context.sendBroadcast(intent);
    }

    /**
     * Needs no caller context, because it sends through the context that MyApplication holds.
     */
    public static void sendBroadCast(String broadcastName) {
        Intent intent = new Intent(broadcastName);
        MyApplication.getInstance().getmAppContext().sendBroadcast(intent);
    }
}
