/*
 * Shows the screen that appears after an optimization finishes and routes the user on to other
 * features. `onCreateView` creates the binding, `onViewCreated` fills in the texts and starts a
 * Lottie animation, and `onActivityCreated` attaches the result list. When the Lottie animation
 * ends, a 300 ms delay leads to an interstitial ad attempt, and then to the exit animation. If the
 * ad is shown, the exit animation waits until `onResume`. Tapping a result item checks usage-stats
 * and all-files access first; missing access goes through a `PermissionDialogFragment`, then
 * `requestPermission`, which watches AppOps mode changes while system settings are open. The
 * shared fields `awaitingPermission`, `opChangedListener`, `appOpsManager` and `permissionDialog`
 * tie these callbacks together.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.util.ObjectsCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.FunctionType;
import com.vellaria.cleaner.booster.ui.battery.BatteryAnalyzeActivity;
import com.vellaria.cleaner.booster.ui.clean.CleanActivity;
import com.vellaria.cleaner.booster.ui.main.PermissionDialogFragment;
import com.vellaria.cleaner.booster.ui.main.PermissionOpenTipActivity;
import com.vellaria.cleaner.booster.ui.memory.CleanMemoryActivity;
import com.vellaria.cleaner.booster.ui.security.SimpleCloudScanActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;
import com.vellaria.cleaner.booster.util.PermissionUtils;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.databinding.FragmentOptimizeFinishBinding;

public class OptimizeFinishFragment2 extends BaseFragment implements OnBackPressedHandler {
  /**
   * Request codes passed on by `requestPermission`'s fallback path and by the direct all-files
   * request; `onActivityResult` dispatches on them.
   */
  private static final int REQUEST_CLEAN = 1;

  private static final int REQUEST_MEMORY = 5;

  private static final int REQUEST_BATTERY = 6;

  private static final int REQUEST_VIRUS = 7;

  /**
   * Holds 13 unless `newInstance` overrides it; it picks the ad placement suffix in
   * `scheduleFinishCheck` and is handed to `ResultAdapter`.
   */
  @FunctionType private int comeFrom = 13;

  /**
   * Several callbacks check `getValue()` for null before touching views, because they can run
   * after the view is gone.
   */
  private FragmentBoundValue<FragmentOptimizeFinishBinding> binding;

  /**
   * Set when an interstitial ad was shown instead of the exit animation; `onResume` consumes it
   * and plays the animation then.
   */
  private boolean pendingAnimation = false;

  /**
   * Becomes true 300 ms after the exit animation ends, or at once when no binding exists;
   * `onBackPressed` returns true until then.
   */
  private boolean animationFinished = false;

  /**
   * Set at the start of `requestPermission` and cleared by the first matching op change, so each
   * watch runs its callback at most once; `onStoragePermissionResult` also clears it before a
   * direct request.
   */
  private boolean awaitingPermission = false;

  /**
   * Replaced on every `requestPermission` call after the old listener is unregistered, so at most
   * one watch is active through these fields.
   */
  private AppOpsManager.OnOpChangedListener opChangedListener;
  private AppOpsManager appOpsManager;

  private String toolbarTitle; //title set to toolbar

  private ResultAdapter resultAdapter;

  private String title;
  private String description;

  /**
   * Only one dialog is kept, because `showPermissionDialog` dismisses any earlier one before
   * showing a new one.
   */
  PermissionDialogFragment permissionDialog;


  /**
   * On O and above without usage-stats access, shows the dialog (permit 1) and returns, leaving
   * the launch to `onVirusPermissionResult`; below O it launches with no check.
   */
  private void openVirus() {
    if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
      if (!PermissionUtils.hasUsageStatsPermission(getActivity())) {
        showPermissionDialog(1, this::onVirusPermissionResult);
        return;
      }
    }
    SimpleCloudScanActivity.startWithBackActivity(getActivity());
    AnalyticsUtil.logEvent2("ResultVirusScan");
  }

  /**
   * Item types not listed here are ignored, so a tap on them does nothing.
   */
  private void onResultItemClick(ResultAdapter.ResultItem item) {
    switch (item.getItemType()) {
      case 3:
        openBattery();
        break;
      case 1:
        openMemory();
        break;
      case 0:
        openCleanFlow();
        break;
      case 13:
        openVirus();
        break;
    }
  }

  /**
   * Values are written straight into fields rather than an arguments `Bundle`; `comeFrom` here
   * replaces the default of 13.
   */
  public static OptimizeFinishFragment2 newInstance(@FunctionType int comeFrom, String toolbarTitle, String title,
                                                    String description) {
    OptimizeFinishFragment2 fragment = new OptimizeFinishFragment2();
    fragment.toolbarTitle = toolbarTitle;
    fragment.title = title;
    fragment.description = description;
    fragment.comeFrom = comeFrom;
    return fragment;
  }

  /**
   * Registers an AppOps watcher for this package, then opens the matching system settings screen.
   * The first mode change that arrives while `awaitingPermission` is set runs `onGranted`. Any
   * exception falls back to a request that reports through `onActivityResult` with `requestCode`.
   */
  @RequiresApi(api = 22)
  private void requestPermission(boolean usageStats, int requestCode, Runnable onGranted) {
    try {
      // Set before the listener exists so that its first callback is accepted; after the catch
      // path it stays true.
      awaitingPermission = true;
      if (appOpsManager == null) {
        appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
      }
      // Unregisters the previous watcher so that an old callback cannot fire alongside the new
      // one.
      if (opChangedListener != null) {
        appOpsManager.stopWatchingMode(opChangedListener);
      }
      opChangedListener = new AppOpsManager.OnOpChangedListener() {
        // Used for both usage-stats and storage watches. It does not read the new mode, so several
        // `onGranted` callbacks check the permissions again themselves.
        private void runIfUsageGranted(String packageName, Runnable runnable) {
          if (!awaitingPermission) {
            return;
          }
          if (!ObjectsCompat.equals(packageName, getContext().getPackageName())) {
            return;
          }
          // After detach, `getContext` and activity launches are unusable, so the change is
          // dropped and the watch stays registered.
          if (isDetached()) {
            return;
          }
          awaitingPermission = false;
          appOpsManager.stopWatchingMode(this);
          if (runnable != null) {
            runnable.run();
          }
        }

        @Override
        public void onOpChanged(String op, String packageName) {
          // Work goes through `TaskScheduler.post` instead of running inside the AppOps callback.
          TaskScheduler.post(() -> runIfUsageGranted(packageName, onGranted));
        }
      };
      // `usageStats` chooses both the watched op and the settings screen, so the watcher and the
      // screen always match.
      if (usageStats) {
        appOpsManager.startWatchingMode(AppOpsManager.OPSTR_GET_USAGE_STATS, getContext().getPackageName(), opChangedListener);
        startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        // Opens a tip screen right after the settings screen, presumably to lie on top of it.
        PermissionOpenTipActivity.start(getContext());
      } else {
        appOpsManager.startWatchingMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, getContext().getPackageName(), opChangedListener);
        startActivity(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION));
      }
    } catch (Exception e) {
      if (usageStats) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // `FLAG_ACTIVITY_NO_HISTORY` keeps the settings screen off the back stack once the user
        // leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivityForResult(intent, requestCode);
        PermissionOpenTipActivity.start(getContext());
      } else {
        PermissionUtils.requestAllFilesAccess(this, requestCode);
      }
    }
  }

  /**
   * Only posted from `onDestroy`, and only after both fields were seen to be non-null.
   */
  private void stopWatchingOpMode() {
    appOpsManager.stopWatchingMode(opChangedListener);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after `onCreateView`, so the binding already holds the inflated views.
    bindContent();
    setupToolbar();
  }

  private void setupToolbar() {
    try {
      // The toolbar's own title is cleared and `toolbarTitle` goes into `tvTitle`, so only one
      // title is shown. Any failure is printed, not thrown.
      binding.getValue().toolBar.setTitle("");
      binding.getValue().tvTitle.setText(toolbarTitle);
      getHostActivity().setSupportActionBar(binding.getValue().toolBar);
      getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void checkPendingAnimation(String eventName) {
    // The placement combines the prefix with the event name; for example, `comeFrom` 3 gives
    // "optimize_finish_battery". A shown ad defers the exit animation until `onResume`.
    if (InterstitialAdHelper.showInterstitialAdIfAllowed(getActivity(), "optimize_finish_" + eventName)) {
      pendingAnimation = true;
    } else {
      playExitAnimation();
    }
  }

  /**
   * Maps `comeFrom` to an analytics suffix, with "unknown" for unlisted values. It then waits 300
   * ms before trying the ad.
   */
  private void scheduleFinishCheck() {
    String eventName;
    switch (comeFrom) {
      case 2:
        eventName = "cpu";
        break;
      case 0:
        eventName = "clean";
        break;
      case 3:
        eventName = "battery";
        break;
      case 7:
        eventName = "photo";
        break;
      case 1:
        eventName = "ram";
        break;
      case 4:
        eventName = "app";
        break;
      case 10:
        eventName = "notification";
        break;
      case 11:
        eventName = "game";
        break;
      case 13:
        eventName = "virus";
        break;
      default:
        eventName = "unknown";
    }
    TaskScheduler.postDelayed(() -> checkPendingAnimation(eventName), 300);
  }

  private void showPermissionDialog(int permit, PermissionDialogFragment.PermitCallback callback) {
    // Dismissing first means a tap on a second item replaces the open dialog rather than stacking
    // another.
    dismissPermissionDialog();
    permissionDialog = PermissionDialogFragment.showDialog(getFragmentManager(), permit, callback);
  }

  private void playExitAnimation() {
    // Without views, it still marks the animation finished so that `onBackPressed` stops returning
    // true.
    if (binding == null || binding.getValue() == null) {
      animationFinished = true;
      return;
    }
    // The container's height animates from its current height down to 108 dp.
    int toHeight = DensityUtil.dpToPx(getContext(), 108);
    int fromHeight = binding.getValue().finishContainer.getHeight();
    RelativeLayout.LayoutParams alphaLayoutParams = (RelativeLayout.LayoutParams) binding.getValue().finishContainer.getLayoutParams();
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromHeight, toHeight);
    valueAnimator.addUpdateListener(valueAnimator1 -> applyHeightAnimation(alphaLayoutParams, valueAnimator1));

    int toTop = -DensityUtil.dpToPx(getContext(), 80);
    int toSideMargin = DensityUtil.dpToPx(getContext(), 40);
    // The text block's final left margin is its offset from the top layout's position, less 2 px.
    int fromSideMargin = binding.getValue().lyFinishTvsTop.getLeft() - binding.getValue().lyFinishTvsCenter.getLeft() - 2;

    FrameLayout.LayoutParams bgLayoutParams = (FrameLayout.LayoutParams) binding.getValue().viewFinishBig.getLayoutParams();
    FrameLayout.LayoutParams topLayoutParams = (FrameLayout.LayoutParams) binding.getValue().lyFinishTvsCenter.getLayoutParams();
    ValueAnimator bgPositionAnimator = ValueAnimator.ofFloat(1f, 0f);
    bgPositionAnimator.addUpdateListener(valueAnimator12 -> applyMarginAnimation(topLayoutParams, fromSideMargin, toSideMargin, bgLayoutParams, toTop, valueAnimator12));
    // For example, at density 3 with a 1080 px container, 80 dp is 240 px, so the subtraction
    // gives (1080-240)/2 = 420. With an icon left of 60, `toX` is -360 and the view translates to
    // -358. The division is integer.
    float toX = binding.getValue().iconFinishLeft.getLeft() - ((binding.getValue().finishContainer.getWidth() - DensityUtil.dpToPx(getContext(), 80)) / 2);
    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.getValue().viewFinishBig, "translationX", 0f, toX + 2);
    // Scales the big view to 0.375 on both axes as it moves.
    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.getValue().viewFinishBig, "scaleX", 1f, 0.375f);
    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.getValue().viewFinishBig, "scaleY", 1f, 0.375f);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.setDuration(400);
    // All five animators run together for 400 ms after a 350 ms delay, with deceleration.
    animatorSet.play(valueAnimator).with(bgPositionAnimator).with(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator);
    animatorSet.setStartDelay(350);
    animatorSet.setInterpolator(new DecelerateInterpolator());
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // The extra 300 ms keeps `onBackPressed` returning true briefly after the motion ends.
        TaskScheduler.postDelayed(OptimizeFinishFragment2.this::setAnimationFinished, 300);
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animatorSet.start();
  }

  private void setAnimationFinished() {
    animationFinished = true;
  }

  /**
   * Animated values are `Float`, unboxed and then truncated, so 324.7 becomes a height of 324.
   */
  private void applyHeightAnimation(RelativeLayout.LayoutParams alphaLayoutParams, ValueAnimator valueAnimator1) {
    if (binding != null && binding.getValue() != null) {
      try {
        alphaLayoutParams.height = (int) (float) valueAnimator1.getAnimatedValue();
        binding.getValue().finishContainer.requestLayout();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The parameter names differ from what the caller passes: `fromLeft` gets the final side margin
   * and `fromTop` gets the 40 dp value. The value runs from 1 to 0, so `leftMargin` grows from 0
   * to `fromLeft`, `topMargin` shrinks from `fromTop` to 0, and the big view's `topMargin` goes
   * from `toTop` (-80 dp) to 0. For example, at 0.5 with `fromLeft` 100 the `leftMargin` is 50.
   */
  private void applyMarginAnimation(FrameLayout.LayoutParams params, int fromLeft, int fromTop,
                                    FrameLayout.LayoutParams bgParams, int toTop, ValueAnimator valueAnimator) {
    if (binding != null && binding.getValue() != null) {
      try {
        float animVal = (float) valueAnimator.getAnimatedValue();
        params.leftMargin = (int) ((1 - animVal) * fromLeft);
        params.topMargin = (int) (animVal * fromTop);
        binding.getValue().lyFinishTvsCenter.requestLayout();
        bgParams.topMargin = (int) (animVal * toTop);
        binding.getValue().viewFinishBig.requestLayout();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Same gate as `openVirus`, continuing in `onBatteryPermissionResult`.
   */
  private void openBattery() {
    if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
      if (!PermissionUtils.hasUsageStatsPermission(getActivity())) {
        showPermissionDialog(1, this::onBatteryPermissionResult);
        return;
      }
    }
    BatteryAnalyzeActivity.launch(getContext());
    AnalyticsUtil.logEvent2("ResultClickBattery");
  }

  /**
   * Same gate, continuing in `onMemoryPermissionResult`; this path uses `launch` while the
   * callback path uses `start`.
   */
  private void openMemory() {
    if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
      if (!PermissionUtils.hasUsageStatsPermission(getActivity())) {
        showPermissionDialog(1, this::onMemoryPermissionResult);
        return;
      }
    }
    CleanMemoryActivity.launch(getContext());
    AnalyticsUtil.logEvent2("ResultClickBoost");
  }

  /**
   * There are three SDK bands. Below O, only all-files access is checked, through the storage
   * request. From O to below R, usage stats comes first through the dialog, then storage. On R and
   * above, both are needed, or the dialog opens with permit 4.
   */
  private void openCleanFlow() {
    if (!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
      if (PermissionUtils.hasAllFilesAccess(getContext())) {
        CleanActivity.start(getContext());
        AnalyticsUtil.logEvent2("ResultClickClean");
      } else {
        PermissionUtils.requestStoragePermission(getActivity(), this::openCleanAndTrack);
      }
    } else {
      if (!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.R)) {
        if (PermissionUtils.hasUsageStatsPermission(getActivity())) {
          if (PermissionUtils.hasAllFilesAccess(getContext())) {
            CleanActivity.start(getContext());
            AnalyticsUtil.logEvent2("ResultClickClean");
          } else {
            PermissionUtils.requestStoragePermission(getActivity(), this::openCleanAfterGrant);
          }
        } else {
          showPermissionDialog(1, this::onCleanPermissionResult);
        }
      } else {
        if (PermissionUtils.hasUsageStatsPermission(getActivity()) && PermissionUtils.hasAllFilesAccess(getContext())) {
          CleanActivity.start(getContext());
          AnalyticsUtil.logEvent2("ResultClickClean");
        } else {
          showPermissionDialog(4, this::onStoragePermissionResult);
        }
      }
    }
  }

  /**
   * Both this method and `openCleanAfterGrant` are storage-request callbacks that start cleaning
   * and log the same event.
   */
  private void openCleanAndTrack() {
    CleanActivity.start(getContext());
    AnalyticsUtil.logEvent2("ResultClickClean");
  }

  private void openCleanAfterGrant() {
    CleanActivity.start(getContext());
    AnalyticsUtil.logEvent2("ResultClickClean");
  }

  private void dismissPermissionDialog() {
    try {
      if (permissionDialog != null) {
        // `dismissAllowingStateLoss` avoids the exception plain dismiss throws after state is
        // saved; failures are printed and the reference is kept.
        permissionDialog.dismissAllowingStateLoss();
        permissionDialog = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void bindContent() {
    // An empty or null text hides both the centered and the top copies. Otherwise both get the
    // same text, so the layouts match when the exit animation swaps them.
    if (TextUtils.isEmpty(description)) {
      binding.getValue().tvFinishDescCenter.setVisibility(View.GONE);
      binding.getValue().tvFinishDescTop.setVisibility(View.GONE);
    } else {
      binding.getValue().tvFinishDescCenter.setText(description);
      binding.getValue().tvFinishDescTop.setText(description);
    }

    if (TextUtils.isEmpty(title)) {
      binding.getValue().tvFinishTitleCenter.setVisibility(View.GONE);
      binding.getValue().tvFinishTitleTop.setVisibility(View.GONE);
    } else {
      binding.getValue().tvFinishTitleCenter.setText(title);
      binding.getValue().tvFinishTitleTop.setText(title);
    }

    binding.getValue().lottieFinish.setAnimation("lottie/result/data.zip");
    // The listener is attached before `playAnimation`, so the end event always reaches
    // `scheduleFinishCheck`.
    binding.getValue().lottieFinish.addAnimatorListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        scheduleFinishCheck();
      }
    });
    binding.getValue().lottieFinish.playAnimation();
  }

  private void setupResultList() {
    // Runs from `onActivityCreated`, after `comeFrom` has been set by `newInstance`.
    resultAdapter = new ResultAdapter(comeFrom, this::onResultItemClick);
    binding.getValue().sucRecyclerView.setAdapter(resultAdapter);
  }

  // -1 means the permission dialog was closed
  private void onMemoryPermissionResult(int resultCode) {
    if (resultCode == -1) {
      dismissPermissionDialog();
    } else {
      // Any result other than -1 starts the usage-stats watch, with `REQUEST_MEMORY` used only by
      // the fallback path.
      requestPermission(true, REQUEST_MEMORY, this::openMemoryCleaner);
    }
  }

  private void onBatteryPermissionResult(int resultCode) {
    if (resultCode == -1) {
      dismissPermissionDialog();
    } else {
      requestPermission(true, REQUEST_BATTERY, this::openBatteryAndDismiss);
    }
  }

  private void onVirusPermissionResult(int resultCode) {
    if (resultCode == -1) {
      dismissPermissionDialog();
    } else {
      requestPermission(true, REQUEST_VIRUS, this::openVirusScan);
    }
  }

  /**
   * Tracing the codes: with usage access, code 1 or existing all-files access only dismisses, and
   * otherwise storage is watched. Without usage access, code 2 requests all-files directly, and
   * any other code requests usage stats. For example, code 1 without usage access takes the
   * usage-stats path.
   */
  private void onStoragePermissionResult(int resultCode) {
    if (resultCode == -1) {
      dismissPermissionDialog();
    } else {
      boolean hasUsage = PermissionUtils.hasUsageStatsPermission(getActivity());
      if (resultCode == 2 || hasUsage) {
        if (resultCode == 1 || PermissionUtils.hasAllFilesAccess(getContext())) {
          dismissPermissionDialog();
        } else {
          if (hasUsage) {
            requestPermission(false, REQUEST_CLEAN, this::openCleanOrResultPage);
          } else {
            try {
              // Cancels any earlier watch so that its callback cannot fire; the result here comes
              // back under `REQUEST_CLEAN` instead.
              awaitingPermission = false;
              if (appOpsManager != null) {
                appOpsManager.stopWatchingMode(opChangedListener);
                opChangedListener = null;
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
            PermissionUtils.requestAllFilesAccess(this, REQUEST_CLEAN);
            PermissionOpenTipActivity.start(getContext());
          }
        }
      } else {
        requestPermission(true, REQUEST_CLEAN, this::openCleanWithResult);
      }
    }
  }

  private void onCleanPermissionResult(int resultCode) {
    if (resultCode == -1) {
      dismissPermissionDialog();
    } else {
      // `cleanAndDismiss` checks both permissions again before starting cleaning.
      requestPermission(true, REQUEST_CLEAN, this::cleanAndDismiss);
    }
  }

  /**
   * The `onGranted` callbacks launch the feature, log it, and then close the dialog.
   */
  private void openMemoryCleaner() {
    CleanMemoryActivity.start(getContext());
    AnalyticsUtil.logEvent2("ResultClickBoost");
    dismissPermissionDialog();
  }

  private void openBatteryAndDismiss() {
    BatteryAnalyzeActivity.start(getContext());
    AnalyticsUtil.logEvent2("ResultClickBattery");
    dismissPermissionDialog();
  }

  private void openVirusScan() {
    SimpleCloudScanActivity.startWithBackActivity(getActivity());
    AnalyticsUtil.logEvent2("ResultVirusScan");
    dismissPermissionDialog();
  }

  private void openCleanWithResult() {
    // Because the watcher fires on any mode change, both permissions are checked again. If either
    // is still missing, `OptimzeResultActivity` is brought forward, clearing activities above an
    // existing instance.
    if (PermissionUtils.hasAllFilesAccess(getContext()) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
      CleanActivity.startWithBackStack(getContext());
      AnalyticsUtil.logEvent2("ResultClickClean");
      dismissPermissionDialog();
    } else {
      Intent intent = new Intent(getContext(), OptimzeResultActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
    }
  }

  private void cleanAndDismiss() {
    if (PermissionUtils.hasAllFilesAccess(getContext()) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
      CleanActivity.startWithBackStack(getContext());
      AnalyticsUtil.logEvent2("ResultClickClean");
    }
    // The dialog closes even when the permissions are still missing.
    dismissPermissionDialog();
  }

  private void openCleanOrResultPage() {
    if (PermissionUtils.hasAllFilesAccess(getContext()) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
      CleanActivity.startWithBackStack(getContext());
      AnalyticsUtil.logEvent2("ResultClickClean");
      dismissPermissionDialog();
    } else {
      Intent intent = new Intent(getContext(), OptimzeResultActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // Unlike `openCleanWithResult`, this launch goes through the host activity.
      getActivity().startActivity(intent);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // `resultCode` is ignored; each branch only checks permissions again. `REQUEST_CLEAN` needs
    // all-files access, plus usage stats on O and above. The others need O and above plus usage
    // stats, so below O they never launch.
    if (requestCode == REQUEST_CLEAN) {
      if ((SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && !PermissionUtils.hasUsageStatsPermission(getContext()))
          || !PermissionUtils.hasAllFilesAccess(getContext())) {
        return;
      }
      CleanActivity.start(getContext());
      AnalyticsUtil.logEvent2("ResultClickClean");
    } else if (requestCode == REQUEST_MEMORY) {
      if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
        CleanMemoryActivity.launch(getContext());
        AnalyticsUtil.logEvent2("ResultClickBoost");
      }
    } else if (requestCode == REQUEST_BATTERY) {
      if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
        BatteryAnalyzeActivity.launch(getContext());
        AnalyticsUtil.logEvent2("ResultClickBattery");
      }
    } else if (requestCode == REQUEST_VIRUS) {
      if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
        SimpleCloudScanActivity.startWithBackActivity(getActivity());
        AnalyticsUtil.logEvent2("ResultVirusScan");
      }
    }
  }

  @Override
  public boolean onBackPressed() {
    // Returns true until `animationFinished` is set.
    return !animationFinished;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // The wrapper is tied to this fragment, which is why later callbacks check `getValue()` for
    // null.
    binding = new FragmentBoundValue<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_optimize_finish, container, false));
    return binding.getValue().getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (binding.getValue() != null) {
      // Releases the native view and its callback and stops the Lottie animation, so it cannot
      // call `scheduleFinishCheck` after destruction.
      binding.getValue().nativeView.destory();
      binding.getValue().nativeView.setCallback(null);
      binding.getValue().lottieFinish.cancelAnimation();
    }
    if (opChangedListener != null && appOpsManager != null) {
      // Unregistering is posted instead of done inline, and it runs only if a watch was created.
      TaskScheduler.post(this::stopWatchingOpMode);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    try {
      // Plays an exit animation deferred by a shown ad, clearing the flag first so it runs once.
      if (pendingAnimation) {
        pendingAnimation = false;
        playExitAnimation();
      }
      // Closes the dialog once both permissions are held; otherwise an attached dialog refreshes
      // its permission state. Any exception is printed.
      if (PermissionUtils.hasUsageStatsPermission(getActivity()) && PermissionUtils.hasAllFilesAccess(getActivity())) {
        dismissPermissionDialog();
      } else if (permissionDialog != null && permissionDialog.isAdded()) {
        permissionDialog.refreshPermissions();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setupResultList();
  }
}
