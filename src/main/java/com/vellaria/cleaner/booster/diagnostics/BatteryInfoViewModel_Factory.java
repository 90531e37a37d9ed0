/*
 * Dagger Factory for BatteryInfoViewModel. get() goes through provideInstance, which asks each
 * Provider for an App and a BatteryProvider on every call and builds a new view model. newInstance
 * builds one from instances the caller already holds, and create only wraps the two providers.
 */
package com.vellaria.cleaner.booster.diagnostics;

import com.vellaria.cleaner.booster.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryInfoViewModel_Factory implements Factory<BatteryInfoViewModel> {
  private final Provider<App> appProvider;

  private final Provider<BatteryProvider> providerProvider;

  public BatteryInfoViewModel_Factory(Provider<App> appProvider,
      Provider<BatteryProvider> providerProvider) {
    this.appProvider = appProvider;
    this.providerProvider = providerProvider;
  }

  public static BatteryInfoViewModel_Factory create(Provider<App> appProvider,
      Provider<BatteryProvider> providerProvider) {
    return new BatteryInfoViewModel_Factory(appProvider, providerProvider);
  }

  public static BatteryInfoViewModel newInstance(App app, BatteryProvider provider) {
    return new BatteryInfoViewModel(app, provider);
  }

  public static BatteryInfoViewModel provideInstance(Provider<App> appProvider,
      Provider<BatteryProvider> providerProvider) {
    // No caching here: every get() returns a separate view model.
    return new BatteryInfoViewModel(appProvider.get(), providerProvider.get());
  }

  @Override
  public BatteryInfoViewModel get() {
    return provideInstance(appProvider, providerProvider);
  }
}
