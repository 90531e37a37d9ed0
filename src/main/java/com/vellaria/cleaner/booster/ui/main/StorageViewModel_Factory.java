/*
 * Dagger factory whose get builds a new StorageViewModel on every call; create always returns the
 * same stateless factory instance.
 */
package com.vellaria.cleaner.booster.ui.main;

import dagger.internal.Factory;

public final class StorageViewModel_Factory implements Factory<StorageViewModel> {
  private static final StorageViewModel_Factory INSTANCE = new StorageViewModel_Factory();

  @Override
  public StorageViewModel get() {
    return provideStorageViewModel();
  }

  public static StorageViewModel_Factory create() {
    return INSTANCE;
  }

  public static StorageViewModel newStorageViewModel() {
    return new StorageViewModel();
  }

  public static StorageViewModel provideStorageViewModel() {
    return new StorageViewModel();
  }
}
