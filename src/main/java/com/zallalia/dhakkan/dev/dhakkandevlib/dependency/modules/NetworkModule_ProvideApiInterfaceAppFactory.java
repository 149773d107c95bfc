/*
 * Builds the ApiInterface from Retrofit. Each get asks the Retrofit provider, passes the result to
 * NetworkModule.provideApiInterfaceApp and throws a NullPointerException if that returns null. The
 * Retrofit it consumes is the type that NetworkModule_ProvideRetrofitAppFactory builds from Gson
 * and OkHttpClient.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiInterfaceAppFactory implements Factory<ApiInterface> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiInterfaceAppFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return Preconditions.checkNotNull(
        module.provideApiInterfaceApp(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiInterface> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiInterfaceAppFactory(module, retrofitProvider);
  }
}
