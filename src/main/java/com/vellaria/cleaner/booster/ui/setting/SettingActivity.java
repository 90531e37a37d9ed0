/*
 * Hosts the settings screen. onCreate inflates the layout, then setupToolbar makes the toolbar the
 * action bar with an up arrow and places a SettingFragment in the container. The activity also
 * gives fragments attached to it Dagger's fragment injector, and launch starts it from a given
 * context.
 */
package com.vellaria.cleaner.booster.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.BaseActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class SettingActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Fragments attached here get their Dagger injector from this method, so the injected field
     * must be set before any such fragment asks for it.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private void setupToolbar(){
        Toolbar mToolbar = findViewById(R.id.tool_bar);

        // A failure in setting the action bar is only printed, and the fragment is still placed
        // below.
        try {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch(Exception e){
            e.printStackTrace();
        }

        // This runs on every onCreate, but a new SettingFragment is placed only when
        // the container holds no restored fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, SettingFragment.newInstance())
                    .commit();
        }
    }

    public static void launch(Context context){
        context.startActivity(new Intent(context, SettingActivity.class));
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because setupToolbar looks up both the toolbar and the
        // fragment container in it.
        setContentView(R.layout.activity_setting);

        setupToolbar();
    }
}
