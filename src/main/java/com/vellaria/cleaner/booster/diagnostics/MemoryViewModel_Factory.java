/*
 * Dagger Factory for MemoryViewModel; get() takes an App from the provider and returns a new view
 * model each time, and newInstance does the same from an App already in hand.
 */
package com.vellaria.cleaner.booster.diagnostics;

import com.vellaria.cleaner.booster.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoryViewModel_Factory implements Factory<MemoryViewModel> {
  private final Provider<App> appProvider;

  public MemoryViewModel_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  public static MemoryViewModel_Factory create(Provider<App> appProvider) {
    return new MemoryViewModel_Factory(appProvider);
  }

  public static MemoryViewModel newInstance(App app) {
    return new MemoryViewModel(app);
  }

  public static MemoryViewModel provideInstance(Provider<App> appProvider) {
    // Nothing is sampled until start() is called.
    return new MemoryViewModel(appProvider.get());
  }

  @Override
  public MemoryViewModel get() {
    return provideInstance(appProvider);
  }
}
