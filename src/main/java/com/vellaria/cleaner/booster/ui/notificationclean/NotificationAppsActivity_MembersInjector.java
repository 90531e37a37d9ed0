/*
 * Dagger's members injector for NotificationAppsActivity. injectMembers takes a value from the
 * stored provider on each call and passes it to the static injectDispatchingAndroidInjector. That
 * method writes the value into the activity's field and can also be called directly with a ready
 * value.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Copies the provider's value into NotificationAppsActivity.dispatchingAndroidInjector, which
 * must stay non-private for the direct assignment.
 */
public final class NotificationAppsActivity_MembersInjector implements MembersInjector<NotificationAppsActivity> {
  /**
   * Kept unresolved so that the value is obtained at injection time, not at construction.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public NotificationAppsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<NotificationAppsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new NotificationAppsActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(NotificationAppsActivity instance) {
    // get() runs on every injection, so whether activities share one injector depends on how the
    // provider is bound.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(NotificationAppsActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
