/*
 * Abstract base whose constructor asks the application's Dagger component to fill the API,
 * database and executor fields.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.handler;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.IAppConstants;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public abstract class SuperHandler implements IAppConstants.INetwork {
    @Inject
    protected ApiInterface mApiInerface;
    @Inject
    protected AppDatabase mAppDb;
    @Inject
    protected ExecutorService mExecutor;

    public SuperHandler(){
        // This runs inside super(), so subclass field initialisers and constructor bodies already
        // see the injected values; MyApplication.getInstance() must be non-null by then.
        MyApplication.getInstance().getAppComponent().inject(this);
    }
}
