/*
 * Shows a full-screen prompt after an APK install or update. start packs the APK model and the
 * update flag into a no-history, new-task intent. onCreate logs an analytics event, adjusts the
 * window and hands both extras to InstallApkCleanFragment, then preloads result-screen ads for
 * non-VIP users.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.ApkInfoModel;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.common.BaseActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;

public class InstallApkCleanTipActivity extends BaseActivity {
	private static final String KEY_APK_MODEL_CONST = "KEY_APK_MODEL";
	private static final String KEY_IS_UPDATE_CONST = "KEY_IS_UPDATE";


	/**
	 * Preloads an interstitial and the result native ad. Failures are printed so the prompt still
	 * shows.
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
		}
	}


	/**
	 * These flags let the layout extend past the screen bounds and keep the screen-on lock
	 * allowed.
	 */
	private void setOverlayWindow() {
		getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	/**
	 * Back is ignored, so only the hosted fragment can close this screen.
	 */
	@Override
	public void onBackPressed() {
		// do nothing
	}


	/**
	 * A null model starts nothing. NO_HISTORY drops the activity once the user leaves it, and
	 * NEW_TASK allows starting it from a non-activity context.
	 */
	public static void start(Context context, ApkInfoModel apkInfoModel, boolean isUpdate) {
		if (apkInfoModel == null) {
			return;
		}
		try {
			Intent intent = new Intent(context, InstallApkCleanTipActivity.class);
			intent.putExtra(KEY_APK_MODEL_CONST, apkInfoModel);
			intent.putExtra(KEY_IS_UPDATE_CONST, isUpdate);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes with no exit animation.
	 */
	@Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsUtil.logEvent2("show_install_apk_dialog");
		setOverlayWindow();
		setContentView(R.layout.activity_container);
		// A missing update flag counts as a fresh install (false).
		ApkInfoModel apkInfoModel = getIntent().getParcelableExtra(KEY_APK_MODEL_CONST);
		boolean isUpdate = getIntent().getBooleanExtra(KEY_IS_UPDATE_CONST, false);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, InstallApkCleanFragment.newInstance(apkInfoModel, isUpdate))
				.commitAllowingStateLoss();

		preloadResultAd();
	}
}
