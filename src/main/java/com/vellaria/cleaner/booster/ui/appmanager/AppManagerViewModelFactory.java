/*
 * Dagger factory for AppManagerViewModel: get() asks each of the three providers for a value and
 * builds a new ViewModel on every call, while newInstance builds one from values that are already
 * resolved.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.scan.InstalledAppsLoader2;
import com.vellaria.cleaner.booster.util.AppInfoCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppManagerViewModelFactory implements Factory<AppManagerViewModel> {
  private final Provider<App> appProvider;

  private final Provider<InstalledAppsLoader2> useCaseProvider;

  private final Provider<AppInfoCache> appInfoCacheProvider;

  public AppManagerViewModelFactory(Provider<App> appProvider,
      Provider<InstalledAppsLoader2> useCaseProvider,
      Provider<AppInfoCache> appInfoCacheProvider) {
    this.appProvider = appProvider;
    this.useCaseProvider = useCaseProvider;
    this.appInfoCacheProvider = appInfoCacheProvider;
  }

  public static AppManagerViewModelFactory create(Provider<App> appProvider,
      Provider<InstalledAppsLoader2> useCaseProvider,
      Provider<AppInfoCache> appInfoCacheProvider) {
    return new AppManagerViewModelFactory(appProvider, useCaseProvider, appInfoCacheProvider);
  }

  public static AppManagerViewModel newInstance(App app, InstalledAppsLoader2 useCase,
      AppInfoCache appInfoCache) {
    return new AppManagerViewModel(app, useCase, appInfoCache);
  }

  public static AppManagerViewModel provideInstance(Provider<App> appProvider,
      Provider<InstalledAppsLoader2> useCaseProvider,
      Provider<AppInfoCache> appInfoCacheProvider) {
    // Resolves the providers in constructor order: app, loader, cache.
    return new AppManagerViewModel(appProvider.get(), useCaseProvider.get(), appInfoCacheProvider.get());
  }

  @Override
  public AppManagerViewModel get() {
    // Passes the stored providers through, so each call takes fresh values from them; whether
    // those values are new or shared depends on each provider's binding.
    return provideInstance(appProvider, useCaseProvider, appInfoCacheProvider);
  }
}
