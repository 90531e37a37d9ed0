/*
 * Dagger member injector for CleanScanFragment: each injectMembers call reads one factory from the
 * provider and writes it into the fragment's non-private viewModelFactory field, which the
 * fragment needs before observeViewModel runs.
 */
package com.vellaria.cleaner.booster.ui.clean;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanScanFragment_MembersInjector implements MembersInjector<CleanScanFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CleanScanFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CleanScanFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CleanScanFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CleanScanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static form for when the factory instance is already at hand.
   */
  public static void injectViewModelFactory(CleanScanFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
