/*
 * Produces the BoosterExecutor binding by taking a PoolExecutor from jobExecutorProvider and
 * passing it to AppModule.provideThreadExecutor, which returns it unchanged as the interface type.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.impl.PoolExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideThreadExecutorFactory implements Factory<BoosterExecutor> {
  private final AppModule module;

  private final Provider<PoolExecutor> jobExecutorProvider;

  public AppModule_ProvideThreadExecutorFactory(
      AppModule module, Provider<PoolExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public BoosterExecutor get() {
    // Keeps no instance: each call resolves a PoolExecutor again from jobExecutorProvider, so
    // reuse depends on what that provider returns.
    return provideThreadExecutor(module, jobExecutorProvider);
  }

  public static AppModule_ProvideThreadExecutorFactory create(
      AppModule module, Provider<PoolExecutor> jobExecutorProvider) {
    return new AppModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }

  public static BoosterExecutor provideThreadExecutor(
      AppModule instance, Provider<PoolExecutor> jobExecutorProvider) {
    // The executor is resolved before the module call, so a failure while building PoolExecutor
    // surfaces here and not inside AppModule.
    return proxyProvideThreadExecutor(instance, jobExecutorProvider.get());
  }

  public static BoosterExecutor proxyProvideThreadExecutor(
      AppModule instance, PoolExecutor jobExecutor) {
    return Preconditions.checkNotNull(instance.provideThreadExecutor(jobExecutor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
