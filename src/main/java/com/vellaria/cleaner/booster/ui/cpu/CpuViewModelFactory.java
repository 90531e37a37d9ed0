/*
 * Supplies CpuViewModel instances built from the application and a RunningAppsLoader, either
 * through get(), which pulls both from their providers, or through newInstance, with values the
 * caller already holds.
 */
package com.vellaria.cleaner.booster.ui.cpu;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.scan.RunningAppsLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CpuViewModel on every get(); reuse comes from the ViewModelProvider that calls it.
 */
public final class CpuViewModelFactory implements Factory<CpuViewModel> {
  private final Provider<App> applicationProvider;

  private final Provider<RunningAppsLoader> repositoryProvider;

  public CpuViewModelFactory(Provider<App> applicationProvider,
      Provider<RunningAppsLoader> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CpuViewModel get() {
    return new CpuViewModel(applicationProvider.get(), repositoryProvider.get());
  }

  public static CpuViewModelFactory create(Provider<App> applicationProvider,
      Provider<RunningAppsLoader> repositoryProvider) {
    return new CpuViewModelFactory(applicationProvider, repositoryProvider);
  }

  /**
   * Bypasses the providers: the caller passes both arguments and gets a new CpuViewModel on each
   * call.
   */
  public static CpuViewModel newInstance(App application, RunningAppsLoader repository) {
    return new CpuViewModel(application, repository);
  }
}
