/*
 * Sets up process-wide state when the app starts: onCreate stores the instance and context in
 * static fields, schedules a delayed auto-start check through WorkManager, registers a
 * connectivity receiver, builds the Dagger component that fills the database and API fields, then
 * registers icon font modules. Connectivity changes reach subscribers through one static emitter:
 * observeConnection stores the emitter of its latest subscriber, and the receiver's listener
 * pushes each change to it. The auto-start work id is kept in preferences so that the previous
 * request can be cancelled before a new one is queued.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zallenix.dailyroutine.dailyroutineapp.work.CheckAutoStart;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.component.AppComponent;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.component.DaggerAppComponent;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.AppModule;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.DbModule;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.ExecutorModule;
import com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules.NetworkModule;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun1Param;
import com.zallalia.dhakkan.dev.dhakkandevlib.recievers.NetworkChangeReceiver;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.PrefUtil;
import com.zallalia.dhakkan.dev.intermediatelibrary.Enums;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.EntypoModule;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.IoniconsModule;
import com.joanzapata.iconify.fonts.MaterialCommunityModule;
import com.joanzapata.iconify.fonts.MaterialModule;
import com.joanzapata.iconify.fonts.MeteoconsModule;
import com.joanzapata.iconify.fonts.SimpleLineIconsModule;
import com.joanzapata.iconify.fonts.TypiconsModule;
import com.joanzapata.iconify.fonts.WeathericonsModule;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class MyApplication extends MultiDexApplication implements IConstants.ISNetwork,IConstants {
    /**
     * Both statics are set at the start of onCreate and are null before it runs.
     */
    protected static MyApplication myApplication;
    protected static Context mAppContext;
    protected AppComponent mAppComponent;
    /**
     * Passed to ExecutorModule as the thread count when the component is built.
     */
    protected static int maxThread = 4;
    /**
     * Filled by mAppComponent.inject in onCreate; null before that, including while onAutoStart
     * and registerReceiver run.
     */
    @Inject
    protected AppDatabase mAppDb;
    @Inject
    protected ApiInterface mApi;
    private boolean isAutoStartEnable;
    private static boolean isAppRunning;

    NetworkChangeReceiver networkReceiver;
    /**
     * Empty hook called from onAutoStart with the saved preference; it runs before the component
     * is built, so an override cannot use mAppDb or mApi.
     */
    public void sendEnableEvent(boolean b){
    }
    /**
     * Each new subscription overwrites the static emitter, so only the latest subscriber receives
     * changes; earlier subscribers stay subscribed but get nothing more, and the stream never
     * completes on its own.
     */
    public static Observable<Boolean> observeConnection() {
        return Observable.create(emitter -> {
            try {
                MyApplication.emitter = emitter;
            }catch (Exception e){
                emitter.onError(e);
            }
        });

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, lets classes in secondary dex files load
        // during application start-up.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        mAppContext = getApplicationContext();
        // Runs before the component is built, so it relies only on the static context and
        // preferences.
        onAutoStart();
        /**========================*NETWORK EVENT*======================**/
        registerReceiver();

        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule("https://app-server.example/"))
                .dbModule(new DbModule("user_db"))
                .executorModule(new ExecutorModule(maxThread))
                .build();
        // Sets mAppDb and mApi; anything that read them earlier in onCreate saw null.
        mAppComponent.inject(this);

        /**========================*FONT ICON*======================**/
        Iconify
                .with(new FontAwesomeModule())
                .with(new EntypoModule())
                .with(new TypiconsModule())
                .with(new MaterialModule())
                .with(new MaterialCommunityModule())
                .with(new MeteoconsModule())
                .with(new WeathericonsModule())
                .with(new SimpleLineIconsModule())
                .with(new IoniconsModule());

    }
    /**
     * Returns null if called before onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return myApplication;
    }

    public static synchronized Context getmAppContext() {
        return mAppContext;
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }
    public void registerReceiver(){
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver gets the system connectivity broadcasts until unregisterComponentCallbacks
        // removes it.
        registerReceiver(networkReceiver, intentFilter);
        networkReceiver.setListener(new Fun1Param<Boolean>() {
            @Override
            public void done(Boolean aBoolean) {
                // Changes arriving before any observeConnection subscription are dropped.
                if(emitter!=null)
                    emitter.onNext(aBoolean);
            }
        });

    }

    @Override
    public void registerComponentCallbacks(ComponentCallbacks callback) {
        super.registerComponentCallbacks(callback);
        Log.e("app", "start");
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        Log.e("app", "close");
        super.unregisterComponentCallbacks(callback);
        if(networkReceiver!=null){
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, as on a second call; the catch ignores that.
                unregisterReceiver(networkReceiver);
            }catch (Exception ex){
            }
        }
    }
    private static ObservableEmitter<Boolean> emitter;

    public boolean isAppRunning() {
        return isAppRunning;
    }

    /**
     * Writes the static field, so the value is shared across the process rather than held per
     * instance.
     */
    public void setAppRunning(boolean appRunning) {
        isAppRunning = appRunning;
    }
    private void onAutoStart() {
        isAutoStartEnable = PrefUtil.isEnable(Enums.Setting.AUTO_START.getValue());
        sendEnableEvent(isAutoStartEnable);
        // Reset to false on every start.
        isAppRunning = false;
        // Asks for the check five seconds from now; checkAutoStart turns the absolute time back
        // into a delay of about 5000 ms.
        checkAutoStart(System.currentTimeMillis()+5000);
    }

    /**
     * Cancels the earlier auto-start request, then enqueues a one-time CheckAutoStart request
     * delayed until time, passing time as "param_1". Example: time = now + 5000 gives a 5000 ms
     * delay, while a time already past gives a delay of zero or less.
     */
    public String checkAutoStart(long time){
        stopWork("auto_start_worker");
        long delay = time - System.currentTimeMillis();
        Data.Builder builder = new Data.Builder();
        builder.putLong("param_1",time);

        OneTimeWorkRequest mRequest =
                new OneTimeWorkRequest.Builder(CheckAutoStart.class)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .setInputData(builder.build())
                        .build();
        WorkManager.getInstance().enqueue(mRequest);
        UUID id =mRequest.getId();
        // The stored id is what the next stopWork("auto_start_worker") call reads to cancel this
        // request.
        PrefUtil.writeStringToPref(getmAppContext(),"auto_start_worker",""+id);
        return id.toString();
    }
    /**
     * Cancels the request whose id is stored under key; a missing or blank id does nothing, and an
     * id that is not a valid UUID makes UUID.fromString throw, which is ignored.
     */
    public void stopWork(String key) {
        String id = PrefUtil.readStringFromPref(getmAppContext(),key);
        if(id!=null && !id.trim().equals("")) {
            try {
                WorkManager.getInstance().cancelWorkById(UUID.fromString(id));
            } catch (Exception ex) {
            }
        }
    }
    public boolean isAutoStartEnable() {
        return isAutoStartEnable;
    }
}
