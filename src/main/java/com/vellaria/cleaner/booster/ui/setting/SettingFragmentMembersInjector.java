/*
 * Dagger members injector for SettingFragment. injectMembers fetches a factory from the provider
 * on each call and passes it to the static setter, which writes the fragment's package-private
 * field directly. The field must therefore stay visible within this package.
 */
package com.vellaria.cleaner.booster.ui.setting;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
