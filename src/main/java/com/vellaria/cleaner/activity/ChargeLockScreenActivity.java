/*
 * Shows a full-screen charging screen over the keyguard with the clock, date, battery level,
 * estimated time, charge stage and a native ad. onCreate sets up the window and builds a two-page
 * ViewPager whose second page holds the real layout, then binds views, requests the ad and starts
 * the clock and battery receiver. Swiping to the blank first page finishes the activity. Each
 * battery broadcast reaches setBatteryInfo through the getIntent callback, which refills one
 * shared ChargeInfo, resizes the battery bar and pulses one of three stage labels with a single
 * shared AlphaAnimation. A Runnable that reposts itself refreshes the clock every second until
 * onDestroy removes it.
 */
package com.vellaria.cleaner.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.internal.os.PowerProfile;
import com.cloudtech.ads.core.CTAdvanceNative;
import com.cloudtech.ads.core.CTImageRatioType;
import com.cloudtech.ads.core.CTNative;
import com.cloudtech.ads.core.CTService;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.ad.listener.MyCTAdEventListener;
import com.vellaria.cleaner.booster.ui.main.HomeActivity;
import com.vellaria.cleaner.booster.ui.setting.SettingActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.TimeFormatter;
import com.vellaria.cleaner.model.ChargeInfo;
import com.vellaria.cleaner.receiver.BatteryChangedReceiver;
import com.vellaria.cleaner.utils.SaverPowerCalculator;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements BrInterface so the receiver registered in initData can hand each battery intent back
 * through getIntent(Intent).
 */
public class ChargeLockScreenActivity extends FragmentActivity implements BatteryChangedReceiver.BrInterface {
    /**
     * Root of the inflated second page; initView looks up every view inside it rather than in the
     * activity content, so initViewPager must run first.
     */
    private View viewMain;
    private ViewPager mViewPager;
    /**
     * Backing list for the adapter: index 0 is a blank page, index 1 is viewMain.
     */
    private List<View> mViewList;

    private ImageView btnHome;
    private ImageView btnSetting;
    private TextView timeText;
    private TextView dateText;

    private RelativeLayout progressLayout;
    /**
     * Kept once from progressLayout; setBatteryInfo rewrites only its width on each broadcast and
     * reapplies it.
     */
    private ViewGroup.LayoutParams batteryParams;
    private TextView percentText;

    private LinearLayout timeNoteLayout;
    private LinearLayout completeLayout;
    private TextView timeNoteTitle;
    private TextView timeNoteHour;
    private TextView timeNoteMin;
    /**
     * One pulsing animation shared by the speed, continuous and trickle labels; setBatteryInfo
     * clears all three before attaching it to one.
     */
    private AlphaAnimation statusAlphaAnimation;

    private TextView speedTitle;
    private TextView continuousTitle;
    private TextView trickleTitle;

    private ShimmerTextView slideUnlock;
    private Shimmer shimmer;

    private LinearLayout nativeAdContainer;

