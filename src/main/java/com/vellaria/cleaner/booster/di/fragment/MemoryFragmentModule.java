/*
 * Registers a MemoryScanFragment injector under the support FragmentKey through a subcomponent
 * with no modules of its own, so it sees only inherited bindings.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.memory.MemoryScanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MemoryFragmentModule.MemoryFragmentSubcomponent.class)
public abstract class MemoryFragmentModule {
    private MemoryFragmentModule() {
    }

    /**
     * CleanMemoryModule contributes the same fragment key; a component must not receive both, or
     * its fragment map gets a duplicate key.
     */
    @Binds
    @IntoMap
    @FragmentKey(MemoryScanFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MemoryFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface MemoryFragmentSubcomponent extends AndroidInjector<MemoryScanFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MemoryScanFragment> {
        }

    }
}
