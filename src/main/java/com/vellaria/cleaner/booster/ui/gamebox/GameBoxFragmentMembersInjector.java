/*
 * Dagger members injector for GameBoxFragment. It keeps a provider for the ViewModel factory, and
 * on injectMembers it takes a value from the provider and writes it into the fragment's
 * viewModelFactory field. This must happen before the fragment's onActivityCreated reads that
 * field.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameBoxFragmentMembersInjector implements MembersInjector<GameBoxFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GameBoxFragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GameBoxFragment> create(
          Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GameBoxFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GameBoxFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GameBoxFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct field write; it works because viewModelFactory is package-private and this class is
    // in the same package.
    instance.viewModelFactory = viewModelFactory;
  }
}
