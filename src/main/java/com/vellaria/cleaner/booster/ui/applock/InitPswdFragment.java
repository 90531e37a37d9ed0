/*
 * Lets the user create the app-lock secret by entering it twice, either as a pattern on a
 * Lock9View grid or as a PIN on an AppLockNumberTotalView pad. The first entry is kept in the
 * password field, and the next entry is compared with it. On a match, the secret and lock type (1
 * for pattern, 2 for PIN) are saved to AppHolder, the fragment removes itself and the host
 * activity is notified. The reset button discards the first entry, and the type toggle swaps the
 * visible input view. Warning tips revert to the previous text after 500 ms.
 */
package com.vellaria.cleaner.booster.ui.applock;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.AppHolder;
import com.vellaria.cleaner.booster.ui.common.BaseFragment;
import com.vellaria.cleaner.booster.util.StringUtil;
import com.vellaria.cleaner.booster.view.applock.AppLockNumberTotalView;
import com.takwolf.android.lock9.Lock9View;

public class InitPswdFragment extends BaseFragment {
    private Context context;
    private View rootView;
    private TextView tipText;
    private Lock9View patternView;
    private ImageView resetButton;
    private ImageView typeToggle;
    private FrameLayout pinContainer;
    private AppLockNumberTotalView numberPad;

    /**
     * Holds the first entry. An empty value means the next finished entry is stored as the first
     * entry; a non-empty value means it is compared as the confirmation.
     */
    private String password = "";

    /**
     * True while a temporary warning tip is on screen; only the pattern callback checks it, and it
     * drops input until showNeutralTip clears it.
     */
    private boolean tipLocked = false;

