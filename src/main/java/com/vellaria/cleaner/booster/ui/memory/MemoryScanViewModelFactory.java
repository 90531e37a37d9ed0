/*
 * Builds MemoryScanViewModel instances for Dagger from an App provider and a RunningAppsLoader
 * provider. get creates a new view model on every call, drawing fresh values from both providers,
 * while newInstance builds one from values already in hand.
 */
package com.vellaria.cleaner.booster.ui.memory;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.scan.RunningAppsLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryScanViewModelFactory implements Factory<MemoryScanViewModel> {
  private final Provider<App> appProvider;

  private final Provider<RunningAppsLoader> memoryScanUsecaseProvider;

  public MemoryScanViewModelFactory(Provider<App> appProvider,
      Provider<RunningAppsLoader> memoryScanUsecaseProvider) {
    this.appProvider = appProvider;
    this.memoryScanUsecaseProvider = memoryScanUsecaseProvider;
  }

  @Override
  public MemoryScanViewModel get() {
    return provideNewInstance(appProvider, memoryScanUsecaseProvider);
  }

  public static MemoryScanViewModelFactory create(Provider<App> appProvider,
      Provider<RunningAppsLoader> memoryScanUsecaseProvider) {
    return new MemoryScanViewModelFactory(appProvider, memoryScanUsecaseProvider);
  }

  public static MemoryScanViewModel newInstance(App application, RunningAppsLoader usecase) {
    return new MemoryScanViewModel(application, usecase);
  }

  public static MemoryScanViewModel provideNewInstance(Provider<App> appProvider,
      Provider<RunningAppsLoader> memoryScanUsecaseProvider) {
    // Works only within this package, because the view model's constructor is package-private.
    return new MemoryScanViewModel(appProvider.get(), memoryScanUsecaseProvider.get());
  }
}
