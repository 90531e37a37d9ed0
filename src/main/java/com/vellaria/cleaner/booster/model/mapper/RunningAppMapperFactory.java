/*
 * Supplies RunningAppMapper instances to Dagger: create hands out one shared factory object, while
 * get, provideInstance and newInstance each build a new mapper, and the factory keeps none.
 */
package com.vellaria.cleaner.booster.model.mapper;

import dagger.internal.Factory;

public final class RunningAppMapperFactory implements Factory<RunningAppMapper> {
  private static final RunningAppMapperFactory INSTANCE = new RunningAppMapperFactory();

  @Override
  public RunningAppMapper get() {
    return newInstance();
  }

  public static RunningAppMapperFactory create() {
    return INSTANCE;
  }

  public static RunningAppMapper provideInstance() {
    return new RunningAppMapper();
  }

  public static RunningAppMapper newInstance() {
    return new RunningAppMapper();
  }
}
