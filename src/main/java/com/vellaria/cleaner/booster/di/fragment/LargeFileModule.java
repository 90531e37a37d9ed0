/*
 * Contributes a CleanFragment injector nested in LargeFileActivity's subcomponent, where
 * ActivityModule installs this module.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.clean.CleanFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class LargeFileModule {
    @ContributesAndroidInjector
    abstract CleanFragment contributeCleanFragment();
}
