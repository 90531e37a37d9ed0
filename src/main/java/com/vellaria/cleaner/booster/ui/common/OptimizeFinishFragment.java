/*
 * Shows the result screen after a function finishes. A result animation plays first. When it ends,
 * an interstitial ad is tried after 300 ms, and the header collapses either at once or, if the ad
 * was shown, on the next onResume. A ResultAdapter lists follow-up functions: a tap reaches a
 * per-function click handler, which opens the target activity when the needed permissions are held
 * and otherwise shows PermissionDialogFragment. The dialog's result code leads to
 * requestAppOpsPermission, which opens system settings and watches app-op changes so the follow-up
 * runs once access changes, with onActivityResult as the fallback path. Back presses are consumed
 * until the collapse animation has finished.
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

public class OptimizeFinishFragment extends BaseFragment implements OnBackPressedHandler{


    /**
     * Holds the data binding. playCollapseAnimation and its update listeners check it and its
     * value for null before touching views; bindContent, setupToolbar and setupAdapter do not
     * check.
     */
    private FragmentBoundValue<FragmentOptimizeFinishBinding> bindingHolder;

    private String toolbarTitle;

    private String title;
    private String desc;

    private ResultAdapter adapter;

    /**
     * Starts at 13 and is replaced by newInstance. It picks the ad placement suffix and is passed
     * to ResultAdapter.
     */
    @FunctionType
    private int functionId = 13;

    // Set when an interstitial ad was shown; the collapse animation then runs on resume
    private boolean pendingFinishAnimation = false;
    /**
     * Becomes true 300 ms after the collapse animation ends, or at once when there is no binding.
     * onBackPressed consumes back presses until then.
     */
    private boolean animationDone = false;

    /**
     * Request codes for the startActivityForResult fallbacks, matched in onActivityResult.
     */
    private static final int REQUEST_CLEAN = 1;
    private static final int REQUEST_BOOST = 5;
    private static final int REQUEST_BATTERY = 6;
    private static final int REQUEST_VIRUS = 7;

    private void openMemoryCleaner() {
        CleanMemoryActivity.start(getContext());
        AnalyticsUtil.logEvent2("ResultClickBoost");
        dismissPermissionDialog();
    }

    /**
     * Starts cleaning with a back stack when both all-files and usage access are held, and then
     * closes the dialog. Otherwise it brings the result activity forward with CLEAR_TOP and
     * SINGLE_TOP through the host activity, and the permission dialog stays open.
     */
    private void openCleanWithPermission() {
        if (PermissionUtils.hasAllFilesAccess(getContext()) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
            CleanActivity.startWithBackStack(getContext());
            AnalyticsUtil.logEvent2("ResultClickClean");
            dismissPermissionDialog();
        } else {
            Intent i = new Intent(getContext(), OptimzeResultActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getActivity().startActivity(i);
        }
    }

    // Android R and later: cleaning needs usage access and all-files access
    private void onCleanPermissionResult(int returnCode) {
        // -1 closes the dialog. Otherwise usage access is requested first, unless the code is 2 or
        // usage is already held. All-files access is requested next, unless the code is 1. When
        // neither request applies, the dialog is dismissed. Example: code 0 with neither
        // permission held opens usage settings, with openCleanOrResultPage as the follow-up.
        if (returnCode == -1) {
            dismissPermissionDialog();
        } else {
            boolean hasUsage = PermissionUtils.hasUsageStatsPermission(getActivity());
            if (returnCode != 2 && !hasUsage) {
                requestAppOpsPermission(true, REQUEST_CLEAN, () -> openCleanOrResultPage());
            } else if (returnCode != 1 && !PermissionUtils.hasAllFilesAccess(getContext())) {
                // Reached when the code is 2 or usage access is already held. With usage held, the
                // all-files op is watched so cleaning opens on a change. Without it, any running
                // watch is stopped and awaitingPermission is cleared, so a leftover listener
                // cannot fire an earlier action. All-files access is then requested with
                // REQUEST_CLEAN, and the tip activity is shown.
                if (hasUsage) {
                    requestAppOpsPermission(false, REQUEST_CLEAN, () -> openCleanWithPermission());
                } else {
                    try {
                        awaitingPermission = false;
                        if (appOpsManager != null) {
                            appOpsManager.stopWatchingMode(opListener);
                            opListener = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PermissionUtils.requestAllFilesAccess(this, REQUEST_CLEAN);
                    PermissionOpenTipActivity.start(getContext());
                }
            } else {
                dismissPermissionDialog();
            }
        }
    }

    /**
     * Follow-up after the storage permission request on O to Q. It uses the plain start and leaves
     * the dialog alone.
     */
    private void openCleanAfterGrant() {
        CleanActivity.start(getContext());
        AnalyticsUtil.logEvent2("ResultClickClean");
    }

    // Android O to Q: usage access is requested from the permission dialog
    private void onCleanResult(int returnCode) {
        // Any code other than -1 opens usage-access settings. The follow-up openCleanDone starts
        // cleaning only if both permissions are held, and dismisses the dialog either way.
        if (returnCode == -1) {
            dismissPermissionDialog();
        } else {
            requestAppOpsPermission(true, REQUEST_CLEAN, () -> openCleanDone());
        }
    }

    private void openCleanDone() {
        if (PermissionUtils.hasAllFilesAccess(getContext()) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
            CleanActivity.startWithBackStack(getContext());
            AnalyticsUtil.logEvent2("ResultClickClean");
        }
        dismissPermissionDialog();
    }

    /**
     * Same checks as openCleanWithPermission, but the result activity is started through the
     * fragment rather than the host activity.
     */
    private void openCleanOrResultPage() {
        if (PermissionUtils.hasAllFilesAccess(getContext()) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
            CleanActivity.startWithBackStack(getContext());
            AnalyticsUtil.logEvent2("ResultClickClean");
            dismissPermissionDialog();
        } else {
            Intent i = new Intent(getContext(), OptimzeResultActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        }
    }

    /**
     * Same pattern as the battery and virus handlers: -1 closes the dialog, and any other code
     * opens usage settings and watches the op. The launcher runs on the first change, and it also
     * dismisses the dialog.
     */
    private void onBoostPermissionResult(int returnCode) {
        if (returnCode == -1) {
            dismissPermissionDialog();
        } else {
            requestAppOpsPermission(true, REQUEST_BOOST, () -> openMemoryCleaner());
        }
    }

    private void launchBattery() {
        BatteryAnalyzeActivity.start(getContext());
        AnalyticsUtil.logEvent2("ResultClickBattery");
        dismissPermissionDialog();
    }

    private void onBatteryPermissionResult(int returnCode) {
        if (returnCode == -1) {
            dismissPermissionDialog();
        } else {
            // 处理弹窗上的权限申请结果
            requestAppOpsPermission(true, REQUEST_BATTERY, () -> launchBattery());
        }
    }

    /**
     * Uses the back-activity variant, unlike onVirusClick, which uses the plain start.
     */
    private void launchVirusScan() {
        SimpleCloudScanActivity.startWithBackActivity(getActivity());
        AnalyticsUtil.logEvent2("ResultVirusScan");
        dismissPermissionDialog();
    }

    private void onVirusPermissionResult(int returnCode) {
        if (returnCode == -1) {
            dismissPermissionDialog();
        } else {
            requestAppOpsPermission(true, REQUEST_VIRUS, () -> launchVirusScan());
        }
    }

    /**
     * Item types use the same numbers as functionId in onLottieFinished: 13 virus, 1 ram, 0 clean,
     * 3 battery. Any other type does nothing.
     */
    private void onItemAction(ResultAdapter.ResultItem item) {
        switch (item.getItemType()) {
            case 13:
                onVirusClick();
                break;
            case 1:
                onMemoryClick();
                break;
            case 0:
                onCleanClick();
                break;
            case 3:
                onBatteryClick();
                break;
        }

    }

    /**
     * Listener currently registered with appOpsManager, replaced on each request. Together with
     * awaitingPermission, it runs its action at most once per request.
     */
    private AppOpsManager.OnOpChangedListener opListener;
    private AppOpsManager appOpsManager;
    private boolean awaitingPermission = false;

    /**
     * Posted from onDestroy only after both appOpsManager and opListener were found non-null.
     */
    private void stopOpWatching() {
        appOpsManager.stopWatchingMode(opListener);
    }

    /**
     * Placement is "optimize_finish_" plus the source, for example "optimize_finish_ram". When the
     * helper reports an ad shown, the collapse waits for the next onResume; otherwise it plays
     * now.
     */
    private void checkOptimizeShown(String source) {
        String placement = "optimize_finish_" + source;
        boolean showed = InterstitialAdHelper.showInterstitialAd(getActivity(), placement);
        if (showed) {
            pendingFinishAnimation = true;
        } else {
            playCollapseAnimation();
        }
    }

    /**
     * The dialog currently shown. Only dismissPermissionDialog clears it, and showPermissionDialog
     * replaces it.
     */
    PermissionDialogFragment permissionDialog;

    /**
     * Five animators run together for 400 ms after a 350 ms delay, with deceleration. The
     * container height goes from its current value to 108 dp, margin offsets are driven from 1 to
     * 0, and viewFinishBig is translated toward iconFinishLeft while it scales to 0.375 on both
     * axes.
     */
    private void playCollapseAnimation() {
        // With no binding there is nothing to animate, so it is marked done at once; otherwise
        // back presses would stay blocked.
        if (bindingHolder == null || bindingHolder.getValue() == null) {
            animationDone = true;
            return;
        }

        int targetHeight = DensityUtil.dpToPx(getContext(), 108.0F);
        int originalHeight = bindingHolder.getValue().finishContainer.getHeight();

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) bindingHolder.getValue().finishContainer.getLayoutParams();
        ValueAnimator animation = ValueAnimator.ofFloat(originalHeight, targetHeight);
        animation.addUpdateListener(animation1 -> updateHeight(rlp, animation1));


        int targetTop = -DensityUtil.dpToPx(getContext(), 80.0F);
        int startTop = DensityUtil.dpToPx(getContext(), 40.0F);
        // Horizontal distance from the centre text block to the top text block, minus 2 px. It
        // becomes the centre block's final leftMargin.
        int startLeft = bindingHolder.getValue().lyFinishTvsTop.getLeft() - bindingHolder.getValue().lyFinishTvsCenter.getLeft() - 2;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bindingHolder.getValue().viewFinishBig.getLayoutParams();
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) bindingHolder.getValue().lyFinishTvsCenter.getLayoutParams();
        ValueAnimator offsetAnim = ValueAnimator.ofFloat(1f, 0f);
        offsetAnim.addUpdateListener(anim -> updateLayoutOffsets(layoutParams1, startLeft, startTop, layoutParams, targetTop, anim));


        // ox is the left edge of iconFinishLeft minus the left edge of an 80 dp wide box centred
        // in finishContainer. The translation ends at ox + 2.
        int ox = bindingHolder.getValue().iconFinishLeft.getLeft() - (bindingHolder.getValue().finishContainer.getWidth() - DensityUtil.dpToPx(getContext(), 80.0F)) / 2;
        ObjectAnimator animation2 = ObjectAnimator.ofFloat(bindingHolder.getValue().viewFinishBig, "translationX", 0, ox + 2);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(bindingHolder.getValue().viewFinishBig, "scaleX", 1f, 0.375f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(bindingHolder.getValue().viewFinishBig, "scaleY", 1f, 0.375f);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(400);
        set.play(animation).with(offsetAnim).with(animation2).with(objectAnimator).with(objectAnimator2);
        set.setStartDelay(350);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // animationDone flips 300 ms after the end. Cancelling does not set it.
                TaskScheduler.postDelayed(() -> {
                    animationDone = true;
                }, 300);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }

    /**
     * Each frame writes the animated float, truncated to int, into the container's height and
     * requests layout. It returns early once the binding is gone.
     */
    private void updateHeight(RelativeLayout.LayoutParams rlp, ValueAnimator animation) {
        if (bindingHolder == null || bindingHolder.getValue() == null) {
            return;
        }
        try {
            rlp.height = (int) ((float) animation.getAnimatedValue());
            bindingHolder.getValue().finishContainer.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The offset runs from 1 to 0, so the centre block's leftMargin grows from 0 to startLeft, its
     * topMargin shrinks from startTop to 0, and the big view's topMargin moves from targetTop to
     * 0. Example: at offset 0.5 with startTop 120 px, the topMargin is 60 px.
     */
    private void updateLayoutOffsets(FrameLayout.LayoutParams layoutParams1, int startLeft, int startTop, FrameLayout.LayoutParams layoutParams, int targetTop, ValueAnimator anim) {
        if (bindingHolder == null || bindingHolder.getValue() == null) {
            return;
        }
        try {
            float offset = (float) anim.getAnimatedValue();
            layoutParams1.leftMargin = (int) (startLeft * (1 - offset));
            layoutParams1.topMargin = (int) (startTop * offset);
            bindingHolder.getValue().lyFinishTvsCenter.requestLayout();

            layoutParams.topMargin = (int) (targetTop * offset);
            bindingHolder.getValue().viewFinishBig.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the fields directly; no arguments bundle is created.
     */
    public static OptimizeFinishFragment newInstance(@FunctionType int functionId, String toolbarTilte, String title, String desc) {
        OptimizeFinishFragment f = new OptimizeFinishFragment();
        f.toolbarTitle = toolbarTilte;
        f.title = title;
        f.desc = desc;
        f.functionId = functionId;
        return f;
    }

    /**
     * Marks a request pending and replaces any earlier listener. It then watches either the
     * usage-stats op or MANAGE_EXTERNAL_STORAGE for this package and opens the matching settings
     * screen, adding the tip activity for usage. If anything throws, it falls back to
     * startActivityForResult with reCode, so onActivityResult handles the return instead of the
     * listener.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private void requestAppOpsPermission(boolean usage, int reCode, Runnable openAction) {
        try {
            awaitingPermission = true;
            if (appOpsManager == null) {
                appOpsManager = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            }
            if (opListener != null) {
                appOpsManager.stopWatchingMode(opListener);
            }
            opListener = new AppOpsManager.OnOpChangedListener() {
                private void handleOpChanged(String pkg, Runnable openAction) {
                    if (!awaitingPermission) return;
                    // Ignores changes for other packages, stale requests and a detached fragment.
                    // The action then runs on the first reported change for this package, after
                    // watching stops.
                    if (!ObjectsCompat.equals(pkg, getContext().getPackageName())) {
                        return;
                    }
                    if (isDetached()) return;
                    awaitingPermission = false;
                    appOpsManager.stopWatchingMode(this);
                    if (openAction != null) {
                        openAction.run();
                    }
                }

                @Override
                public void onOpChanged(String op, String packageName) {
                    // Reposts through TaskScheduler, so the check and the action run there rather
                    // than inside the system callback.
                    TaskScheduler.post(() -> handleOpChanged(packageName, openAction));
                }
            };
            if (usage) {
                appOpsManager.startWatchingMode("android:get_usage_stats", getContext().getPackageName(), opListener);
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                startActivity(intent);
                PermissionOpenTipActivity.start(getContext());
            } else {
                appOpsManager.startWatchingMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, getContext().getPackageName(), opListener);
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
            }
        } catch (Exception e) {
            if (usage) {
                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivityForResult(intent, reCode);
                PermissionOpenTipActivity.start(getContext());
            } else {
                PermissionUtils.requestAllFilesAccess(this, reCode);
            }
        }
    }

    /**
     * Clears the toolbar's own title, shows the text in tvTitle, and installs the toolbar as the
     * host's action bar with Up enabled. Failures are only printed.
     */
    private void setupToolbar() {
        try {
            bindingHolder.getValue().toolBar.setTitle("");
            bindingHolder.getValue().tvTitle.setText(toolbarTitle);

            getHostActivity().setSupportActionBar(bindingHolder.getValue().toolBar);
            getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps functionId to a placement suffix; unlisted ids give "unknown". checkOptimizeShown runs
     * 300 ms after the result animation ends.
     */
    private void onLottieFinished() {
        String source = "unknown";
        switch (functionId) {
            case 1:
                source = "ram";
                break;
            case 0:
                source = "clean";
                break;
            case 3:
                source = "battery";
                break;
            case 2:
                source = "cpu";
                break;
            case 7:
                source = "photo";
                break;
            case 13:
                source = "virus";
                break;
            case 10:
                source = "notification";
                break;
            case 11:
                source = "game";
                break;
            case 4:
                source = "app";
                break;
        }
        final String placement = source;
        TaskScheduler.postDelayed(() -> checkOptimizeShown(placement), 300);

    }

    /**
     * Keeps at most one permission dialog by dismissing any previous one first. Type 1 is used for
     * the usage-only flows and type 4 for cleaning on R and later.
     */
    private void showPermissionDialog(int type, PermissionDialogFragment.PermitCallback callback) {
        dismissPermissionDialog();
        permissionDialog = PermissionDialogFragment.showDialog(getFragmentManager(), type, callback);
    }

    private void onBatteryClick() {
        // Below O, or with usage access held, this opens directly; otherwise the dialog's result
        // goes to onBatteryPermissionResult. onMemoryClick and onVirusClick follow the same shape.
        if (!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) || PermissionUtils.hasUsageStatsPermission(getActivity())) {
            BatteryAnalyzeActivity.launch(getContext());
            AnalyticsUtil.logEvent2("ResultClickBattery");
        } else {
            showPermissionDialog(1, this::onBatteryPermissionResult);
        }
    }

    private void onMemoryClick() {
        if (!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) || PermissionUtils.hasUsageStatsPermission(getActivity())) {
            CleanMemoryActivity.launch(getContext());
            AnalyticsUtil.logEvent2("ResultClickBoost");
        } else {
            showPermissionDialog(1, this::onBoostPermissionResult);
        }
    }

    /**
     * There are three API bands. Below O only storage access is checked. From O to Q, usage access
     * comes first through dialog type 1, then storage. From R on, both are needed, and dialog type
     * 4 reports to onCleanPermissionResult.
     */
    private void onCleanClick() {
        if (!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
            if (PermissionUtils.hasAllFilesAccess(getContext())) {
                CleanActivity.start(getContext());
                AnalyticsUtil.logEvent2("ResultClickClean");
            } else {
                PermissionUtils.requestStoragePermission(getActivity(), this::openCleanActivity);
            }
        } else if (!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.R)) {
            if (PermissionUtils.hasUsageStatsPermission(getActivity())) {
                if (PermissionUtils.hasAllFilesAccess(getContext())) {
                    CleanActivity.start(getContext());
                    AnalyticsUtil.logEvent2("ResultClickClean");
                } else {
                    PermissionUtils.requestStoragePermission(getActivity(), this::openCleanAfterGrant);
                }
            } else {
                showPermissionDialog(1, this::onCleanResult);
            }
        } else if (PermissionUtils.hasUsageStatsPermission(getActivity()) && PermissionUtils.hasAllFilesAccess(getContext())) {
            CleanActivity.start(getContext());
            AnalyticsUtil.logEvent2("ResultClickClean");
        } else {
            showPermissionDialog(4, this::onCleanPermissionResult);
        }
    }

    private void openCleanActivity() {
        CleanActivity.start(getContext());
        AnalyticsUtil.logEvent2("ResultClickClean");
    }

    private void onVirusClick() {
        if (!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) || PermissionUtils.hasUsageStatsPermission(getActivity())) {
            SimpleCloudScanActivity.start(getActivity());
            AnalyticsUtil.logEvent2("ResultVirusScan");
        } else {
            showPermissionDialog(1, this::onVirusPermissionResult);
        }
    }

    /**
     * Safe to call repeatedly. Clearing the field also makes onResume skip its refresh.
     */
    private void dismissPermissionDialog() {
        try {
            if (permissionDialog != null) {
                permissionDialog.dismissAllowingStateLoss();
                permissionDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty title or description hides both its centre and top copies. The end of the result
     * animation calls onLottieFinished, which starts the ad-and-collapse sequence.
     */
    private void bindContent() {
        if (TextUtils.isEmpty(desc)) {
            bindingHolder.getValue().tvFinishDescCenter.setVisibility(View.GONE);
            bindingHolder.getValue().tvFinishDescTop.setVisibility(View.GONE);
        } else {
            bindingHolder.getValue().tvFinishDescCenter.setText(desc);
            bindingHolder.getValue().tvFinishDescTop.setText(desc);
        }
        if (TextUtils.isEmpty(title)) {
            bindingHolder.getValue().tvFinishTitleCenter.setVisibility(View.GONE);
            bindingHolder.getValue().tvFinishTitleTop.setVisibility(View.GONE);
        } else {
            bindingHolder.getValue().tvFinishTitleCenter.setText(title);
            bindingHolder.getValue().tvFinishTitleTop.setText(title);
        }

        bindingHolder.getValue().lottieFinish.setAnimation("lottie/result/data.zip");
        bindingHolder.getValue().lottieFinish.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onLottieFinished();
            }
        });
        bindingHolder.getValue().lottieFinish.playAnimation();
    }


    private void setupAdapter() {
        adapter = new ResultAdapter(functionId, item -> onItemAction(item));
        bindingHolder.getValue().sucRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so the list is attached after the content and toolbar are
        // bound.
        setupAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bindingHolder = new FragmentBoundValue<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_optimize_finish, container, false));
        return bindingHolder.getValue().getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the native view and the result animation only while the binding value still
        // exists. The op watch is stopped through a posted task.
        if (bindingHolder.getValue() != null) {
            bindingHolder.getValue().nativeView.destory();
            bindingHolder.getValue().nativeView.setCallback(null);
            bindingHolder.getValue().lottieFinish.cancelAnimation();
        }

        if (opListener != null && appOpsManager != null) {
            TaskScheduler.post(() -> stopOpWatching());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {

            // Runs the collapse that checkOptimizeShown deferred, once; the flag is cleared first.
            if (pendingFinishAnimation) {
                pendingFinishAnimation = false;
                playCollapseAnimation();
            }

            // With both permissions now held, the dialog is closed. Otherwise an attached dialog
            // refreshes its state, for example after the user returns from settings.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fallback path after settings opened for a result. Battery, boost and virus launch only
        // on O and later with usage access. Cleaning needs all-files access, and usage access too
        // on O and later.
        switch (requestCode) {
            case REQUEST_BATTERY:
                if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
                    BatteryAnalyzeActivity.launch(getContext());
                    AnalyticsUtil.logEvent2("ResultClickBattery");
                }
                break;
            case REQUEST_BOOST:
                if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
                    CleanMemoryActivity.launch(getContext());
                    AnalyticsUtil.logEvent2("ResultClickBoost");
                }
                break;
            case REQUEST_CLEAN:
                if ((!SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) || PermissionUtils.hasUsageStatsPermission(getContext())) &&
                        PermissionUtils.hasAllFilesAccess(getContext())) {
                    CleanActivity.start(getContext());
                    AnalyticsUtil.logEvent2("ResultClickClean");
                }
                break;
            case REQUEST_VIRUS:
                if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O) && PermissionUtils.hasUsageStatsPermission(getActivity())) {
                    SimpleCloudScanActivity.start(getActivity());
                    AnalyticsUtil.logEvent2("ResultVirusScan");
                }
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindContent();
        setupToolbar();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the press, so back is blocked until animationDone becomes true.
        return !animationDone;
    }
}
