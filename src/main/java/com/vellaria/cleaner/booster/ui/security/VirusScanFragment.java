/*
 * Runs the virus scan screen against the activity-scoped VirusScanViewModel. onViewCreated wires
 * the views, subscribes to the view model's LiveData for found apps, the package being scanned,
 * progress, completion and the finished flag, and starts a scan. A finished scan either flips to a
 * list of found apps or, if none were found, records a result text and notifies the ScanCallback;
 * a failed scan fills the bar and shows a retry button. The resolve button asks the system to
 * uninstall selected apps that are still installed, and each onResume removes selected apps that
 * are gone, calling back once none are left.
 */
package com.vellaria.cleaner.booster.ui.security;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.VirusAppModel;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.ui.common.OnBackPressedHandler;
import com.vellaria.cleaner.booster.ui.common.OptimizeActivity;
import com.vellaria.cleaner.booster.ui.common.ValueCallback;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.StatusBarUtils;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.databinding.FragmentScanSecurityBinding;

import io.reactivex.Observable;

import javax.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VirusScanFragment extends BaseFragment implements Injectable, OnBackPressedHandler, ValueCallback<VirusAppModel>, View.OnClickListener

 {
    /**
     * Null until onCreateView runs; the animation helpers and delayed callbacks check it before
     * use.
     */
    FragmentScanSecurityBinding binding;

    VirusAppAdapter adapter;

    /**
     * Set only by newInstance and may be null, so each use is guarded.
     */
    ScanCallback callback;

     public interface ScanCallback {
         void onScanCompleted();
     }

     VirusScanViewModel viewModel;

    /**
     * Replaced by each emission of found apps. removeVirusApp removes entries by package name, and
     * the map's size decides between showing the result list and the no-threat exit.
     */
    private HashMap<String, VirusAppModel> virusApps = new HashMap<>();

    /**
     * Becomes true once results or a failure are shown, and false again on reset. While it is
     * false, back presses are routed to the exit tip.
     */
    boolean isScanning = false;

     /**
      * Makes the background color animation run only when found apps first appear, until all of
      * them are removed again.
      */
     boolean hasRisks = false;

     @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan_security, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnimation();
    }

     @Override
     public void onResume() {
         super.onResume();
         // Resuming restarts the scan animation and rechecks which selected apps have been
         // uninstalled since the screen was left.
         startAnimation();
         observeRemovals();
     }

     @Override
     public void onStop() {
         super.onStop();
         stopAnimation();
     }

     @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // observeViewModel must run before resetScan, because resetScan calls startScan on the
        // view model that observeViewModel assigns.
        setupToolbar();
        setupListeners();
        observeViewModel();
        resetScan();

    }

     private void setupToolbar() {
         try {
             binding.toolBar.setTitle("");
             // Any failure in action bar setup is printed and otherwise ignored.
             getHostActivity().setSupportActionBar(binding.toolBar);
             getHostActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
         } catch (Exception e) {
             e.printStackTrace();
         }
     }

     private void setupListeners() {
        binding.btnResolve.setOnClickListener(this);
         binding.pbScanning.setEnabled(false);
        // Converts 10 dp to pixels for equal left and right padding on the progress bar.
        int padding = DensityUtil.dp2px(getContext(),10.0F);
        binding.pbScanning.setPadding(padding, 0, padding,0);

        binding.btnRetry.setOnClickListener(this::onRescanClicked);
     }

     private void observeViewModel() {
         // Scoped to the activity, so this is the same instance SimpleCloudScanActivity reads the
         // result text from.
         viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(VirusScanViewModel.class);

         // The observers are tied to the view lifecycle, so they stop when the view is destroyed
         // and are registered again with the next view.
         viewModel.getVirusApps().observe(getViewLifecycleOwner(), this::onVirusAppsLoaded);
         viewModel.getCurrentPackage().observe(getViewLifecycleOwner(), this::setDescription);
         viewModel.getProgress().observe(getViewLifecycleOwner(), this::updateProgress);
         viewModel.getScanCompleted().observe(getViewLifecycleOwner(), this::onAnimationStateChanged );
         viewModel.getScanFinished().observe(getViewLifecycleOwner(), this::onScanStateChanged );

         // The flag is cleared at once so the tips appear only on the first scan. They are hidden
         // after 5000 ms, and hideAlert checks the binding because the view may be gone by then.
         if (BoosterPrefs.isFirstTimeScanVirus()) {
             BoosterPrefs.setFirstTimeScanDone();
             binding.scanTipsContainer.setVisibility(View.VISIBLE);
             new Handler().postDelayed(this::hideAlert, 5000);
         } else {
             binding.scanTipsContainer.setVisibility(View.GONE);
         }

     }

     private void resetScan() {
         // Clearing the map and the flag before startScan keeps results from an earlier scan out
         // of the new one.
         virusApps.clear();
         isScanning = false;
         viewModel.startScan();
         binding.btnRetry.setVisibility(View.GONE);
         binding.tvDesc.setText(R.string.scanning_virus);
     }

     private void onScanStateChanged(Boolean scanFinished) {
         // True means the scan ran to the end; false means it failed.
         if (scanFinished) {
             showResults();
         } else {
             showScanFailed();
         }

     }

     private void showResults() {
         isScanning = true;
         stopAnimation();

         //Show scan results
         if (virusApps.size() > 0) {
             binding.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.present_bottom_in));
             binding.viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.present_top_out));

             binding.viewFlipper.showNext();
             // Rows are built from the map's values, whose order a HashMap does not define; a new
             // adapter replaces any earlier one.
             List<VirusAppModel> apps = new ArrayList<>(virusApps.values());
                 adapter = new VirusAppAdapter(apps);

             binding.rListRunningApp.setAdapter(adapter);
             binding.btnResolve.setVisibility(View.VISIBLE);
         } else {
             // Stored for the activity, which passes it to the result screen.
             viewModel.setResultDesc(getString(R.string.no_threat));
             StatusBarUtils.setStatusBarColorRes(getActivity(), R.color.colorPrimaryDark);
             if (callback != null) {
                 callback.onScanCompleted();
             }
         }

     }
     private void showScanFailed() {
         isScanning = true;
         stopAnimation();
             // Fills the bar and percent to 100 and clears the package name so the failed state
             // reads as complete, then offers retry.
             viewModel.cancelAnimation();
             binding.tvDesc.setText(R.string.scan_failed);
             binding.tvScanningPkgName.setText("");
             binding.tvPercent.setText("100");
             binding.pbScanning.setProgress(100);
             binding.btnRetry.setVisibility(View.VISIBLE);
     }

     private void onAllThreatsCleared() {
         StatusBarUtils.setStatusBarColorRes(getActivity(), R.color.colorPrimaryDark);
         if (callback != null) {
             callback.onScanCompleted();
         }
     }

     private void stopAnimation() {
         if (binding != null) {
             binding.ivScan.cancelAnimation();
         }
     }

     private void startAnimation() {
         if (binding != null) {
             binding.ivScan.playAnimation();
         }
     }

     private void updateProgress(Integer progress) {
         binding.pbScanning.setProgress(progress);
         // Appending an empty string turns the Integer into its decimal text.
         binding.tvPercent.setText(progress + "");
     }

     private void setDescription(String packageName) {
         binding.tvScanningPkgName.setText(packageName);
     }

     private void onVirusAppsLoaded(HashMap<String, VirusAppModel> infectedApps) {
        // The map is taken by reference, so later removals through removeVirusApp change this same
        // map.
        virusApps = infectedApps;
        if (infectedApps != null && infectedApps.size() > 0) {
            if (!hasRisks) {
                hasRisks = true;
                animateBackground();
            }
            binding.tvSumVirusNote.setText(getString(R.string.handle_virus_desc));
            int threats = infectedApps.size();
            // One found app uses the singular strings; for example, 3 apps fill the plural strings
            // with 3.
            if (infectedApps.size() == 1) {
                binding.tvSumVirus.setText(String.format(getResources().getString(R.string.find_risk_one), 1));
                binding.tvDesc.setText(String.format(getResources().getString(R.string.find_risk_num), 1));
                binding.tvAppsNum.setText(String.format(getResources().getString(R.string.virus_threat_count), 1));
            } else {
                binding.tvSumVirus.setText(String.format(getResources().getString(R.string.find_risk), infectedApps.size()));
                binding.tvDesc.setText(String.format(getResources().getString(R.string.find_risk_num_pl), threats));
                binding.tvAppsNum.setText(String.format(getResources().getString(R.string.virus_threat_count_pl), threats));
            }

        } else { //no virus found
            binding.tvSumVirusNote.setText(getString(R.string.very_safe));

        }
    }

     @Override
     public boolean onBackPressed() {
         // The back press is consumed, showing the exit tip, only before results or a failure
         // appear and only when the host is an OptimizeActivity. Otherwise false lets normal back
         // handling run.
         if (!isScanning) {
             if (getActivity() instanceof OptimizeActivity) {
                 ((OptimizeActivity) getActivity()).showScanExitTip();
                 return true;
             }
         }
         return false;
     }

     public static VirusScanFragment newInstance(ScanCallback callback) {
         VirusScanFragment fragment = new VirusScanFragment();
         fragment.callback = callback;
         return fragment;
     }

     /**
      * Starts the uninstall of the given virus app.
      */
     @Override
     public void accept(VirusAppModel virusApp) {
         // Null is ignored; otherwise the system uninstall for that package is requested.
         if (virusApp == null) {
             return;
         }
         SystemUtils.uninstallPackage(getActivity(), virusApp.getPackageName());
     }

     @Override
     public void onClick(View v) {
         // Handles the resolve button. Selected apps are mapped to package names, those no longer
         // installed are dropped, and the rest are passed to uninstallPackages as one list. With
         // no scheduler given, the chain runs synchronously on the calling thread.
         Observable.fromIterable(adapter.getSelectedApps()).map(VirusAppModel::getPackageName).filter(this::isInstalled).toList().subscribe(this::uninstallApps);
     }

     private void observeRemovals() {
         // Before the first results are shown there is no adapter and nothing to check.
         if (adapter == null) {
             return;
         }
         //Remove the selected apps that have been uninstalled from the list

         Observable.fromIterable(adapter.getSelectedApps())
                 .filter(this::isUninstalled) //Exclude the apps that is not uninstalled
                 .doOnNext(this::removeVirusApp) //Remove the app info
                 .toList().subscribe(this::onVirusAppsRemoved);

     }

     private void removeVirusApp(VirusAppModel app) throws Exception {
         try {
             // Failures while removing are printed so that one bad entry does not stop the stream.
             virusApps.remove(app.getPackageName());
         } catch (Exception e) {
             e.printStackTrace();
         }
     }

     private boolean isInstalled(String packageName) throws Exception {
         return SystemUtils.isPackageInstalled(getActivity(), packageName);
     }

     private void uninstallApps(List<String> packageNames) throws Exception {
         SystemUtils.uninstallPackages(getActivity(), packageNames);
     }

     private boolean isUninstalled(VirusAppModel app) throws Exception {
         return !isInstalled(app.getPackageName());
     }

     private void onVirusAppsRemoved(List<VirusAppModel> removedApps) throws Exception {
         // Nothing changes when no selected app was uninstalled.
         if (removedApps.size() > 0) {
             adapter.removeApps(removedApps);
             // The summary now shows only the remaining count as a number.
             binding.tvSumVirus.setText(virusApps.size() + "");
             if (virusApps.size() == 0) {
                 hasRisks = false;
                 // After a 500 ms pause the status bar color is restored and the callback is
                 // notified.
                 new Handler().postDelayed(this::onAllThreatsCleared, 500);
             }
         }
     }

     private void hideAlert() {
         if (binding != null ) {
             binding.scanTipsContainer.setVisibility(View.GONE);
         }

     }

     private void animateBackground()
     {
         // ArgbEvaluator interpolates each color channel separately; without it, ofInt would
         // interpolate the packed integer and pass through unrelated colors. The background moves
         // between the two colors over 1200 ms.
         ValueAnimator colorAnim = ObjectAnimator.ofInt(binding.llRoot, "backgroundColor", 0xFF1777FF, 0xFFF04F4F);
         colorAnim.setDuration(1200);
         colorAnim.setEvaluator(new ArgbEvaluator());
         colorAnim.addUpdateListener(this::applyBackgroundColor);
         colorAnim.start();
     }

     private void applyBackgroundColor(ValueAnimator animation) {
         // Each animation frame copies the current background color to the status bar.
         StatusBarUtils.setStatusBarColor(getActivity(),(Integer) animation.getAnimatedValue());
     }

     private void onRescanClicked(View view) {
         // resetScan starts a new scan, and the animation is restarted because showing results or
         // a failure stopped it.
         resetScan();
         startAnimation();
     }


     private boolean isPremium() {
         // Reads the clean switch setting from AppSettings.
         return AppSettings.getInstance().isCleanSwitchOn();
     }


     private void showScanView() {
         binding.lyRiskContainer.setVisibility(View.VISIBLE);
         // The clean now button hides this risk container again.
         binding.btnCleanNow.setOnClickListener(this::hideScanView);
     }

     private void hideScanView(View view) {
         Animation slideRight = AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_out);
         // Fixes the slide-out length at 350 ms.
         slideRight.setDuration(350);
         slideRight.setAnimationListener(new Animation.AnimationListener() {
             @Override
             public void onAnimationStart(Animation animation) {

             }

             @Override
             public void onAnimationEnd(Animation animation) {
                 // The container is hidden only when the slide-out ends, and only if the view
                 // still exists.
                 if (binding != null ) {
                     binding.lyRiskContainer.setVisibility(View.GONE);
                 }

             }

             @Override
             public void onAnimationRepeat(Animation animation) {

             }
         });
         // Clears any animation still on the content before attaching the slide-out.
         binding.lyRiskContent.clearAnimation();
         binding.lyRiskContent.setAnimation(slideRight);
     }

     /**
      * Completion only stops the scan animation; result handling waits for the finished flag.
      */
     private void onAnimationStateChanged(Boolean scanCompleted) {
         stopAnimation();
     }


}
