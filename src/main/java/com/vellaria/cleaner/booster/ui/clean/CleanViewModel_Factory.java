/*
 * Dagger factory for CleanViewModel: it keeps providers for the App, the LargestAppsLoader and the
 * JunkFileScanner2 and builds a new view model from them on each get(). The static create wraps
 * providers in a factory, provideInstance resolves them, and newCleanViewModel builds from
 * instances already at hand. Each path passes arguments in the constructor's order: app,
 * installed-app scan, then file scan.
 */
package com.vellaria.cleaner.booster.ui.clean;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.scan.JunkFileScanner2;
import com.vellaria.cleaner.booster.scan.LargestAppsLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanViewModel_Factory implements Factory<CleanViewModel> {
  private final Provider<App> appProvider;

  private final Provider<LargestAppsLoader> installedAppScanUseCaseProvider;

  private final Provider<JunkFileScanner2> fileScanUseCaseProvider;

  public CleanViewModel_Factory(Provider<App> appProvider,
      Provider<LargestAppsLoader> installedAppScanUseCaseProvider,
      Provider<JunkFileScanner2> fileScanUseCaseProvider) {
    this.appProvider = appProvider;
    this.installedAppScanUseCaseProvider = installedAppScanUseCaseProvider;
    this.fileScanUseCaseProvider = fileScanUseCaseProvider;
  }

  @Override
  public CleanViewModel get() {
    return provideInstance(appProvider, installedAppScanUseCaseProvider, fileScanUseCaseProvider);
  }

  public static CleanViewModel_Factory create(Provider<App> appProvider,
      Provider<LargestAppsLoader> installedAppScanUseCaseProvider,
      Provider<JunkFileScanner2> fileScanUseCaseProvider) {
    return new CleanViewModel_Factory(appProvider, installedAppScanUseCaseProvider, fileScanUseCaseProvider);
  }

  public static CleanViewModel newCleanViewModel(App app, LargestAppsLoader installedAppScanUseCase,
        JunkFileScanner2 fileScanUseCase) {
    return new CleanViewModel(app, installedAppScanUseCase, fileScanUseCase);
  }

  /**
   * Reads each provider once per build, so whether dependencies are shared depends on the
   * providers' own scoping.
   */
  public static CleanViewModel provideInstance(Provider<App> appProvider,
      Provider<LargestAppsLoader> installedAppScanUseCaseProvider,
      Provider<JunkFileScanner2> fileScanUseCaseProvider) {
    return new CleanViewModel(appProvider.get(), installedAppScanUseCaseProvider.get(),
        fileScanUseCaseProvider.get());
  }
}
