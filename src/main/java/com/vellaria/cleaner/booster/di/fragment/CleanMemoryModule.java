/*
 * Contributes a MemoryScanFragment injector, nested inside CleanMemoryActivity's subcomponent
 * where ActivityModule installs this module.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.memory.MemoryScanFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CleanMemoryModule {
    @ContributesAndroidInjector
    abstract MemoryScanFragment contributeMemoryFragment();
}
