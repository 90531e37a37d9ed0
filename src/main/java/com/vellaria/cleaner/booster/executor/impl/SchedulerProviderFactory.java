/*
 * Supplies SchedulerProviderImpl instances to Dagger: create hands out one shared factory object,
 * while get, provideInstance and newInstance each build a new provider, and the factory keeps no
 * instance of its own.
 */
package com.vellaria.cleaner.booster.executor.impl;

import dagger.internal.Factory;

public final class SchedulerProviderFactory implements Factory<SchedulerProviderImpl> {
  private static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();

  @Override
  public SchedulerProviderImpl get() {
    return newInstance();
  }

  public static SchedulerProviderFactory create() {
    return INSTANCE;
  }

  public static SchedulerProviderImpl provideInstance() {
    return new SchedulerProviderImpl();
  }

  public static SchedulerProviderImpl newInstance() {
    return new SchedulerProviderImpl();
  }
}
