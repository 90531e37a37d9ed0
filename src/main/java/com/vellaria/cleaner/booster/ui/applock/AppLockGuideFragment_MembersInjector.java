/*
 * Dagger injector that fills AppLockGuideFragment's view model factory from a provider whenever
 * that fragment's members are injected.
 */
package com.vellaria.cleaner.booster.ui.applock;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for AppLockGuideFragment. It assigns viewModelFactory directly, so that
 * field must not be private.
 */
public final class AppLockGuideFragment_MembersInjector implements MembersInjector<AppLockGuideFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AppLockGuideFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AppLockGuideFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AppLockGuideFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AppLockGuideFragment instance) {
    // Each injection asks the provider again, so whether fragments share one factory depends on
    // how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AppLockGuideFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
