/*
 * Fills SuperAndroidViewModel's injected fields from three Providers; the one named rApiProvider
 * supplies the field mApi. injectMembers throws a NullPointerException for a null target;
 * otherwise it assigns mAppDb, mExecutor and mApi in that order, each from a fresh get call. Each
 * of the three static inject methods sets one field and performs no null check.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SuperAndroidViewModel_MembersInjector implements MembersInjector<SuperAndroidViewModel> {
    private final Provider<AppDatabase> mAppDbProvider;
    private final Provider<ExecutorService> mExecutorProvider;
    private final Provider<ApiInterface> rApiProvider;

    /**
     * The providers are only stored; nothing is resolved until injectMembers or a static inject
     * method runs, so building this object creates no database, executor or API.
     */
    public SuperAndroidViewModel_MembersInjector(Provider<AppDatabase> mAppDbProvider, Provider<ExecutorService> mExecutorProvider, Provider<ApiInterface> rApiProvider) {
        this.mAppDbProvider = mAppDbProvider;
        this.mExecutorProvider = mExecutorProvider;
        this.rApiProvider = rApiProvider;
    }

    public static MembersInjector<SuperAndroidViewModel> create(Provider<AppDatabase> mAppDbProvider, Provider<ExecutorService> mExecutorProvider, Provider<ApiInterface> rApiProvider) {
        return new SuperAndroidViewModel_MembersInjector(mAppDbProvider, mExecutorProvider, rApiProvider);
    }

    @Override
    public void injectMembers(SuperAndroidViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mAppDb = this.mAppDbProvider.get();
            instance.mExecutor = this.mExecutorProvider.get();
            // Whether several view models share one ApiInterface depends on the scope of the
            // binding behind rApiProvider.
            instance.mApi = this.rApiProvider.get();
        }
    }

    public static void injectMAppDb(SuperAndroidViewModel instance, Provider<AppDatabase> mAppDbProvider) {
        instance.mAppDb = mAppDbProvider.get();
    }

    public static void injectMExecutor(SuperAndroidViewModel instance, Provider<ExecutorService> mExecutorProvider) {
        instance.mExecutor = mExecutorProvider.get();
    }

    public static void injectMApi(SuperAndroidViewModel instance, Provider<ApiInterface> rApiProvider) {
        instance.mApi = rApiProvider.get();
    }
}
