/*
 * Injects NotificationAppListFragment's view-model factory. The Provider is stored by the
 * constructor or create, and injectMembers pulls a value from it and assigns it through the static
 * injectViewModelFactory.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the package-private viewModelFactory field, so that field cannot be made private.
 */
public final class NotificationAppListFragment_MembersInjector implements MembersInjector<NotificationAppListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationAppListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationAppListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NotificationAppListFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * onViewCreated passes this field to ViewModelProviders.of, so the fragment must be injected
   * before its view is created.
   */
  public static void injectViewModelFactory(NotificationAppListFragment instance,
                                            ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(NotificationAppListFragment instance) {
    // Calls the provider on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
