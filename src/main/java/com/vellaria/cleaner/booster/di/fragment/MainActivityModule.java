/*
 * Has Dagger generate an injector subcomponent and map entry for each fragment named by these
 * abstract methods' return types: HomeFragment and StorageCapacityFragment.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.main.HomeFragment;
import com.vellaria.cleaner.booster.ui.main.StorageCapacityFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainActivityModule {

    @ContributesAndroidInjector
    abstract HomeFragment contributeMainHomeInjector();

    @ContributesAndroidInjector
    abstract StorageCapacityFragment contributeMainToolsInjector();

}
