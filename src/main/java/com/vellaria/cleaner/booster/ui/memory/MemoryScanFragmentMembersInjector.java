/*
 * Sets the injected ViewModelProvider.Factory on a MemoryScanFragment for Dagger, taking one value
 * from the provider on each injectMembers call and assigning it to the fragment's package-visible
 * field; the static method performs the same assignment on its own.
 */
package com.vellaria.cleaner.booster.ui.memory;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemoryScanFragmentMembersInjector implements MembersInjector<MemoryScanFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MemoryScanFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MemoryScanFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MemoryScanFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MemoryScanFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MemoryScanFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Must run before the fragment's onActivityCreated, which builds its view models with this
    // factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
