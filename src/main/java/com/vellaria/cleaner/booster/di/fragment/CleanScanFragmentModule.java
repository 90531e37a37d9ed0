/*
 * Registers an injector factory for the clean-scan fragment. The nested subcomponent's builder is
 * stored in the fragment-injector map under that fragment's class.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.clean.CleanScanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CleanScanFragmentModule.Subcomponent.class)
public abstract class CleanScanFragmentModule {
    private CleanScanFragmentModule() {
    }

    /**
     * The builder counts as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @FragmentKey(CleanScanFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindCleanFragmentInjectorFactory(Subcomponent.Builder builder);


    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<CleanScanFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CleanScanFragment> {
        }
    }
}
