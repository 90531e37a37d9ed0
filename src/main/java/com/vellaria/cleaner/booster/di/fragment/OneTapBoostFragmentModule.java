/*
 * Registers OneTapBoostFragment for dagger-android injection: the builder of its subcomponent is
 * bound into the fragment injector map, keyed by the fragment class.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.main.OneTapBoostFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OneTapBoostFragmentModule.Subcomponent.class)
public abstract class OneTapBoostFragmentModule {
    private OneTapBoostFragmentModule() {
    }

    /**
     * An AndroidInjector.Builder is an AndroidInjector.Factory, so binding the builder supplies
     * the factory the map needs.
     */
    @Binds
    @IntoMap
    @FragmentKey(OneTapBoostFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindHomeFragmentInjectorFactory(Subcomponent.Builder builder);


    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<OneTapBoostFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OneTapBoostFragment> {
        }
    }
}
