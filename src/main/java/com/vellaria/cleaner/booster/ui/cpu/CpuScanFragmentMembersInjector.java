/*
 * Keeps a Provider of the view-model factory; on each injectMembers call it takes a value from it
 * and writes it into CpuScanFragment through injectViewModelFactory.
 */
package com.vellaria.cleaner.booster.ui.cpu;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CpuScanFragment's view-model factory from the provider.
 */
public final class CpuScanFragmentMembersInjector implements MembersInjector<CpuScanFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the provider; whether each get() returns a shared or a new factory is up to the
   * provider, not this class.
   */
  public CpuScanFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CpuScanFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CpuScanFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CpuScanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must stay non-private and in this package.
   */
  public static void injectViewModelFactory(CpuScanFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
