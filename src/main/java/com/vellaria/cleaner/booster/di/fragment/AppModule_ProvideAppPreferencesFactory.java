/*
 * Wraps AppModule.provideAppPreferences as a Dagger Factory: get() delegates through the static
 * helpers to the module, and the module's result is checked for null before it is returned.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.preference.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppPreferencesFactory implements Factory<AppSettings> {
  private final AppModule module;

  public AppModule_ProvideAppPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppSettings get() {
    return provideAppPreferences(module);
  }

  public static AppModule_ProvideAppPreferencesFactory create(AppModule module) {
    return new AppModule_ProvideAppPreferencesFactory(module);
  }

  public static AppSettings provideAppPreferences(AppModule instance) {
    return proxyProvideAppPreferences(instance);
  }

  public static AppSettings proxyProvideAppPreferences(AppModule instance) {
    // A null result from AppSettings.getInstance() surfaces here as a NullPointerException with
    // this message, rather than later at the injection site.
    return Preconditions.checkNotNull(instance.provideAppPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
