/*
 * Runs the screen where the user sets a new app-lock password, either as a pattern or as a PIN,
 * chosen by a lock type from the fragment arguments or AppHolder. onCreateView reads the type and
 * theme, and onActivityCreated applies the theme and wires up whichever input view fits the type.
 * Both inputs follow the same two-step flow: the first entry is kept in firstPassword and the
 * second must match it. A match stores the password, lock type and theme in AppHolder, broadcasts
 * a theme-changed action and finishes the host.
 */
package com.vellaria.cleaner.booster.ui.applock;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.AppHolder;
import com.vellaria.cleaner.booster.ThemeColors;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.AppUtils;
import com.vellaria.cleaner.booster.util.ThemeBitmaps;
import com.vellaria.cleaner.booster.view.applock.AppLockNumberTotalView;
import com.takwolf.android.lock9.Lock9View;

public class SetPswdFragment extends BaseFragment{

    private ImageView bgImage;
    private TextView tipText;
    private Lock9View patternView;
    private ImageView backImage;
    private ImageView resetImage;

    /**
     * Empty means no first entry yet; any non-empty value means the next entry is the
     * confirmation.
     */
    private String firstPassword = "";
    private Context context;
    private View rootView;
    private AppLockNumberTotalView numberView;
    private int themeId;
    private int lockType;
    private FrameLayout pinContainer;

