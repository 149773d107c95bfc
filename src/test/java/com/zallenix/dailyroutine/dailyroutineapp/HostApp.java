package com.zallenix.dailyroutine.dailyroutineapp;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallenix.dailyroutine.dailyroutineapp.work.WorkerUtils;

import org.robolectric.Robolectric;

/**
 * Does the part of Android that Robolectric skips: each run is a new process with its own
 * WorkManager (and WorkerUtils), and the manifest's content providers start before the Application.
 */
public class HostApp extends MyApplication {
    @Override
    public void onCreate() {
        try {
            for (String f : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
                java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(f);
                field.setAccessible(true);
                field.set(null, null);
            }
            java.lang.reflect.Field workerUtils = WorkerUtils.class.getDeclaredField("instance");
            workerUtils.setAccessible(true);
            workerUtils.set(null, null);
            ProviderInfo[] providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) for (ProviderInfo p : providers) {
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        super.onCreate();
    }
}
