/*
 * Dagger members injector for AppManagerFragment; injectMembers fetches a factory from the
 * provider on every call and assigns it through the static injectViewModelFactory.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppManagerFragmentMembersInjector implements MembersInjector<AppManagerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AppManagerFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AppManagerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AppManagerFragmentMembersInjector(viewModelFactoryProvider);
  }

  /**
   * Writes the fragment field directly, which is why that field is package-private rather than
   * private.
   */
  public static void injectViewModelFactory(AppManagerFragment instance,
                                            ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(AppManagerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
