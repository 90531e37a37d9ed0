/*
 * Supplies PoolExecutor instances to Dagger: create returns one shared factory, while get,
 * provideInstance and newInstance each construct a new PoolExecutor, and the factory itself caches
 * none.
 */
package com.vellaria.cleaner.booster.executor.impl;

import dagger.internal.Factory;

public final class PoolExecutorFactory implements Factory<PoolExecutor> {
  private static final PoolExecutorFactory INSTANCE = new PoolExecutorFactory();

  @Override
  public PoolExecutor get() {
    return newInstance();
  }

  public static PoolExecutorFactory create() {
    return INSTANCE;
  }

  public static PoolExecutor provideInstance() {
    return new PoolExecutor();
  }

  public static PoolExecutor newInstance() {
    return new PoolExecutor();
  }
}
