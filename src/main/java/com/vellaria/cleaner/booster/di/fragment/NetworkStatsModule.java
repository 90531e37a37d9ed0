/*
 * Contributes a NetworkStatsFragment injector nested inside NetworkStatsActivity's subcomponent,
 * which is where ActivityModule installs this module.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.network.NetworkStatsFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class NetworkStatsModule {
    @ContributesAndroidInjector
    abstract NetworkStatsFragment contributeNetworkFragment();
}
