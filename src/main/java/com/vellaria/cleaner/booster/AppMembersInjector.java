/*
 * Writes three dependencies into an App that already exists. create wraps the three providers.
 * Each injectMembers call reads every provider once and passes the value to a static setter, which
 * assigns the matching App field directly. The setters can also be called on their own when the
 * values are already in hand. They assign fields without accessors, so those App fields must stay
 * visible within this package.
 */
package com.vellaria.cleaner.booster;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills App's activity injector, service injector and remote config manager.
 */
public final class AppMembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<RemoteConfigManager> firebaseManagerProvider;

  public AppMembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<RemoteConfigManager> firebaseManagerProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.firebaseManagerProvider = firebaseManagerProvider;
  }

  /**
   * Does the same as the constructor; it is a static entry point for whoever builds the injector.
   */
  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<RemoteConfigManager> firebaseManagerProvider) {
    return new AppMembersInjector(
        activityInjectorProvider, serviceInjectorProvider, firebaseManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Providers are read on every call, in the order activity, service, remote config. Calling
    // injectMembers twice fetches all three again and overwrites the fields.
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    injectFirebaseManager(instance, firebaseManagerProvider.get());
  }

  public static void injectActivityInjector(
      App instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectServiceInjector(
      App instance, DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectFirebaseManager(App instance, RemoteConfigManager firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }
}
