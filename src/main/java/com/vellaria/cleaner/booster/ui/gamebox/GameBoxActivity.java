/*
 * Entry screen of the game box. Each time it is created it logs an analytics event, shows the
 * one-tap shortcut dialog while a preference says it has not yet been shown, and hosts
 * GameBoxFragment in the container. Like GameBoosterActivity, it exposes its Dagger-injected
 * fragment injector to the fragments it hosts.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.ui.common.NeedBackHomeActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class GameBoxActivity extends NeedBackHomeActivity implements HasSupportFragmentInjector  {


    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GameBoxActivity.class));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Logged in every onCreate, so a recreation such as a rotation logs the event again.
        AnalyticsUtil.logEvent2("游戏加速界面展示");

        // The check runs on every creation, so the dialog can come up again until BoosterPrefs
        // reports it as shown.
        if (!BoosterPrefs.isOneTapGameDialogShown()) {
            GameBoxShortcutDialog.show(getSupportFragmentManager());
        }
        // Only on first creation. After recreation the fragment manager restores the existing
        // GameBoxFragment itself, and adding another would put two in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, GameBoxFragment.newInstance())
                    .commit();
        }

    }
}
