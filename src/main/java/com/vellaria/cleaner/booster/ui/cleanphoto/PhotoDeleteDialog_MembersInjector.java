/*
 * Dagger member injector that sets the view model factory on a PhotoDeleteDialog.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoDeleteDialog_MembersInjector implements MembersInjector<PhotoDeleteDialog> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PhotoDeleteDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PhotoDeleteDialog> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PhotoDeleteDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PhotoDeleteDialog instance) {
    // Reads the provider on every injection, so each dialog gets whatever the provider returns at
    // that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, which requires viewModelFactory in the dialog to be non-private.
   */
  public static void injectViewModelFactory(PhotoDeleteDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
