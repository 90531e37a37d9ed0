/*
 * Dagger members injector for GameBoosterActivity. create wraps a provider, and injectMembers
 * takes one DispatchingAndroidInjector from it and writes it into the activity's package-private
 * fragmentInjector field through the static helper. Injection must happen before the activity's
 * supportFragmentInjector is called, because until then the field is null.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GameBoosterActivity_MembersInjector
    implements MembersInjector<GameBoosterActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  public GameBoosterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<GameBoosterActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new GameBoosterActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(GameBoosterActivity instance) {
    // get() is called on each injection, so each activity receives whatever the provider yields at
    // that moment.
    injectAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectAndroidInjector(
      GameBoosterActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
    // The field is assigned directly, which is why fragmentInjector cannot be private.
    instance.fragmentInjector = androidInjector;
  }
}
