/*
 * Dagger members injector for GameBoxActivity. It keeps a provider of DispatchingAndroidInjector,
 * and injectMembers assigns one instance from it to the activity's fragmentInjector field. Until
 * that happens, supportFragmentInjector returns null, so injection has to come before any hosted
 * fragment asks for its injector.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GameBoxActivity_MembersInjector implements MembersInjector<GameBoxActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public GameBoxActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<GameBoxActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new GameBoxActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(GameBoxActivity instance) {
    // A fresh get() per call, so each injected activity gets whatever the provider supplies at
    // that moment.
    injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectAndroidInjector(
      GameBoxActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
    // Direct field write, which needs fragmentInjector to stay package-visible.
    instance.fragmentInjector = androidInjector;
  }
}
