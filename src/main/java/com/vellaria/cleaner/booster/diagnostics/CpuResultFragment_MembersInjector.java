/*
 * Dagger MembersInjector for CpuResultFragment: injectMembers takes a ViewModelProvider.Factory
 * from the provider and writes it straight into the fragment's package-visible viewModelFactory
 * field, which onActivityCreated needs to be set.
 */
package com.vellaria.cleaner.booster.diagnostics;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CpuResultFragment_MembersInjector implements MembersInjector<CpuResultFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CpuResultFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CpuResultFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new CpuResultFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(CpuResultFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static form for when the factory is already at hand.
   */
  public static void injectFactory(CpuResultFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
