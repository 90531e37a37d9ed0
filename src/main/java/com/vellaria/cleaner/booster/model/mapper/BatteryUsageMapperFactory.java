/*
 * Supplies BatteryUsageMapper instances to Dagger: create hands out one shared factory object,
 * while get, provideInstance and newInstance each build a new mapper, and the factory keeps no
 * instance of its own.
 */
package com.vellaria.cleaner.booster.model.mapper;

import dagger.internal.Factory;

public final class BatteryUsageMapperFactory implements Factory<BatteryUsageMapper> {
  private static final BatteryUsageMapperFactory INSTANCE = new BatteryUsageMapperFactory();

  @Override
  public BatteryUsageMapper get() {
    return newInstance();
  }

  public static BatteryUsageMapperFactory create() {
    return INSTANCE;
  }

  public static BatteryUsageMapper provideInstance() {
    return new BatteryUsageMapper();
  }

  public static BatteryUsageMapper newInstance() {
    return new BatteryUsageMapper();
  }
}
