/*
 * Fills the one injected field of SuperDialogFragment, mAppDb, from a Provider given at
 * construction or through create.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link SuperDialogFragment}.
 *
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuperDialogFragment_MembersInjector implements MembersInjector<SuperDialogFragment> {
  private final Provider<AppDatabase> mAppDbProvider;

  public SuperDialogFragment_MembersInjector(Provider<AppDatabase> mAppDbProvider) {
    this.mAppDbProvider = mAppDbProvider;
  }

  public static MembersInjector<SuperDialogFragment> create(Provider<AppDatabase> mAppDbProvider) {
    return new SuperDialogFragment_MembersInjector(mAppDbProvider);
  }

  // Asks the provider on every call, so whether instances share one AppDatabase depends on the
  // provider's binding. A null instance is rejected with NullPointerException.
  @Override
  public void injectMembers(SuperDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppDb = mAppDbProvider.get();
  }

  // Static variant that does the same assignment without the null check.
  public static void injectMAppDb(
      SuperDialogFragment instance, Provider<AppDatabase> mAppDbProvider) {
    instance.mAppDb = mAppDbProvider.get();
  }
}
