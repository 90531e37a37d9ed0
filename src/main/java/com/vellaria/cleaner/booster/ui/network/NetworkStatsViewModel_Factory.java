/*
 * Dagger factory for NetworkStatsViewModel. get asks both providers for fresh values and builds a
 * new view model on every call, keeping no instance between calls; the static helpers let
 * generated code build one either from providers or from values it already holds.
 */
package com.vellaria.cleaner.booster.ui.network;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.scan.NetworkStatsUseCase;

import javax.inject.Provider;

public final class NetworkStatsViewModel_Factory implements dagger.internal.Factory<NetworkStatsViewModel> {
  private final Provider<App> appProvider;

  private final Provider<NetworkStatsUseCase> runningAppUseCaseProvider;

  public NetworkStatsViewModel_Factory(Provider<App> appProvider,
      Provider<NetworkStatsUseCase> runningAppUseCaseProvider) {
    this.appProvider = appProvider;
    this.runningAppUseCaseProvider = runningAppUseCaseProvider;
  }

  @Override
  public NetworkStatsViewModel get() {
    return provideInstance(appProvider, runningAppUseCaseProvider);
  }

  public static NetworkStatsViewModel_Factory create(Provider<App> appProvider,
      Provider<NetworkStatsUseCase> runningAppUseCaseProvider) {
    return new NetworkStatsViewModel_Factory(appProvider, runningAppUseCaseProvider);
  }

  /**
   * Builds a view model from values already obtained, without touching any provider.
   */
  public static NetworkStatsViewModel newInstance(App app, NetworkStatsUseCase runningAppUseCase) {
    return new NetworkStatsViewModel(app, runningAppUseCase);
  }

  /**
   * Used by get; the app provider is asked before the use-case provider, in argument order.
   */
  public static NetworkStatsViewModel provideInstance(Provider<App> appProvider,
      Provider<NetworkStatsUseCase> runningAppUseCaseProvider) {
    return new NetworkStatsViewModel(appProvider.get(), runningAppUseCaseProvider.get());
  }
}
