/*
 * Registers an injector factory for HomeFragment. A nested subcomponent is named explicitly so
 * that dagger.Subcomponent can be used without qualification, and its builder is bound into the
 * fragment-injector map.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.main.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomeFragmentModule.HomeFragmentSubcomponent.class)
public abstract class HomeFragmentModule {

    private HomeFragmentModule() {}

    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<HomeFragment> {
        }
    }

    /**
     * The key is HomeFragment.class. A component rejects a second binding for that key.
     */
    @Binds
    @IntoMap
    @FragmentKey(HomeFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindMainHomeFragment(HomeFragmentSubcomponent.Builder builder);

}
