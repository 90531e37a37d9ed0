/*
 * Dagger members injector for GameEditDialogFragment. It holds a provider of
 * ViewModelProvider.Factory and, on injectMembers, writes one factory into the dialog's
 * viewModelFactory field. setupViewModel reads that field, so injection must come before
 * onActivityCreated.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameEditDialogFragment_MembersInjector
    implements MembersInjector<GameEditDialogFragment> {
  private final Provider<Factory> viewModelFactoryProvider;

  public GameEditDialogFragment_MembersInjector(Provider<Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GameEditDialogFragment> create(
      Provider<Factory> viewModelFactoryProvider) {
    return new GameEditDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GameEditDialogFragment instance) {
    // Calls get() on each injection, so each dialog receives the provider's current factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      GameEditDialogFragment instance, Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
