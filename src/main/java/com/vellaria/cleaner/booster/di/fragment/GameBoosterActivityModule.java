/*
 * Registers an injector factory for the game booster activity in the activity-injector map. Its
 * subcomponent installs GameBoxBindingModule, so that module's fragment injectors become children
 * of this activity subcomponent.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.gamebox.GameBoosterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@Module(subcomponents = GameBoosterActivityModule.Subcomponent.class)
public abstract class GameBoosterActivityModule {
    private GameBoosterActivityModule() {
    }

    /**
     * ActivityKey puts this builder into the activity map instead of the fragment map.
     */
    @Binds
    @IntoMap
    @ActivityKey(GameBoosterActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindGameBoosterActivityInjectorFactory(Subcomponent.Builder builder);


    /**
     * Fragments contributed through GameBoxBindingModule are built from this subcomponent, so they
     * inherit every binding it can see.
     */
    @dagger.Subcomponent(modules = {GameBoxBindingModule.class })

    public interface Subcomponent extends AndroidInjector<GameBoosterActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GameBoosterActivity> {
        }
    }
}
