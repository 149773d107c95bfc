/*
 * Dagger MembersInjector that fills a SuperFragment's database, executor and API fields from three
 * Providers held since construction. injectMembers rejects a null target and then calls get() on
 * each provider in the order database, executor, API, writing each result straight into the
 * matching field. The static inject methods do the same for one field at a time. Each get() runs
 * at injection time, so whether instances are shared depends on how each provider is scoped.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.fragment;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SuperFragment_MembersInjector implements MembersInjector<SuperFragment> {
  private final Provider<AppDatabase> mAppDbProvider;

  private final Provider<ExecutorService> mExecutorProvider;

  private final Provider<ApiInterface> mApiProvider;

  public SuperFragment_MembersInjector(
      Provider<AppDatabase> mAppDbProvider,
      Provider<ExecutorService> mExecutorProvider,
      Provider<ApiInterface> mApiProvider) {
    this.mAppDbProvider = mAppDbProvider;
    this.mExecutorProvider = mExecutorProvider;
    this.mApiProvider = mApiProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor: database,
   * executor, API.
   */
  public static MembersInjector<SuperFragment> create(
      Provider<AppDatabase> mAppDbProvider,
      Provider<ExecutorService> mExecutorProvider,
      Provider<ApiInterface> mApiProvider) {
    return new SuperFragment_MembersInjector(mAppDbProvider, mExecutorProvider, mApiProvider);
  }

  @Override
  public void injectMembers(SuperFragment instance) {
    // A null target fails fast, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppDb = mAppDbProvider.get();
    instance.mExecutor = mExecutorProvider.get();
    instance.mApi = mApiProvider.get();
  }

  /**
   * Single-field variant: calls get() once and overwrites mAppDb, with no null check on instance.
   */
  public static void injectMAppDb(
      SuperFragment instance, Provider<AppDatabase> mAppDbProvider) {
    instance.mAppDb = mAppDbProvider.get();
  }

  public static void injectMExecutor(
      SuperFragment instance, Provider<ExecutorService> mExecutorProvider) {
    instance.mExecutor = mExecutorProvider.get();
  }

  public static void injectMApi(
      SuperFragment instance, Provider<ApiInterface> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
