/*
 * Shows the screen where the user picks apps for notification cleaning. start opens the activity,
 * and onCreate inflates the shared container layout and puts NotificationAppListFragment into it.
 * supportFragmentInjector hands the injected DispatchingAndroidInjector to fragments that ask for
 * their own injection.
 */
package com.vellaria.cleaner.booster.ui.notificationclean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.NeedBackHomeActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Hosts NotificationAppListFragment, where the user picks the apps whose notifications are
 * intercepted.
 */
public class NotificationAppsActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector {

    /**
     * Package-private so NotificationAppsActivity_MembersInjector can assign it directly.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the system may refuse the start when the caller
     * passes a context that is not an activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationAppsActivity.class));
    }

    /**
     * Returns the field as it stands, which is null until the members injector has assigned it.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // A recreated activity gets its fragment back from the fragment manager, so replacing it
        // again would create a fresh copy and drop the restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, NotificationAppListFragment.newInstance())
                    .commit();
        }
    }
}
