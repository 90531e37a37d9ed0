package com.vellaria.cleaner.booster.ui.clean;

import androidx.lifecycle.ViewModelProvider;

import d.g_2;

import g.a.c_2;

/**
 * Fills CleanFragment's view-model factory from the provider.
 */
public final class LargeFilesFragmentMembersInjector implements g_2<CleanFragment> {
  private final c_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LargeFilesFragmentMembersInjector(c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<CleanFragment> create(c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LargeFilesFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CleanFragment instance) {
    // A factory is fetched from the provider on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must stay non-private and this class must stay
   * in CleanFragment's package.
   */
  public static void injectViewModelFactory(CleanFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
