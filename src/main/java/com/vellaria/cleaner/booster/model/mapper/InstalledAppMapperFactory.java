/*
 * Supplies InstalledAppMapper instances to Dagger: create hands out one shared factory object,
 * while get, provideInstance and newInstance each build a new mapper, and the factory keeps no
 * instance of its own.
 */
package com.vellaria.cleaner.booster.model.mapper;

import dagger.internal.Factory;

public final class InstalledAppMapperFactory implements Factory<InstalledAppMapper> {
  private static final InstalledAppMapperFactory INSTANCE = new InstalledAppMapperFactory();

  @Override
  public InstalledAppMapper get() {
    return newInstance();
  }

  public static InstalledAppMapperFactory create() {
    return INSTANCE;
  }

  public static InstalledAppMapper provideInstance() {
    return new InstalledAppMapper();
  }

  public static InstalledAppMapper newInstance() {
    return new InstalledAppMapper();
  }
}
