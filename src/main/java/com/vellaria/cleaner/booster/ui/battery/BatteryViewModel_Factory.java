/*
 * Dagger factory that builds BatteryViewModel from an App provider and a BatteryUsageUseCase
 * provider. get delegates to provideInstance, which pulls a fresh value from each provider and
 * constructs a new view model per call; newBatteryViewModel does the same with ready instances.
 */
package com.vellaria.cleaner.booster.ui.battery;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.scan.BatteryUsageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BatteryViewModel_Factory implements Factory<BatteryViewModel> {
  private final Provider<App> appProvider;

  private final Provider<BatteryUsageUseCase> useCaseProvider;

  public BatteryViewModel_Factory(Provider<App> appProvider,
      Provider<BatteryUsageUseCase> useCaseProvider) {
    this.appProvider = appProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static BatteryViewModel_Factory create(Provider<App> appProvider,
      Provider<BatteryUsageUseCase> useCaseProvider) {
    return new BatteryViewModel_Factory(appProvider, useCaseProvider);
  }

  public static BatteryViewModel newBatteryViewModel(App app, BatteryUsageUseCase useCase) {
    return new BatteryViewModel(app, useCase);
  }

  public static BatteryViewModel provideInstance(Provider<App> appProvider,
      Provider<BatteryUsageUseCase> useCaseProvider) {
    return new BatteryViewModel(appProvider.get(), useCaseProvider.get());
  }

  @Override
  public BatteryViewModel get() {
    return provideInstance(appProvider, useCaseProvider);
  }
}
