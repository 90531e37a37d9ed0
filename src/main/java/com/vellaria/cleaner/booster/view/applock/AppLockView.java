/*
 * Shows a lock screen with a clock, the locked app's icon and either a pattern grid or a number
 * pad, chosen from BoosterPrefs.getPasswordType() when a constructor runs initViews. A finished
 * pattern or PIN is compared with BoosterPrefs.getPassword(). A match with a listener set calls
 * onUnlocked(true); anything else shows a failure tip or clears the pad after a delay. The clock
 * refreshes every second between attach and detach, the back key leaves to the home screen, and
 * release tears down the pad and the ad callback before removing all children.
 */
package com.vellaria.cleaner.booster.view.applock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterConstants;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.util.TimeFormatter;
import com.takwolf.android.lock9.Lock9View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppLockView extends FrameLayout {

    private Lock9View lockView;

    private TextView tipText;
    private TextView timeText;
    private TextView dateText;

    private ImageView selfLogo;
    private TextView selfTitle;
    private LinearLayout topArea;


    private ImageView logo;
    private Context context;
    private String packageName;
    private RelativeLayout adContainer;
    private FrameLayout pinContainer;

    private int lockType;
    private int colorIndex;

    private AppLockNumberTotalView numberTotalView;
    /**
     * A single shared Runnable instance, so removeCallbacks can find and cancel the refresh that
     * updateTime posted.
     */
    private Runnable refreshTimeTask = () -> updateTime();


    public AppLockView(Context context) {
        super(context);
        initViews();
    }

    // region call back
    public interface OnUnlockListener {


        void onUnlocked(boolean nextAction);

    }

    /**
     * Stays null until setAppLockerViewListener is called; while it is null, a correct entry is
     * handled exactly like a wrong one.
     */
    protected OnUnlockListener listener;

    /**
     * Launches the home screen as a new task; any failure is logged and sent to Crashlytics
     * instead of propagating.
     */
    private void goHome() {
        try {
            Intent startHome = new Intent(Intent.ACTION_MAIN);
            startHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startHome.addCategory(Intent.CATEGORY_HOME);
            getContext().startActivity(startHome);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    private void setupPatternLock() {
        lockView.setVisibility(View.VISIBLE);

        tipText.setVisibility(View.VISIBLE);
        // Fades the tip between full and half opacity, reversing every 800 ms and repeating
        // practically without end.
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.5f);
        anim.setDuration(800); //You can manage the blinking time with this parameter
        anim.setRepeatCount(Integer.MAX_VALUE);
        anim.setRepeatMode(Animation.REVERSE);
        tipText.startAnimation(anim);

        lockView.setNodeDrawables(null, null);
        lockView.setLineColor(BoosterConstants.intKeys[colorIndex]);
        // 0x00FFFFFF has a zero alpha byte, so with hide-path on, the drawn line is fully
        // transparent; this replaces the theme color set just above.
        if (BoosterPrefs.isHidePathEnabled()) {
            lockView.setLineColor(0x00FFFFFF);
        }

        lockView.setVibrateState(BoosterPrefs.isVibrateEnabled());
        lockView.setCallBack(s -> onPatternComplete(s));
    }

    private void setupNumberLock() {
        numberTotalView = new AppLockNumberTotalView(context);
        numberTotalView.initViews(colorIndex, BoosterPrefs.isVibrateEnabled());
        numberTotalView.setListener(s -> onNumberComplete(s));
        pinContainer.addView(numberTotalView);
        pinContainer.setVisibility(View.VISIBLE);
    }

    // endregion

    // region Initialize
    private void initViews() {
        context = getContext();
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.lock_view, this, true);
        topArea = findViewById(R.id.topArea);
        logo = findViewById(R.id.imgLogo);
        selfLogo = findViewById(R.id.imgSelfLogo);
        selfTitle = findViewById(R.id.txtSelfTitle);
        lockView = findViewById(R.id.lock_9_view);
        tipText = findViewById(R.id.txtTip);
        timeText = findViewById(R.id.txtTime);
        dateText = findViewById(R.id.txtDate);
        pinContainer = findViewById(R.id.fra_pin);

        adView = findViewById(R.id.native_view);
        // When the first ad is shown, the ad view is made visible and slid to translationX 0 over
        // 600 ms.
        adView.setCallback(new NativeView.CallbackAdapter() {
            @Override
            public void onFirstShowAd() {
                adView.setVisibility(View.VISIBLE);
                ViewCompat.animate(adView).translationX(0).setDuration(600).start();
            }
        });

        // Weekday, month and day are formatted once, at construction, in the default locale;
        // unlike the clock, this text is never refreshed.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE,  MMMdd", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date(System.currentTimeMillis()));
        dateText.setText(currentDateandTime);


        // Both preferences are read once here, so changing them only affects lock views built
        // afterwards.
        colorIndex = BoosterPrefs.getThemeType();
        lockType = BoosterPrefs.getPasswordType();


        // Type 1 selects the pattern grid; any other value falls back to the number pad, which is
        // built in code and added to pinContainer.
        if (lockType == 1) {
            setupPatternLock();
        } else {
            setupNumberLock();
        }


        adContainer = findViewById(R.id.ly_inner_ad_collage);
        // The promotion stays visible only when analytics is on, the user is not VIP and the
        // promoted package is not installed; otherwise its container is GONE.
        boolean premium = App.analyticsEnabled && !AppSettings.isVip(getContext()) && !SystemUtils.isPackageInstalled(getContext(), "com.vellaria.applock.privacy.guard");
        if (premium) {
            adContainer.setOnClickListener(view -> {
                openMarket("com.vellaria.applock.privacy.guard", view);
            });

        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    private void onPatternComplete(String mCode) {
        String savedPin = BoosterPrefs.getPassword();
        // Only a match with a listener present returns early. A wrong pattern, or a right one with
        // no listener, falls through to the failure tip.
        if (mCode.equals(savedPin)) {
            if (listener != null) {
                listener.onUnlocked(true);
                return;
            }

        }
        tipText.setText(R.string.draw_password_unsuccess);

    }

    private void onNumberComplete(String mCode) {
        String savedPin = BoosterPrefs.getPassword();

        if (mCode.equals(savedPin)) {
            if (listener != null) {
                listener.onUnlocked(true);
                return;
            }

        }
        // On a mismatch the digits are cleared at once and the indicators 300 ms later, so the
        // user can start retyping immediately.
        numberTotalView.resetWithDelay();
    }


    private void openMarket(String url, View view) {
        // Opens the store listing for the given package id, with a URL-encoded referrer parameter
        // appended.
        DensityUtil.openUrl(getContext(), "market://details?id=" + url + "&referrer=utm_source%3Dnew_cleaner_applock");

    }


    private void updateTime() {
        if (timeText != null) {
            timeText.setText(TimeFormatter.formatClockTime(context, System.currentTimeMillis()));
            // Dropping any queued refresh before posting keeps one refresh pending at a time, even
            // when onAttachedToWindow calls this while the loop is already running.
            timeText.removeCallbacks(refreshTimeTask);
            timeText.postDelayed(refreshTimeTask, 1000);
        }
    }

    // endregion

    public void loadAppIcon(final String packageName) {
        this.packageName = packageName;
        try {
            // getApplicationInfo throws when the package is not installed; the exception lands in
            // the catch and the logo stays as it was.
            ApplicationInfo app = getContext().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (app != null) {
                Glide.with(this).load(app).into(logo);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }


    }

    private NativeView adView;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's key-up is consumed and turned into a trip home; its key-down and all
        // other keys go through the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            goHome();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Drops the number pad, the pattern view reference and the ad callback, then removes every
     * child view; any exception is logged and recorded rather than thrown.
     */
    public void release() {
        try {
            if (numberTotalView != null) {
                numberTotalView.release();
                numberTotalView = null;
            }

            if (lockView != null) {
                lockView = null;
            }

            if (adView != null) {
                adView.setCallback(null);
            }
            removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the once-per-second clock loop each time the view joins a window.
        updateTime();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Cancels the pending clock refresh so the loop stops while the view is detached.
            removeCallbacks(refreshTimeTask);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    public void setAppLockerViewListener(OnUnlockListener appLockerViewListener) {
        this.listener = appLockerViewListener;
    }

    // region Constructors
    public AppLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor runs initViews, so the layout, lock type and theme are fixed at
        // construction.
        initViews();
    }

    public AppLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
// endregion


}
