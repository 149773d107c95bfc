/*
 * Sets SuperPresenter's three injected fields from Providers. injectMembers throws a
 * NullPointerException for a null target; otherwise it assigns mApiInterface, mAppDb and mExecutor
 * in that order, calling get on each provider once per injection. Each static inject method
 * assigns a single field and skips the null check, so a null instance fails with a
 * NullPointerException at the field write instead.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.retrofit;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SuperPresenter_MembersInjector implements MembersInjector<SuperPresenter> {
    private final Provider<ApiInterface> mApiInterfaceProvider;
    private final Provider<AppDatabase> mAppDbProvider;
    private final Provider<ExecutorService> mExecutorProvider;

    /**
     * The providers are only stored; none is resolved until injection, so building the injector
     * creates no API, database or executor.
     */
    public SuperPresenter_MembersInjector(Provider<ApiInterface> mApiInterfaceProvider, Provider<AppDatabase> mAppDbProvider, Provider<ExecutorService> mExecutorProvider) {
        this.mApiInterfaceProvider = mApiInterfaceProvider;
        this.mAppDbProvider = mAppDbProvider;
        this.mExecutorProvider = mExecutorProvider;
    }

    public static MembersInjector<SuperPresenter> create(Provider<ApiInterface> mApiInterfaceProvider, Provider<AppDatabase> mAppDbProvider, Provider<ExecutorService> mExecutorProvider) {
        return new SuperPresenter_MembersInjector(mApiInterfaceProvider, mAppDbProvider, mExecutorProvider);
    }

    @Override
    public void injectMembers(SuperPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each get is a new request: an unscoped binding gives two presenters different
            // instances, while a singleton binding gives them the same one.
            instance.mApiInterface = this.mApiInterfaceProvider.get();
            instance.mAppDb = this.mAppDbProvider.get();
            instance.mExecutor = this.mExecutorProvider.get();
        }
    }

    public static void injectMApiInterface(SuperPresenter instance, Provider<ApiInterface> mApiInterfaceProvider) {
        instance.mApiInterface = mApiInterfaceProvider.get();
    }

    public static void injectMAppDb(SuperPresenter instance, Provider<AppDatabase> mAppDbProvider) {
        instance.mAppDb = mAppDbProvider.get();
    }

    public static void injectMExecutor(SuperPresenter instance, Provider<ExecutorService> mExecutorProvider) {
        instance.mExecutor = mExecutorProvider.get();
    }
}
