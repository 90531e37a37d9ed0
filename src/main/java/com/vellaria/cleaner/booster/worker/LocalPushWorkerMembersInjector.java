package com.vellaria.cleaner.booster.worker;

import com.vellaria.cleaner.booster.scan.JunkFileScanner;
import com.vellaria.cleaner.booster.scan.LargestAppsLoader;

import d.g_2;

import g.a.c_2;

/**
 * Fills the two scanner fields of LocalPushWorker. Each provider's get is called once per
 * injection, app scanner first.
 */
public final class LocalPushWorkerMembersInjector implements g_2<LocalPushWorker> {
  private final c_2<LargestAppsLoader> appScanUseCaseProvider;

  private final c_2<JunkFileScanner> fileScanUseCaseProvider;

  public LocalPushWorkerMembersInjector(c_2<LargestAppsLoader> appScanUseCaseProvider,
      c_2<JunkFileScanner> fileScanUseCaseProvider) {
    this.appScanUseCaseProvider = appScanUseCaseProvider;
    this.fileScanUseCaseProvider = fileScanUseCaseProvider;
  }

  public static g_2<LocalPushWorker> create(
      c_2<LargestAppsLoader> appScanUseCaseProvider,
      c_2<JunkFileScanner> fileScanUseCaseProvider) {
    return new LocalPushWorkerMembersInjector(appScanUseCaseProvider, fileScanUseCaseProvider);
  }

  @Override
  public void injectMembers(LocalPushWorker instance) {
    injectAppScanUseCase(instance, appScanUseCaseProvider.get());
    injectFileScanUseCase(instance, fileScanUseCaseProvider.get());
  }

  /**
   * These static setters write the fields directly, so those fields must not be private.
   */
  public static void injectAppScanUseCase(LocalPushWorker instance,
      LargestAppsLoader appScanUseCase) {
    instance.appScanUseCase = appScanUseCase;
  }

  public static void injectFileScanUseCase(LocalPushWorker instance,
      JunkFileScanner fileScanUseCase) {
    instance.fileScanUseCase = fileScanUseCase;
  }
}
