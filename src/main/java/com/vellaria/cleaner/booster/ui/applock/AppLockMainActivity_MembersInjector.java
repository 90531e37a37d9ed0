/*
 * Dagger member injection for AppLockMainActivity. create wraps a provider, and injectMembers
 * takes one value from it on each call and passes it to the static setter. A caller that already
 * holds an injector can also call that setter on its own.
 */
package com.vellaria.cleaner.booster.ui.applock;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Copies the provider's value into AppLockMainActivity.dispatchingAndroidInjector, which must stay
 * non-private for the direct assignment.
 */
public final class AppLockMainActivity_MembersInjector implements MembersInjector<AppLockMainActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public AppLockMainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<AppLockMainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new AppLockMainActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(AppLockMainActivity instance) {
    // The provider is asked again on every call, so whether several activities share one injector
    // depends on how the provider was bound.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(AppLockMainActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
