/*
 * Fills a CleanActivity's fragment injector and ViewModel factory fields from two providers given
 * at construction. injectMembers takes one value from each provider per call and passes it to the
 * matching static setter, which writes the field directly. The static setters can also be called
 * alone with a value already obtained.
 */
package com.vellaria.cleaner.booster.ui.clean;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CleanActivityMembersInjector implements MembersInjector<CleanActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CleanActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CleanActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CleanActivityMembersInjector(
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CleanActivity instance) {
    // The providers are asked again on each call, so whether the same instance comes back depends
    // on how they are scoped.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectDispatchingAndroidInjector(
      CleanActivity instance, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    // Direct assignment needs the field to be visible from this package.
    instance.fragmentInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(
      CleanActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