    /**
     * Set for the 500 ms that an error tip is shown; the pattern callback drops results while it
     * is true.
     */
    private boolean ignoreInput = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_applock_set_pswd, container, false);
        bgImage = (ImageView) rootView.findViewById(R.id.img_bg);
        backImage = (ImageView) rootView.findViewById(R.id.imgBack);
        tipText = (TextView) rootView.findViewById(R.id.txtTip);
        patternView = (Lock9View) rootView.findViewById(R.id.lock_9_view);

        resetImage = (ImageView) rootView.findViewById(R.id.imgReset);
        pinContainer = (FrameLayout) rootView.findViewById(R.id.fra_pin);

        // The "type" and "themeId" arguments override the stored AppHolder values; without a
        // bundle both come from AppHolder.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.lockType = bundle.getInt("type", AppHolder.getLockType());
            this.themeId = bundle.getInt("themeId", AppHolder.getThemeId());
        } else {
            this.lockType = AppHolder.getLockType();
            this.themeId = AppHolder.getThemeId();
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stored here because setupNumberLock, called just below, builds its view with this
        // context.
        context = getActivity();

        // Theme 0 has no background bitmap, so the image is hidden instead of being loaded.
        if (themeId == 0) {
            bgImage.setVisibility(View.GONE);
        } else {
            bgImage.setImageBitmap(ThemeBitmaps.getBackgroundBitmap(lockType, themeId));
            bgImage.setVisibility(View.VISIBLE);
        }

        // lock type 1 is the pattern lock, anything else uses the PIN pad
        if (lockType == 1) {
            patternView.setVisibility(View.VISIBLE);
            setupPatternLock();
        } else {
            pinContainer.setVisibility(View.VISIBLE);
            setupNumberLock();
        }

        backImage.setOnClickListener(this::onBackClick);
        resetImage.setOnClickListener(this::onResetClick);
    }

    /**
     * Exceptions from finishHostActivity are printed rather than thrown.
     */
    private void onBackClick(View view){
        try {
            finishHostActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the first entry so the user starts over; the reset button is hidden again until a new
     * first entry exists.
     */
    private void onResetClick(View view){
        firstPassword = "";
        showTip(getString(R.string.set_pswd_note), false, false);
        resetImage.setVisibility(View.GONE);
        resetImage.setEnabled(false);

        // Null for the pattern lock and after onDestroyView, so only a live PIN view is cleared.
        if (numberView != null) {
            numberView.clearInput();
        }
    }

    private void setupPatternLock() {
        // With theme 0, null drawables are passed; other themes pass node bitmaps loaded for the
        // normal and selected state.
        if (themeId == 0) {
            patternView.a(null, null);
        } else {
            BitmapDrawable nodeDrawable = new BitmapDrawable(ThemeBitmaps.getBitmap(lockType, themeId, "node", false));
            BitmapDrawable nodeSelectedDrawable = new BitmapDrawable(ThemeBitmaps.getBitmap(lockType, themeId, "node", true));
            patternView.a(nodeDrawable, nodeSelectedDrawable);
        }

        // The array is indexed by themeId, so every theme id must be a valid index into
        // LINE_COLORS.
        patternView.setLineColor(ThemeColors.LINE_COLORS[themeId]);
        if (AppHolder.isPatternLineHidden()) {
            // fully transparent, the drawn line is not shown
            patternView.setLineColor(0xffffff);
        }

        patternView.setVibrateState(AppHolder.isVibrateEnabled());
        patternView.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String result) {
                // Empty results, and results drawn while an error tip is showing, are ignored.
                if (AppUtils.isEmpty((CharSequence) result) || ignoreInput) {
                    return;
                }

                // Patterns shorter than four characters are rejected without touching
                // firstPassword, so an existing first entry survives.
                if (result.length() < 4) {
                    showTip(getString(R.string.pswd_valid_note), true, true);
                    return;
                }

                if (AppUtils.isEmpty((CharSequence) firstPassword)) {
                    firstPassword = result;
                    showTip(getString(R.string.confirm_pswd_note), false, false);
                    resetImage.setVisibility(View.VISIBLE);
                    resetImage.setEnabled(true);
                } else {
                    // On a mismatch firstPassword is kept, so the user can try the confirmation
                    // again or press reset.
                    if (firstPassword.equals(result)) {
                        showTip(getString(R.string.set_success), false, false);
                        // Set before saveAndFinish so the lock type is stored together with the
                        // password.
                        AppHolder.setLockType(1);

                        saveAndFinish();
                    } else {
                        showTip(getString(R.string.donot_match_note), true, true);
                    }
                }
            }
        });
    }

    private void setupNumberLock(){
        numberView = new AppLockNumberTotalView(context);
        numberView.init(themeId, AppHolder.isVibrateEnabled());
        numberView.setListener(new AppLockNumberTotalView.NumberTotalListener() {
            @Override
            public void onFinish(String password) {
                // The PIN listener has no ignoreInput check and no minimum length here.
                if (AppUtils.isEmpty((CharSequence)firstPassword)) {
                    firstPassword = password;
                    showTip(getString(R.string.confirm_pswd_note), false, false);
                    resetImage.setVisibility(View.VISIBLE);
                    resetImage.setEnabled(true);
                    // The pad is cleared so the confirmation is typed from scratch; for example
                    // "1234" is stored, and a second "1234" then saves.
                    numberView.clearInput();
                } else {
                    if (firstPassword.equals(password)) {
                        showTip(getString(R.string.set_success), false, false);
                        AppHolder.setLockType(2);
                        saveAndFinish();
                    } else {
                        showTip(getString(R.string.donot_match_note), true, true);
                        // The error is passed to the PIN view, and firstPassword still holds the
                        // first entry.
                        numberView.onPasswordError();
                    }
                }
            }
        });
        pinContainer.addView(numberView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (numberView != null) {
                numberView.release();
                numberView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When needErase is set, the current text is saved first and put back after 500 ms, with input
     * blocked until then.
     */
    private void showTip(final String tip, boolean isError, boolean needErase){
        try {
            // The text is read before setTipText replaces it; any exception is printed and no tip
            // is shown.
            final String erase = (String) tipText.getText();

            setTipText(tip, isError);

            if (needErase) {
                ignoreInput = true;
                tipText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If the saved text was empty, setTipText leaves the error tip in
                            // place, but input is still unblocked.
                            setTipText(erase, false);
                            ignoreInput = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 500);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTipText(String tip, boolean isError) {
        // Empty tips are skipped, so the previous text and colour remain.
        if (AppUtils.isEmpty((CharSequence)tip)) {
            return;
        }
        tipText.setText(tip);
        if (isError) {
            tipText.setTextColor(getResources().getColor(R.color.colorRed));
        } else {
            tipText.setTextColor(getResources().getColorStateList(R.color.colorWhite));
        }
    }

    /**
     * Writes firstPassword, which equals the confirmed entry when this is called, and the theme
     * chosen for this screen.
     */
    private void saveAndFinish() {
        AppHolder.setPassword(firstPassword);
        AppHolder.setThemeId(themeId);

        Intent intent= new Intent();
        // Broadcast without a target, so any receiver registered for this action string is told
        // the theme may have changed.
        intent.setAction("BROADCAST_MSG_CHANGED_THEME");
        getActivity().sendBroadcast(intent);

        Toast.makeText(context, getText(R.string.set_success), Toast.LENGTH_SHORT).show();

        finishHostActivity();
    }
}
