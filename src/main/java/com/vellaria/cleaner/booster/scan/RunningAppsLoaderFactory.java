/*
 * Creates RunningAppsLoader instances for dependency injection from five providers: the app, the
 * name cache, the entity mapper, the background executor and the post-execution scheduler. get()
 * delegates to provideInstance, which resolves every provider on each call and passes the values
 * to the constructor in that fixed order. Each call therefore returns a new loader. create wraps
 * the providers into a factory, and newInstance builds a loader from values that are already
 * resolved.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.model.mapper.RunningAppMapper;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunningAppsLoaderFactory implements Factory<RunningAppsLoader> {
  /**
   * Providers are held unresolved, and each is asked for a value only when a loader is built.
   */
  private final Provider<App> appProvider;

  private final Provider<AppInfoCache> appInfoCacheProvider;

  private final Provider<RunningAppMapper> mapperProvider;

  private final Provider<BoosterExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public RunningAppsLoaderFactory(
      Provider<App> appProvider,
      Provider<AppInfoCache> appInfoCacheProvider,
      Provider<RunningAppMapper> mapperProvider,
      Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    this.appProvider = appProvider;
    this.appInfoCacheProvider = appInfoCacheProvider;
    this.mapperProvider = mapperProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RunningAppsLoader get() {
    return provideInstance(
        appProvider,
        appInfoCacheProvider,
        mapperProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static RunningAppsLoader provideInstance(
      Provider<App> appProvider,
      Provider<AppInfoCache> appInfoCacheProvider,
      Provider<RunningAppMapper> mapperProvider,
      Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // Argument order follows the constructor signature. Each provider is asked for a value once
    // per loader built.
    return new RunningAppsLoader(
        appProvider.get(),
        appInfoCacheProvider.get(),
        mapperProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static RunningAppsLoaderFactory create(
      Provider<App> appProvider,
      Provider<AppInfoCache> appInfoCacheProvider,
      Provider<RunningAppMapper> mapperProvider,
      Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new RunningAppsLoaderFactory(
        appProvider,
        appInfoCacheProvider,
        mapperProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static RunningAppsLoader newInstance(
      App app,
      AppInfoCache appInfoCache,
      RunningAppMapper mapper,
      BoosterExecutor threadExecutor,
      SchedulerProvider postExecutionThread) {
    // Skips the providers entirely, so the caller chooses the exact instances handed to the
    // loader.
    return new RunningAppsLoader(app, appInfoCache, mapper, threadExecutor, postExecutionThread);
  }
}
