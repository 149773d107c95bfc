/*
 * Supplies the OkHttpClient. Each get fetches the Cache and the HttpLoggingInterceptor from their
 * providers and hands both to NetworkModule.provideOkhttpClient. A null client throws a
 * NullPointerException.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkModule_ProvideOkhttpClientFactory(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the cache provider runs before the interceptor
    // provider.
    return Preconditions.checkNotNull(
        module.provideOkhttpClient(cacheProvider.get(), httpLoggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    // The module and both providers are stored as given; nothing is fetched until get is called.
    return new NetworkModule_ProvideOkhttpClientFactory(
        module, cacheProvider, httpLoggingInterceptorProvider);
  }
}
