/*
 * Shows a full-screen, transparent, non-cancelable dialog that streams confetti and hosts a native
 * ad. The nested presenter, started from onActivityCreated, runs two main-thread timers. One
 * scales the ad container in once an ad has loaded, but no sooner than 3 seconds after start. The
 * other fades the confetti and dismisses at 5 seconds if no ad has loaded. The ad view's
 * first-show callback feeds the presenter, the refresh button spins while it forces a new request,
 * and onDestroyView disposes the timers and detaches the ad callback.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class GiftShowFragment extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "GiftShowFragment";
    private KonfettiView konfettiView;
    private View refreshButton;
    private NativeView nativeView;

    private View adContainer;
    private View adRoot;

    private GiftShowPresenter presenter;

    /**
     * Set by the first fadeOutAndDismiss call, so repeated timeouts start only one fade and one
     * dismissal.
     */
    private boolean dismissing = false;

    private void fadeOutAndDismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;

        // The fade targets only the confetti view; the dialog is dismissed when the 500 ms fade
        // ends.
        ViewCompat.animate(konfettiView)
                .alpha(0)
                .setDuration(500)
                .withEndAction(() -> dismissSafely());
    }

    /**
     * Uses the state-loss variant so dismissal still runs after the host has saved its state; any
     * exception is printed rather than thrown.
     */
    private void dismissSafely() {

        try {
            dismissAllowingStateLoss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Undoes what a refresh click did: it re-enables the button and stops its spin.
     */
    private void resetRefreshButton() {
        refreshButton.setEnabled(true);
        stopSpinRefreshButton();
    }

    private void showAdContainer() {


        adRoot.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.VISIBLE);
        // The container starts at scale 0, so it grows to full size over 300 ms.
        adContainer.setScaleX(0);
        adContainer.setScaleY(0);

        ViewCompat.animate(adContainer)
                .scaleX(1)
                .scaleY(1)
                .setDuration(300)
                .start();
    }

    /**
     * Shows a new dialog under a fixed tag unless one with that tag is already visible; an
     * existing but hidden instance does not stop a second one being added. Fragment manager errors
     * are printed and swallowed.
     */
    public static void show4(FragmentManager fm) {

        try {
            Fragment f = fm.findFragmentByTag("GiftShowFragment");
            if(f != null && f.isVisible()) {
                return;
            }

            new GiftShowFragment().show(fm,"GiftShowFragment");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void spinRefreshButton() {

        // Returning here when the fragment has no context or is detached is what ends the
        // self-restarting loop once the dialog goes away.
        if(getContext() == null || isDetached()) {
            return;
        }

        // keeps rotating by restarting itself when each turn ends
        ViewCompat.animate(refreshButton)
                .rotationBy(360)
                .setInterpolator(new LinearInterpolator())
                .setDuration(700)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {

                        spinRefreshButton();
                    }
                })
                .start();
    }

    private void stopSpinRefreshButton() {
        // Cancelling skips the pending end action, so the restart chain in spinRefreshButton
        // stops; the rotation is then reset so the icon sits upright.
        ViewCompat.animate(refreshButton)
                .cancel();
        refreshButton.setRotation(0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Timers start here, after onViewCreated has registered the ad callback, so both the 3 s
        // and 5 s windows are measured from this point. Ad signals emitted before this
        // subscription are not seen by the zip.
        presenter.startTimers();

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_close:
                // Closes at once, with no fade.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_refresh:

                // Stays disabled until resetRefreshButton runs, which only happens on a load after
                // the container is shown, so taps cannot stack requests.
                refreshButton.setEnabled(false);
                spinRefreshButton();
                nativeView.requestForce();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        presenter  = new  GiftShowPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_git_show,container,false);
    }

    @Override
    public void onDestroyView() {

        // Releasing disposes both timers, so neither callback touches the view after it is
        // destroyed.
        if(presenter != null) {
            presenter.release();
            presenter = null;
        }

        try {
            // Clearing the callback stops later ad events from reaching the released presenter.
            nativeView.setCallback(null);
        }catch (Exception e) {
            e.printStackTrace();
        }



        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AnalyticsUtil.logEvent2("\u6253\u5f00\u793c\u7269\u754c\u9762");

        // Back presses and outside taps do not close the dialog; only the close button or the 5 s
        // timeout do.
        setCancelable(false);
        konfettiView = view.findViewById(R.id.konfetti_view);
        view.findViewById(R.id.btn_close).setOnClickListener(this);

        refreshButton = view.findViewById(R.id.btn_refresh);
        adContainer = view.findViewById(R.id.ly_ad_container);
        adRoot = view.findViewById(R.id.ly_ad_root);
        refreshButton.setOnClickListener(this);

        // Particles come from a line just above the top edge, from 50 px left of the screen to 50
        // px past its right edge. They fly in any direction at 100 per second for 4 s, and each
        // lives 2 s and fades out.
        konfettiView.build()
                .addColors(Color.parseColor("#fe951c"), Color.parseColor("#32be1e"), Color.parseColor("#6888e7"), Color.parseColor("#2ac8b2"))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, SystemUtils.getScreenWidth(getContext()) + 50f, -50f, -50f)
                .streamFor(100, 4000L);



        nativeView = view.findViewById(R.id.native_view);
        // Only the first-show event is forwarded; through the presenter it decides both timers'
        // outcomes.
        nativeView.setCallback(new NativeView.CallbackAdapter() {
            @Override
            public void onFirstShowAd() {
                presenter.onAdLoaded();
            }
        });

        View promoteView = view.findViewById(R.id.promote_view);
        promoteView.setVisibility(View.GONE);


    }

    @Override
    public void setupDialog(Dialog dialog, int style) {

        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.getDecorView().setPadding(0,0,0,0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.dimAmount = 0.0F;
                window.setAttributes(layoutParams);
                window.setGravity(Gravity.CENTER);
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private class GiftShowPresenter {

        /**
         * Holds both timer subscriptions so that release can cancel them together.
         */
        private CompositeDisposable disposables = new CompositeDisposable();

        /**
         * True once any ad has loaded; the 5 s timeout checks it.
         */
        private boolean adLoaded = false;
        /**
         * True until the container has been shown; it blocks a second show and decides whether a
         * load resets the refresh button.
         */
        private boolean firstShowPending = true;

        /**
         * Each loaded ad emits true here; only the first emission is paired with the 3 s timer.
         */
        public PublishSubject<Boolean> resultSubject = PublishSubject.create();

        private void addDisposable(Disposable disposable) {
            disposables.add(disposable);
        }


        private void release() {
            clearDisposables();
        }

        private void startTimers() {
            scheduleTimers();
        }

        private void onShowTimeout(Object o) throws Exception {

            if (firstShowPending) {
                showAdContainer();
                firstShowPending = false;
            }
        }

        private void onLoadTimeout(Long l) throws Exception {

            // Dismisses only when no ad has loaded within 5 s; otherwise this timer does nothing.
            if (!adLoaded) {
                fadeOutAndDismiss();
            }
        }

        private void onAdLoaded() {

            adLoaded = true;

            resultSubject.onNext(true);

            // Before the container is shown, a load only feeds the subject; after that, a load
            // also restores the refresh button.
            if (!firstShowPending) {
                resetRefreshButton();
            }
        }

        /**
         * The 3 s timer emits once, so the zip yields at most one pair. An ad at 1 s is shown at 3
         * s, and an ad at 4 s is shown at 4 s (and the 5 s check then finds adLoaded true). Errors
         * in either stream are ignored.
         */
        private void scheduleTimers() {

            // shows the ad container once an ad arrives, but not before 3 seconds
            addDisposable(
                     resultSubject.zipWith(Observable.timer(3000,  TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()), (BiFunction<Boolean, Long, Boolean>) (v1, v2) -> true)
                            .subscribe(o -> onShowTimeout(o), (e) -> {
                            })
            );

            // closes the dialog if no ad was shown within 5 seconds
            addDisposable(
                    Observable.timer(5000,  TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                            .subscribe(l -> onLoadTimeout(l), (throwable) -> {
                            })
            );
        }

        private void clearDisposables() {

            // A disposed composite also disposes anything added later, so timers cannot be
            // restarted on this presenter.
            if (disposables != null) {
                disposables.dispose();
            }
        }
    }

}
