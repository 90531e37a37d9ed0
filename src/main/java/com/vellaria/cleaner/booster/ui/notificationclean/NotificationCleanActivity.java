package com.vellaria.cleaner.booster.ui.notificationclean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.common.NeedBackHomeActivity;
import com.vellaria.cleaner.booster.util.PermissionUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Notification cleaner: NotificationCleanFragment lists the captured notifications, with the guide
 * over it on the first visit. AppNotificationListenerService opens it from its summary notification
 * (KEY_NEED_BACK_ACTIVITY) and from its clean-all action (KEY_INTENT_CLEAR_IMMEDIATELY as well).
 */
public class NotificationCleanActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector {

    public static final String KEY_INTENT_CLEAR_IMMEDIATELY = "KEY_INTENT_CLEAR_IMMEDIATELY";

    private static final int REQUEST_LISTENER_ACCESS = 1;

    /**
     * Package-private so NotificationCleanActivity_MembersInjector can assign them directly.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    @Inject
    AppSettings appSettings;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationCleanActivity.class));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        BoosterPrefs.setLastNotificationCleanTime(System.currentTimeMillis());

        boolean clearImmediately = getIntent().getBooleanExtra(KEY_INTENT_CLEAR_IMMEDIATELY, false);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, NotificationCleanFragment.newInstance(clearImmediately))
                    .commit();
        }

        // The guide is shown over the list once; tapping it removes it.
        if (!BoosterPrefs.isGuideNotificationCleanShown()) {
            BoosterPrefs.setGuideNotificationClean(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, NotificationGuideFragment.newInstance())
                    .commit();
        }

        // Without listener access nothing can be captured, so the user is sent to grant it.
        if (savedInstanceState == null && !PermissionUtils.isNotificationAccessGranted(this)) {
            try {
                startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), REQUEST_LISTENER_ACCESS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Access granted in the settings screen turns the cleaning on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LISTENER_ACCESS && PermissionUtils.isNotificationAccessGranted(this)) {
            appSettings.setCleanSwitch(true);
        }
    }
}
