/*
 * Produces the SchedulerProvider binding: get() pulls a SchedulerProviderImpl from
 * uiThreadProvider, passes it to AppModule.providePostExecutionThread and null-checks what comes
 * back. Nothing is cached here; any single-instance behaviour has to come from whoever wraps this
 * factory.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.executor.SchedulerProvider;
import com.vellaria.cleaner.booster.executor.impl.SchedulerProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePostExecutionThreadFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  private final Provider<SchedulerProviderImpl> uiThreadProvider;

  public AppModule_ProvidePostExecutionThreadFactory(
      AppModule module, Provider<SchedulerProviderImpl> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public SchedulerProvider get() {
    // Each call goes through the static helpers, so a SchedulerProviderImpl is requested from the
    // provider every time.
    return providePostExecutionThread(module, uiThreadProvider);
  }

  public static AppModule_ProvidePostExecutionThreadFactory create(
      AppModule module, Provider<SchedulerProviderImpl> uiThreadProvider) {
    return new AppModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }

  public static SchedulerProvider providePostExecutionThread(
      AppModule instance, Provider<SchedulerProviderImpl> uiThreadProvider) {
    return proxyProvidePostExecutionThread(instance, uiThreadProvider.get());
  }

  public static SchedulerProvider proxyProvidePostExecutionThread(
      AppModule instance, SchedulerProviderImpl uiThread) {
    // Fails fast with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNull(instance.providePostExecutionThread(uiThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