    /**
     * Makes the slide-in animation run on the first onResume only, not each time the fragment
     * resumes.
     */
    private boolean animated = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_applock_init_pswd, container, false);
        tipText = rootView.findViewById(R.id.txtTip);
        patternView = rootView.findViewById(R.id.lock_9_view);
        resetButton = rootView.findViewById(R.id.imgReset);
        typeToggle = rootView.findViewById(R.id.imgType);
        pinContainer = rootView.findViewById(R.id.fra_pin);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        patternView.setNodeDrawables(null, null);
        patternView.setCallBack(new Lock9View.CallBack() {
            @Override
            public void onFinish(final String password) {
                // An empty pattern result is ignored without any tip.
                if (StringUtil.isEmpty((CharSequence) password)) return;

                if (tipLocked) return;

                // A pattern string shorter than four characters, e.g. "123", shows a red warning
                // and changes no state, so the user is still on the same step.
                if (password.length() < 4) {
                    showTip(getString(R.string.pswd_valid_note), true, true);
                    return;
                }
                // First entry: remember it and ask for confirmation. The toggle is hidden so the
                // input type cannot change between the two entries, and reset becomes the only way
                // back.
                if (StringUtil.isEmpty((CharSequence) InitPswdFragment.this.password)) {
                    InitPswdFragment.this.password = password;
                    showTip(getString(R.string.confirm_pswd_note), false, false);
                    resetButton.setVisibility(View.VISIBLE);
                    resetButton.setEnabled(true);
                    typeToggle.setVisibility(View.GONE);
                    typeToggle.setEnabled(false);
                } else {
                    if (InitPswdFragment.this.password.equals(password)) {
                        // correct
                        showTip(getString(R.string.set_success), false, false);
                        AppHolder.setPassword(InitPswdFragment.this.password);
                        // 1 marks a pattern lock; the startup check below reads this value to
                        // choose which input to show first.
                        AppHolder.setLockType(1);
                        closeFragment();
                    } else {
                        showTip(getString(R.string.donot_match_note), true, true);
                    }
                }
            }
        });

        numberPad = new AppLockNumberTotalView(context);
        numberPad.setup(0, true);
        numberPad.setListener(new AppLockNumberTotalView.NumberTotalListener() {
            @Override
            public void onFinish(String password) {

                // Follows the same two-step flow as the pattern callback, except the pad must also
                // be cleared after the first entry and flagged on a mismatch.
                if (StringUtil.isEmpty((CharSequence) InitPswdFragment.this.password)) {
                    InitPswdFragment.this.password = password;
                    showTip(getString(R.string.confirm_pswd_note), false, false);
                    resetButton.setVisibility(View.VISIBLE);
                    resetButton.setEnabled(true);
                    typeToggle.setVisibility(View.GONE);
                    typeToggle.setEnabled(false);
                    // Empties the pad so the confirmation is typed from scratch rather than
                    // appended to the first entry.
                    numberPad.clear();
                } else {
                    if (InitPswdFragment.this.password.equals(password)) {
                        // correct
                        showTip(getString(R.string.set_success), false, false);
                        AppHolder.setPassword(InitPswdFragment.this.password);
                        // 2 marks a PIN lock, as opposed to 1 for the pattern callback above.
                        AppHolder.setLockType(2);
                        closeFragment();
                    } else {
                        showTip(getString(R.string.donot_match_note), true, true);
                        numberPad.showError();
                    }
                }
            }
        });

        // The pad is built in code, so it has to be attached to the layout's container before it
        // can be shown.
        pinContainer.addView(numberPad);

        // A stored type of 1 shows the pattern grid; any other value, including 2, shows the pad.
        // The toggle's tag holds the type the toggle will switch to: 2 while the pattern is
        // showing, 1 while the pad is showing.
        int type = AppHolder.getLockType();
        if (type == 1) {
            patternView.setVisibility(View.VISIBLE);
            pinContainer.setVisibility(View.GONE);
            numberPad.clear();

            typeToggle.setTag(2);
            typeToggle.setImageResource(R.drawable.change_number_type);
            typeToggle.setVisibility(View.VISIBLE);
        } else {
            patternView.setVisibility(View.GONE);
            pinContainer.setVisibility(View.VISIBLE);

            typeToggle.setTag(1);
            typeToggle.setImageResource(R.drawable.change_pattern_type);
            typeToggle.setVisibility(View.VISIBLE);
        }

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the first entry sends the next finished entry of either input back to
                // the "first entry" branch.
                password = "";
                showTip(getString(R.string.set_pswd_note), false, false);
                resetButton.setVisibility(View.GONE);
                resetButton.setEnabled(false);
                typeToggle.setVisibility(View.VISIBLE);
                typeToggle.setEnabled(true);
                numberPad.clear();
            }
        });

        typeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was stored as an Integer and is unboxed here. A tag of 1 switches to the
                // pattern and sets the tag to 2; any other value switches to the pad and sets it
                // to 1.
                if ((int)typeToggle.getTag() == 1) {
                    patternView.setVisibility(View.VISIBLE);
                    pinContainer.setVisibility(View.GONE);
                    numberPad.clear();

                    typeToggle.setTag(2);
                    typeToggle.setImageResource(R.drawable.change_number_type);
                } else {
                    patternView.setVisibility(View.GONE);
                    pinContainer.setVisibility(View.VISIBLE);

                    typeToggle.setTag(1);
                    typeToggle.setImageResource(R.drawable.change_pattern_type);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        if (!animated) {
            animated = true;

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_in);
            // Overrides whatever duration the animation resource defines, fixing it at 500 ms.
            animation.setDuration(500);
            rootView.startAnimation(animation);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Nulling the field after release makes a second onDestroyView skip the release. A new
            // pad is created in onActivityCreated anyway.
            if (numberPad != null) {
                numberPad.release();
                numberPad = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When temporality is true, the current text is captured before the change and restored in
     * neutral colour 500 ms later. For example, a mismatch shows a red "do not match" tip, then
     * reverts to "confirm" and unlocks pattern input.
     */
    private void showTip(String newText, boolean warning, boolean temporality) {
        try {
            String oldText = (String) tipText.getText();
            setTipText(newText, warning);
            if (temporality) {
                tipLocked = true;
                tipText.postDelayed(() -> showNeutralTip(oldText), 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNeutralTip(String tip) {
        setTipText(tip, false);
        tipLocked = false;
    }

    private void setTipText(String tip, boolean alert) {
        try {
            // An empty tip returns before touching text or colour, so restoring an empty captured
            // text leaves the previous warning in place.
            if (StringUtil.isEmpty((CharSequence) tip)) return;
            tipText.setText(tip);
            if (alert) {
                tipText.setTextColor(getResources().getColor(R.color.colorRed));
            } else {
                tipText.setTextColor(getResources().getColorStateList(R.color.colorWhite));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeFragment() {
        AppLockMainActivity activity = (AppLockMainActivity) getActivity();
        // commitAllowingStateLoss lets the removal go through even if the activity state has
        // already been saved; the activity is notified afterwards.
        getHostActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_bottom_in_new, R.anim.slide_bottom_out_new)
                .remove(this)
                .commitAllowingStateLoss();
        activity.onPasswordCreated();
    }
}
