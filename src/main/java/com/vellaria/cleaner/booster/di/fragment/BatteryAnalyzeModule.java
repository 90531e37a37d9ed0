/*
 * Contributes a BatteryAnalyzeFragment injector inside whichever activity subcomponent installs
 * this module, BatteryAnalyzeActivity's in ActivityModule.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class BatteryAnalyzeModule {
    @ContributesAndroidInjector
    abstract BatteryAnalyzeFragment contributeBatteryFragment();
}
