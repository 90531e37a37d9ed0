package com.vellaria.cleaner.booster.model.mapper;

import d.l.e_2;

/**
 * The shared instance from create only hands out mappers; get, provideInstance and newInstance
 * each build a new one.
 */
public final class InstalledAppMapperFactory implements e_2<InstalledAppMapper> {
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
