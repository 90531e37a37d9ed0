/*
 * Hand-wires, under the AppManagerActivity key, an activity subcomponent that installs
 * AppManagerBindingModule, matching the entry ActivityModule already contributes for that class.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.appmanager.AppManagerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AppManagerActivityModule.AppManagerActivitySubcomponent.class)
public abstract class AppManagerActivityModule {
    /**
     * The class only holds binding declarations; the private constructor keeps code outside it
     * from creating or subclassing it.
     */
    private AppManagerActivityModule() {
    }

    @Binds
    @IntoMap
    @ActivityKey(AppManagerActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AppManagerActivitySubcomponent.Builder builder);

    /**
     * Extending AndroidInjector<AppManagerActivity> gives the subcomponent its inject(activity)
     * method.
     */
    @Subcomponent(modules = AppManagerBindingModule.class)
    public interface AppManagerActivitySubcomponent extends AndroidInjector<AppManagerActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppManagerActivity> {
        }

    }
}
