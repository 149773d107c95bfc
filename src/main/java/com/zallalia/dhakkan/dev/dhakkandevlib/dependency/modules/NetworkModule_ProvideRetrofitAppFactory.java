/*
 * Supplies the Retrofit instance. Each get takes a Gson and an OkHttpClient from their providers
 * and passes them to NetworkModule.provideRetrofitApp. Its output is the type
 * NetworkModule_ProvideApiInterfaceAppFactory turns into the ApiInterface.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitAppFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitAppFactory(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit from the module throws a NullPointerException with the message below instead
    // of reaching the ApiInterface step.
    return Preconditions.checkNotNull(
        module.provideRetrofitApp(gsonProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitAppFactory(module, gsonProvider, okHttpClientProvider);
  }
}
