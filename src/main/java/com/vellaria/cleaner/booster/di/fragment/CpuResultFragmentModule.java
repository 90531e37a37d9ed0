/*
 * Registers an injector factory for the CPU result fragment. The nested subcomponent's builder is
 * bound into the fragment-injector map under that fragment's class.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.diagnostics.CpuResultFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CpuResultFragmentModule.Subcomponent.class)
public abstract class CpuResultFragmentModule {
    private CpuResultFragmentModule() {
    }

    /**
     * The map key comes from the FragmentKey annotation, not from the method name.
     */
    @Binds
    @IntoMap
    @FragmentKey(CpuResultFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindStorageFragmentInjectorFactory(Subcomponent.Builder builder);


    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<CpuResultFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CpuResultFragment> {
        }
    }
}
