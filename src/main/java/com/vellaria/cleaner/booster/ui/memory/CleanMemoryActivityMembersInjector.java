/*
 * Fills the two injected fields of a CleanMemoryActivity for Dagger: injectMembers takes one value
 * from each provider per call and assigns it straight into the activity's package-visible fields.
 * The static inject methods perform each assignment on its own, and create is shorthand for the
 * constructor.
 */
package com.vellaria.cleaner.booster.ui.memory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CleanMemoryActivityMembersInjector implements MembersInjector<CleanMemoryActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CleanMemoryActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CleanMemoryActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CleanMemoryActivityMembersInjector(dispatchingInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CleanMemoryActivity instance) {
    // The providers are asked again on each call, so whether the activity gets a shared or a fresh
    // instance depends on how they are scoped.
    injectInjector(instance, dispatchingInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectInjector(CleanMemoryActivity instance,
      DispatchingAndroidInjector<Fragment> injector) {
    // Direct assignment works only because the field is not private and this class shares its
    // package.
    instance.injector = injector;
  }

  public static void injectViewModelFactory(CleanMemoryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
