/*
 * Supplies RemoteConfigManager to Dagger. Each get call asks the FirebaseRemoteConfig provider for
 * a config and wraps it in a new manager. newInstance does the same with a config the caller
 * already has. Any single-instance behaviour comes from the component's scoping, not from this
 * factory.
 */
package com.vellaria.cleaner.booster;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RemoteConfigManager over the FirebaseRemoteConfig provider.
 */
public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RemoteConfigManagerFactory(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteConfigManager get() {
    return new RemoteConfigManager(remoteConfigProvider.get());
  }

  public static RemoteConfigManagerFactory create(Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RemoteConfigManagerFactory(remoteConfigProvider);
  }

  public static RemoteConfigManager newInstance(FirebaseRemoteConfig remoteConfig) {
    return new RemoteConfigManager(remoteConfig);
  }
}
