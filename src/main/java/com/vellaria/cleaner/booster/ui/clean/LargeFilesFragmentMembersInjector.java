/*
 * Injects the ViewModel factory into a CleanFragment. injectMembers takes the value from a
 * provider on every call and writes it straight into the fragment's package-visible field through
 * the static setter, which can also be called alone.
 */
package com.vellaria.cleaner.booster.ui.clean;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LargeFilesFragmentMembersInjector implements MembersInjector<CleanFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LargeFilesFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CleanFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LargeFilesFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CleanFragment instance) {
    // get() is called once per injection; whether the instance is shared depends on the provider's
    // scope.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CleanFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
