/*
 * Dagger-style factory for AppInfoCache: get() pulls the App from the injected Provider and builds
 * a new cache. The static helpers build one directly from an App or a Provider.
 */
package com.vellaria.cleaner.booster.util;

import com.vellaria.cleaner.booster.App;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppInfoCacheFactory implements Factory<AppInfoCache> {
  private final Provider<App> appProvider;

  public AppInfoCacheFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  public static AppInfoCacheFactory create(Provider<App> appProvider) {
    return new AppInfoCacheFactory(appProvider);
  }

  public static AppInfoCache newInstanceWithApp(App app) {
    return new AppInfoCache(app);
  }

  public static AppInfoCache newInstanceFromProvider(Provider<App> appProvider) {
    return new AppInfoCache(appProvider.get());
  }

  @Override
  public AppInfoCache get() {
    // Each call builds a new instance; nothing is cached in this factory.
    return newInstanceFromProvider(appProvider);
  }
}
