/*
 * Hand-wires the CleanActivity injector: a subcomponent that installs CleanBindingModule,
 * registered in the activity injector map under CleanActivity, the same key ActivityModule
 * contributes.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.clean.CleanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CleanActivityModule.CleanActivitySubcomponent.class)
public abstract class CleanActivityModule {
    private CleanActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(CleanActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CleanActivitySubcomponent.Builder builder);

    @Subcomponent(modules = CleanBindingModule.class)
    public interface CleanActivitySubcomponent extends AndroidInjector<CleanActivity> {
        /**
         * Dagger implements this builder; its seedInstance receives the activity, which is then
         * injectable inside the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CleanActivity> {
        }

    }
}
