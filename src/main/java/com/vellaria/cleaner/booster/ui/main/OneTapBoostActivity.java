/*
 * Hosts OneTapBoostFragment in a window laid out without screen limits, and supplies Dagger's
 * fragment injector so that fragment can be injected.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.ui.common.BaseActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class OneTapBoostActivity extends BaseActivity implements HasSupportFragmentInjector {
	@Inject
	DispatchingAndroidInjector<Fragment> fragmentInjector;

	/**
	 * The window type and flags let content draw past the screen bounds.
	 */
	private void setOverlayWindow() {
		getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	/**
	 * Finishing skips the exit animation.
	 */
	@Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
	public AndroidInjector<Fragment> supportFragmentInjector() {
		return fragmentInjector;
	}



	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setOverlayWindow();
		setContentView(R.layout.activity_one_tap_boost);

		// The commit tolerates state loss.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, OneTapBoostFragment.newInstance())
				.commitAllowingStateLoss();
	}
}
