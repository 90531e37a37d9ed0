/*
 * Dagger factory for AppUsageLoader. create stores four providers. get delegates to
 * provideInstance, which takes a value from each provider on every call and passes them in the
 * order app, cache, executor, scheduler, so each get returns a new loader. newInstance skips the
 * providers and takes ready values; both static builders must follow that same argument order.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUsageLoaderFactory implements Factory<AppUsageLoader> {
  private final Provider<App> appProvider;

  private final Provider<AppInfoCache> appInfoCacheProvider;

  private final Provider<BoosterExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public AppUsageLoaderFactory(Provider<App> appProvider,
      Provider<AppInfoCache> appInfoCacheProvider, Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    this.appProvider = appProvider;
    this.appInfoCacheProvider = appInfoCacheProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public static AppUsageLoaderFactory create(Provider<App> appProvider,
      Provider<AppInfoCache> appInfoCacheProvider, Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new AppUsageLoaderFactory(appProvider, appInfoCacheProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static AppUsageLoader newInstance(App app, AppInfoCache appInfoCache,
      BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
    return new AppUsageLoader(app, appInfoCache, threadExecutor, postExecutionThread);
  }

  public static AppUsageLoader provideInstance(Provider<App> appProvider,
      Provider<AppInfoCache> appInfoCacheProvider, Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // Each provider is asked again on every call; whether the dependency itself is new depends on
    // that provider's scoping.
    return new AppUsageLoader(appProvider.get(), appInfoCacheProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  @Override
  public AppUsageLoader get() {
    return provideInstance(appProvider, appInfoCacheProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
