/*
 * Registers GameLaunchFragment for dagger-android injection by putting its subcomponent's builder
 * into the fragment injector map, keyed by the fragment class.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.gamebox.GameLaunchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GameLaunchFragmentModule.Subcomponent.class)
public abstract class GameLaunchFragmentModule {
    private GameLaunchFragmentModule() {
    }

    @Binds
    @IntoMap
    @FragmentKey(GameLaunchFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindGameBoxFragmentInjectorFactory(Subcomponent.Builder builder);


    /**
     * Inside this module the simple name Subcomponent means this interface, so its annotations
     * must be written as dagger.Subcomponent.
     */
    @dagger.Subcomponent
    public interface Subcomponent extends AndroidInjector<GameLaunchFragment> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GameLaunchFragment> {
        }
    }
}
