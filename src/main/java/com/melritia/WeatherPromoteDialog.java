/*
 * Shows a bottom-anchored, non-cancelable dialog that promotes one app from a fixed list of apps
 * not installed on the device, and opens its market listing when the promo is tapped. Static
 * helpers keep a show counter and a last-shown timestamp in private shared preferences. The
 * counter picks which uninstalled app appears, so each display advances the rotation. show()
 * stores the referrer in a static field and the callback on the instance. onViewCreated then binds
 * the views, increments the counter and records the time, in that order.
 */
package com.melritia;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.vellaria.cleaner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WeatherPromoteDialog extends DialogFragment {
    /**
     * Set only by show() and not saved in arguments, so a fragment the system recreates through
     * its no-argument constructor has a null listener, which the null checks below allow for.
     */
    private Callback listener;
    private static final String PREFS_NAME = "SP_CONT";
    private static final String KEY_SHOW_TIMES_NAME = "KEY_SHOW_TIMES";
    private static final String KEY_LAST_ALERT_TIME_NAME = "KEY_LAST_ALERT_TIME";
    private static final String SOLITAIRE_PACKAGE = "com.litegames.solitaire";
    private static final String BLOCK_PUZZLE_PACKAGE = "com.zl.blockgame.blockpuzzle";
    private static final String CALCULATOR_PACKAGE = "com.keepsafe.calculator";

    /**
     * These are static, so they are shared by every instance for the life of the process;
     * bindViews builds marketUrl from the other two.
     */
    private static String marketPackage = "";
    private static String referrerSource = "";
    private static String marketUrl = "";
    private static final String TAG = "WeatherPromoteDialog";
    private LinearLayout promoContainer;
    private TextureVideoView videoView;
    private ImageView iconView;
    private ImageView bannerView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView buttonView;

    private static SharedPreferences.Editor editor(Context context) {
        return getPrefs(context).edit();
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static int getShowTimes(Context context) {
        return getPrefs(context).getInt(KEY_SHOW_TIMES_NAME, 0);
    }


    /**
     * Callers can check this before show(), because bindViews dismisses the dialog at once when
     * the list is empty.
     */
    public static boolean hasPromoAvailable(Context context) {
        List<PromoApp> uninstalledApps = getUninstalledApps(context);
        return uninstalledApps.size() > 0;
    }


    /**
     * A failure while showing, such as a fragment manager whose state is already saved, is printed
     * and swallowed, so the caller gets no sign that nothing appeared.
     */
    public static void show(FragmentManager fragmentManager, Context context, String referrer, Callback listener) {
        try {
            WeatherPromoteDialog fragment = new WeatherPromoteDialog();

            referrerSource = referrer;
            fragment.listener = listener;

            fragment.show(fragmentManager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.weather_promote_dialog, container, false);
    }

    private void bindViews(@NonNull View view) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.GRAY));
        // Back presses and outside touches cannot dismiss the dialog; only the close view or a tap
        // on the promo does.
        setCancelable(false);
        promoContainer = view.findViewById(R.id.promo_container);
        videoView = view.findViewById(R.id.video_view);
        iconView = view.findViewById(R.id.icon);
        bannerView = view.findViewById(R.id.banner);
        titleView = view.findViewById(R.id.title);

        descriptionView = view.findViewById(R.id.description);
        buttonView = view.findViewById(R.id.button);

        videoView.getLayoutParams();

        try {

            List<PromoApp> uninstalledApps = getUninstalledApps(getContext());
            if (uninstalledApps.isEmpty()) {
                // The state-loss variant avoids an exception if the host state was already saved
                // when this runs.
                dismissAllowingStateLoss();
                return;
            }

            // Rotate through the not-installed apps by how often the dialog was shown
            final PromoApp app = uninstalledApps.get(getShowTimes(getContext()) % uninstalledApps.size());

            // The index is the show count modulo the list size, read before onViewCreated
            // increments it: count 5 with two apps gives index 1, and with one app it is always 0.
            if (app.packageName.equals(CALCULATOR_PACKAGE)) {
                marketPackage = CALCULATOR_PACKAGE;
                videoView.setVisibility(View.GONE);

                iconView.setImageResource(R.drawable.CALCULATOR_ICON);

                Glide.with(this).load(R.drawable.CALCULATOR_BANNER).into(bannerView);

                titleView.setText(R.string.CALCULATOR_TITLE);

                descriptionView.setText(R.string.CALCULATOR_DESCRIPTION);
                buttonView.setText(R.string.CALCULATOR_BUTTON);

            }


            // The market scheme opens the store's details page. The referrer is appended as
            // utm_source with an encoded '=' sign, so the referrer "home" yields
            // "...&referrer=utm_source%3Dhome".
            marketUrl = "market://details?id=" + marketPackage + "&referrer=utm_source%3D" + referrerSource;


            final String label;

            if (app.packageName.equals(CALCULATOR_PACKAGE)) {
                label = "Calculator+";

            } else {
                label = "Solitaire";

            }

            if (listener != null) {
                // This fires on every bind, with the label naming the promoted app.
                listener.onEvent("展示" + label);
            }

            // Tapping anywhere on the container reports the click, opens the store with marketUrl
            // as it stands at click time, and then closes the dialog.
            promoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onEvent("点击" + label);
                    }

                    PackageUtils.openMarket(getContext(), marketUrl);
                    dismissAllowingStateLoss();
                }
            });
            view.findViewById(R.id.close)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dismissAllowingStateLoss();
                        }
                    });
        } catch (Exception e) {
            // Any failure while binding is printed, and the dialog stays with whatever was already
            // set.
            e.printStackTrace();
        }

    }


    private static void recordAlertTime(Context context) {
        editor(context).putLong(KEY_LAST_ALERT_TIME_NAME, System.currentTimeMillis()).apply();
    }

    /**
     * This is a read-then-write; apply() updates the in-memory values at once, so the next
     * getShowTimes sees the new count even before the disk write finishes.
     */
    private static void incrementShowTimes(Context context) {
        int times = getShowTimes(context);
        editor(context).putInt(KEY_SHOW_TIMES_NAME, times + 1).apply();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding runs before the increment, so the app chosen for this display uses the previous
        // count.
        bindViews(view);
        incrementShowTimes(getContext());
        recordAlertTime(getContext());
    }

    /**
     * A fresh candidate list is built on each call, and its order sets the rotation order used in
     * bindViews.
     */
    public static List<PromoApp> getUninstalledApps(final Context context) {
        List<PromoApp> sourceList = new ArrayList<>();
        sourceList.add(new PromoApp(CALCULATOR_PACKAGE));
        final List<PromoApp> uninstalledApps = new ArrayList<>();
        for (PromoApp promoApp : sourceList) {
            if (PackageUtils.isInstalled(context, promoApp.packageName)) {
                continue;
            }
            uninstalledApps.add(promoApp);
        }
        return uninstalledApps;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {


        try {

            // requestWindowFeature must run before the dialog gets its content, which is why this
            // happens here and not once the view exists.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.GRAY));

                dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation; //设置窗口弹出动画
                window.getDecorView().setPadding(0, 0, 0, 0);

                WindowManager.LayoutParams lp = window.getAttributes();

                // These are MATCH_PARENT and WRAP_CONTENT, so with bottom gravity the dialog is a
                // full-width strip only as tall as its content.
                lp.width = -1;
                lp.height = -2;
                window.setAttributes(lp);
                window.setGravity(Gravity.BOTTOM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the same key that recordAlertTime writes. With nothing stored, the default of 0 makes
     * the elapsed time huge, so it returns false; a time stored 3 hours ago gives 10,800,000 ms,
     * under 43,200,000, so it returns true.
     */
    private static boolean wasAlertedRecently(Context context) {
        try {
            long l = getPrefs(context).getLong("KEY_LAST_ALERT_TIME", 0L);
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed < TimeUnit.HOURS.toMillis(12L)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Receives display and click events as a fixed prefix joined to the app label.
     */
    public interface Callback {

        void onEvent(String event);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Failures while stopping the video are printed and ignored.
        try {
            videoView.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
