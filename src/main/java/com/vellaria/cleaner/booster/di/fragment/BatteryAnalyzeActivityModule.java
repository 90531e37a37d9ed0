/*
 * Hand-wires an injector for BatteryAnalyzeActivity: a subcomponent installing
 * BatteryAnalyzeModule, so BatteryAnalyzeFragment gets its injector inside the activity's scope;
 * ActivityModule also contributes this key.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BatteryAnalyzeActivityModule.BatteryAnalyzeActivitySubcomponent.class)
public abstract class BatteryAnalyzeActivityModule {
    private BatteryAnalyzeActivityModule() {
    }

    /**
     * Dagger.android finds this entry by the activity's class and calls create(activity) on the
     * builder, which seeds and builds the subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(BatteryAnalyzeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BatteryAnalyzeActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BatteryAnalyzeModule.class)
    public interface BatteryAnalyzeActivitySubcomponent extends AndroidInjector<BatteryAnalyzeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BatteryAnalyzeActivity> {
        }

    }
}
