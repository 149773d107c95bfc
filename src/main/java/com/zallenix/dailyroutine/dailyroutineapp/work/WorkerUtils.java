/*
 * Singleton wrapper around WorkManager for scheduling CheckAutoStart. repeatedWork replaces any
 * tagged periodic run, and checkAutoStart schedules one delayed run carrying the target time. The
 * UUID of the latest one-time request is kept under the "worker_key" preference so stopWork can
 * cancel it before the next one is scheduled.
 */
package com.zallenix.dailyroutine.dailyroutineapp.work;

import android.util.Log;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.PrefUtil;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class WorkerUtils {
    /**
     * Static flag that CheckAutoStart reads to decide whether to record the auto-start result;
     * this class only declares it.
     */
    public static boolean isAppRunning;
    private static WorkerUtils instance;
    private WorkManager mWorkManager;
    public static final String WORK_TAG= "log2";

    /**
     * The instance is created lazily on the first call and returned on every later call.
     */
    public static WorkerUtils getInstance() {
        if (instance == null)
            instance = new WorkerUtils();
        return instance;
    }

    private WorkerUtils() {
        mWorkManager = WorkManager.getInstance();
    }

    public void repeatedWork() {
        cancelWorkByTag(WORK_TAG);// cancel previous work and create new one with same tag name
        // Arguments: a 3-minute repeat interval and a 5-minute flex window, exactly as passed to
        // WorkManager.
        PeriodicWorkRequest.Builder myWorkBuilder =
                new PeriodicWorkRequest.Builder(CheckAutoStart.class, 3, TimeUnit.MINUTES, 5, TimeUnit.MINUTES);
        myWorkBuilder.addTag(WORK_TAG);
        PeriodicWorkRequest myWork =
                myWorkBuilder.build();
        mWorkManager.enqueue(myWork);
    }

    /**
     * Example: time = now + 60000 gives a 60000 ms delay. The target time travels as "param_1",
     * and the new request's UUID is saved under "worker_key" and also returned.
     */
    public String checkAutoStart(long time) {
        stopWork("worker_key");
        long delay = time - System.currentTimeMillis();
        Data.Builder builder = new Data.Builder();
        builder.putLong("param_1", time);

        OneTimeWorkRequest autoStartRequest =
                new OneTimeWorkRequest.Builder(CheckAutoStart.class).
                        setInitialDelay(delay, TimeUnit.MILLISECONDS).setInputData(builder.build()).build();
        mWorkManager.enqueue(autoStartRequest);
        UUID uuid = autoStartRequest.getId();
        Log.e("work key", "" + uuid);
        PrefUtil.writeStringToPref(MyApplication.getmAppContext(), "worker_key", "" + uuid);
        return uuid.toString();
    }

    /**
     * A missing or blank stored value cancels nothing. A non-blank value that is not a valid UUID
     * makes UUID.fromString throw IllegalArgumentException.
     */
    public void stopWork(String key) {
        String uuid = PrefUtil.readStringFromPref(MyApplication.getmAppContext(), key);
        if (uuid != null && !uuid.trim().equals(""))
                mWorkManager.cancelWorkById(UUID.fromString(uuid));
    }

    /**
     * Unlike stopWork, this does no blank check, so a malformed string throws.
     */
    public void cancelWorkByUUID(String uuid) {
        mWorkManager.cancelWorkById(UUID.fromString(uuid));
    }

    /**
     * Package-private: only classes in this package can cancel by tag.
     */
    void cancelWorkByTag(String tag) {
        mWorkManager.cancelAllWorkByTag(tag);
    }



}
