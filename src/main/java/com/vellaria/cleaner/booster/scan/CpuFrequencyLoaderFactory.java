/*
 * Builds CpuFrequencyLoader instances for dependency injection, drawing the executor and scheduler
 * from the two stored providers. get() and provideInstance resolve both providers on every call
 * and return a new loader each time, so each loader has its own frequency cache. newInstance takes
 * values that are already resolved and skips the providers.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CpuFrequencyLoaderFactory implements Factory<CpuFrequencyLoader> {
  private final Provider<BoosterExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public CpuFrequencyLoaderFactory(Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CpuFrequencyLoader get() {
    return provideInstance(threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CpuFrequencyLoader provideInstance(
      Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new CpuFrequencyLoader(
        threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static CpuFrequencyLoaderFactory create(
      Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new CpuFrequencyLoaderFactory(threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes already resolved dependencies, for callers that hold them directly.
   */
  public static CpuFrequencyLoader newInstance(
      BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
    return new CpuFrequencyLoader(threadExecutor, postExecutionThread);
  }
}
