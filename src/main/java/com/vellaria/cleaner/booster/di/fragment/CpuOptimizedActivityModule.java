/*
 * Supplies a CpuOptizedActivity injector whose subcomponent is seeded with the activity and
 * inherits application bindings alongside CommonBindingModule's.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.cpu.CpuOptizedActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Binds the CpuOptizedActivity injector with CommonBindingModule. ActivityModule binds the
 * same key, so only one may be installed.
 */
@Module(subcomponents = CpuOptimizedActivityModule.CpuOptimizedActivitySubcomponent.class)
public abstract class CpuOptimizedActivityModule {
    private CpuOptimizedActivityModule() {
    }

    /**
     * When the activity injects itself, dagger.android looks up its exact class in this map and
     * calls create(activity) on the builder, which seeds the instance, builds the subcomponent and
     * runs its field injection.
     */
    @Binds
    @IntoMap
    @ActivityKey(CpuOptizedActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CpuOptimizedActivitySubcomponent.Builder builder);

    @Subcomponent(modules = CommonBindingModule.class)
    public interface CpuOptimizedActivitySubcomponent extends AndroidInjector<CpuOptizedActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CpuOptizedActivity> {
        }

    }
}
