/*
 * Dagger MembersInjector for SuperHandler that holds one Provider each for the database, API and
 * executor fields. injectMembers rejects a null target, then calls get() on each provider in the
 * order database, API, executor and writes each result into the matching protected field. The
 * static inject methods set a single field the same way. The argument order here is database, API,
 * executor, which differs from SuperFragment's injector, so calls to create must follow this
 * class's order.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.handler;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SuperHandler_MembersInjector implements MembersInjector<SuperHandler> {
  private final Provider<AppDatabase> mAppDbProvider;

  private final Provider<ApiInterface> mApiInerfaceProvider;

  private final Provider<ExecutorService> mExecutorProvider;

  /**
   * The three Provider types are distinct generic types, so passing arguments in the wrong order
   * fails at compile time rather than at injection.
   */
  public SuperHandler_MembersInjector(
      Provider<AppDatabase> mAppDbProvider,
      Provider<ApiInterface> mApiInerfaceProvider,
      Provider<ExecutorService> mExecutorProvider) {
    this.mAppDbProvider = mAppDbProvider;
    this.mApiInerfaceProvider = mApiInerfaceProvider;
    this.mExecutorProvider = mExecutorProvider;
  }

  public static MembersInjector<SuperHandler> create(
      Provider<AppDatabase> mAppDbProvider,
      Provider<ApiInterface> mApiInerfaceProvider,
      Provider<ExecutorService> mExecutorProvider) {
    return new SuperHandler_MembersInjector(
        mAppDbProvider, mApiInerfaceProvider, mExecutorProvider);
  }

  @Override
  public void injectMembers(SuperHandler instance) {
    // Throws before any provider is called, so a null target leaves all three providers untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppDb = mAppDbProvider.get();
    instance.mApiInerface = mApiInerfaceProvider.get();
    instance.mExecutor = mExecutorProvider.get();
  }

  public static void injectMAppDb(
      SuperHandler instance, Provider<AppDatabase> mAppDbProvider) {
    instance.mAppDb = mAppDbProvider.get();
  }

  /**
   * Sets only mApiInerface to a fresh get() result; with no null check, a null instance throws
   * when the field is written.
   */
  public static void injectMApiInerface(
      SuperHandler instance, Provider<ApiInterface> mApiInerfaceProvider) {
    instance.mApiInerface = mApiInerfaceProvider.get();
  }

  public static void injectMExecutor(
      SuperHandler instance, Provider<ExecutorService> mExecutorProvider) {
    instance.mExecutor = mExecutorProvider.get();
  }
}
