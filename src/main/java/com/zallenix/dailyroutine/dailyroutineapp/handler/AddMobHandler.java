package com.zallenix.dailyroutine.dailyroutineapp.handler;

import android.util.Log;

/**
 * Stand-in for the ad service, which is not rebuilt here: it loads and plays no ad and only logs
 * each call.
 */
public class AddMobHandler {
    private static AddMobHandler instance;

    public static AddMobHandler getInstance() {
        if (instance == null)
            instance = new AddMobHandler();
        return instance;
    }

    public void load() {
        Log.i("AddMobHandler", "load: no ad service");
    }

    public void play() {
        Log.i("AddMobHandler", "play: no ad service");
    }
}
