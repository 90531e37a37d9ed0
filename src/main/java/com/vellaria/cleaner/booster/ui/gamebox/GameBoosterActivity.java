/*
 * Full-screen host for the game launch animation. start() puts the package name into the intent,
 * and onCreate passes that name to GameLaunchFragment, which it places in the container. Dagger
 * fills fragmentInjector through the members injector, and supportFragmentInjector hands it out so
 * the hosted fragments can be injected. Opening uses a fade and closing uses no animation.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.NeedBackHomeActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class GameBoosterActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * The intent extra key shared by start() and onCreate, which must read the value under the
     * same key.
     */
    private static final String KEY_PACKAGE_NAME = "KEY_PACKAGENAME";
    public static void start(Context context, String pkgName) {
        // pkgName must be non-null. An empty name returns without starting anything.
        if (pkgName.isEmpty()) return;
        Intent intent = new Intent(context, GameBoosterActivity.class);
        intent.putExtra(KEY_PACKAGE_NAME, pkgName);
        context.startActivity(intent);
        // overridePendingTransition exists only on Activity, so a plain Context such as an
        // application context gets the default transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so the activity closes with no exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Colour 0 is fully transparent. setStatusBarColor exists only from Lollipop on, hence
            // the version check.
            getWindow().setStatusBarColor(0);
        }

        // replace drops any fragment restored into the container, so after recreation a fresh
        // launch fragment runs instead of two being stacked.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, GameLaunchFragment.newInstance(getIntent().getStringExtra(KEY_PACKAGE_NAME)))
                .commit();

    }


}
