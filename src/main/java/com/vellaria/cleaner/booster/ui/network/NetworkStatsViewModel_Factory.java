package com.vellaria.cleaner.booster.ui.network;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.scan.NetworkStatsUseCase;

import g.a.c_2;

/**
 * Builds a new NetworkStatsViewModel on each get() from the two providers. provideInstance reads
 * both providers, while newInstance takes ready values. The view model's constructor is
 * package-private, so this class must stay in the same package.
 */
public final class NetworkStatsViewModel_Factory implements d.l.e_2<NetworkStatsViewModel> {
  private final c_2<App> appProvider;

  private final c_2<NetworkStatsUseCase> runningAppUseCaseProvider;

  public NetworkStatsViewModel_Factory(c_2<App> appProvider,
      c_2<NetworkStatsUseCase> runningAppUseCaseProvider) {
    this.appProvider = appProvider;
    this.runningAppUseCaseProvider = runningAppUseCaseProvider;
  }

  @Override
  public NetworkStatsViewModel get() {
    return provideInstance(appProvider, runningAppUseCaseProvider);
  }

  public static NetworkStatsViewModel_Factory create(c_2<App> appProvider,
      c_2<NetworkStatsUseCase> runningAppUseCaseProvider) {
    return new NetworkStatsViewModel_Factory(appProvider, runningAppUseCaseProvider);
  }

  public static NetworkStatsViewModel newInstance(App app, NetworkStatsUseCase runningAppUseCase) {
    return new NetworkStatsViewModel(app, runningAppUseCase);
  }

  public static NetworkStatsViewModel provideInstance(c_2<App> appProvider,
      c_2<NetworkStatsUseCase> runningAppUseCaseProvider) {
    return new NetworkStatsViewModel(appProvider.get(), runningAppUseCaseProvider.get());
  }
}
