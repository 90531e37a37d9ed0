/*
 * Dagger members injector that fills the two @Inject scanner fields of a LocalPushWorker from its
 * providers. It can assign them directly because they are package-private and this class shares
 * their package. Each injectMembers call asks each provider for an instance again, so whether
 * workers share scanners depends on how the providers are bound.
 */
package com.vellaria.cleaner.booster.worker;

import com.vellaria.cleaner.booster.scan.JunkFileScanner;
import com.vellaria.cleaner.booster.scan.LargestAppsLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalPushWorkerMembersInjector implements MembersInjector<LocalPushWorker> {
  private final Provider<LargestAppsLoader> appScanUseCaseProvider;

  private final Provider<JunkFileScanner> fileScanUseCaseProvider;

  public LocalPushWorkerMembersInjector(Provider<LargestAppsLoader> appScanUseCaseProvider,
      Provider<JunkFileScanner> fileScanUseCaseProvider) {
    this.appScanUseCaseProvider = appScanUseCaseProvider;
    this.fileScanUseCaseProvider = fileScanUseCaseProvider;
  }

  public static MembersInjector<LocalPushWorker> create(
      Provider<LargestAppsLoader> appScanUseCaseProvider,
      Provider<JunkFileScanner> fileScanUseCaseProvider) {
    return new LocalPushWorkerMembersInjector(appScanUseCaseProvider, fileScanUseCaseProvider);
  }

  @Override
  public void injectMembers(LocalPushWorker instance) {
    // Both fields are set on each call, so after injection scanAll can use either use case.
    injectAppScanUseCase(instance, appScanUseCaseProvider.get());
    injectFileScanUseCase(instance, fileScanUseCaseProvider.get());
  }

  public static void injectAppScanUseCase(LocalPushWorker instance,
      LargestAppsLoader appScanUseCase) {
    instance.appScanUseCase = appScanUseCase;
  }

  public static void injectFileScanUseCase(LocalPushWorker instance,
      JunkFileScanner fileScanUseCase) {
    instance.fileScanUseCase = fileScanUseCase;
  }
}
