/*
 * Base class for interactors. The constructor asks the application's component to inject
 * mApiInterface, so the field is set once construction returns. getExceptionMsg logs a throwable's
 * message under the tag "server exception" and returns an empty string.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.retrofit;

import android.util.Log;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;

public abstract class SuperInteractor implements IConstants.ISNetwork {

    @Inject
    protected ApiInterface mApiInterface;

    protected SuperPresenter mPresenter;


    public SuperInteractor() {
        // Injection runs before the body of any subclass constructor, and it needs MyApplication's
        // instance and component to exist already.
        MyApplication.getInstance().getAppComponent().inject(this);
    }

    protected void onNetworkError(int moduleId) {
    }

    protected String getExceptionMsg(Throwable e) {

        if (e instanceof SocketTimeoutException) {

        } else if (e instanceof IOException) {

        }
        // The concatenation turns a null message into the text "null".
        Log.e("server exception", "" + e.getMessage());
        return "";

    }
}
