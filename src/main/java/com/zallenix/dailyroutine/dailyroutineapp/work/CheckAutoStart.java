/*
 * Background worker that records in the "auto_start" preference whether it ran soon after its
 * scheduled start time. The check applies only while WorkerUtils.isAppRunning is false.
 */
package com.zallenix.dailyroutine.dailyroutineapp.work;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.work.SuperWorker;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.PrefUtil;

public class CheckAutoStart extends SuperWorker {
    public CheckAutoStart(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // A missing "param_1" reads as 0, which skips the preference write entirely.
        long startTime = getInputData().getLong("param_1", 0);
        Log.e("work", "1");
        if (!WorkerUtils.isAppRunning) {
            Log.e("work", "2");
            if (startTime != 0) {
                Log.e("work", "3");
                boolean autoStart = false;
                // The limit is 15 * 60 * 1000 = 900000 ms. If the worker runs 5 minutes after
                // startTime the result is true; after 20 minutes it is false. A startTime in the
                // future gives a negative difference, which also counts as true.
                if (System.currentTimeMillis() - startTime < 15 * 60 * 1000) {
                    Log.e("work", "4");
                    autoStart = true;
                } else {
                    Log.e("work", "5");

                }
                PrefUtil.writeBoolToPref(getApplicationContext(), "auto_start", autoStart);
            }
        } else {
            Log.e("work", "6");
        }
        // The worker always reports success, so WorkManager never retries it.
        return Result.success();
    }

}
