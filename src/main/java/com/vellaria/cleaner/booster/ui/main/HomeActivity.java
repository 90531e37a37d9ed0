/*
 * Hosts the main screen. On creation it starts background services and workers, inflates the
 * layout, places the home fragment and the settings drawer, optionally lays a splash fragment on
 * top, and sets up in-app billing for an ad-removal product. Launch intents carry a splash flag
 * plus an optional action type and source. Once the splash is done, or at once when no splash is
 * asked for, those extras are read and the matching home feature opens 150 ms later. Billing
 * results feed the view model's VIP type, which the activity observes to show or hide the
 * remove-ad button, while three boolean fields shared by delayed tasks and lifecycle callbacks
 * gate back presses, resume-time interstitials and splash-time ad work.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.billing.BillingManager;

import com.android.billingclient.api.Purchase;
import com.bumptech.glide.Glide;
import com.vellaria.ad.manager.InterstitialAdCallback;
import com.vellaria.ad.manager.InterstitialAdCallbackAdapter;
import com.vellaria.ad.manager.VellaRiaAd;
import com.vellaria.ad.manager.SplashAdManager;
import com.vellaria.ad.util.DebugLog;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.service.AppLockService;
import com.vellaria.cleaner.booster.service.LocalPushService;
import com.vellaria.cleaner.booster.service.NotificationService;
import com.vellaria.cleaner.booster.ui.clean.CleanActivity;
import com.vellaria.cleaner.booster.ui.common.BaseActivity;
import com.vellaria.cleaner.booster.ui.cpu.CpuOptizedActivity;
import com.vellaria.cleaner.booster.ui.setting.SettingFragment;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;
import com.vellaria.cleaner.booster.util.ObjectUtils;
import com.vellaria.cleaner.booster.util.PermissionUtils;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.booster.worker.CPUTimerWorker;
import com.vellaria.cleaner.booster.worker.LocalPushWorker;
import com.vellaria.cleaner.databinding.ActivityMainBinding;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements HasSupportFragmentInjector {

	/**
	 * Intent extra keys. The splash flag is read with a default of true, so an intent without it,
	 * such as the one from start, shows the splash.
	 */
	private static final String KEY_SHOW_SPLASH_CONST                 = "KEY_SHOW_SPLASH";
	private static final String KEY_ACTION_TYPE_CONST                 = "KEY_ACTION_TYPE";
	private static final String KEY_ACTION_FROM_CONST                 = "KEY_ACTION_FROM";
	@Inject
	DispatchingAndroidInjector<Fragment> fragmentInjector;
	private ActivityMainBinding binding;
	private HomeFragment        homeFragment;

	/**
	 * Set on the first back press or when the exit dialog is shown. Only the toast path clears it
	 * again, 2000 ms later, so after the dialog the next back press finishes directly.
	 */
	private boolean exitPending     = false;
	/**
	 * True for the first 5 seconds after onCreate. onResume shows an interstitial only once
	 * clearResumeAdBlock has set it to false.
	 */
	private boolean resumeAdEnabled = true;
	/**
	 * True while the splash fragment is attached. It suppresses both ad preloading and resume
	 * interstitials in onResume.
	 */
	private boolean splashShowing   = false;
	private MainViewModel         viewModel;
	@Inject
	ViewModelProvider.Factory viewModelFactory;
	private SplashFragment        splashFragment;
	/**
	 * Filled by readIntentExtras and null when the intent lacks them. A null action type makes
	 * runJumpAction return without doing anything.
	 */
	private String actionType   = null;
	private String actionFrom   = null;
	/**
	 * Set when the splash is added, and used as the zero point for the ad load-time bucket.
	 */
	private long   splashStartTime = 0L;

	private BillingCallback billingCallback;

	/**
	 * Both callbacks round the seconds since the splash started up to a whole number and log them
	 * as a bucket. For example, 2300 ms gives 3 and "suc_3", while anything over 30 s becomes
	 * "suc_30_" or "fail_30_". Each callback then unregisters itself, so only the first result per
	 * splash is logged.
	 */
	private final InterstitialAdCallback interstitialCallback = new InterstitialAdCallbackAdapter() {
		@Override
		public void onInterstitialAdLoaded() {
			long duration = System.currentTimeMillis() - splashStartTime;
			int i = (int) Math.ceil(duration / 1000F);
			String load_time = "suc_" + (i > 30 ? "30_" : String.valueOf(i));
			AnalyticsUtil.logEventWithParam("SplashInters", "load_time", load_time);
			String message = "load_time: " + load_time;
			removeSplashAdCallback();
		}

		@Override
		public void onInterstitialAdFailed() {
			long duration = System.currentTimeMillis() - splashStartTime;
			int i = (int) Math.ceil(duration / 1000F);
			String load_time = "fail_" + (i > 30 ? "30_" : String.valueOf(i));
			AnalyticsUtil.logEventWithParam("SplashInters", "load_time", load_time);
			String message = "load_time: " + load_time;
			removeSplashAdCallback();
		}
	};

	/**
	 * Shows the same rate dialog as showBoostPromo. showPendingPromo uses it for the 10th, 20th
	 * and every 40th launch.
	 */
	private void showCleanPromo() {
		RateDialogFragment.showRateDialog(getSupportFragmentManager());
	}

	/**
	 * Click handler for the remove-ad button. It leads to openDrawerOrCallback, which starts the
	 * purchase flow.
	 */
	private void onHomeClick(View view) {
		openDrawerOrCallback();
	}

	/**
	 * Posted 150 ms after the extras are read and needs homeFragment to be set. "clean", "boost",
	 * "battery" and "virus" go through the fragment, and "cooling" starts the CPU activity
	 * directly. Any other string opens nothing but is still logged; for example, source
	 * "local_push" with type "clean" logs "Home_Action_local_push_clean".
	 */
	private void runJumpAction() {
		if (homeFragment == null || actionType == null) {
			return;
		}
		if (ObjectUtils.equals(actionType, "clean")) {
			homeFragment.openClean();
		} else if (ObjectUtils.equals(actionType, "boost")) {
			homeFragment.openBoost();
		} else if (ObjectUtils.equals(actionType, "cooling")) {
			CpuOptizedActivity.start(this);
		} else if (ObjectUtils.equals(actionType, "battery")) {
			homeFragment.openBattery();
		} else if (ObjectUtils.equals(actionType, "virus")) {
			homeFragment.openVirusScan();
		}
		AnalyticsUtil.logEvent2("Home_Action_" + actionFrom + "_" + actionType);
	}

	/**
	 * Callback from the splash fragment, where show says whether to animate its removal. Launch
	 * counting and promos run only here, so starts without a splash never advance the launcher
	 * count.
	 */
	private void onSplashDone(boolean show) {
		handleIntentAction();
		showPendingPromo();
		removeSplash(show);
		splashShowing = false;
	}

	private void clearExitPending() {
		exitPending = false;
	}

	private void clearResumeAdBlock() {
		resumeAdEnabled = false;
	}

	/**
	 * Registers the ad callback before adding the fragment, so an ad result that arrives during
	 * the splash is captured. With no splash, the intent extras are handled immediately instead.
	 */
	private void showSplashIfNeeded() {
		if (getIntent().getBooleanExtra(KEY_SHOW_SPLASH_CONST, true)) {
			splashFragment = SplashFragment.newInstance(this::onSplashDone);
			splashStartTime = System.currentTimeMillis();
			registerSplashAdCallback();
			getSupportFragmentManager().beginTransaction()
					.add(R.id.splash_container, splashFragment)
					.commit();
			splashShowing = true;
		} else {
			handleIntentAction();
		}
	}

	/**
	 * The exit animation is applied only when anim is true. Clearing the field stops onBackPressed
	 * from swallowing presses.
	 */
	private void removeSplash(boolean anim) {
		if (splashFragment != null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			if (anim) {
				fragmentTransaction = fragmentTransaction.setCustomAnimations(0, R.anim.trans_splash_out);
			}
			fragmentTransaction.remove(splashFragment)
					.commit();

			splashFragment = null;
		}
	}

	private void removeSplashAdCallback() {
		SplashAdManager.getInstance().removeInterstitialCallback(interstitialCallback);
	}

	/**
	 * The toolbar title is blanked so only the tv_title text shows. Any exception here is printed
	 * and the rest of setup continues.
	 */
	private void setupToolbar() {
		try {
			Toolbar toolbar = findViewById(R.id.tool_bar);
			toolbar.setTitle("");
			setSupportActionBar(toolbar);


			TextView tvTitle = findViewById(R.id.tv_title);
			tvTitle.setText(Html.fromHtml("CLEANER"));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void start(Context context) {
		Intent intent = new Intent(context, HomeActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The notification service is stopped and the CPU timer worker scheduled only when the
	 * notification toggle is on. Local push always starts, and app lock starts only when a
	 * password exists and the lock is enabled.
	 */
	private void startBackgroundServices() {
		if (AppSettings.isNotificationToggleOn(this)) {
			NotificationService.stopWithoutRestart(this);
			CPUTimerWorker.schedule(this);
		}
		LocalPushService.start(this);
		LocalPushWorker.schedule(this);
		if (BoosterPrefs.hasPassword() && BoosterPrefs.isAppLockEnabled()) {
			AppLockService.start(this);
		}
	}

	public static void startWithoutSplash(Context context) {
		Intent intent = new Intent(context, HomeActivity.class);
		intent.putExtra(KEY_SHOW_SPLASH_CONST, false);
		context.startActivity(intent);
	}

	private void handleIntentAction() {
		readIntentExtras();
	}

	private void observeViewModel() {
		viewModel.getVipType().observe(this, this::onPromoStateChanged);
		viewModel.getScanFinished().observe(this, this::onPurchaseChanged);
	}

	/**
	 * NEW_TASK with CLEAR_TASK replaces any existing task, so a fresh instance reads these extras
	 * in onCreate. Here the splash is off and the action runs right away; createSplashActionIntent
	 * below differs only in running it after the splash.
	 */
	public static Intent createActionIntent(Context context, String jumpAction, String actionFrom) {
		Intent intent = new Intent(context, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra(KEY_SHOW_SPLASH_CONST, false);
		intent.putExtra(KEY_ACTION_TYPE_CONST, jumpAction);
		intent.putExtra(KEY_ACTION_FROM_CONST, actionFrom);
		return intent;
	}

	public static Intent createSplashActionIntent(Context context, String jumpAction, String actionFrom) {
		Intent intent = new Intent(context, HomeActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.putExtra(KEY_SHOW_SPLASH_CONST, true);
		intent.putExtra(KEY_ACTION_TYPE_CONST, jumpAction);
		intent.putExtra(KEY_ACTION_FROM_CONST, actionFrom);
		return intent;
	}


	public static Intent createIntent(Context context, boolean showSplash) {
		Intent intent = new Intent(context, HomeActivity.class);
		intent.putExtra(KEY_SHOW_SPLASH_CONST, showSplash);
		return intent;
	}

	/**
	 * The count is incremented before it is read, and the branches exclude each other. At count 2,
	 * a non-VIP user who has not seen the upgrade dialog gets it after 500 ms. At count 3, an
	 * unrated user gets the rate dialog. At 10, 20 or any multiple of 40, the rate dialog shows
	 * unless five stars or feedback were given; a VIP user at count 2 sees nothing.
	 */
	private void showPendingPromo() {
		try {
			AppSettings.LauncherCount.incrementLauncherCount(this);
			int launcherCount = AppSettings.LauncherCount.getLauncherCount(this);
			if (launcherCount == 2 && !AppSettings.isVip(this) && !AppSettings.UpgradeShown.wasUpgradeShown(this)) {
				binding.getRoot().postDelayed(this::showRatePrompt, 500);
			} else if (launcherCount == 3 && !AppSettings.RateState.isRated(this)) {
				TaskScheduler.runDelayed(this::showBoostPromo, 500);
			} else {
				if ((launcherCount == 10 || launcherCount == 20 || (launcherCount % 40) == 0)) {
					if (!AppSettings.RateState.isFiveStarGiven(this) && !AppSettings.RateState.isFeedbackGiven(this)) {
						TaskScheduler.runDelayed(this::showCleanPromo, 500);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removing the callback before adding it keeps exactly one registration even if this runs more
	 * than once.
	 */
	private void registerSplashAdCallback() {
		SplashAdManager.getInstance().removeInterstitialCallback(interstitialCallback);
		SplashAdManager.getInstance().addInterstitialCallback(interstitialCallback);
	}

	/**
	 * The home fragment and drawer are placed first and the splash last, so the splash sits in its
	 * own container above them. The drawer commit tolerates state loss.
	 */
	private void initViews() {
		setupToolbar();
		homeFragment = HomeFragment.newInstance();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, homeFragment)
				.commit();

		getSupportFragmentManager().beginTransaction()
				.replace(R.id.drawer, SettingFragment.newInstance())
				.commitAllowingStateLoss();

		binding.btnRemoveAd.setOnClickListener(this::onHomeClick);
		showSplashIfNeeded();
	}

	/**
	 * Actions coming from "local_push" also cancel the local push notifications. The jump is
	 * posted on the root view, so it runs on the main thread after the delay.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		if (intent != null) {
			actionType = intent.getStringExtra(KEY_ACTION_TYPE_CONST);
			actionFrom = intent.getStringExtra(KEY_ACTION_FROM_CONST);
		}

		if (ObjectUtils.equals(actionFrom, "local_push")) {
			LocalPushWorker.cancelNotifications(this);
		}
		DebugLog.logD("zzz", "HomeActivity jumpIntentAction = " + actionFrom + "_" + actionType);

		binding.getRoot().postDelayed(this::runJumpAction, 150);
	}

	@Override
	public AndroidInjector<Fragment> supportFragmentInjector() {
		return fragmentInjector;

	}

	/**
	 * Starts an in-app purchase of "remove_ad" as an "inapp" item. It does nothing until onCreate
	 * has created billingCallback.
	 */
	public void openDrawerOrCallback() {
		if (billingCallback != null) {
			billingCallback.queryRemoveAdPurchase();
		}
	}

	/**
	 * Back presses are handled in priority order: ignored while the splash shows, then used to
	 * close an open drawer, then the one-time exit dialog, then the press-twice-to-exit rule.
	 */
	@Override
	public void onBackPressed() {
		try {
			if (splashFragment != null) {
				return;
			}

			if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
				binding.drawerLayout.closeDrawer(GravityCompat.START);
				return;
			}

			// The exit dialog appears only on a first press, when junk files were not recently
			// optimized, usage access is granted (or the SDK is below O), and all-files access is
			// granted. Its OK button opens the clean screen instead of exiting.
			if (!exitPending && !BoosterPrefs.isItemRecentlyOptimized("junk_files")
					&& (!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) || PermissionUtils.hasUsageStatsPermission(this))
					&& PermissionUtils.hasAllFilesAccess(this)
			) {
				exitPending = true;
				ExitDialogFragment.showExitDialog(getSupportFragmentManager(), new ExitDialogFragment.ExitCallback() {
					@Override
					public void onExit() {
						HomeActivity.this.finish();
					}

					@Override
					public void onOk() {
						CleanActivity.start(HomeActivity.this);

					}
				});
				return;
			}

			// A second press within the 2000 ms window finishes the activity; otherwise the toast
			// shows and the window reopens.
			if (!exitPending) {
				exitPending = true;
				Toast.makeText(this, getText(R.string.press_2_exit), Toast.LENGTH_SHORT).show();
				TaskScheduler.runDelayed(this::clearExitPending, 2000);
			} else {
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Services start before the layout exists.
		startBackgroundServices();

		// The binding must exist before initViews uses binding.btnRemoveAd, and the view model
		// before observeViewModel.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);


		initViews();

		billingCallback = new BillingCallback();
		billingCallback.initBilling(this);

		observeViewModel();

		// resume interstitials are allowed only 5 seconds after creation
		TaskScheduler.runDelayed(this::clearResumeAdBlock, 5000);

		LocalPushWorker.cancelNotifications(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Clears Glide's memory cache, ends the billing connection and removes the splash ad
		// callback, so the singleton ad manager drops this activity's callback.
		Glide.get(getApplication()).clearMemory();
		if (billingCallback != null) {
			billingCallback.releaseBilling();
		}

		try {
			removeSplashAdCallback();
		} catch (Exception e) {
			e.printStackTrace();
		}


		homeFragment = null;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Both the platform home id and the app's own home id open the start drawer.
		switch (item.getItemId()) {
			case android.R.id.home:
			case R.id.home:
				binding.drawerLayout.openDrawer(GravityCompat.START);
				return true;
			default:
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			// Preloading is skipped for VIP users and while the splash shows. The interstitial
			// also needs the 5-second block lifted and the view model's permission.
			if (!AppSettings.isVip(this) && !splashShowing) {
				InterstitialAdHelper.preloadInterstitialAd();
			}

			if (!resumeAdEnabled && !splashShowing && viewModel.isAdAllowed()) {
				InterstitialAdHelper.showInterstitialAdIfAllowed(this, "home_resume");
			}
			App.debugMode = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ignores the emitted value and reads the stored VIP flag instead. A non-VIP user sees the
	 * button only when App.analyticsEnabled is true.
	 */
	private void onPromoStateChanged(Integer vipType) {
		if (AppSettings.isVip(getApplicationContext())) {
			binding.btnRemoveAd.setVisibility(View.GONE);
		} else {
			binding.btnRemoveAd.setVisibility(App.analyticsEnabled ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Each scan-finished emission starts the remove-ad purchase flow.
	 */
	private void onPurchaseChanged(Boolean scanFinished) {
		openDrawerOrCallback();
	}


	private void onPromoDismissed() {
		openDrawerOrCallback();
	}

	/**
	 * Shows the upgrade dialog; dismissing it starts the remove-ad purchase flow.
	 */
	private void showRatePrompt() {
		UpgradeDialogFragment.show(getSupportFragmentManager(),
				this::onPromoDismissed);
	}

	private void showBoostPromo() {
		RateDialogFragment.showRateDialog(getSupportFragmentManager());
	}


	/**
	 * Wraps BillingManager for this activity. onCreate creates and initializes it, and onDestroy
	 * releases it. As an inner class it writes purchase state straight into the activity's view
	 * model.
	 */
	public class BillingCallback implements BillingManager.PurchaseListener {

		private BillingManager billingClient;
		private static final String TAG = "PresentHolder--->call:  %s";


		private void queryRemoveAdPurchase() {
			billingClient.startPurchase("remove_ad", "inapp");
		}

		private void releaseBilling() {
			if (billingClient != null) {
				billingClient.endConnection();
				billingClient = null;
			}
		}

		/**
		 * Returns null for a null purchase or one with no SKUs. Only the first SKU is checked.
		 */
		private String getFirstProductId(Purchase purchase) {
			return purchase != null && purchase.getSkus().size() > 0 ? purchase.getSkus().get(0) : null;
		}

		private void initBilling(Activity activity) {
			billingClient = new BillingManager(activity, "YOUR_BASE64_ENCODED_PUBLIC_KEY", this);
		}

		// consume finished
		@Override
		public void onConsumeFinished(String s, int result) {
			Log.d(TAG, "onConsumeFinished");

		}

		// purchase error
		@Override
		public void onPurchaseError(int responseCode, String debugMessage) {
			String message = "onPurchaseError:" + debugMessage;
		}

		// purchase query finished
		@Override
		public void onQueryPurchasesFinished(List<Purchase> purchases) {
			Log.d(TAG, "onPurchaseQueryFinished");
			if (viewModel == null) {
				return;
			}
			// An empty or null list sets the VIP type to 0. Any purchase whose first SKU is
			// "remove_ad" sets it to 1 and blocks ads through the ad library, and a non-empty list
			// with no match leaves the VIP type unchanged.
			if (purchases == null || purchases.isEmpty()) {
				viewModel.setVipType(0);
				return;
			}
			for (Purchase purchase : purchases) {
				if (ObjectUtils.equals(getFirstProductId(purchase), "remove_ad")) {
					viewModel.setVipType(1);
					VellaRiaAd.setBlockAds(true);
				}
			}
		}

		// billing client setup finished
		@Override
		public void onBillingClientSetupFinished() {
			Log.d(TAG, "onBillingClientSetupFinished");
			if (billingClient != null) {
				// The SKU details response is only logged. In-app messages show on whatever
				// activity the app reports as current, and failures are printed.
				billingClient.querySkuDetailsAsync("inapp",
						Arrays.asList("remove_ad"), (responseCode, skuDetailsList) -> {
							Log.d(TAG, "responseCode:" + responseCode);
						});
				try {
					if (App.getInstance().getCurrentActivity() != null) {
						billingClient.showInAppMessages(App.getInstance().getCurrentActivity());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// purchases updated
		@Override
		public void onPurchasesUpdated(List<Purchase> purchases) {
			Log.d(TAG, "onPurchasesUpdated");
			if (viewModel == null) {
				return;
			}
			// Applies the same VIP rule as onQueryPurchasesFinished.
			if (purchases == null || purchases.isEmpty()) {
				viewModel.setVipType(0);
				return;
			}
			for (Purchase purchase : purchases) {
				if (ObjectUtils.equals(getFirstProductId(purchase), "remove_ad")) {
					viewModel.setVipType(1);
					VellaRiaAd.setBlockAds(true);
				}
			}
		}

		/**
		 * Only shows in-app messages on the given activity, and only after initBilling has run.
		 */
		public void launchPurchaseFlow(Activity activity) {
			if (billingClient != null) {
				billingClient.showInAppMessages(activity);
			}
		}
	}
}
