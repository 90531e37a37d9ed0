/*
 * Injects the fragment's package-visible viewModelFactory field through Dagger's MembersInjector
 * contract. injectMembers pulls a value from the stored provider on each call and assigns it
 * through the static setter. The same setter can also be called directly with a ready factory.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCleanFragmentMembersInjector implements MembersInjector<NotificationCleanFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NotificationCleanFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NotificationCleanFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NotificationCleanFragmentMembersInjector(viewModelFactoryProvider);
  }

  public static void setViewModelFactory(NotificationCleanFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(NotificationCleanFragment instance) {
    setViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
