package com.vellaria.cleaner.booster.ui.network;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import g.a.c_2;

/**
 * Copies the provider's value into NetworkStatsActivity.fragmentInjector. That field must stay
 * non-private for the direct assignment in injectFragmentInjector.
 */
public final class NetworkStatsActivityMembersInjector implements d.g_2<NetworkStatsActivity> {
  private final c_2<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public NetworkStatsActivityMembersInjector(
      c_2<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static d.g_2<NetworkStatsActivity> create(
      c_2<DispatchingAndroidInjector<Fragment>> injectorProvider) {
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
