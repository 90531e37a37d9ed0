/*
 * Registers an injector factory for the one-tap boost activity in the activity-injector map. Its
 * subcomponent installs MainBindingModule, so the OneTapBoostFragment injector is a child of this
 * activity subcomponent.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.main.OneTapBoostActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@Module(subcomponents = OneTapBoostActivityModule.Subcomponent.class)
public abstract class OneTapBoostActivityModule {
    private OneTapBoostActivityModule() {
    }

    /**
     * The entry is keyed by the activity class, not by the method name.
     */
    @Binds
    @IntoMap
    @ActivityKey(OneTapBoostActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindOneTapBoostActivityInjectorFactory(Subcomponent.Builder builder);


    /**
     * OneTapBoostFragment instances are injected from a subcomponent built under this activity's
     * subcomponent.
     */
    @dagger.Subcomponent(modules = {MainBindingModule.class })

    public interface Subcomponent extends AndroidInjector<OneTapBoostActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OneTapBoostActivity> {
        }
    }
}
