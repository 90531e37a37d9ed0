/*
 * Builds VirusScanViewModel instances for Dagger, passing the App from the provider to the view
 * model's constructor.
 */
package com.vellaria.cleaner.booster.ui.security;

import com.vellaria.cleaner.booster.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirusScanViewModel_Factory implements Factory<VirusScanViewModel> {
  private final Provider<App> appProvider;

  public VirusScanViewModel_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  public static VirusScanViewModel_Factory create(Provider<App> appProvider) {
    return new VirusScanViewModel_Factory(appProvider);
  }

  public static VirusScanViewModel newInstance(App application) {
    return new VirusScanViewModel(application);
  }

  public static VirusScanViewModel provideInstance(Provider<App> appProvider) {
    return new VirusScanViewModel(appProvider.get());
  }

  @Override
  public VirusScanViewModel get() {
    // Each call goes through provideInstance and creates a new view model with the App the
    // provider returns at that moment; nothing is cached here.
    return provideInstance(appProvider);
  }
}
