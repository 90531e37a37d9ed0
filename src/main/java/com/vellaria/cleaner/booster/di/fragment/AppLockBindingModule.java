/*
 * Declares Dagger injectors for the two app-lock fragments. For each return type, Dagger generates
 * a subcomponent and adds its factory to the fragment-injector map.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.applock.AppLockGuideFragment;
import com.vellaria.cleaner.booster.ui.applock.AppLockMainFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AppLockBindingModule {

    /**
     * The return type, not the method name, decides which fragment class this injector serves.
     */
    @ContributesAndroidInjector
    abstract AppLockGuideFragment bindAppLockFragment();

    @ContributesAndroidInjector
    abstract AppLockMainFragment bindAppLockSetupFragment();
}
