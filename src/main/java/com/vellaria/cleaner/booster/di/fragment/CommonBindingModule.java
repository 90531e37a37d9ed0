/*
 * Contributes generated injectors for the CPU result, scanning and CPU scan fragments. Each gets
 * its own subcomponent and an entry in the fragment-injector map of whichever component installs
 * this module.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.diagnostics.CpuResultFragment;
import com.vellaria.cleaner.booster.ui.common.ScanningFragment;
import com.vellaria.cleaner.booster.ui.cpu.CpuScanFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class CommonBindingModule {

    /**
     * The CPU result fragment comes from the diagnostics package rather than the ui package, but
     * it is registered the same way.
     */
    @ContributesAndroidInjector
    abstract CpuResultFragment bindStorageFragment();
    @ContributesAndroidInjector
    abstract ScanningFragment bindCommonFragment();

    @ContributesAndroidInjector
    abstract CpuScanFragment bindCpuCoolerFragment();
}
