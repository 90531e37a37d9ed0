/*
 * Dagger members injector for AppLockMainFragment. It holds a Provider of the view-model factory,
 * and on injectMembers it takes a factory from that provider and writes it into the fragment's
 * package-private viewModelFactory field. The static injectViewModelFactory performs the same
 * write with a factory the caller already has.
 */
package com.vellaria.cleaner.booster.ui.applock;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLockMainFragmentMembersInjector implements MembersInjector<AppLockMainFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AppLockMainFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AppLockMainFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AppLockMainFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppLockMainFragment instance) {
    // get() is called on every injection, so the provider's scoping decides whether fragments
    // share one factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AppLockMainFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
