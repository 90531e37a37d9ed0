/*
 * Sets the injected ViewModelProvider.Factory field on a BackUpDialogFragment. create wraps a
 * provider, and injectMembers pulls a fresh value from it on each call and assigns it through the
 * static helper, which can also be called directly with a ready factory.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackUpDialogFragment_MembersInjector implements MembersInjector<BackUpDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BackUpDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BackUpDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BackUpDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BackUpDialogFragment instance) {
    // Must run before onActivityCreated, which passes this factory to ViewModelProviders.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BackUpDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
