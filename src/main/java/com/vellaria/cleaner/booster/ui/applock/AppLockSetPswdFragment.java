/*
 * Sets or changes the app-lock password on a themed screen. The password type and theme come from
 * the fragment arguments, falling back to BoosterPrefs. Type 1 builds the Lock9View pattern input
 * and any other type builds a themed number pad; both follow the same enter-then-confirm flow,
 * where an empty `password` field marks the first entry. A matching confirmation saves the type,
 * then finishWithSuccess stores the password and theme, broadcasts the theme change, shows a toast
 * and finishes the activity. The back button finishes the activity without saving anything.
 */
package com.vellaria.cleaner.booster.ui.applock;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterConstants;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.BitmapUtil;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.view.applock.AppLockNumberTotalView;
import com.takwolf.android.lock9.Lock9View;

public class AppLockSetPswdFragment extends BaseFragment {

    private ImageView resetButton;
    private ImageView backButton;
    private FrameLayout pinLayout;
    private String password = "";

    private TextView tipView;
    private Lock9View lockView;
    private ImageView backgroundView;

    /**
     * True while an error tip shows. Only the pattern callback honours it.
     */
    private boolean isTipLocked = false;

    private Context context;
    private View rootView;
    /**
     * Password type: 1 means pattern, and any other value means number.
     */
    private int type;
    /**
     * Theme index. Zero means no theme images, and the value also indexes BoosterConstants.intKeys
     * for the pattern line colour.
     */
    private int themeId;

    private AppLockNumberTotalView numberView;


