/*
 * Registers an injector factory for the notification apps activity. The nested subcomponent
 * installs NotificationAppsModule, and its builder is bound into the activity-injector map so
 * lookup by the activity class finds it.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.notificationclean.NotificationAppsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@Module(subcomponents = NotificationAppsActivityModule.Subcomponent.class)
public abstract class NotificationAppsActivityModule {
    private NotificationAppsActivityModule() {
    }

    /**
     * Only one binding per activity class is allowed in a component's map.
     */
    @Binds
    @IntoMap
    @ActivityKey(NotificationAppsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindNotificationAppsActivityInjectorFactory(Subcomponent.Builder builder);


    /**
     * Bindings from NotificationAppsModule are available only inside this subcomponent.
     */
    @dagger.Subcomponent(modules = {NotificationAppsModule.class })

    public interface Subcomponent extends AndroidInjector<NotificationAppsActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NotificationAppsActivity> {
        }
    }
}
