/*
 * Hand-wires the same injector ActivityModule contributes for AppLockMainActivity: a subcomponent
 * installing AppLockBindingModule, whose builder is entered into the activity injector map under
 * that class.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.applock.AppLockMainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AppLockMainActivityModule.AppLockMainActivitySubcomponent.class)
public abstract class AppLockMainActivityModule {
    private AppLockMainActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(AppLockMainActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AppLockMainActivitySubcomponent.Builder builder);

    @Subcomponent(modules = AppLockBindingModule.class)
    public interface AppLockMainActivitySubcomponent extends AndroidInjector<AppLockMainActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppLockMainActivity> {
        }

    }
}
