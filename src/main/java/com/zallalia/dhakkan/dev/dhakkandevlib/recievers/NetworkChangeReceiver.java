/*
 * Broadcast receiver that tells one optional listener, on each broadcast it gets, whether an
 * active network exists and is connected.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.recievers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun1Param;

/**
 * Reports on every connectivity change whether the device is connected now.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private Fun1Param<Boolean> mListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this gives null, and false is reported.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (mListener != null)
            mListener.done(networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Replaces any earlier listener; null stops the reports but leaves the receiver registered.
     */
    public void setListener(Fun1Param<Boolean> mListener) {
        this.mListener = mListener;
    }
}
