/*
 * Base class for presenters that hold a view controller and three injected dependencies: the API
 * interface, the Room database and an executor. isNetworkAvailable asks ConnectivityManager for
 * the active network. When there is no network, or it is not connected, it shows a toast through
 * the controller and returns false. doFinally is an RxJava Action that dismisses the controller's
 * progress indicator, for use with a stream's doFinally operator.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces.IViewController;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.IAppConstants;

import io.reactivex.functions.Action;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class SuperPresenter implements IAppConstants.INetwork {

    @Inject
    protected ApiInterface mApiInterface;

    @Inject
    protected AppDatabase mAppDb;
    @Inject
    protected ExecutorService mExecutor;

    protected IViewController mController;

    public SuperPresenter(IViewController controller) {
        mController = controller;
        MyApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * The false path calls mController, so the controller passed to the constructor must not be
     * null.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getmAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            return true;
        } else {
            mController.showToastTesting("Network not available.");
        }
        return false;
    }

    protected Action doFinally = new Action() {
        @Override
        public void run() throws Exception {
            mController.dismissProgress();
        }
    };
}
