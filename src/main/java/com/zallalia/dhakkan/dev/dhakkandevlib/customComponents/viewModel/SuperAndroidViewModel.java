/*
 * Base AndroidViewModel that injects the database, executor and API and exposes LiveData for
 * status, errors, snackbar and toast messages, and a common response. Subclasses assign an
 * Observable to call and get it back through getCall. getCall checks connectivity, publishes
 * RET_START and returns the stream subscribed on the io scheduler and delivering on the main
 * thread. When the stream finishes, it publishes RET_COMPLETE. With no network, getCall first
 * swaps call for a stream that only completes and posts a message to msgSnakNetwork.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.CommonRes;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.AppUtils;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class SuperAndroidViewModel extends AndroidViewModel implements IConstants {

    protected MutableLiveData<Integer> status;
    protected MutableLiveData<Throwable> error;
    protected MutableLiveData<String> msgSnak;
    protected MutableLiveData<String> msgSnakNetwork;
    protected MutableLiveData<String> msgToast;
    protected MutableLiveData<CommonRes> commRes;

    /**
     * Shared by subclasses and getCall. A subclass must assign it before calling getCall. When
     * offline, getCall overwrites it with the completing stream, so it must be reassigned before
     * each request.
     */
    protected Observable<?> call;

    @Inject
    protected AppDatabase mAppDb;
    @Inject
    protected ExecutorService mExecutor;
    @Inject
    protected ApiInterface mApi;

    public SuperAndroidViewModel(@NonNull Application application) {
        super(application);
        MyApplication.getInstance().getAppComponent().inject(this);
        status = new MutableLiveData<>();
        error = new MutableLiveData<>();
        msgSnak = new MutableLiveData<>();
        msgSnakNetwork = new MutableLiveData<>();
        msgToast = new MutableLiveData<>();
        commRes = new MutableLiveData<>();
    }


    public MutableLiveData<Integer> getStatus() {
        return status;
    }

    public MutableLiveData<Throwable> getError() {
        return error;
    }


    public MutableLiveData<String> getMsgSnak () {
        return msgSnak;
    }

    public MutableLiveData<String> getMsgSnakNetwork() {
        return msgSnakNetwork;
    }

    public MutableLiveData<String> getMsgToast() {
        return msgToast;
    }

    public MutableLiveData<CommonRes> getCommRes() {
        return commRes;
    }

    /**
     * Must run on the main thread, because LiveData.setValue on status and msgSnakNetwork throws
     * when called from any other thread.
     */
    protected Observable<?> getCall() {
        if (!AppUtils.isNetworkAvailable()) {
            status.setValue(ISNetwork.RET_NETWORK);
            msgSnakNetwork.setValue("Network not available");
            // The replacement emits no items and completes at once, so subscribers see only
            // onComplete, and doFinally still sets RET_COMPLETE.
            call = Observable.create(emitter -> {
                try {
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }

            });
        }
        status.setValue(ISNetwork.RET_START);
        // subscribeOn moves the subscription, and so the request, onto the io scheduler, and
        // observeOn delivers results on the main thread. doFinally comes after observeOn, so on
        // termination it runs on the main thread, where setValue is allowed.
        return call
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> status.setValue(ISNetwork.RET_COMPLETE));
    }


    protected <T> Observable<T> getCall(Class<T> clzz) {
        if (!AppUtils.isNetworkAvailable()) {
            status.setValue(ISNetwork.RET_NETWORK);
            msgSnakNetwork.setValue("Network not available");
            call = Observable.create(emitter -> {
                try {
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }

            });
        }
        status.setValue(ISNetwork.RET_START);
        // The cast is unchecked; a mismatched T surfaces as a ClassCastException only where the
        // items are used.
        return (Observable<T>) call
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(() -> status.setValue(ISNetwork.RET_COMPLETE));
    }
}
