package com.vellaria.cleaner.booster.ui.setting;

import androidx.lifecycle.ViewModelProvider;

import d.g_2;

import g.a.c_2;

/**
 * Fills SettingFragment.viewModelFactory. This must run before the fragment's onActivityCreated,
 * which reads it.
 */
public final class SettingFragmentMembersInjector implements g_2<SettingFragment> {
  private final c_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingFragmentMembersInjector(c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<SettingFragment> create(
      c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // Asks the provider for a value on each injection rather than keeping one.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so callers can set the field directly without a provider.
   */
  public static void injectViewModelFactory(SettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
