/*
 * Hands CpuOptizedActivity its two injected fields. Each Provider is stored at construction, and
 * injectMembers takes one value from each and writes it straight into the activity through the
 * static inject methods.
 */
package com.vellaria.cleaner.booster.ui.cpu;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills CpuOptizedActivity's fragment injector and view-model factory.
 */
public final class CpuOptizedActivityMembersInjector implements MembersInjector<CpuOptizedActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CpuOptizedActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Works the same as the constructor: both only keep the providers, so nothing is resolved until
   * injectMembers calls get().
   */
  public static MembersInjector<CpuOptizedActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CpuOptizedActivityMembersInjector(dispatchingInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CpuOptizedActivity instance) {
    // viewModelFactory has to be in place before CpuOptizedActivity.onCreate reads it.
    injectDispatchingInjector(instance, dispatchingInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so dispatchingInjector and viewModelFactory must stay non-private
   * and in this package.
   */
  public static void injectDispatchingInjector(CpuOptizedActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingInjector) {
    instance.dispatchingInjector = dispatchingInjector;
  }

  public static void injectViewModelFactory(CpuOptizedActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
