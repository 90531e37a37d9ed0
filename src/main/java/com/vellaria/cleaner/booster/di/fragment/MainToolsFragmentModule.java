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
 * The "Tools" name notwithstanding, this module injects StorageCapacityFragment.
 * MainActivityModule also contributes it, so do not install both in one component.
 */
@Module(subcomponents = MainToolsFragmentModule.MainToolsFragmentSubcomponent.class)
public abstract class MainToolsFragmentModule {

    private MainToolsFragmentModule() {}

    @Subcomponent
    public interface MainToolsFragmentSubcomponent extends AndroidInjector<StorageCapacityFragment> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<StorageCapacityFragment> {
        }
    }

    /**
     * Maps StorageCapacityFragment to its builder in the fragment injector map.
     */
    @Binds
    @IntoMap
    @FragmentKey(StorageCapacityFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindMainToolsFragment(MainToolsFragmentSubcomponent.Builder builder);

}
