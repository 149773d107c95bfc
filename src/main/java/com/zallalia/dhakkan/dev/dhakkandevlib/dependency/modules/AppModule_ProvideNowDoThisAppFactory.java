/*
 * Factory that gets MyApplication by calling provideNowDoThisApp on the AppModule it holds, on
 * every get call.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNowDoThisAppFactory implements Factory<MyApplication> {
  private final AppModule module;

  public AppModule_ProvideNowDoThisAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApplication get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so get never hands out null.
    return Preconditions.checkNotNull(
        module.provideNowDoThisApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyApplication> create(AppModule module) {
    return new AppModule_ProvideNowDoThisAppFactory(module);
  }

  /** Proxies {@link AppModule#provideNowDoThisApp()}. */
  public static MyApplication proxyProvideNowDoThisApp(AppModule instance) {
    // Calls the module method directly, without the null check that get applies.
    return instance.provideNowDoThisApp();
  }
}
