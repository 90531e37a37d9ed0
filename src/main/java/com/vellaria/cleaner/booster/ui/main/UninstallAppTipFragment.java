/*
 * Shows a card offering to delete the leftover APK of an app, with its name and formatted size in
 * the title, and swaps that card for a native ad once the user confirms. The ad is preloaded when
 * the view is created, and its container is revealed only on the first shown ad. Confirming runs
 * the file deletion through ThreadUtils and replaces the buttons with a progress layout. After a
 * delay, the tip card collapses and fades out, and its end action grows the ad card in and fetches
 * the ad. Cancel and dismiss both finish the host activity.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.annotation.SuppressLint;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import android.text.Html;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.databinding.FragmentUninstallAppBinding;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.FileUtils;
import com.vellaria.cleaner.booster.util.ThreadUtils;

import java.io.File;

public class UninstallAppTipFragment extends BaseFragment {

    private String appName;
    private String apkPath;
    /**
     * Only used when newInstance did not set a size; 1024*4 is 4096 bytes.
     */
    private long appSize = 1024*4;

    private FragmentUninstallAppBinding binding;

    /**
     * All three values go straight into fields; a null apkPath makes deleteApk do nothing.
     */
    public static UninstallAppTipFragment newInstance(String appName, String apkPath, long appSize) {
        UninstallAppTipFragment f = new UninstallAppTipFragment();
        f.appName = appName;
        f.apkPath = apkPath;
        f.appSize = appSize;
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because the click handlers, the ad callback and the animation end action
        // all reach views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_uninstall_app, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The resource gets the name and the formatted size as format arguments, and the result is
        // parsed as HTML, so markup in the string styles the title.
        binding.titleText.setText(Html.fromHtml(getString(R.string.dialog_residual_uninstall_title_message,
                appName, Formatter.formatFileSize(getContext(), appSize))));


        // The layout invokes these through its bound listener; only uninstall keeps the fragment
        // open.
        binding.setListener(new TipActionListener() {
            @Override
            public void onCancel() {

                finishHostActivity();
            }

            @Override
            public void onUninstall() {
                onUninstallConfirmed();

            }

            @Override
            public void onDismiss() {
                finishHostActivity();
            }
        });

        binding.nativeView.setCallback(new NativeView.CallbackAdapter() {
            @Override
            public void onFirstShowAd() {
                binding.adContainer.setVisibility(View.VISIBLE);

            }
        });

        // Loading is requested here, well before showAdCard calls fetchAd after the collapse
        // animation.
        binding.nativeView.preloadAd();


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @SuppressLint("CheckResult")
    private void onUninstallConfirmed() {
        // delete apk
        ThreadUtils.execute(this::deleteApk);

        // Hiding the buttons prevents a second uninstall tap while progress is shown.
        binding.buttonLayout.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.VISIBLE);
        // The progress layout stays visible until this delayed hideTipCard runs; it does not wait
        // for deleteApk to finish.
        ThreadUtils.executeDelayed(this::hideTipCard, 1500);
    }

    private void deleteApk() {
        if (apkPath != null) {
            File file = new File(apkPath);
            if (FileUtils.exists(file)) {

                file.delete();
            }
        }


    }


    private void hideTipCard() {
        // Scales to zero and fades over 500 ms; withEndAction chains showAdCard, so the ad card
        // appears only after the collapse ends.
        ViewCompat.animate(binding.tipCard)
                .scaleX(0.0f).scaleY(0f).alpha(0f)
                .setDuration(500)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(this::showAdCard)
                .start();

    }

    private void showAdCard() {
        // show ad
        binding.nativeView.fetchAd();

        binding.tipCard.setVisibility(View.GONE);
        binding.adCard.setVisibility(View.VISIBLE);

        // Starting at scale 0 and alpha 0 lets the animation below grow the card from nothing to
        // full size in 500 ms.
        binding.adCard.setScaleX(0.0f);
        binding.adCard.setScaleY(0f);
        binding.adCard.setAlpha(0f);

        ViewCompat.animate(binding.adCard)
                .scaleX(1.0f).scaleY(1f).alpha(1f)
                .setDuration(500)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the callback stops onFirstShowAd from touching the binding after the view is
        // gone.
        binding.nativeView.setCallback(null);
    }

    public interface TipActionListener {
        void onCancel();

        void onUninstall();

        void onDismiss();
    }


}
