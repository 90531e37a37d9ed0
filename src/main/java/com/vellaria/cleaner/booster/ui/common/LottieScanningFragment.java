/*
 * Plays a looping scanning animation chosen by the function id, under a toolbar that shows a title
 * and a description. newInstance stores the id and texts in fields and in arguments, and onAttach
 * reloads them from arguments. onCreateView inflates the binding, onViewCreated fills the texts,
 * and a one-shot global-layout listener added in onActivityCreated starts the animations after the
 * first layout. For id 2 the snow view is loaded but starts only when resumeAnimation is called.
 * For ids other than 2 and 3, a value callback drives an image layer's position through
 * computeFlightPoint, whose clock starts only after playing becomes true. Back presses show
 * OptimizeActivity's exit tip.
 */
package com.vellaria.cleaner.booster.ui.common;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.model.FunctionType;
import com.vellaria.cleaner.booster.util.StatusBarUtils;
import com.vellaria.cleaner.databinding.FragmentLottieScanningBinding;

public class LottieScanningFragment extends BaseFragment implements OnBackPressedHandler {

    private FragmentLottieScanningBinding binding;

    private String title;
    private String desc;

    /**
     * Set only by resumeAnimation. computeFlightPoint does not start its clock until this is true.
     */
    private boolean playing = false;

    @FunctionType
    private int functionId;

    /**
     * Wall-clock milliseconds at which the flight clock started; -1 means it has not started.
     */
    private long startTime = -1;

    /**
     * Until the clock starts, and for the first 500 ms after, this returns plain linear
     * interpolation between the keyframe's start and end points. After 500 ms, x is pinned to the
     * midpoint and y is reduced by (startY + endY) for every 1500 ms elapsed. Example: start
     * (100,400), end (100,200), progress 0.5, elapsed 1250 ms gives linear y = 300, then 300 − 600
     * × 750 / 1500 = 0, so the point is (100, 0).
     */
    private PointF computeFlightPoint(LottieFrameInfo<PointF> keyFrame) {

        final PointF pointF = new PointF();
        final PointF startPos = keyFrame.getStartValue();
        final PointF endPos = keyFrame.getEndValue();
        final float time = keyFrame.getInterpolatedKeyframeProgress();

        final float x = startPos.x + (endPos.x - startPos.x) * time;
        final float y = startPos.y + (endPos.y - startPos.y) * time;
        // The first frame seen after playing becomes true only records the time and still returns
        // the linear value.
        if (startTime == -1) {
            if (playing) {
                startTime = System.currentTimeMillis();
            }
            pointF.set(x, y);
            return pointF;
        }

        long duringTime = System.currentTimeMillis() - startTime;

        if (duringTime < 500) {
            pointF.set(x, y);
            return pointF;
        } else {
            // startTime is never reset, so the subtracted amount keeps growing with elapsed time
            // across animation loops.
            pointF.set(endPos.x / 2 + startPos.x / 2, y - (startPos.y + endPos.y) * (duringTime - 500) / 1500);
            return pointF;
        }


    }

    /**
     * Sets playing, which also lets computeFlightPoint start its clock. For function 2 it starts
     * the snow view that playLottieAnimations loaded but left stopped. Exceptions are printed and
     * swallowed.
     */
    public void resumeAnimation() {
        try {
            this.playing = true;
            switch (functionId) {
                case 2:
                    if (binding != null) {
                        binding.lottieSnow.playAnimation();
                    }
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Id 3 shows the main view with the "battery" asset. Id 2 uses the two dedicated views: cpu
     * plays at once and snow only loads. Any other id hooks the position callback and uses "ram".
     * The shared block below runs only when a path was set, so id 2 never plays the main view. A
     * repeat count of -1 loops forever.
     */
    private void playLottieAnimations() {
        try {
            String path = "";
            switch (functionId) {

                case 3:
                    binding.lottieCpu.setVisibility(View.INVISIBLE);
                    binding.lottieSnow.setVisibility(View.INVISIBLE);
                    binding.lottieAnimationView.setVisibility(View.VISIBLE);
                    path = "battery";

                    break;
                case 2:
                    binding.lottieAnimationView.setVisibility(View.INVISIBLE);
                    binding.lottieCpu.setVisibility(View.VISIBLE);
                    binding.lottieCpu.setAnimation("lottie/cpu/data.zip");
                    binding.lottieCpu.setRepeatCount(-1);
                    binding.lottieCpu.playAnimation();
                    binding.lottieSnow.setVisibility(View.VISIBLE);
                    binding.lottieSnow.setAnimation("lottie/snow/data.zip");
                    binding.lottieSnow.setRepeatCount(-1);
                    // the snow animation is started in resumeAnimation()
                    break;
                default:
                    binding.lottieCpu.setVisibility(View.INVISIBLE);
                    binding.lottieSnow.setVisibility(View.INVISIBLE);
                    // The "**" wildcard matches the named layer at any depth. The callback then
                    // supplies that layer's position on every frame instead of its keyframed
                    // value.
                    binding.lottieAnimationView.addValueCallback(new KeyPath("**", "火箭身体.png"), LottieProperty.TRANSFORM_POSITION, keyFrame -> computeFlightPoint(keyFrame));
                    path = "ram";
            }

            if (!path.isEmpty()) {
                binding.lottieAnimationView.setVisibility(View.VISIBLE);
                binding.lottieAnimationView.setAnimation("lottie/" + path + "/data.zip");
                binding.lottieAnimationView.setRepeatCount(-1);
                binding.lottieAnimationView.playAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    /**
     * Values go into both fields and arguments, so onAttach can restore them when the fragment is
     * recreated without this factory.
     */
    public static LottieScanningFragment newInstance(@FunctionType int fid, String title, String desc) {
        LottieScanningFragment f = new LottieScanningFragment();
        f.functionId = fid;
        f.title = title;
        f.desc = desc;
        Bundle args = new Bundle();
        args.putInt("functionId", fid);
        args.putString("title", title);
        args.putString("desc", desc);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting in the first global layout means the views are laid out before the animations
        // play. The listener removes itself, so the animations start only once.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                playLottieAnimations();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle args = getArguments();
        if (args != null) {
            // Each read falls back to the current field value when its key is absent.
            functionId = args.getInt("functionId", functionId);
            title = args.getString("title", title);
            desc = args.getString("desc", desc);
        }
        StatusBarUtils.setStatusBarColor(getActivity(), R.color.colorPrimaryDark);
    }

    @Override
    public boolean onBackPressed() {
        if (getActivity() instanceof OptimizeActivity) {
            ((OptimizeActivity) getActivity()).showAnalysisExitTip();
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lottie_scanning, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels all three views, including the ones hidden for this function id.
        binding.lottieAnimationView.cancelAnimation();
        binding.lottieCpu.cancelAnimation();
        binding.lottieSnow.cancelAnimation();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolBar.setNavigationOnClickListener(this::onNavigateBack);
        binding.tvTitle.setText(title);
        binding.tvDesc.setText(desc);
    }

}
