/*
 * Contributes a generated injector for the one-tap boost fragment. OneTapBoostActivityModule
 * installs this module.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.main.OneTapBoostFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainBindingModule {

    @ContributesAndroidInjector
    abstract OneTapBoostFragment bindHomeFragment();
}
