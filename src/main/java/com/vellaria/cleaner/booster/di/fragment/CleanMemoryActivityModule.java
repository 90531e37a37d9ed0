/*
 * Hand-wires the CleanMemoryActivity injector with a subcomponent installing CleanMemoryModule, so
 * MemoryScanFragment's injector sits inside that activity's subcomponent; ActivityModule
 * contributes the same key.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.memory.CleanMemoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = CleanMemoryActivityModule.CleanMemoryActivitySubcomponent.class)
public abstract class CleanMemoryActivityModule {
    private CleanMemoryActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(CleanMemoryActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CleanMemoryActivitySubcomponent.Builder builder);

    /**
     * Modules listed here apply only within this activity's subcomponent, on top of the inherited
     * application bindings.
     */
    @Subcomponent(modules = CleanMemoryModule.class)
    public interface CleanMemoryActivitySubcomponent extends AndroidInjector<CleanMemoryActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CleanMemoryActivity> {
        }

    }
}
