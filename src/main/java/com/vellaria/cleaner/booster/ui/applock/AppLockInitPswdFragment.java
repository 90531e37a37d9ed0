/*
 * Runs the first-time password setup for the app lock. The user enters a password twice, either as
 * a pattern on the Lock9View or as digits on an AppLockNumberTotalView, and the two entries must
 * match. The `password` field decides which step the user is on: empty means the next entry is the
 * first one, and non-empty means the next entry is a confirmation compared against it. A match
 * saves the password and its type (1 for pattern, 2 for number) through BoosterPrefs. The fragment
 * then removes itself and asks the host AppLockMainActivity to request app-lock permission. The
 * type button swaps between the two inputs, but it is hidden once a first entry is stored.
 */
package com.vellaria.cleaner.booster.ui.applock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.SystemUtils;
import com.vellaria.cleaner.booster.view.applock.AppLockNumberTotalView;
import com.takwolf.android.lock9.Lock9View;

public class AppLockInitPswdFragment extends BaseFragment {

    private ImageView resetButton;
    private ImageView typeButton;
    private FrameLayout pinLayout;
    /**
     * First accepted entry. Reset to empty to start the two-step setup over.
     */
    private String password = "";

    private TextView tipView;
    private Lock9View lockView;

    /**
     * Set while a temporary error tip is showing. The pattern callback ignores input until
     * showTip's delayed restore clears it, but the number callback does not check it.
     */
    private boolean isTipLocked = false;
    /**
     * Makes the slide-in animation in onResume run only once per fragment instance, not on every
     * resume.
     */
    private boolean isAnimated = false;

    private Context context;
    private View rootView;

    private AppLockNumberTotalView numberView;