    /**
     * Leaves without saving the password, type or theme.
     */
    private void onBackClicked(View view) {
        try {
            finishActivity();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns to the first entry. The null check covers pattern mode, where no number pad is ever
     * created.
     */
    private void onResetClicked(View view) {
        password = "";
        showTip(getString(R.string.set_pswd_note), false, false);
        resetButton.setVisibility(View.GONE);
        resetButton.setEnabled(false);
        if(numberView != null) {
            numberView.reset();
        }
    }


    /**
     * With restore true, the captured tip text is put back after 500 ms. isTipLocked blocks
     * pattern input until then, and an exception inside the delayed task is printed without
     * leaving the flag set.
     */
    private void showTip(final String text, boolean redColor, boolean restore) {
        try {
            final String restoreText = (String) tipView.getText();
            setTipText(text, redColor);
            if (restore) {
                isTipLocked = true;
                tipView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setTipText(restoreText, false);
                            isTipLocked = false;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 500L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The caller must save the password type first, because this method stores only the password
     * and themeId. Both are stored before the BROADCAST_MSG_CHANGED_THEME intent is sent and the
     * activity is finished.
     */
    private void finishWithSuccess() {
        BoosterPrefs.savePassword(password);
        BoosterPrefs.setThemeType(themeId);
        Intent intent = new Intent();
        intent.setAction("BROADCAST_MSG_CHANGED_THEME");
        getActivity().sendBroadcast(intent);
        Toast.makeText(context, getText(R.string.set_success), Toast.LENGTH_SHORT).show();
        finishActivity();
    }

    private void setTipText(String text, boolean redColor) {
        if (SystemUtils.isEmpty(text)) {
            return;
        }

        tipView.setText(text);
        if (redColor) {
            tipView.setTextColor(getResources().getColor(R.color.colorRed));
        } else {
            tipView.setTextColor(getResources().getColorStateList(R.color.colorWhite));
        }
    }

    /**
     * Theme 0 leaves the nodes without drawables. Any other theme loads separate inactive and
     * active "node" bitmaps for this type and theme.
     */
    private void setupPatternInput() {
        if (themeId == 0) {
            lockView.setNodeDrawables(null, null);
        } else {
            BitmapDrawable inactiveButtonDrawable = new BitmapDrawable(BitmapUtil.loadButtonBitmap(type, themeId, "node", false));
            BitmapDrawable activeButtonDrawable = new BitmapDrawable(BitmapUtil.loadButtonBitmap(type, themeId, "node", true));
            lockView.setNodeDrawables(inactiveButtonDrawable, activeButtonDrawable);
        }
        // The theme's line colour is applied first and then overridden when hide-path is enabled.
        lockView.setLineColor(BoosterConstants.intKeys[themeId]);
        if (BoosterPrefs.isHidePathEnabled()) {
            // fully transparent white, so the drawn path stays invisible
            lockView.setLineColor(0x00FFFFFF);
        }
        lockView.setVibrateState(BoosterPrefs.isVibrateEnabled());
        lockView.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String pwd) {

                if (SystemUtils.isEmpty(pwd) || isTipLocked) {
                    return;
                }

                // Patterns shorter than 4 characters only flash the red validity note and store
                // nothing.
                if (pwd.length() < 4) {
                    showTip(getString(R.string.pswd_valid_note), true, true);
                    return;
                }

                // There is no type switch on this screen, so only the reset button changes state
                // on the first entry.
                if (SystemUtils.isEmpty(password)) {
                    password = pwd;
                    showTip(getString(R.string.confirm_pswd_note), false, false);
                    resetButton.setVisibility(View.VISIBLE);
                    resetButton.setEnabled(true);
                } else {
                    if (password.equals(pwd)) {
                        showTip(getString(R.string.set_success), false, false);
                        // Saved here because finishWithSuccess does not store the type.
                        BoosterPrefs.savePasswordType(1);
                        finishWithSuccess();
                    } else {
                        showTip(getString(R.string.donot_match_note), true, true);
                    }
                }

            }
        });
    }


    /**
     * Builds the pad with the chosen theme and the vibrate preference. Adding it to pinLayout is
     * what puts it on screen.
     */
    private void setupNumberInput() {
        numberView = new AppLockNumberTotalView(context);
        numberView.initViews(themeId, BoosterPrefs.isVibrateEnabled());
        numberView.setListener(new AppLockNumberTotalView.OnPasswordListener() {
            @Override
            public void onPasswordEntered(String pwd) {
                if (SystemUtils.isEmpty(password)) {
                    password = pwd;
                    showTip(getString(R.string.confirm_pswd_note), false, false);
                    resetButton.setVisibility(View.VISIBLE);
                    resetButton.setEnabled(true);
                    numberView.reset();
                } else {
                    if (password.equals(pwd)) {
                        showTip(getString(R.string.set_success), false, false);
                        // Type 2 marks a number password.
                        BoosterPrefs.savePasswordType(2);
                        finishWithSuccess();
                    } else {
                        showTip(getString(R.string.donot_match_note), true, true);
                        // Clears the pad after a delay so the mismatch tip is seen before the
                        // digits disappear.
                        numberView.resetWithDelay();
                    }
                }
            }
        });
        pinLayout.addView(numberView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // themeId 0 hides the background. Any other theme loads a background bitmap chosen by type
        // and themeId.
        if (themeId == 0) {
            backgroundView.setVisibility(View.GONE);
        } else {
            backgroundView.setImageBitmap(BitmapUtil.loadBackgroundBitmap(type, themeId));
            backgroundView.setVisibility(View.VISIBLE);
        }

        // Only one input is set up, so numberView stays null in pattern mode.
        if (type == 1) {
            lockView.setVisibility(View.VISIBLE);
            setupPatternInput();
        } else {
            pinLayout.setVisibility(View.VISIBLE);
            setupNumberInput();
        }

        backButton.setOnClickListener(v -> onBackClicked(v));
        resetButton.setOnClickListener(v -> onResetClicked(v));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_applock_set_pswd, container, false);
        backgroundView = rootView.findViewById(R.id.img_bg);
        backButton = rootView.findViewById(R.id.imgBack);
        tipView = rootView.findViewById(R.id.txtTip);
        lockView = rootView.findViewById(R.id.lock_9_view);
        resetButton = rootView.findViewById(R.id.imgReset);
        pinLayout = rootView.findViewById(R.id.fra_pin);

        // Each argument key overrides its saved value on its own. For example, arguments holding
        // only themeId=3 give the saved type with theme 3, and no arguments at all give both saved
        // values.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type", BoosterPrefs.getPasswordType());
            themeId = args.getInt("themeId", BoosterPrefs.getThemeType());
        } else {
            type = BoosterPrefs.getPasswordType();
            themeId = BoosterPrefs.getThemeType();
        }

        return rootView;
    }

    /**
     * numberView exists only in number mode, hence the null check before releasing it.
     */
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

    @Override
    public void onResume() {
        super.onResume();
    }
}
