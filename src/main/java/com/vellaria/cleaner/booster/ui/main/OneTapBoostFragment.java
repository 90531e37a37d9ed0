/*
 * Runs a one-tap boost animation, then shows a result panel holding a native ad. onViewCreated
 * places the boost icon at the intent's source bounds, or centres it at 96dp, and starts a chain.
 * showBoostIcon scales the icon in, rotateIcon spins the fan one turn per second, and
 * onRotationTick repeats the spin until four turns are done and the running-apps load has
 * finished. Then showResult sums app memory, hideBoostIcon shrinks the icon and showAdView reveals
 * the panel. The load starts in onActivityCreated and sets dataLoaded on completion or error.
 * Stopping the fragment finishes its activity.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.di.Injectable;
import com.vellaria.cleaner.booster.model.RunningAppModel;
import com.vellaria.cleaner.booster.scan.RunningAppsLoader;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.databinding.OneTapBoostBinding;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OneTapBoostFragment extends BaseFragment implements Injectable {

    /**
     * Set by OneTapBoostFragment_MembersInjector before onActivityCreated starts the load;
     * disposed in onDestroy.
     */
    @Inject
    RunningAppsLoader runningAppsUseCase;

    private OneTapBoostBinding binding;
    private Animation fadeInAnimation;
    private Animation spinAnimation;
    private Animation fadeOutAnimation;

    /**
     * When true, showResult returns at once, so the result text and cleanMemory are skipped, but
     * the spin and the ad panel still run.
     */
    private boolean skipAnimation = false;

    /**
     * Set by the loader's onComplete or onError, or up front when the item was recently optimized;
     * the spin loop cannot end while it is false.
     */
    private boolean dataLoaded = false;
    /**
     * Counts completed turns and is never reset, so it ends the spin at most once.
     */
    private int rotationCount = 0;

    /**
     * Grows with each onNext batch; showResult reads it for the count and the memory total.
     */
    private List<RunningAppModel> runningApps = new ArrayList<>();

    private void hideBoostIcon() {
        // Shrinks and fades the icon over 500 ms; only when that finishes does showAdView swap in
        // the result panel.
        ViewCompat.animate(binding.cleanView)
                .scaleX(0.f)
                .scaleY(0.f)
                .alpha(0.f)
                .setDuration(500L)
                .setInterpolator(new LinearInterpolator())
                .withEndAction(() -> showAdView())
                .start();
    }

    private void showBoostIcon() {
        // Reset to zero first so the icon grows from nothing even if the layout set other values;
        // the end action starts the spin loop.
        binding.cleanView.setScaleX(0.f);
        binding.cleanView.setScaleY(0.f);
        binding.cleanView.setAlpha(0.f);
        ViewCompat.animate(binding.cleanView).setDuration(500L)
                .scaleX(1.f)
                .scaleY(1.f)
                .alpha(1.f)
                .withEndAction(() -> rotateIcon())
                .start();
    }

    private void showResult() {
        if (skipAnimation) {
            return;
        }

        if (getContext() == null) {
            return;
        }

        long memorySize = 0;
        for (RunningAppModel app : runningApps) {
            memorySize += app.getMemorySize();
        }

        // Two divisions by 1024 with integer truncation: 52428800 becomes 50, and 6291455 becomes
        // 5.
        memorySize = memorySize / 1024 / 1024;
        int memInMB = (int) memorySize;
        // Sizes of 5 or below leave the layout's own result text in place.
        if (memInMB > 5) {
            // The format receives the app count first and the memory figure second.
            binding.resultText.setText(Html.fromHtml(String.format(getResources().getString(R.string.shortcut_result),
                    runningApps.size(), memInMB)));
        }

        // Runs on a new plain thread so it stays off the UI thread; failures are caught there and
        // sent to Crashlytics.
        new Thread(() -> cleanMemory()).start();
    }

    private void cleanMemory() {
        try {
            SystemUtils.initialize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void onRotationTick() {
        try {
            rotationCount++;
            // Needs both conditions: with data ready after two turns the loop still runs four, and
            // with slow data it keeps spinning past four until the first tick after dataLoaded is
            // set.
            if (rotationCount >= 4 && dataLoaded) {
                // Stops the fan before the result path so no further end action calls
                // onRotationTick again.
                ViewCompat.animate(binding.cleanFan).cancel();
                showResult();
                hideBoostIcon();
            } else {
                rotateIcon();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void showAdView() {
        // fetchAd follows the preloadAd call made in onActivityCreated.
        binding.nativeView.fetchAd();
        binding.cleanView.setVisibility(View.GONE);
        binding.mainLayout.setVisibility(View.VISIBLE);

        // Starts the panel at zero scale and alpha so it grows in over 500 ms, mirroring how
        // hideBoostIcon shrank the icon.
        binding.mainLayout.setScaleX(0.f);
        binding.mainLayout.setScaleY(0.f);
        binding.mainLayout.setAlpha(0.f);
        ViewCompat.animate(binding.mainLayout)
                .scaleX(1.f)
                .scaleY(1.f)
                .alpha(1.f)
                .setDuration(500L)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    public static OneTapBoostFragment newInstance() {
        return new OneTapBoostFragment();
    }

    private void rotateIcon() {
        // The target is the current rotation plus 360, so each call adds one turn from where the
        // fan stands: 720 becomes 1080.
        float rotateTo = binding.cleanFan.getRotation() + 360.f;
        ViewCompat.animate(binding.cleanFan).rotation(rotateTo)
                .setDuration(1000L).setInterpolator(new LinearInterpolator())
                .withEndAction(() -> onRotationTick()).start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts loading the ad early so that showAdView's fetchAd has a head start.
        binding.nativeView.preloadAd();

        // onNext may run several times and appends each batch. onComplete and onError set
        // dataLoaded, so the spin ends either way.
        runningAppsUseCase.execute(new DisposableObserver<List<RunningAppModel>>() {
            @Override
            public void onNext(List<RunningAppModel> runningAppModels) {
                runningApps.addAll(runningAppModels);
            }

            @Override
            public void onComplete() {
                dataLoaded = true;
                // Marked only on success; after onError the item stays unmarked, so the next
                // launch plays the full sequence.
                BoosterPrefs.markItemOptimized("phone_booster");
            }

            @Override
            public void onError(Throwable e) {
                dataLoaded = true;
            }
        }, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_one_tap_boost, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (binding != null) {
                // The native-view callback touches binding, so it is cleared before animations are
                // stopped and the loader is disposed.
                binding.nativeView.setCallback(null);
                binding.clearView.clearAnimation();
                binding.cleanFan.clearAnimation();
                binding.mainLayout.clearAnimation();
            }
            if (fadeInAnimation != null) {
                fadeInAnimation.cancel();
                fadeInAnimation = null;
            }
            if (spinAnimation != null) {
                spinAnimation.cancel();
                spinAnimation = null;
            }
            if (fadeOutAnimation != null) {
                fadeOutAnimation.cancel();
                fadeOutAnimation = null;
            }

            if (runningAppsUseCase != null) {
                runningAppsUseCase.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Any stop, such as leaving the screen, ends the activity, so the boost sequence is
            // never resumed.
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bounds of whatever started the intent; null when the intent carries none.
        Rect rect = getActivity().getIntent().getSourceBounds();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.cleanView.getLayoutParams();
        if (rect != null) {
            // Copies the source rectangle into margins and size so the icon appears at those
            // bounds within this layout.
            params.leftMargin = rect.left;
            params.topMargin = rect.top;
            params.width = rect.width();
            params.height = rect.height();

            binding.cleanView.setLayoutParams(params);
        } else {
            // Without bounds the icon is 96dp square and centred in the parent.
            params.width = DensityUtil.dp2px(getContext(), 96.0F);
            params.height = DensityUtil.dp2px(getContext(), 96.0F);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            binding.cleanView.setLayoutParams(params);
        }
        binding.cleanView.setEnabled(false);

        binding.nativeView.setCallback(new NativeView.CallbackAdapter() {
            @Override
            public void onFirstShowAd() {
                // The ad container stays hidden until the native view reports its first ad.
                binding.nativeAdContainer.setVisibility(View.VISIBLE);
            }

        });

        // Done and skip both close the activity.
        binding.setCallback(new FinishListener() {
            @Override
            public void onDone() {
                finishActivity();
            }

            @Override
            public void onSkip() {
                finishActivity();
            }
        });

        if (BoosterPrefs.isItemRecentlyOptimized("phone_booster")) {
            // dataLoaded is set here too, so the spin ends after four turns without waiting for
            // the loader.
            skipAnimation = true;
            dataLoaded = true;
        } else {
            skipAnimation = false;
        }

        // Starts the animation chain; it runs whether or not the running-apps load has finished
        // yet.
        showBoostIcon();
    }

    public interface FinishListener {
        void onDone();

        void onSkip();
    }
}
