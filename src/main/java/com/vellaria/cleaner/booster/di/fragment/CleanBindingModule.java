/*
 * Contributes one generated injector for the clean-scan fragment.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.clean.CleanScanFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CleanBindingModule {

    @ContributesAndroidInjector
    abstract CleanScanFragment bindCleanFragment();

}
