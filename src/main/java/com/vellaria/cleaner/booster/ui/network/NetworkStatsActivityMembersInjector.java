/*
 * Dagger members injector that sets the activity's fragmentInjector field. injectMembers asks the
 * provider for a value on each call and hands it to the static injectFragmentInjector, which
 * writes the package-private field directly and can also be called with a value already in hand.
 */
package com.vellaria.cleaner.booster.ui.network;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NetworkStatsActivityMembersInjector implements dagger.MembersInjector<NetworkStatsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public NetworkStatsActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static dagger.MembersInjector<NetworkStatsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new NetworkStatsActivityMembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(NetworkStatsActivity instance) {
    injectFragmentInjector(instance, injectorProvider.get());
  }

  public static void injectFragmentInjector(NetworkStatsActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
