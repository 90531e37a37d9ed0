/*
 * Supplies JunkFileScanner2 instances from three providers, for the app, the executor and the
 * scheduler. get hands the stored providers to provideInstance, which resolves them and constructs
 * a scanner. create is a static way to build the factory itself. The factory keeps only the
 * providers, never a scanner.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.executor.BoosterExecutor;
import com.vellaria.cleaner.booster.executor.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for JunkFileScanner2. Every get() constructs a new instance.
 */
public final class JunkFileScannerFactory2 implements Factory<JunkFileScanner2> {
  /**
   * Held unresolved, and each get resolves it again.
   */
  private final Provider<App> appProvider;

  private final Provider<BoosterExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  /**
   * Only stores the providers, so building the factory calls no provider.
   */
  public JunkFileScannerFactory2(Provider<App> appProvider,
      Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    this.appProvider = appProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Equivalent to the constructor with the same three providers.
   */
  public static JunkFileScannerFactory2 create(Provider<App> appProvider,
      Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new JunkFileScannerFactory2(appProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the scanner from dependencies that are already resolved, without touching any provider.
   */
  public static JunkFileScanner2 newInstance(App app, BoosterExecutor threadExecutor,
      SchedulerProvider postExecutionThread) {
    return new JunkFileScanner2(app, threadExecutor, postExecutionThread);
  }

  public static JunkFileScanner2 provideInstance(Provider<App> appProvider,
      Provider<BoosterExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // Calls get() on all three providers on every call, in the order of the constructor arguments.
    return new JunkFileScanner2(appProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  @Override
  public JunkFileScanner2 get() {
    // Delegates to the static provideInstance, so get and a direct provideInstance call with these
    // providers build the scanner the same way.
    return provideInstance(appProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
