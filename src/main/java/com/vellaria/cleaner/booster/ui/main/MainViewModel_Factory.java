/*
 * Builds MainViewModel for Dagger from three Providers: the app, AppSettings and
 * RemoteConfigManager. get() draws a fresh value from each provider and constructs a new view
 * model on every call, so nothing is cached here. create wraps the providers in a factory, and
 * newInstance skips providers and takes the three objects directly.
 */
package com.vellaria.cleaner.booster.ui.main;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.RemoteConfigManager;
import com.vellaria.cleaner.booster.preference.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<App> appProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<RemoteConfigManager> firebaseManagerProvider;

  public MainViewModel_Factory(Provider<App> appProvider,
      Provider<AppSettings> settingsProvider,
      Provider<RemoteConfigManager> firebaseManagerProvider) {
    this.appProvider = appProvider;
    this.settingsProvider = settingsProvider;
    this.firebaseManagerProvider = firebaseManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call yields a new MainViewModel; any sharing of instances has to come from the caller.
    return provideInstance(appProvider, settingsProvider, firebaseManagerProvider);
  }

  public static MainViewModel provideInstance(Provider<App> appProvider,
      Provider<AppSettings> settingsProvider,
      Provider<RemoteConfigManager> firebaseManagerProvider) {
    // The providers are read in constructor order: app, settings, remote config.
    return new MainViewModel(appProvider.get(), settingsProvider.get(), firebaseManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<App> appProvider,
      Provider<AppSettings> settingsProvider,
      Provider<RemoteConfigManager> firebaseManagerProvider) {
    return new MainViewModel_Factory(appProvider, settingsProvider, firebaseManagerProvider);
  }

  public static MainViewModel newInstance(App application, AppSettings settings, RemoteConfigManager firebaseManager) {
    return new MainViewModel(application, settings, firebaseManager);
  }
}
