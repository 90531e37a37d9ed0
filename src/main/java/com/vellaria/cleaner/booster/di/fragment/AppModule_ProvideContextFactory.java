/*
 * Supplies Context by passing the App from applicationProvider into AppModule.provideContext and
 * null-checking the result. It holds no cached value itself: every get() asks the provider for App
 * and calls the module again.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.content.Context;

import com.vellaria.cleaner.booster.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> applicationProvider;

  public AppModule_ProvideContextFactory(
      AppModule module, Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider);
  }

  public static AppModule_ProvideContextFactory create(
      AppModule module, Provider<App> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * Resolves App from the provider, then delegates to the proxy, which is the only place the
   * module method runs.
   */
  public static Context provideContext(AppModule instance, Provider<App> applicationProvider) {
    return proxyProvideContext(instance, applicationProvider.get());
  }

  public static Context proxyProvideContext(AppModule instance, App application) {
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
