/*
 * Dagger factory that builds CleanPhotoViewModel from providers of the application and the
 * executor.
 */
package com.vellaria.cleaner.booster.ui.cleanphoto;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanPhotoViewModel_Factory implements Factory<CleanPhotoViewModel> {
  private final Provider<App> appProvider;

  private final Provider<BoosterExecutor> executorProvider;

  public CleanPhotoViewModel_Factory(Provider<App> appProvider,
      Provider<BoosterExecutor> threadExecutorProvider) {
    this.appProvider = appProvider;
    this.executorProvider = threadExecutorProvider;
  }

  @Override
  public CleanPhotoViewModel get() {
    // Each get() builds a new view model and reads both providers again.
    return provideInstance(appProvider, executorProvider);
  }

  public static CleanPhotoViewModel_Factory create(Provider<App> appProvider,
      Provider<BoosterExecutor> threadExecutorProvider) {
    return new CleanPhotoViewModel_Factory(appProvider, threadExecutorProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without going through providers.
   */
  public static CleanPhotoViewModel newInstance(App app, BoosterExecutor threadExecutor) {
    return new CleanPhotoViewModel(app, threadExecutor);
  }

  public static CleanPhotoViewModel provideInstance(Provider<App> appProvider,
      Provider<BoosterExecutor> threadExecutorProvider) {
    return new CleanPhotoViewModel(appProvider.get(), threadExecutorProvider.get());
  }
}
