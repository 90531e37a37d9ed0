/*
 * Sets the view-model factory field of VirusScanFragment from a Dagger provider, which
 * injectMembers reads on every call and passes to the static setter that assigns the field
 * directly.
 */
package com.vellaria.cleaner.booster.ui.security;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VirusScanFragment_MembersInjector implements MembersInjector<VirusScanFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VirusScanFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor: it only stores the provider, and nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<VirusScanFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VirusScanFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(VirusScanFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(VirusScanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
