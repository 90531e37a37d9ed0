/*
 * Registers a hand-written injector factory for VirusScanFragment. The nested subcomponent's
 * builder is bound into the fragment-injector map, keyed by that class.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.security.VirusScanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SecurityScanFragmentModule.Subcomponent.class)
public abstract class SecurityScanFragmentModule {
    private SecurityScanFragmentModule() {
    }

    /**
     * SecurityBindingModule also contributes VirusScanFragment, and a component refuses duplicate
     * map keys, so these two modules must be installed apart.
     */
    @Binds
    @IntoMap
    @FragmentKey(VirusScanFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindSecurityScanFragmentInjectorFactory(Subcomponent.Builder builder);


    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<VirusScanFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VirusScanFragment> {
        }
    }
}
