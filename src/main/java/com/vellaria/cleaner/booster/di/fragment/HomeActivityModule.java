/*
 * Registers an injector factory for the home activity in the activity-injector map. Its
 * subcomponent installs MainActivityModule, so any injectors declared there are looked up through
 * this activity subcomponent.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.main.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@Module(subcomponents = HomeActivityModule.Subcomponent.class)
public abstract class HomeActivityModule {
    private HomeActivityModule() {
    }

    /**
     * This builder serves as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(HomeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindHomeActivityInjectorFactory(Subcomponent.Builder builder);


    /**
     * The modules listed here share this subcomponent's scope and can use the parent's bindings.
     */
    @dagger.Subcomponent(modules = {MainActivityModule.class })

    public interface Subcomponent extends AndroidInjector<HomeActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeActivity> {
        }
    }
}
