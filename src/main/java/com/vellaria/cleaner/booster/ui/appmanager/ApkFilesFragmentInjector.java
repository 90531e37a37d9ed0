/*
 * Dagger member injection for ApkFilesFragment. create wraps the factory provider, and
 * injectMembers passes the provider's value through the static injectViewModelFactory. Other
 * callers can also call that setter directly with a factory they already have.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the package-private viewModelFactory field, so that field cannot be made private.
 */
public final class ApkFilesFragmentInjector implements MembersInjector<ApkFilesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ApkFilesFragmentInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ApkFilesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ApkFilesFragmentInjector(viewModelFactoryProvider);
  }

  /**
   * Overwrites any factory already set. It must run before onActivityCreated, because there the
   * fragment builds its ViewModel from this field.
   */
  public static void injectViewModelFactory(ApkFilesFragment instance,
                                            ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(ApkFilesFragment instance) {
    // Calls the provider on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
