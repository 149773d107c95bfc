/*
 * Supplies the HTTP logging interceptor that NetworkModule builds from the Application. The
 * application is fetched on each get, and a null interceptor throws a NullPointerException.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideLoggingInterceptorFactory(
      NetworkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The result is one of the two inputs NetworkModule_ProvideOkhttpClientFactory takes, next to
    // the cache.
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(
      NetworkModule module, Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideLoggingInterceptorFactory(module, applicationProvider);
  }
}
