/*
 * Builds NotificationCleanViewModel for Dagger from an App provider and an AppSettings provider.
 * get delegates to provideInstance, which calls each provider again and constructs a new view
 * model every time. newInstance skips the providers and takes the two dependencies directly.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.preference.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCleanViewModelFactory implements Factory<NotificationCleanViewModel> {
  private final Provider<App> appProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public NotificationCleanViewModelFactory(Provider<App> appProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.appProvider = appProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static NotificationCleanViewModelFactory create(Provider<App> appProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new NotificationCleanViewModelFactory(appProvider, appSettingsProvider);
  }

  @Override
  public NotificationCleanViewModel get() {
    return provideInstance(appProvider, appSettingsProvider);
  }

  public static NotificationCleanViewModel provideInstance(Provider<App> appProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new NotificationCleanViewModel(appProvider.get(), appSettingsProvider.get());
  }

  public static NotificationCleanViewModel newInstance(App application, AppSettings appSettings) {
    return new NotificationCleanViewModel(application, appSettings);
  }
}
