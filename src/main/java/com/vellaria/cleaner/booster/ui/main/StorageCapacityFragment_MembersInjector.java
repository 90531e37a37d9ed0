/*
 * Dagger member injector that fills StorageCapacityFragment's viewModelFactory field from a
 * Provider. injectMembers takes a value from the provider on each call, and the static
 * injectViewModelFactory lets other injection code set the field directly.
 */
package com.vellaria.cleaner.booster.ui.main;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorageCapacityFragment_MembersInjector
    implements MembersInjector<StorageCapacityFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StorageCapacityFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StorageCapacityFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StorageCapacityFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StorageCapacityFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      StorageCapacityFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so the field must stay visible to this package; making it
    // private would break this line.
    instance.viewModelFactory = viewModelFactory;
  }
}
