/*
 * Dagger Factory for BatteryProvider; get() takes an App from the provider and builds a new
 * BatteryProvider on each call, so the capacity cache is per instance.
 */
package com.vellaria.cleaner.booster.diagnostics;

import com.vellaria.cleaner.booster.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryProvider_Factory implements Factory<BatteryProvider> {
  private final Provider<App> appProvider;

  public BatteryProvider_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  public static BatteryProvider_Factory create(Provider<App> appProvider) {
    return new BatteryProvider_Factory(appProvider);
  }

  /**
   * Builds from an App the caller already holds.
   */
  public static BatteryProvider newInstance(App app) {
    return new BatteryProvider(app);
  }

  public static BatteryProvider provideInstance(Provider<App> appProvider) {
    return new BatteryProvider(appProvider.get());
  }

  @Override
  public BatteryProvider get() {
    return provideInstance(appProvider);
  }
}
