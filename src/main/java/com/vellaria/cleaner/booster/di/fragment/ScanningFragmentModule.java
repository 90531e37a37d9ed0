/*
 * Registers an injector factory for ScanningFragment. The nested subcomponent's builder is bound
 * into the fragment-injector map under that fragment's class.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.common.ScanningFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ScanningFragmentModule.Subcomponent.class)
public abstract class ScanningFragmentModule {
    private ScanningFragmentModule() {
    }

    /**
     * CommonBindingModule also contributes ScanningFragment, so these two modules must be kept in
     * separate components.
     */
    @Binds
    @IntoMap
    @FragmentKey(ScanningFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindCommonFragmentInjectorFactory(Subcomponent.Builder builder);


    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<ScanningFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ScanningFragment> {
        }
    }
}
