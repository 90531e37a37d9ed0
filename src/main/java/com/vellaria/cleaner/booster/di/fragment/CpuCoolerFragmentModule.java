/*
 * Registers an injector factory for the CPU scan fragment. The nested subcomponent's builder is
 * bound into the fragment-injector map under that class.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.cpu.CpuScanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CpuCoolerFragmentModule.Subcomponent.class)
public abstract class CpuCoolerFragmentModule {
    private CpuCoolerFragmentModule() {
    }

    /**
     * The method name is not used for lookup; the FragmentKey class is the key.
     */
    @Binds
    @IntoMap
    @FragmentKey(CpuScanFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindCpuCoolerFragmentInjectorFactory(Subcomponent.Builder builder);


    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<CpuScanFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CpuScanFragment> {
        }
    }
}
