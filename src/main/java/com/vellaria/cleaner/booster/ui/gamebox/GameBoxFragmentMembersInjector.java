package com.vellaria.cleaner.booster.ui.gamebox;

import androidx.lifecycle.ViewModelProvider;

import d.g_2;

import g.a.c_2;

/**
 * Injects ViewModelProvider.Factory into GameBoxFragment.
 */
public final class GameBoxFragmentMembersInjector implements g_2<GameBoxFragment> {
  private final c_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GameBoxFragmentMembersInjector(c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static g_2<GameBoxFragment> create(
          c_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GameBoxFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GameBoxFragment instance) {
    // Asks the provider for a factory on every call, not once per injector.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(GameBoxFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
