/*
 * Holds one provider. On each injectMembers call it asks that provider for an ApiInterface and
 * writes it into the worker's protected field.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.work;

import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SuperWorker's injected field.
 */
public final class SuperWorker_MembersInjector implements MembersInjector<SuperWorker> {
    private final Provider<ApiInterface> mApiInterfaceProvider;

    public SuperWorker_MembersInjector(Provider<ApiInterface> mApiInterfaceProvider) {
        this.mApiInterfaceProvider = mApiInterfaceProvider;
    }

    public static MembersInjector<SuperWorker> create(Provider<ApiInterface> mApiInterfaceProvider) {
        return new SuperWorker_MembersInjector(mApiInterfaceProvider);
    }

    @Override
    public void injectMembers(SuperWorker instance) {
        // A null worker throws at once, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider decides whether each call returns the same instance or a new one.
            instance.mApiInterface = mApiInterfaceProvider.get();
        }
    }
}
