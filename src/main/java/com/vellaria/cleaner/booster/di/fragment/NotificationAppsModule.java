/*
 * Contributes a NotificationAppListFragment injector nested in NotificationAppsActivity's
 * subcomponent, so the fragment can use that activity's bindings and the application's.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.notificationclean.NotificationAppListFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class NotificationAppsModule {
    @ContributesAndroidInjector
    abstract NotificationAppListFragment contributeNotificationFragment();
}
