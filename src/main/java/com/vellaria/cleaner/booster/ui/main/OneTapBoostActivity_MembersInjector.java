/*
 * Fills OneTapBoostActivity's fragmentInjector field with a DispatchingAndroidInjector for
 * fragments. injectMembers reads the provider on every call and passes the result to the static
 * setter. The setter assigns the field directly, so the field must be visible from this package.
 */
package com.vellaria.cleaner.booster.ui.main;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OneTapBoostActivity_MembersInjector implements MembersInjector<OneTapBoostActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public OneTapBoostActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<OneTapBoostActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new OneTapBoostActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(OneTapBoostActivity instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(OneTapBoostActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    // Direct field write; it replaces any injector already set on the activity.
    instance.fragmentInjector = dispatchingAndroidInjector;
  }
}
