/*
 * A Dagger members injector that sets the fragment's viewModelFactory field from a Provider.
 * injectMembers calls provider.get() on every injection.
 */
package com.vellaria.cleaner.booster.ui.battery;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryAnalyzeFragmentMembersInjector implements MembersInjector<BatteryAnalyzeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BatteryAnalyzeFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BatteryAnalyzeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BatteryAnalyzeFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BatteryAnalyzeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BatteryAnalyzeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is package-private, so this class in the same package can assign it directly.
    instance.viewModelFactory = viewModelFactory;
  }
}
