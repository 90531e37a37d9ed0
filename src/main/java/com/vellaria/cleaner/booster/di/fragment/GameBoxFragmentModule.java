/*
 * Registers an injector factory for GameBoxFragment in the fragment-injector map, using a nested
 * subcomponent whose builder receives the fragment instance.
 */
package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.gamebox.GameBoxFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = GameBoxFragmentModule.GameBoxFragmentSubcomponent.class)
public abstract class GameBoxFragmentModule {

    private GameBoxFragmentModule() {}

    /**
     * The interface has its own name, so dagger.Subcomponent can be imported and used unqualified,
     * unlike the modules that name their nested type Subcomponent.
     */
    @Subcomponent
    public interface GameBoxFragmentSubcomponent extends AndroidInjector<GameBoxFragment> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<GameBoxFragment> {
        }
    }

    /**
     * GameBoxViewModelModule also contributes GameBoxFragment, so this module and that one must
     * not share a component.
     */
    @Binds
    @IntoMap
    @FragmentKey(GameBoxFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment>
    bindGameBoxFragment(GameBoxFragmentSubcomponent.Builder builder);

}
