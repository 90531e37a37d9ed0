/*
 * Shows a scanning screen: an image, a description, and a scan bar that sweeps down and back up
 * without end. After the root view's first layout it starts the sweep. For users who are not VIP
 * it also preloads an interstitial and the result native ad. In an OptimizeActivity, back opens
 * the scan exit tip instead of leaving. The binding lives in a FragmentBoundValue, and each
 * animation step checks it for null before touching views.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.booster.util.InterstitialAdHelper;
import com.vellaria.cleaner.databinding.FragmentScanningBinding;

public class ScanningFragment extends BaseFragment implements OnBackPressedHandler {
    /**
     * imageRes and desc are set only through newInstance.
     */
    @DrawableRes
    private int imageRes;
    private String desc;
    private FragmentBoundValue<FragmentScanningBinding> holder;

    public static ScanningFragment newInstance(@DrawableRes int image, String desc) {
        ScanningFragment fragment = new ScanningFragment();
        fragment.imageRes = image;
        fragment.desc = desc;
        return fragment;
    }

    /**
     * Rotation 0 points the bar downward. It moves to the root height over 1 s at constant speed,
     * then slideUp runs. The animator starts on its own without start().
     */
    private void slideDown() {
        if (holder.getValue() != null) {
            holder.getValue().viewScan.setRotation(0);
            ScanningFragment self = this;
            ViewCompat.animate(holder.getValue().viewScan)
                    .setDuration(1000)
                    .setInterpolator(new LinearInterpolator())
                    .translationY(holder.getValue().getRoot().getHeight())
                    .withEndAction(() -> self.slideUp());
        }
    }

    /**
     * Rotation 180 flips the bar for the upward pass back to 0, then slideDown runs again. The
     * loop ends when the binding is gone or onDestroy cancels it.
     */
    private void slideUp() {
        if (holder.getValue() != null) {
            holder.getValue().viewScan.setRotation(180);
            ScanningFragment self = this;
            ViewCompat.animate(holder.getValue().viewScan)
                    .setDuration(1000)
                    .setInterpolator(new LinearInterpolator())
                    .translationY(0)
                    .withEndAction(() -> self.slideDown());
        }
    }

    private void startSlideAnimation() {
        slideDown();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Waits for layout so the root height used as the sweep distance is known.
        holder.getValue().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The view may be gone by the time layout fires.
                        if (holder.getValue() == null) {
                            return;
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            holder.getValue().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            holder.getValue().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        startSlideAnimation();

                        // Preload failures are printed and do not stop the scan.
                        try {
                            if (!AppSettings.isVip(getContext())) {
                                // 预加载广告
                                InterstitialAdHelper.preloadInterstitialAd();
                                NativeAdManager.getInstance(getString(R.string.slot_result), getString(R.string.admob_result), getString(R.string.facebook_result)).preloadAd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Returning true consumes the press, so NeedBackHomeActivity does not finish the activity.
     */
    @Override
    public boolean onBackPressed() {
        if (getActivity() instanceof OptimizeActivity) {
            ((OptimizeActivity) getActivity()).showScanExitTip();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        holder = new FragmentBoundValue<>(this, DataBindingUtil.inflate(inflater, R.layout.fragment_scanning, container, false));
        return holder.getValue().getRoot();
    }

    /**
     * Cancelling the pending animator stops the slideDown and slideUp loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (holder.getValue() != null) {
            ViewCompat.animate(holder.getValue().viewScan).cancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder.getValue().imgScanning.setImageResource(imageRes);
        holder.getValue().tvDesc.setText(desc);
    }
}
