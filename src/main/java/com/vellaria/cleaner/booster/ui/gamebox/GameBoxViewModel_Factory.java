package com.vellaria.cleaner.booster.ui.gamebox;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.scan.AppUsageLoader;
import com.vellaria.cleaner.booster.scan.InstalledAppsLoader;
import com.vellaria.cleaner.booster.scan.UserAppsLoader;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import d.l.e_2;

import g.a.c_2;

/**
 * Builds GameBoxViewModel from its six providers.
 */
public final class GameBoxViewModel_Factory implements e_2<GameBoxViewModel> {
  private final c_2<App> appProvider;

  private final c_2<BoosterExecutor> threadExecutorProvider;

  private final c_2<UserAppsLoader> gameAppScanUseCaseProvider;

  private final c_2<InstalledAppsLoader> editUseCaseProvider;

  private final c_2<AppUsageLoader> usageStatsUseCaseProvider;

  private final c_2<AppInfoCache> appInfoCacheProvider;

  public GameBoxViewModel_Factory(
      c_2<App> appProvider,
      c_2<BoosterExecutor> threadExecutorProvider,
      c_2<UserAppsLoader> gameAppScanUseCaseProvider,
      c_2<InstalledAppsLoader> editUseCaseProvider,
      c_2<AppUsageLoader> usageStatsUseCaseProvider,
      c_2<AppInfoCache> appInfoCacheProvider) {
    this.appProvider = appProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.gameAppScanUseCaseProvider = gameAppScanUseCaseProvider;
    this.editUseCaseProvider = editUseCaseProvider;
    this.usageStatsUseCaseProvider = usageStatsUseCaseProvider;
    this.appInfoCacheProvider = appInfoCacheProvider;
  }

  @Override
  public GameBoxViewModel get() {
    // Each call creates a new view model and pulls fresh values from every provider.
    return provideInstance(appProvider, threadExecutorProvider, gameAppScanUseCaseProvider, editUseCaseProvider, usageStatsUseCaseProvider, appInfoCacheProvider);
  }

  public static GameBoxViewModel provideInstance(c_2<App> appProvider,
      c_2<BoosterExecutor> threadExecutorProvider,
      c_2<UserAppsLoader> gameAppScanUseCaseProvider,
      c_2<InstalledAppsLoader> editUseCaseProvider,
      c_2<AppUsageLoader> usageStatsUseCaseProvider,
      c_2<AppInfoCache> appInfoCacheProvider) {
    // The arguments must stay in the constructor's order: app, executor, game scan, edit, usage,
    // cache. Several of them share no type, so a wrong order fails to compile, but this one must
    // still match exactly.
    return new GameBoxViewModel(appProvider.get(), threadExecutorProvider.get(), gameAppScanUseCaseProvider.get(), editUseCaseProvider.get(), usageStatsUseCaseProvider.get(), appInfoCacheProvider.get());
  }

  public static GameBoxViewModel_Factory create(c_2<App> appProvider,
      c_2<BoosterExecutor> threadExecutorProvider,
      c_2<UserAppsLoader> gameAppScanUseCaseProvider,
      c_2<InstalledAppsLoader> editUseCaseProvider,
      c_2<AppUsageLoader> usageStatsUseCaseProvider,
      c_2<AppInfoCache> appInfoCacheProvider) {
    return new GameBoxViewModel_Factory(appProvider, threadExecutorProvider, gameAppScanUseCaseProvider, editUseCaseProvider, usageStatsUseCaseProvider, appInfoCacheProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, without providers.
   */
  public static GameBoxViewModel newInstance(App app, BoosterExecutor threadExecutor,
      UserAppsLoader gameAppScanUseCase, InstalledAppsLoader editUseCase,
      AppUsageLoader usageStatsUseCase, AppInfoCache appInfoCache) {
    return new GameBoxViewModel(app, threadExecutor, gameAppScanUseCase, editUseCase, usageStatsUseCase, appInfoCache);
  }
}
