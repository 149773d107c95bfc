/*
 * Dagger members injector for MyApplication: it holds providers for the database and the API, and
 * injectMembers writes one value from each into the instance's protected fields, which must be
 * visible from this package. The static inject methods each set a single field.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<AppDatabase> mAppDbProvider;

  private final Provider<ApiInterface> mApiProvider;

  public MyApplication_MembersInjector(
      Provider<AppDatabase> mAppDbProvider, Provider<ApiInterface> mApiProvider) {
    this.mAppDbProvider = mAppDbProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<AppDatabase> mAppDbProvider, Provider<ApiInterface> mApiProvider) {
    return new MyApplication_MembersInjector(mAppDbProvider, mApiProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called on every injection; whether it returns a new object or a shared one
    // depends on the binding's scope.
    instance.mAppDb = mAppDbProvider.get();
    instance.mApi = mApiProvider.get();
  }

  public static void injectMAppDb(MyApplication instance, Provider<AppDatabase> mAppDbProvider) {
    instance.mAppDb = mAppDbProvider.get();
  }

  public static void injectMApi(MyApplication instance, Provider<ApiInterface> mApiProvider) {
    instance.mApi = mApiProvider.get();
  }
}
