/*
 * Dagger factory for GameBoxViewModel. It stores six providers and, on each get(), takes a value
 * from every one and constructs a new view model with them. The static create, provideInstance and
 * newInstance give the same construction to callers holding either providers or ready instances.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.scan.AppUsageLoader;
import com.vellaria.cleaner.booster.scan.GameAppsLoader;
import com.vellaria.cleaner.booster.scan.InstalledAppsLoader;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameBoxViewModel_Factory implements Factory<GameBoxViewModel> {
  /**
   * Providers are only stored here and are not resolved until get() is called.
   */
  private final Provider<App> appProvider;

  private final Provider<BoosterExecutor> threadExecutorProvider;

  private final Provider<GameAppsLoader> gameAppScanUseCaseProvider;

  private final Provider<InstalledAppsLoader> editUseCaseProvider;

  private final Provider<AppUsageLoader> usageStatsUseCaseProvider;

  private final Provider<AppInfoCache> appInfoCacheProvider;

  public GameBoxViewModel_Factory(
      Provider<App> appProvider,
      Provider<BoosterExecutor> threadExecutorProvider,
      Provider<GameAppsLoader> gameAppScanUseCaseProvider,
      Provider<InstalledAppsLoader> editUseCaseProvider,
      Provider<AppUsageLoader> usageStatsUseCaseProvider,
      Provider<AppInfoCache> appInfoCacheProvider) {
    this.appProvider = appProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.gameAppScanUseCaseProvider = gameAppScanUseCaseProvider;
    this.editUseCaseProvider = editUseCaseProvider;
    this.usageStatsUseCaseProvider = usageStatsUseCaseProvider;
    this.appInfoCacheProvider = appInfoCacheProvider;
  }

  @Override
  public GameBoxViewModel get() {
    // Each call builds a fresh GameBoxViewModel; this factory caches nothing.
    return provideInstance(appProvider, threadExecutorProvider, gameAppScanUseCaseProvider, editUseCaseProvider, usageStatsUseCaseProvider, appInfoCacheProvider);
  }

  /**
   * Arguments are taken in the constructor's order: application, executor, game loader,
   * installed-apps loader, usage loader, then AppInfoCache.
   */
  public static GameBoxViewModel provideInstance(Provider<App> appProvider,
      Provider<BoosterExecutor> threadExecutorProvider,
      Provider<GameAppsLoader> gameAppScanUseCaseProvider,
      Provider<InstalledAppsLoader> editUseCaseProvider,
      Provider<AppUsageLoader> usageStatsUseCaseProvider,
      Provider<AppInfoCache> appInfoCacheProvider) {
    return new GameBoxViewModel(appProvider.get(), threadExecutorProvider.get(), gameAppScanUseCaseProvider.get(), editUseCaseProvider.get(), usageStatsUseCaseProvider.get(), appInfoCacheProvider.get());
  }

  /**
   * Wraps the six providers in a factory without resolving any of them.
   */
  public static GameBoxViewModel_Factory create(Provider<App> appProvider,
      Provider<BoosterExecutor> threadExecutorProvider,
      Provider<GameAppsLoader> gameAppScanUseCaseProvider,
      Provider<InstalledAppsLoader> editUseCaseProvider,
      Provider<AppUsageLoader> usageStatsUseCaseProvider,
      Provider<AppInfoCache> appInfoCacheProvider) {
    return new GameBoxViewModel_Factory(appProvider, threadExecutorProvider, gameAppScanUseCaseProvider, editUseCaseProvider, usageStatsUseCaseProvider, appInfoCacheProvider);
  }

  /**
   * Builds the view model directly from instances, skipping the providers.
   */
  public static GameBoxViewModel newInstance(App app, BoosterExecutor threadExecutor,
      GameAppsLoader gameAppScanUseCase, InstalledAppsLoader editUseCase,
      AppUsageLoader usageStatsUseCase, AppInfoCache appInfoCache) {
    return new GameBoxViewModel(app, threadExecutor, gameAppScanUseCase, editUseCase, usageStatsUseCase, appInfoCache);
  }
}
