/*
 * Dagger Factory for CpuInfoViewModel. get() delegates to provideInstance, which asks the
 * providers for an App and a CpuFrequencyLoader each time and builds a new view model; newInstance
 * takes ready instances. Because the constructor starts a hardware read and one refresh, every
 * built instance begins loading data at once.
 */
package com.vellaria.cleaner.booster.diagnostics;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.scan.CpuFrequencyLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CpuInfoViewModel_Factory implements Factory<CpuInfoViewModel> {
  private final Provider<App> appProvider;

  private final Provider<CpuFrequencyLoader> cpuCoreUseCaseProvider;

  public CpuInfoViewModel_Factory(Provider<App> appProvider,
      Provider<CpuFrequencyLoader> cpuCoreUseCaseProvider) {
    this.appProvider = appProvider;
    this.cpuCoreUseCaseProvider = cpuCoreUseCaseProvider;
  }

  public static CpuInfoViewModel_Factory create(Provider<App> appProvider,
      Provider<CpuFrequencyLoader> cpuCoreUseCaseProvider) {
    return new CpuInfoViewModel_Factory(appProvider, cpuCoreUseCaseProvider);
  }

  public static CpuInfoViewModel newInstance(App app, CpuFrequencyLoader cpuCoreUseCase) {
    return new CpuInfoViewModel(app, cpuCoreUseCase);
  }

  public static CpuInfoViewModel provideInstance(Provider<App> appProvider,
      Provider<CpuFrequencyLoader> cpuCoreUseCaseProvider) {
    // Each view model gets the loader returned here, and disposes it in onCleared.
    return new CpuInfoViewModel(appProvider.get(), cpuCoreUseCaseProvider.get());
  }

  @Override
  public CpuInfoViewModel get() {
    return provideInstance(appProvider, cpuCoreUseCaseProvider);
  }
}
