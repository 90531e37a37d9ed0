/*
 * Registers an injector factory for the game box activity. Its subcomponent installs
 * GameBoxViewModelModule, which places the GameBoxFragment injector under this activity.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.gamebox.GameBoxActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@Module(subcomponents = GameBoxActivityModule.Subcomponent.class)
public abstract class GameBoxActivityModule {
    private GameBoxActivityModule() {
    }

    /**
     * The entry goes into the activity-injector map, keyed by the activity class.
     */
    @Binds
    @IntoMap
    @ActivityKey(GameBoxActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindGameBoxActivityInjectorFactory(Subcomponent.Builder builder);


    /**
     * Child injectors declared in GameBoxViewModelModule are registered in this subcomponent's own
     * map.
     */
    @dagger.Subcomponent(modules = {GameBoxViewModelModule.class })

    public interface Subcomponent extends AndroidInjector<GameBoxActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GameBoxActivity> {
        }
    }
}
