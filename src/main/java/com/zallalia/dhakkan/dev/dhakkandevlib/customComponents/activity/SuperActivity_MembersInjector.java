/*
 * Dagger members injector for SuperActivity: it keeps one Provider per injected field, and
 * injectMembers takes a value from each and writes it straight into the protected fields mAppDb,
 * mExecutor and mApi. The static injectX helpers each set a single field from a Provider.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SuperActivity_MembersInjector implements MembersInjector<SuperActivity> {
  private final Provider<AppDatabase> mAppDbProvider;

  private final Provider<ExecutorService> mExecutorProvider;

  private final Provider<ApiInterface> mApiProvider;

  public SuperActivity_MembersInjector(Provider<AppDatabase> mAppDbProvider,
      Provider<ExecutorService> mExecutorProvider, Provider<ApiInterface> mApiProvider) {
    this.mAppDbProvider = mAppDbProvider;
    this.mExecutorProvider = mExecutorProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<SuperActivity> create(Provider<AppDatabase> mAppDbProvider,
      Provider<ExecutorService> mExecutorProvider, Provider<ApiInterface> mApiProvider) {
    return new SuperActivity_MembersInjector(mAppDbProvider, mExecutorProvider, mApiProvider);
  }

  @Override
  public void injectMembers(SuperActivity instance) {
    // A null instance fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order: database, executor, API; whether each get returns a shared or
    // a new value depends on the provider's scope.
    instance.mAppDb = mAppDbProvider.get();
    instance.mExecutor = mExecutorProvider.get();
    instance.mApi = mApiProvider.get();
  }

  public static void injectMAppDb(SuperActivity instance, Provider<AppDatabase> mAppDbProvider) {
    instance.mAppDb = mAppDbProvider.get();
  }

  public static void injectMExecutor(SuperActivity instance,
      Provider<ExecutorService> mExecutorProvider) {
    instance.mExecutor = mExecutorProvider.get();
  }

  public static void injectMApi(SuperActivity instance, Provider<ApiInterface> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
