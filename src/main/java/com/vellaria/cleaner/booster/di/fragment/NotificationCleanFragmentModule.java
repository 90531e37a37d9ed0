package com.vellaria.cleaner.booster.di.fragment;

import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.booster.ui.notificationclean.NotifyGuideFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = NotificationCleanFragmentModule.Subcomponent.class)
public abstract class NotificationCleanFragmentModule {
    private NotificationCleanFragmentModule() {
    }

    /**
     * Same map key as the NotifyGuideFragment entry in NotificationCleanBindingModule. Dagger
     * rejects duplicate keys, so the two must not share a component.
     */
    @Binds
    @IntoMap
    @FragmentKey(NotifyGuideFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindNotificationCleanFragmentInjectorFactory(Subcomponent.Builder builder);


    /**
     * Lists no modules. The builder below is the type the binding above accepts.
     */
    @com.vellaria.cleaner.booster.di.fragment.Subcomponent
    public interface Subcomponent extends AndroidInjector<NotifyGuideFragment> {
        @com.vellaria.cleaner.booster.di.fragment.Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<NotifyGuideFragment> {
        }
    }
}
