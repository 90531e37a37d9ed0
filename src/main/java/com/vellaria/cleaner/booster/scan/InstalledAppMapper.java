/*
 * Pass-through stage: apply hands the model to InstalledAppsLoader.passThrough and returns that
 * same object unchanged; the private constructor leaves INSTANCE as the only instance.
 */
package com.vellaria.cleaner.booster.scan;

import com.vellaria.cleaner.booster.model.InstalledAppModel;

import io.reactivex.functions.Function;

public final class InstalledAppMapper implements Function<InstalledAppModel, InstalledAppModel> {
  public static final InstalledAppMapper INSTANCE = new InstalledAppMapper();

  private InstalledAppMapper() { }

  @Override
  public final InstalledAppModel apply(InstalledAppModel input) throws Exception {
    InstalledAppModel model = input;
    InstalledAppsLoader.passThrough(model);
    return model;
  }
}
