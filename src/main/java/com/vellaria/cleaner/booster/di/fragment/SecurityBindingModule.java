/*
 * Contributes a generated injector for the virus scan fragment. SimpleCloudScanActivityModule
 * installs this module.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.security.VirusScanFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class SecurityBindingModule {

    @ContributesAndroidInjector
    abstract VirusScanFragment bindSecurityScanFragment();
}
