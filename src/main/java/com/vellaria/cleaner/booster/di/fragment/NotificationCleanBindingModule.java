package com.vellaria.cleaner.booster.di.fragment;

import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanFragment;
import com.vellaria.cleaner.booster.ui.notificationclean.NotifyGuideFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Installed by NotificationCleanActivityModule. Dagger keys each injector on the return type, so
 * the method names have no effect.
 */
@Module
public abstract class NotificationCleanBindingModule {
    @ContributesAndroidInjector
    abstract NotifyGuideFragment bindNotificationCleanFragment();
    @ContributesAndroidInjector
    abstract NotificationCleanFragment bindNotificationCleanResultFragment();
}
