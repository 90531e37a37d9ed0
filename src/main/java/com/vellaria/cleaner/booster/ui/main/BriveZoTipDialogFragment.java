/*
 * Shows a rating prompt with no title that the user cannot cancel, offering three choices: rate in
 * the store, close, or send feedback by email. Each choice logs an analytics event and then
 * dismisses the dialog. The static showRateDialog entry point creates and shows the fragment.
 * onCreate records in RatePrefs that the prompt was shown, onCreateView inflates rate_dialog, and
 * onViewCreated wires the three click handlers. Only the rate choice also records in RatePrefs
 * that the user rated.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.data.prefs.RatePrefs;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.util.Analytics;
import com.vellaria.cleaner.booster.util.DisplayUtils;

public class BriveZoTipDialogFragment extends BaseDialogFragment {

    /**
     * Any exception from show, such as the one thrown once the host has saved its state, is
     * printed and swallowed, so callers get no signal that the dialog did not appear.
     */
    public static void showRateDialog(FragmentManager fm) {
        try {
            BriveZoTipDialogFragment f = new BriveZoTipDialogFragment();
            f.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is recorded at creation, before the user picks anything, so the prompt counts as
        // shown even when it is closed without a choice.
        RatePrefs.markDialogShown(getContext());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps cannot dismiss the dialog, so the three buttons are the
        // only way to close it.
        setCancelable(false);
        try {
            // A failure here, for example a null dialog, is only printed, so the button wiring
            // below still runs.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        view.findViewById(R.id.txt_rate_us).setOnClickListener(this::onRateUsClick);
        view.findViewById(R.id.txt_close).setOnClickListener(this::onCloseClick);
        view.findViewById(R.id.txt_feedback).setOnClickListener(this::onFeedbackClick);

    }



    private void onRateUsClick(View v) {
        RatePrefs.markRated(getContext());
        DisplayUtils.openLink(getContext(), "market://details?id=com.vellaria.cleaner");
        Analytics.logEvent("评价dialog", "新评价去向", "去googleplay评价");
        // dismissAllowingStateLoss does not throw if the host has already saved its state, but the
        // dismissal may then be lost on restore.
        dismissAllowingStateLoss();
    }

    private void onCloseClick(View v) {
        Analytics.logEvent("评价dialog", "新评价去向", "取消");
        dismissAllowingStateLoss();
    }

    private void onFeedbackClick(View v) {
        Analytics.logEvent("评价dialog", "新评价去向", "应用内反馈");
        Analytics.logAction("评分应用内反馈");
        sendFeedbackEmail();
        dismissAllowingStateLoss();
    }

    /**
     * Builds an ACTION_SEND intent typed message/rfc822 so the chooser offers email apps, with a
     * fixed recipient, a fixed subject and an empty body. If getContext() returns null, the
     * NullPointerException is caught and only printed.
     */
    public void sendFeedbackEmail() {
        try {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            email.putExtra(Intent.EXTRA_SUBJECT, "feedback");
            email.putExtra(Intent.EXTRA_TEXT, "");
            email.setType("message/rfc822");
            getContext().startActivity(Intent.createChooser(email, "Choose an Email client :"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rate_dialog, container, false);
    }
}
