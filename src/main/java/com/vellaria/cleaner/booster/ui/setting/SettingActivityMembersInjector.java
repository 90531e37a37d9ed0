package com.vellaria.cleaner.booster.ui.setting;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Assigns the package-visible fragmentInjector field of SettingActivity, which is why it sits in
 * the same package.
 */
public final class SettingActivityMembersInjector {

  private SettingActivityMembersInjector() {
  }

  public static void injectFragmentInjector(SettingActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
