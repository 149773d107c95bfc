/*
 * Factory that returns the ExecutorService from ExecutorModule.provideExecutor; it holds no
 * instance, so every get call creates a new pool.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.dependency.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class ExecutorModule_ProvideExecutorFactory implements Factory<ExecutorService> {
  private final ExecutorModule module;

  public ExecutorModule_ProvideExecutorFactory(ExecutorModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // Turns a null result from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutorService> create(ExecutorModule module) {
    return new ExecutorModule_ProvideExecutorFactory(module);
  }

  /** Proxies {@link ExecutorModule#provideExecutor()}. */
  public static ExecutorService proxyProvideExecutor(ExecutorModule instance) {
    // Same module call, without the null check.
    return instance.provideExecutor();
  }
}
