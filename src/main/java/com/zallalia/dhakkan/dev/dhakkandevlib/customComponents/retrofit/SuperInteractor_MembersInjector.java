/*
 * Fills SuperInteractor's injected field from a Provider. injectMembers rejects a null target with
 * a NullPointerException; otherwise it sets mApiInterface from the provider. The static
 * injectMApiInterface sets the same field without the null check. Each call asks the provider
 * again, so whether instances share one ApiInterface depends on the provider's scope.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.retrofit;

import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperInteractor_MembersInjector implements MembersInjector<SuperInteractor> {
    private final Provider<ApiInterface> mApiInterfaceProvider;

    public SuperInteractor_MembersInjector(Provider<ApiInterface> mApiInterfaceProvider) {
        this.mApiInterfaceProvider = mApiInterfaceProvider;
    }

    public static MembersInjector<SuperInteractor> create(Provider<ApiInterface> mApiInterfaceProvider) {
        return new SuperInteractor_MembersInjector(mApiInterfaceProvider);
    }

    @Override
    public void injectMembers(SuperInteractor instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mApiInterface = mApiInterfaceProvider.get();
        }
    }

    public static void injectMApiInterface(SuperInteractor instance, Provider<ApiInterface> mApiInterfaceProvider) {
        instance.mApiInterface = mApiInterfaceProvider.get();
    }
}
