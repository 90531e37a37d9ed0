/*
 * Dagger module that declares a hand-written subcomponent for StorageCapacityFragment and binds
 * its builder into the fragment injector map under that fragment's class. It produces the same
 * kind of map entry that MainActivityModule's generated injector produces.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.main.StorageCapacityFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector for StorageCapacityFragment.
 * MainActivityModule also contributes it, so do not install both in one component.
 */
@Module(subcomponents = StorageCapacityFragmentModule.StorageCapacityFragmentSubcomponent.class)
public abstract class StorageCapacityFragmentModule {

    private StorageCapacityFragmentModule() {}

    @Subcomponent
    public interface StorageCapacityFragmentSubcomponent extends AndroidInjector<StorageCapacityFragment> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<StorageCapacityFragment> {
        }
    }

    /**
     * Both modules add an entry under the key StorageCapacityFragment.class. A map multibinding
     * with two entries under one key fails Dagger's build, so only one of the two modules may
     * reach a given component.
     */
    @Binds
    @IntoMap
    @FragmentKey(StorageCapacityFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindMainToolsFragment(StorageCapacityFragmentSubcomponent.Builder builder);

}
