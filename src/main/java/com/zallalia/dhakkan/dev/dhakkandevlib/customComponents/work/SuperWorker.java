/*
 * Base class for background workers that use mApiInterface. Each subclass instance has the field
 * filled in its constructor, before WorkManager can call doWork.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import javax.inject.Inject;

/**
 * Base worker. The constructor injects mApiInterface, so MyApplication must already be created.
 */
public abstract class SuperWorker extends Worker {

    /**
     * Filled by the application component's inject call; subclasses read it but do not set it.
     */
    @Inject
    protected ApiInterface mApiInterface;

    public SuperWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        MyApplication.getInstance().getAppComponent().inject(this);
    }
}
