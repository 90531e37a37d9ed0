/*
 * Shows a residual-file prompt after an app is uninstalled. start packs the app name, file path
 * and size into a no-history, new-task intent. onCreate passes them to UninstallResidualFragment,
 * logs an analytics event and preloads result ads for non-VIP users.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.common.BaseActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;

public class UninstallAppTipActivity extends BaseActivity {

	private static final String KEY_APP_NAME_CONST  = "KEY_APP_NAME";
	private static final String KEY_FILE_PATH_CONST = "KEY_FILE_PATH";
	private static final String KEY_FILE_SIZE_CONST = "KEY_FILE_SIZE";


	/**
	 * Preloads an interstitial and the result native ad. Failures are printed and also recorded in
	 * Crashlytics.
	 */
	private void preloadResultAd() {
		try {
			if (AppSettings.isVip(this)) {
				return;
			}
			InterstitialAdHelper.preloadInterstitialAd();
			NativeAdManager.getInstance(getString(R.string.slot_result), getString(R.string.admob_result), getString(R.string.facebook_result))
					.preloadAd();
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	/**
	 * Uses TYPE_APPLICATION, unlike the base-application type in the other tip screens, with the
	 * same no-limits layout flags.
	 */
	private void setOverlayWindow() {
		getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}


	/**
	 * Back is ignored; only the hosted fragment closes this screen.
	 */
	@Override
	public void onBackPressed() {
		// do nothing
	}


	/**
	 * Any failure to start is printed and otherwise swallowed.
	 */
	public static void start(Context context, String appName, String filepath, long filesize) {
		try {
			Intent intent = new Intent(context, UninstallAppTipActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(KEY_APP_NAME_CONST, appName);
			intent.putExtra(KEY_FILE_PATH_CONST, filepath);
			intent.putExtra(KEY_FILE_SIZE_CONST, filesize);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setOverlayWindow();
		setContentView(R.layout.activity_container);
		// A missing file size defaults to 4096.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, UninstallResidualFragment.newInstance(
						getIntent().getStringExtra(KEY_APP_NAME_CONST),
						getIntent().getStringExtra(KEY_FILE_PATH_CONST),
						getIntent().getLongExtra(KEY_FILE_SIZE_CONST, 4096)))
				.commitAllowingStateLoss();
		AnalyticsUtil.logEvent2("show_unstall_apk_dialog");
		preloadResultAd();
	}
}
