/*
 * Contributes generated injectors for the notification guide fragment and the notification clean
 * fragment. NotificationCleanActivityModule installs this module.
 */
package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanFragment;
import com.vellaria.cleaner.booster.ui.notificationclean.NotificationGuideFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class NotificationCleanBindingModule {
    @ContributesAndroidInjector
    abstract NotificationGuideFragment bindNotificationCleanFragment();
    @ContributesAndroidInjector
    abstract NotificationCleanFragment bindNotificationCleanResultFragment();
}