    /**
     * Reused across broadcasts; every field is overwritten on each update.
     */
    private ChargeInfo mInfo;
    private SaverPowerCalculator mTimeCalculator;
    private PowerProfile mPowerProfile;
    private BatteryChangedReceiver mReceiver;
    /**
     * Capacity from PowerProfile, truncated to int; used as the total and scaled by level to get
     * current power.
     */
    private int mBatteryCapacity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception skips the remaining steps. The order matters: the window feature is
        // requested before setContentView, as Android requires; viewMain exists before initView;
        // and the text views exist before initData writes to them.
        try {
            // full screen
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setUpWindowType();
            toggleHideBar();

            setContentView(R.layout.activity_charge_lock_screen);
            initViewPager();
            initView();

            loadYmAd();

            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Empty body, so Back does nothing; swiping to page 0 is the way this screen finishes itself.
     */
    @Override
    public void onBackPressed() {
        // disable back key
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each release step is null-checked because onCreate may have failed partway; for example,
        // mReceiver stays null if initData was never reached.
        try {
            if (null != timeText) {
                timeText.removeCallbacks(updateTimeRunnable);
            }

            if (null != shimmer) {
                shimmer.cancel();
            }

            if (mReceiver != null) {
                unregisterReceiver(mReceiver);
            }

            if (null != statusAlphaAnimation) {
                statusAlphaAnimation.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations make the screen vanish without a transition after
        // finishing.
        overridePendingTransition(0, 0);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.view_pager);

        mViewList = new ArrayList<View>();
        // Transparent placeholder at index 0; selecting it triggers finish in onPageSelected.
        View view = new View(this);
        view.setBackgroundResource(R.color.transparent);
        mViewList.add(view);

        viewMain = LayoutInflater.from(this).inflate(R.layout.activity_charge_lock_screen_page, null);
        mViewList.add(viewMain);

        TopViewPagerAdapter topVpAdapter = new TopViewPagerAdapter();
        mViewPager.setAdapter(topVpAdapter);
        // Opens on index 1 so the main page shows first and page 0 is reached only by swiping.
        mViewPager.setCurrentItem(1);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 ends the activity; reselecting page 1 does nothing.
                if (position == 0) {
                    try {
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initView() {
        btnHome = viewMain.findViewById(R.id.btnHome);
        btnSetting = viewMain.findViewById(R.id.btnSetting);
        timeText = viewMain.findViewById(R.id.time_text);
        dateText = viewMain.findViewById(R.id.date_text);

        progressLayout = viewMain.findViewById(R.id.progress_layout);
        // Holds the live LayoutParams object, so later width changes take effect once
        // setLayoutParams is called again.
        batteryParams = progressLayout.getLayoutParams();
        percentText = viewMain.findViewById(R.id.percent_text);

        timeNoteLayout = viewMain.findViewById(R.id.time_note_layout);
        completeLayout = viewMain.findViewById(R.id.complete_layout);
        timeNoteTitle = viewMain.findViewById(R.id.time_note_title);
        timeNoteHour = viewMain.findViewById(R.id.time_note_hour);
        timeNoteMin = viewMain.findViewById(R.id.time_note_min);

        speedTitle = viewMain.findViewById(R.id.speed_title);
        continuousTitle = viewMain.findViewById(R.id.continuous_title);
        trickleTitle = viewMain.findViewById(R.id.trickle_title);

        slideUnlock = viewMain.findViewById(R.id.slide_unlock);

        nativeAdContainer = viewMain.findViewById(R.id.nativeAdContainer);

        btnSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    AnalyticsUtil.logEventWithParam("click", "action", "charge_setting");
                    Intent intent = new Intent(ChargeLockScreenActivity.this, SettingActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes isFromChargePage=true with the settings intent; NEW_TASK is added,
                    // and this screen stays open underneath.
                    bundle.putBoolean("isFromChargePage", true);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btnHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    AnalyticsUtil.logEventWithParam("click", "action", "charge_home");
                    Intent intent = new Intent(ChargeLockScreenActivity.this, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Initial state before any broadcast arrives: the time estimate is shown and the complete
        // panel is hidden.
        timeNoteLayout.setVisibility(View.VISIBLE);
        completeLayout.setVisibility(View.GONE);

        try {
            shimmer = new Shimmer();
            // One-second shimmer sweep over the slide-to-unlock text; it is cancelled in
            // onDestroy.
            shimmer.setDuration(1000).start(slideUnlock);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fades between full and half opacity over 400 ms and reverses, so one full pulse takes
        // 800 ms; a repeat count of Integer.MAX_VALUE keeps it going. It is not started here but
        // attached by setBatteryInfo.
        statusAlphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        statusAlphaAnimation.setDuration(400);
        statusAlphaAnimation.setRepeatCount(Integer.MAX_VALUE);
        statusAlphaAnimation.setRepeatMode(Animation.REVERSE);
    }

    private void initData() {
        // Uses the default locale, giving text such as "Monday,  Jan05" with two spaces. The date
        // is written only once here, while the clock keeps refreshing.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE,  MMMdd");
        dateText.setText(sdf.format(new Date(System.currentTimeMillis())));
        // The first call starts the one-second clock loop.
        updateTime();

        mInfo = new ChargeInfo();
        mPowerProfile = new PowerProfile(this);
        mBatteryCapacity = (int) mPowerProfile.getBatteryCapacity();
        mTimeCalculator = SaverPowerCalculator.getInstance(this);

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        mReceiver = new BatteryChangedReceiver();
        // ACTION_BATTERY_CHANGED is sticky, so the current battery state is delivered soon after
        // registering, without waiting for a change.
        registerReceiver(mReceiver, ifilter);
        mReceiver.setBrInteractionListener(this);
    }


    private void setUpWindowType() {
        // The base application window type, with these flags, lets the screen appear full screen
        // on top of the lock screen and dismiss the keyguard.
        getWindow().setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * Uses XOR, so each flag is flipped rather than set. Starting from 0, the result is
     * HIDE_NAVIGATION|IMMERSIVE_STICKY; calling this a second time would clear them again.
     */
    public void toggleHideBar() {
        try {

            int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
            int newUiOptions = uiOptions;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                newUiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                newUiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }

            getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removing any pending runnable before posting keeps a single one-second chain even if
     * updateTime is called again from elsewhere.
     */
    private void updateTime() {
        try {
            if (timeText != null) {
                timeText.setText(TimeFormatter.formatClockTime(this, System.currentTimeMillis()));
                timeText.removeCallbacks(updateTimeRunnable);
                timeText.postDelayed(updateTimeRunnable, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each run calls updateTime, which posts this runnable again, forming the loop that onDestroy
     * breaks.
     */
    private Runnable updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                updateTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * This is the BrInterface callback and an overload of Activity.getIntent() by parameter, not
     * the launch intent.
     */
    @Override
    public void getIntent(Intent intent) {
        try {
            setBatteryInfo(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBatteryInfo(Intent batteryIntent) {
        try {
            // A missing level gives 0 and a missing scale gives 1, so the division by total below
            // never divides by zero.
            int currLevel = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int total = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);
            int temp = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            int voltage = batteryIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            int health = batteryIntent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

            // Estimate in fractional hours, filled from one of the two calculator calls.
            double time = 0.0;
            if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
                timeNoteTitle.setText(R.string.charge_time_left_note);

                int plugged = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                // Only a USB plug counts as normal; AC, wireless or an unknown source pass false.
                boolean normal = (BatteryManager.BATTERY_PLUGGED_USB == plugged);
                time = mTimeCalculator.getChargeTime(currLevel, normal);
                mInfo.setPlugged(plugged);

            } else {
                timeNoteTitle.setText(R.string.time_left_note);
                time = mTimeCalculator.getTimeRemaining(currLevel);
                mInfo.setPlugged(0);
            }

            // Splits fractional hours into whole hours and minutes: 2.75 gives 2 h 45 min, and
            // 0.99 gives 0 h 59 min. Anything below 1/60 h gives 0 h 0 min.
            int hour = (int) time;
            int min = (int) ((time - hour) * 60);

            mInfo.setTotalPower(mBatteryCapacity);
            // Multiplies before dividing so integer division loses little, e.g. 3000 * 57 / 100 =
            // 1710.
            mInfo.setCurrentPower(mBatteryCapacity * currLevel / total);
            mInfo.setHasHour(hour);
            mInfo.setHasMin(min);
            mInfo.setHealth(formatHealth(health));
            // Temperature arrives in tenths of a degree Celsius; integer division gives 315 → 31.
            mInfo.setTemp(temp / 10);
            // Millivolts to volts with one decimal place, e.g. 4213 → "4.2V".
            mInfo.setVoltage(String.format("%.1fV", voltage * 1.0 / 1000));
            mInfo.setStatus(status);

            int percent = mInfo.getCurrentPowerPercent();
            percentText.setText(percent + "%");

            // The bar fills a share of a 116 dp track: at 50% on a density-3 screen, 348 px * 50 /
            // 100 = 174 px.
            batteryParams.width = (int) (percent
                    * DensityUtil.dp2px(this, 116.0f) / 100.0f);
            progressLayout.setLayoutParams(batteryParams);
            // Levels of 0–19% get the red shape; 20% and above get the normal shape.
            if (percent < 20) {
                progressLayout.setBackgroundResource(R.drawable.shape_size_battery_red);
            } else {
                progressLayout.setBackgroundResource(R.drawable.shape_size_battery);
            }

            // Resets all three labels to the base colour and stops any pulse, so after this update
            // at most one label is highlighted.
            if (null != speedTitle) {
                speedTitle.clearAnimation();
                speedTitle.setTextColor(getResources().getColor(R.color.charging_font_color));
            }

            if (null != continuousTitle) {
                continuousTitle.clearAnimation();
                continuousTitle.setTextColor(getResources().getColor(R.color.charging_font_color));
            }

            if (null != trickleTitle) {
                trickleTitle.clearAnimation();
                trickleTitle.setTextColor(getResources().getColor(R.color.charging_font_color));
            }

            // A full battery, or charging with under one whole minute left, counts as complete,
            // and the trickle stage is highlighted.
            if (status == BatteryManager.BATTERY_STATUS_FULL
                    || (status == BatteryManager.BATTERY_STATUS_CHARGING && hour == 0 && min == 0)) {
                timeNoteLayout.setVisibility(View.GONE);
                completeLayout.setVisibility(View.VISIBLE);

                trickleTitle.setTextColor(getResources().getColor(R.color.text_normal_bright_color));
                trickleTitle.startAnimation(statusAlphaAnimation);
            } else {
                // Concatenating with "" turns the ints into text, so setText(int) is not mistaken
                // for a resource id.
                timeNoteHour.setText(hour + "");
                timeNoteMin.setText(min + "");
                timeNoteLayout.setVisibility(View.VISIBLE);
                completeLayout.setVisibility(View.GONE);
                // While discharging, no stage is highlighted. While charging, 0–79% pulses speed
                // and 80% or more pulses continuous, so 79 → speed and 80 → continuous.
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    if (percent < 80) {
                        speedTitle.setTextColor(getResources().getColor(R.color.text_normal_bright_color));
                        speedTitle.startAnimation(statusAlphaAnimation);
                    } else {
                        continuousTitle.setTextColor(getResources().getColor(R.color.text_normal_bright_color));
                        continuousTitle.startAnimation(statusAlphaAnimation);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the BatteryManager health code to display text; BATTERY_HEALTH_UNKNOWN and any code not
     * listed fall through to "Unknown".
     */
    private String formatHealth(int health) {
        String text = "Unknown";
        if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
            text = "Good";
        } else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            text = "Over heat";
        } else if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
            text = "Dead";
        } else if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
            text = "Over Voltage";
        } else if (health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
            text = "Unspecified failure";
        } else if (health == BatteryManager.BATTERY_HEALTH_COLD) {
            text = "Cold";
        }

        return text;
    }

    /**
     * Requests a cached native ad with 19:10 images. Success with a non-null result builds the ad
     * view, while failure only logs a no_fill event.
     */
    private void loadYmAd() {
        CTService.getAdvanceNativeForCache("YOUR_SLOT_ID", this, CTImageRatioType.RATIO_19_TO_10, new MyCTAdEventListener() {
            @Override
            public void onAdviewGotAdSucceed(CTNative result) {
                if (null != result) {
                    CTAdvanceNative ctAdvanceNative = (CTAdvanceNative) result;

                    showYmAd(ctAdvanceNative);
                    // The superclass handler runs after the ad is shown, and only for a non-null
                    // result.
                    super.onAdviewGotAdSucceed(result);
                }
            }

            @Override
            public void onAdviewGotAdFail(CTNative result) {
                AnalyticsUtil.logEventWithParam("unit_charge_icon_ym", "action", "no_fill");
                super.onAdviewGotAdFail(result);
            }
        });
    }

    private void showYmAd(CTAdvanceNative ctAdvanceNative) {
        try {
            LayoutInflater inflater = LayoutInflater.from(this);
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ym_charge_wall, nativeAdContainer, false);

            ImageView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            android.view.ViewGroup.LayoutParams para = nativeAdMedia.getLayoutParams();
            // Image width is the screen width minus 16 dp, and height keeps a 314:600 ratio, e.g.
            // 1064 px wide → 1064 * 314 / 600 = 556 px high.
            para.width = (int) (DensityUtil.getScreenWidth(this) - DensityUtil.dp2px(this, 16));
            para.height = para.width * 314 / 600;
            nativeAdMedia.setLayoutParams(para);
            ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // The icon and large-image views are handed to the ad object, and title, body and
            // button text are copied from it.
            ctAdvanceNative.setIconImage(nativeAdIcon);
            ctAdvanceNative.setLargeImage(nativeAdMedia);

            nativeAdTitle.setText(ctAdvanceNative.getTitle());
            nativeAdBody.setText(ctAdvanceNative.getDesc());
            nativeAdCallToAction.setText(ctAdvanceNative.getButtonStr());

            // The filled layout goes inside the ad object and the whole layout is registered as
            // its click area; the ad object itself is what gets added to the container.
            ctAdvanceNative.addADLayoutToADContainer((adView));
            ctAdvanceNative.registeADClickArea(adView);

            // Clearing first leaves only one ad in the container.
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(ctAdvanceNative);
            nativeAdContainer.setVisibility(View.VISIBLE);
            // Slides the ad in from the bottom, with the duration overridden to 400 ms.
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
            anim.setDuration(400);
            nativeAdContainer.startAnimation(anim);

            AnalyticsUtil.logEventWithParam("unit_charge_icon_ym", "action", "show_ym");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*****
     * TopViewPager Adapter
     *****/
    private class TopViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Always two pages, taken from mViewList.
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the same instance stays in mViewList and is added again by
            // instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the page View itself as the key, which is why isViewFromObject compares by
            // identity.
            View view = mViewList.get(position);
            container.addView(view);
            return view;
        }

    }
}