    /**
     * Shows text in the tip view. With restore true, it captures the current tip first and puts it
     * back in white after 500 ms. Example: while the tip reads the confirm note, a mismatch shows
     * the red mismatch note, and the confirm note returns half a second later. Exceptions are
     * printed and swallowed.
     */
    private void showTip(final String text, boolean redColor, boolean restore) {
        try {
            final String restoreText = (String) tipView.getText();
            setTipText(text, redColor);
            if (restore) {
                isTipLocked = true;
                tipView.postDelayed(() -> restoreTip(restoreText), 500L);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The host must be an AppLockMainActivity, because the cast happens before the remove. The
     * permission request is made right after the remove transaction is committed.
     */
    private void exitToMain() {

        AppLockMainActivity activity = (AppLockMainActivity) getActivity();
        getHostActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_bottom_in_new, R.anim.slide_bottom_out_new).remove(this).commit();
        activity.requestAppLockPermission();
    }

    /**
     * Runs from the post in showTip. Clearing isTipLocked here re-enables pattern input.
     */
    private void restoreTip(String text) {
        setTipText(text, false);
        isTipLocked = false;
    }

    /**
     * Text that SystemUtils.isEmpty reports as empty leaves the tip unchanged. Otherwise red is
     * used for errors and white for everything else.
     */
    private void setTipText(String text, boolean redColor) {
        try {
            if (SystemUtils.isEmpty(text)) {
                return;
            }

            tipView.setText(text);
            if (redColor) {
                tipView.setTextColor(getResources().getColor(R.color.colorRed));
            } else {
                tipView.setTextColor(getResources().getColorStateList(R.color.colorWhite));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // Uses no node drawables, as the themeId 0 branch of the set-password screen does.
        lockView.setNodeDrawables(null, null);
        lockView.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(String pwd) {

                // Drops empty patterns and any pattern drawn while an error tip is still on
                // screen.
                if (SystemUtils.isEmpty(pwd) || isTipLocked) {
                    return;
                }

                // Too-short patterns are rejected before either step stores anything. For example,
                // a 3-character result only flashes the red validity note and leaves `password` as
                // it was.
                if (pwd.length() < 4) {
                    showTip(getString(R.string.pswd_valid_note), true, true);
                    return;
                }

                // First entry: store it and ask for confirmation. Showing reset and hiding the
                // type switch means the confirmation must use the same input kind.
                if (SystemUtils.isEmpty(password)) {
                    password = pwd;
                    showTip(getString(R.string.confirm_pswd_note), false, false);
                    resetButton.setVisibility(View.VISIBLE);
                    resetButton.setEnabled(true);
                    typeButton.setVisibility(View.GONE);
                    typeButton.setEnabled(false);
                } else {
                    if (password.equals(pwd)) {
                        showTip(getString(R.string.set_success), false, false);
                        BoosterPrefs.savePassword(password);
                        // Type 1 marks a pattern password.
                        BoosterPrefs.savePasswordType(1);
                        exitToMain();

                    } else {
                        showTip(getString(R.string.donot_match_note), true, true);
                    }
                }

            }
        });

        // The number pad is built with theme 0 and vibration on. It is kept in a field so the
        // reset button and onDestroyView can reach it.
        numberView = new AppLockNumberTotalView(context);
        numberView.initViews(0, true);
        numberView.setListener(new AppLockNumberTotalView.OnPasswordListener() {
            @Override
            public void onPasswordEntered(String pwd) {
                // This path has no length or isTipLocked check, unlike the pattern callback. After
                // the first entry the pad is cleared so the confirmation starts empty.
                if (SystemUtils.isEmpty(password)) {
                    password = pwd;
                    showTip(getString(R.string.confirm_pswd_note), false, false);
                    resetButton.setVisibility(View.VISIBLE);
                    resetButton.setEnabled(true);
                    typeButton.setVisibility(View.GONE);
                    typeButton.setEnabled(false);
                    numberView.reset();
                } else {
                    if (password.equals(pwd)) {
                        showTip(getString(R.string.set_success), false, false);
                        BoosterPrefs.savePassword(password);
                        // Type 2 marks a number password.
                        BoosterPrefs.savePasswordType(2);
                        exitToMain();
                    } else {
                        showTip(getString(R.string.donot_match_note), true, true);
                        // Clears the pad after a delay so the mismatch is visible briefly before
                        // the digits vanish.
                        numberView.resetWithDelay();
                    }
                }
            }
        });

        pinLayout.addView(numberView);


        // Opens on the saved type's input: type 1 shows the pattern, and any other value shows the
        // number pad. The type button's tag always holds the type a click will switch to.
        int type = BoosterPrefs.getPasswordType();
        if (type == 1) {
            lockView.setVisibility(View.VISIBLE);
            pinLayout.setVisibility(View.GONE);
            numberView.reset();
            typeButton.setTag(2);
            typeButton.setImageResource(R.drawable.change_number_type);
            typeButton.setVisibility(View.VISIBLE);
        } else {
            lockView.setVisibility(View.GONE);
            pinLayout.setVisibility(View.VISIBLE);
            typeButton.setTag(1);
            typeButton.setImageResource(R.drawable.change_pattern_type);
            typeButton.setVisibility(View.VISIBLE);
        }


        // Clears the first entry and brings the type switch back. Only the number pad is cleared
        // here; the pattern view is left as it is.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                password = "";
                showTip(getString(R.string.set_pswd_note), false, false);
                resetButton.setVisibility(View.GONE);
                resetButton.setEnabled(false);
                typeButton.setVisibility(View.VISIBLE);
                typeButton.setEnabled(true);
                numberView.reset();

            }
        });

        typeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the tag holds the password type the button switches to
                if ((Integer) typeButton.getTag() == 1) {
                    lockView.setVisibility(View.VISIBLE);
                    pinLayout.setVisibility(View.GONE);
                    // Drops any digits typed before switching to the pattern.
                    numberView.reset();
                    typeButton.setTag(2);
                    typeButton.setImageResource(R.drawable.change_number_type);
                } else {
                    lockView.setVisibility(View.GONE);
                    pinLayout.setVisibility(View.VISIBLE);
                    typeButton.setTag(1);
                    typeButton.setImageResource(R.drawable.change_pattern_type);
                }

            }
        });


    }

    /**
     * Only looks up views. Listeners are attached in onActivityCreated, which depends on these
     * fields already being set.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_applock_init_pswd, container, false);
        tipView = rootView.findViewById(R.id.txtTip);
        lockView = rootView.findViewById(R.id.lock_9_view);
        resetButton = rootView.findViewById(R.id.imgReset);
        typeButton = rootView.findViewById(R.id.imgType);
        pinLayout = rootView.findViewById(R.id.fra_pin);
        return rootView;
    }

    /**
     * Releases the number pad and drops the reference. The null check covers a view destroyed
     * before onActivityCreated created the pad.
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

    /**
     * Plays a 500 ms slide-in from the bottom on the first resume only.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isAnimated) {
            isAnimated = true;
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in);
            anim.setDuration(500L);
            rootView.startAnimation(anim);
        }
    }
}
