package com.vellaria.cleaner.booster.ui.appmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.common.NeedBackHomeActivity;
import com.vellaria.cleaner.databinding.ActivityAppManagerBinding;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * App manager: a toolbar, two tabs (installed apps and APK files) and a native ad under them. Both
 * tabs share the activity-scoped AppManagerViewModel and are injected through fragmentInjector.
 */
public class AppManagerActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector {

    /**
     * Package-private so AppManagerActivityInjector can assign it directly.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    private ActivityAppManagerBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppManagerActivity.class));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_manager);

        setupToolbar();

        binding.viewPager.setAdapter(new AppManagerPagerAdapter(this, getSupportFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        setupNativeAd();
    }

    /**
     * Toolbar failures are printed and swallowed, so they never stop onCreate.
     */
    private void setupToolbar() {
        try {
            binding.toolbar.setTitle("");
            setSupportActionBar(binding.toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * VIP users get no ad. Otherwise the ad view stays hidden until its first ad is shown.
     */
    private void setupNativeAd() {
        binding.nativeView.setVisibility(View.GONE);
        if (AppSettings.isVip(this)) {
            return;
        }
        binding.nativeView.setCallback(new NativeView.CallbackAdapter() {
            @Override
            public void onFirstShowAd() {
                if (binding != null) {
                    binding.nativeView.setVisibility(View.VISIBLE);
                }
            }
        });
        try {
            binding.nativeView.fetchAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Tears down the ad view and drops its callback, which refers to this activity.
        binding.nativeView.destory();
        binding.nativeView.setCallback(null);
        super.onDestroy();
    }

    /**
     * Position 0 is the installed-apps tab, every other position the APK-files tab. The switches
     * and the count of 2 must change together.
     */
    private static class AppManagerPagerAdapter extends FragmentPagerAdapter {

        private final Context context;

        AppManagerPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.context = context;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return context.getString(R.string.installed_apps);
                default:
                    return context.getString(R.string.apk_files);
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return AppManagerFragment.newInstance();
                default:
                    return ApkFilesFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
