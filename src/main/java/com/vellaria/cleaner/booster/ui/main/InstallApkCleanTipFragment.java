/*
 * Shows a prompt offering to delete the APK file of an app described by the ApkInfoModel handed to
 * newInstance. onViewCreated resolves the app's ApplicationInfo, fills the message with its label
 * and the file size, wires the listener and preloads a native ad. Choosing clean hides the prompt
 * layouts, posts the file delete, then after a delay shrinks the cleaning view and grows the
 * result view, fetching the ad as the result appears. Close and later both finish the host
 * activity, and the checkbox state is saved through AppHolder.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;

import com.bumptech.glide.f_2;
import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.FragmentInstallApkCleanBinding;
import com.vellaria.cleaner.booster.AppHolder;
import com.vellaria.cleaner.booster.model.ApkInfoModel;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.ThreadUtils;

import java.io.File;

public class InstallApkCleanTipFragment extends BaseFragment {

    private FragmentInstallApkCleanBinding binding;
    private boolean tipChecked;
    private ApkInfoModel apkInfo;

    /**
     * Fields are set directly instead of through arguments, so a fragment rebuilt by the framework
     * through its empty constructor starts with apkInfo null and is closed in onCreate.
     */
    public static InstallApkCleanTipFragment newInstance(final ApkInfoModel apkInfo, final boolean checked) {
        InstallApkCleanTipFragment fragment = new InstallApkCleanTipFragment();
        fragment.apkInfo = apkInfo;
        fragment.tipChecked = checked;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a model there is nothing to describe or delete, so the host activity is
        // finished.
        if (apkInfo == null) {
            finishHostActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_install_apk_clean, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Finishing in onCreate does not stop the view from being built, so setup must still bail
        // out here.
        if (apkInfo == null) {
            return;
        }

        PackageManager packageManager = getActivity().getPackageManager();

        // The installed package's info is preferred; if the lookup throws NameNotFoundException it
        // stays null and the model's own applicationInfo is used below.
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = getActivity().getPackageManager().
                    getApplicationInfo(apkInfo.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (applicationInfo == null) {
            applicationInfo = apkInfo.applicationInfo;
        }

        // With neither source the label cannot be loaded, so the host is closed.
        if (applicationInfo == null) {
            finishHostActivity();
            return;
        }

        // The resource is formatted with the app label and apkSize turned into a readable size
        // string, then parsed with Html.fromHtml so any markup in it is rendered.
        binding.tvMessage.setText(Html.fromHtml(getString(R.string.install_apk_clean_message, applicationInfo.loadLabel(packageManager), Formatter.formatFileSize(getContext(), apkInfo.apkSize))));

        f_2.a(this)
                .b(applicationInfo)
                .a(com.bumptech.glide.e.g.a(android.R.drawable.sym_def_app_icon))
                .a(binding.ivIcon);

        // The layout routes button clicks and checkbox changes to this listener through the
        // binding.
        binding.setListener(new InstallApkCleanListener() {
            @Override
            public void onCloseClicked() {
                finishHostActivity();
            }

            @Override
            public void onCleanClicked() {
                showCleanedResult();

            }

            @Override
            public void onLaterClicked() {
                finishHostActivity();
            }

            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // Saved through AppHolder rather than this fragment, so the choice outlives it.
                AppHolder.setInstallApkCleanChecked(isChecked);
            }
        });

        // The ad container stays hidden until an ad is first shown.
        binding.nativeView.setCallback(new NativeView.CallbackAdapter() {
            @Override
            public void onFirstShowAd() {
                binding.adContainer.setVisibility(View.VISIBLE);
            }
        });
        binding.nativeView.preloadAd();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void showCleanedResult() {

        // The delete is posted rather than run inline, and the layout switch below does not wait
        // for it.
        ThreadUtils.post(() -> deleteApk());

        binding.layoutTip.setVisibility(View.GONE);
        binding.layoutActions.setVisibility(View.GONE);
        binding.layoutOptions.setVisibility(View.GONE);

        binding.layoutCleaning.setVisibility(View.VISIBLE);

        // Keeps the cleaning layout on screen for the delay before the exit animation starts.
        ThreadUtils.postDelayed(() -> animateIconOut(), 1000);
    }

    private void deleteApk() {
        new File(apkInfo.apkPath).delete();
    }

    private void animateIconOut() {
        // A 500 ms linear shrink and fade to zero; the end action starts the result animation, so
        // the two never overlap.
        ViewCompat.animate(binding.layoutClean)
                .scaleX(0)
                .scaleY(0)
                .alpha(0)
                .setDuration(500)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> animateResultIn())
                .start();
    }

    private void animateResultIn() {
        // Fetched here so the ad loads while the result appears.
        binding.nativeView.fetchAd();
        binding.layoutClean.setVisibility(View.GONE);
        binding.layoutResult.setVisibility(View.VISIBLE);
        // Reset to zero before animating so the result always grows from nothing to full size.
        binding.layoutResult.setScaleX(0);
        binding.layoutResult.setScaleY(0);
        binding.layoutResult.setAlpha(0);
        ViewCompat.animate(binding.layoutResult)
                .scaleX(1)
                .scaleY(1)
                .alpha(1)
                .setDuration(500)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // Clears the callback so the ad cannot reach back into this binding after its views
            // are gone.
            binding.nativeView.setCallback(null);
        }
        super.onDestroyView();
    }

    /**
     * Implemented inline in onViewCreated and handed to the binding, which calls these from the
     * layout.
     */
    public interface InstallApkCleanListener {

        void onCloseClicked();

        void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked);

        void onCleanClicked();

        void onLaterClicked();
    }
}
