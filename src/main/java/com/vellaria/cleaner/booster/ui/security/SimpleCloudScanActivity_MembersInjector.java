/*
 * Fills the two injected fields of SimpleCloudScanActivity, its fragment injector and its
 * view-model factory, from Dagger providers. The constructor or create only stores the providers.
 * Each injectMembers call then pulls values from them and writes them through the static setters,
 * which assign the fields directly and so need them visible from this package.
 */
package com.vellaria.cleaner.booster.ui.security;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SimpleCloudScanActivity_MembersInjector implements MembersInjector<SimpleCloudScanActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SimpleCloudScanActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SimpleCloudScanActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SimpleCloudScanActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  public static void injectAndroidInjector(SimpleCloudScanActivity instance,
      DispatchingAndroidInjector<Fragment> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(SimpleCloudScanActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Calls get() on each provider anew for every injection, so two activities injected by the same
   * injector receive whatever each provider returns at that moment, which need not be the same
   * object.
   */
  @Override
  public void injectMembers(SimpleCloudScanActivity instance) {
    injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
