package com.vellaria.cleaner.booster.ui.applock;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.service.AppLockService;
import com.vellaria.cleaner.booster.ui.common.NeedBackHomeActivity;
import com.vellaria.cleaner.booster.util.PermissionUtils;
import com.vellaria.cleaner.databinding.ActivityAppLockMainBinding;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * App lock. Without a password it runs the setup: AppLockGuideFragment (pick the apps), then
 * AppLockInitPswdFragment over the main list (create the password), then the permissions the lock
 * service needs. With a password it shows AppLockMainFragment, from whose settings the password can
 * be changed in AppLockSetPswdFragment.
 */
public class AppLockMainActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector {

    private static final int REQUEST_USAGE_ACCESS = 1;
    private static final int REQUEST_OVERLAY = 2;

    /**
     * Package-private so AppLockMainActivity_MembersInjector can assign it directly.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    private ActivityAppLockMainBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppLockMainActivity.class));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_lock_main);

        // The toolbar carries the main list's settings menu.
        try {
            binding.toolBar.setTitle("");
            setSupportActionBar(binding.toolBar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (savedInstanceState == null) {
            if (BoosterPrefs.hasPassword()) {
                showMainList();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, new AppLockGuideFragment())
                        .commit();
            }
        }
    }

    private void showMainList() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new AppLockMainFragment())
                .commit();
    }

    /**
     * The guide has stored the chosen apps: the lock is switched on for them.
     */
    public void onGuideSaved() {
        BoosterPrefs.setAppLockEnabled(true);
    }

    /**
     * After the guide: the main list, with the password setup sliding in over it. The setup
     * removes itself and calls requestAppLockPermission once the password is saved.
     */
    public void showNextStep() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new AppLockMainFragment())
                .add(R.id.container, new AppLockInitPswdFragment())
                .commit();
    }

    /**
     * The lock service needs usage access to see the foreground app and the overlay permission to
     * draw the lock screen. Each missing one is asked for in turn; with both, the service starts.
     */
    public void requestAppLockPermission() {
        if (!PermissionUtils.hasUsageStatsPermission(this)) {
            startSettingsForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_USAGE_ACCESS);
        } else if (!PermissionUtils.canDrawOverlays(this)) {
            startSettingsForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), REQUEST_OVERLAY);
        } else {
            AppLockService.start(this);
        }
    }

    private void startSettingsForResult(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes on only when the permission just asked for was granted, so a refusal ends the chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_USAGE_ACCESS && PermissionUtils.hasUsageStatsPermission(this))
                || (requestCode == REQUEST_OVERLAY && PermissionUtils.canDrawOverlays(this))) {
            requestAppLockPermission();
        }
    }

    /**
     * Opens the password change over the main list, with the stored type and theme.
     */
    public void openSetPassword() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, new AppLockSetPswdFragment())
                .addToBackStack(null)
                .commit();
    }
}
