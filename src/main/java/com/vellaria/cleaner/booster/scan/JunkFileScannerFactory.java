/*
 * Dagger factory for JunkFileScanner. It stores providers for the app, AppInfoCache, the executor
 * and the scheduler. get calls provideInstance, which pulls one value from each provider on every
 * call and constructs a new scanner. create builds the factory, and newInstance builds a scanner
 * straight from ready values. The four arguments always go in that order and must match the
 * scanner's constructor.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JunkFileScannerFactory implements Factory<JunkFileScanner> {
  private final Provider<App> appProvider;

  private final Provider<AppInfoCache> appInfoCacheProvider;

  private final Provider<BoosterExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public JunkFileScannerFactory(Provider<App> appProvider,
      Provider<AppInfoCache> appInfoCacheProvider, Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    this.appProvider = appProvider;
    this.appInfoCacheProvider = appInfoCacheProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  public static JunkFileScannerFactory create(Provider<App> appProvider,
      Provider<AppInfoCache> appInfoCacheProvider, Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new JunkFileScannerFactory(appProvider, appInfoCacheProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static JunkFileScanner newInstance(App app, AppInfoCache appInfoCache,
      BoosterExecutor threadExecutor, SchedulerProvider postExecutionThread) {
    return new JunkFileScanner(app, appInfoCache, threadExecutor, postExecutionThread);
  }

  public static JunkFileScanner provideInstance(Provider<App> appProvider,
      Provider<AppInfoCache> appInfoCacheProvider, Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // Each provider is queried on every call; whether the returned dependencies are new objects
    // depends on those providers' scoping.
    return new JunkFileScanner(appProvider.get(), appInfoCacheProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  @Override
  public JunkFileScanner get() {
    return provideInstance(appProvider, appInfoCacheProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
