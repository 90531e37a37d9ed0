/*
 * Registers a CleanFragment injector under the support FragmentKey with a module-less
 * subcomponent, so injected fields resolve only from the enclosing component's bindings.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.clean.CleanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CleanFragmentModule.CleanFragmentSubcomponent.class)
public abstract class CleanFragmentModule {
    private CleanFragmentModule() {
    }

    /**
     * LargeFileModule contributes the same CleanFragment key; installing both in one component
     * duplicates the map entry.
     */
    @Binds
    @IntoMap
    @FragmentKey(CleanFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CleanFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface CleanFragmentSubcomponent extends AndroidInjector<CleanFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CleanFragment> {
        }

    }
}
