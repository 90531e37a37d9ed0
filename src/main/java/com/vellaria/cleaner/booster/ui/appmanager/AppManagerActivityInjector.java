/*
 * Dagger members injector for AppManagerActivity. injectMembers takes a DispatchingAndroidInjector
 * from the provider and hands it to the static injectFragmentInjector, which assigns the
 * activity's field. create builds the same object as the constructor.
 */
package com.vellaria.cleaner.booster.ui.appmanager;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Copies the provider's value into AppManagerActivity.fragmentInjector. That field must stay
 * non-private for the direct assignment in injectFragmentInjector.
 */
public final class AppManagerActivityInjector implements dagger.MembersInjector<AppManagerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public AppManagerActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static dagger.MembersInjector<AppManagerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new AppManagerActivityInjector(injectorProvider);
  }

  @Override
  public void injectMembers(AppManagerActivity instance) {
    // get() runs on every injection, so the provider's own scoping decides whether activities
    // share one injector.
    injectFragmentInjector(instance, injectorProvider.get());
  }

  public static void injectFragmentInjector(AppManagerActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
