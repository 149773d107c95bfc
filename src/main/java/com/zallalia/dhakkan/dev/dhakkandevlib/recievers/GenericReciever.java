/*
 * Broadcast receiver that passes only each received intent's action string to one replaceable
 * callback; with no callback set, broadcasts are dropped.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun1Param;

public class GenericReciever extends BroadcastReceiver {
    private Fun1Param<String> mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(mListener != null){
            mListener.done(intent.getAction());
        }
    }

    /**
     * A later call replaces the earlier callback, and passing null stops forwarding.
     */
    public void setListener(Fun1Param<String> mListener) {
        this.mListener = mListener;
    }
}
