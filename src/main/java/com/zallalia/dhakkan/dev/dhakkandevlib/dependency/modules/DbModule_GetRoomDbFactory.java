/*
 * Factory that builds AppDatabase by taking an Application from its provider and passing it to
 * DbModule.getRoomDb. The factory keeps no instance, so each get call runs getRoomDb again and
 * builds a new database object.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import android.app.Application;

import com.zallalia.dhakkan.dev.intermediatelibrary.db.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DbModule_GetRoomDbFactory implements Factory<AppDatabase> {
  private final DbModule module;

  private final Provider<Application> applicationProvider;

  public DbModule_GetRoomDbFactory(DbModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // Throws NullPointerException with this message if getRoomDb returns null.
    return Preconditions.checkNotNull(
        module.getRoomDb(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(
      DbModule module, Provider<Application> applicationProvider) {
    return new DbModule_GetRoomDbFactory(module, applicationProvider);
  }

  /** Proxies {@link DbModule#getRoomDb(Application)}. */
  public static AppDatabase proxyGetRoomDb(DbModule instance, Application application) {
    // Skips both the provider and the null check; the caller supplies the Application.
    return instance.getRoomDb(application);
  }
}
