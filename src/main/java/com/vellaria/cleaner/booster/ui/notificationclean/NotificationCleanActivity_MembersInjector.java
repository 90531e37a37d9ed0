/*
 * Dagger's members injector for NotificationCleanActivity. Both providers are stored at
 * construction. injectMembers asks each of them for a value and writes the values through the two
 * static inject methods, one field each. Those static methods can also be called on their own with
 * values already in hand.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.preference.AppSettings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets both injected fields of NotificationCleanActivity, so neither can be private.
 */
public final class NotificationCleanActivity_MembersInjector implements MembersInjector<NotificationCleanActivity> {
  /**
   * Supplies the fragment injector that the activity returns from supportFragmentInjector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  /**
   * Supplies the settings object whose clean switch the activity turns on once listener access is
   * granted.
   */
  private final Provider<AppSettings> appSettingsProvider;

  public NotificationCleanActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<NotificationCleanActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new NotificationCleanActivity_MembersInjector(dispatchingAndroidInjectorProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(NotificationCleanActivity instance) {
    // Neither assignment reads the other field, so their order has no effect on the activity. Each
    // provider is asked again on every call.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectDispatchingAndroidInjector(NotificationCleanActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * A plain field write with no null check, so a null from the provider is stored as is.
   */
  public static void injectAppSettings(NotificationCleanActivity instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
