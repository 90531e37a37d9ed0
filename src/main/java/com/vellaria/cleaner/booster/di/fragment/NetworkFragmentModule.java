/*
 * Registers a NetworkStatsFragment injector under the support FragmentKey; the module-less
 * subcomponent only extends whichever component installs this module.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.network.NetworkStatsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NetworkFragmentModule.NetworkFragmentSubcomponent.class)
public abstract class NetworkFragmentModule {
    private NetworkFragmentModule() {
    }

    /**
     * NetworkStatsModule contributes the same NetworkStatsFragment key, so the two must be
     * installed in different components if both are used.
     */
    @Binds
    @IntoMap
    @FragmentKey(NetworkStatsFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(NetworkFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface NetworkFragmentSubcomponent extends AndroidInjector<NetworkStatsFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NetworkStatsFragment> {
        }

    }
}
