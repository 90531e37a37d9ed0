/*
 * Registers an injector factory for the notification clean activity. Its subcomponent installs
 * NotificationCleanBindingModule, so the guide and clean fragments get child injectors registered
 * under this activity rather than globally.
 */
package com.vellaria.cleaner.booster.di.fragment;

import android.app.Activity;

import com.vellaria.cleaner.booster.ui.notificationclean.NotificationCleanActivity;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings("unused")
@Module(subcomponents = NotificationCleanActivityModule.Subcomponent.class)
public abstract class NotificationCleanActivityModule {
    private NotificationCleanActivityModule() {
    }

    /**
     * The builder is used as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(NotificationCleanActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindNotificationCleanActivityInjectorFactory(Subcomponent.Builder builder);


    /**
     * Fragments contributed in NotificationCleanBindingModule become children of this subcomponent
     * and inherit its bindings.
     */
    @dagger.Subcomponent(modules = {NotificationCleanBindingModule.class })

    public interface Subcomponent extends AndroidInjector<NotificationCleanActivity> {
        @dagger.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NotificationCleanActivity> {
        }
    }
}
