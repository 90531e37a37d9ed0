/*
 * Wraps a RateImeDialog rating dialog in a DialogFragment and acts on each choice the user makes
 * in it. onCreate marks the rate state as soon as the fragment is created, before the user picks
 * anything. onCreateDialog supplies callbacks that log an analytics event and may open the store
 * or an email chooser and update the rate state; each then dismisses. The back key (on key-up) and
 * cancelling also dismiss with state loss allowed.
 */
package com.vellaria.cleaner.booster.ui.main;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.brivezo.RateImeDialog;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.DensityUtil;

public class RateDialogFragment extends AppCompatDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings.RateState.markRated(getContext());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each callback runs its logging and side effects first and dismisses last.
        Dialog dialog = RateImeDialog.create(getContext(), new RateImeDialog.RatingCallback() {
            @Override
            public void onDismiss() {
                AnalyticsUtil.logEventWithParam("新版评价dialog", "点击按钮", "直接关闭");
                dismissAllowingStateLoss();
            }

            @Override
            public void onSubmitRating(int rate) {
                AnalyticsUtil.logEventWithParam("新版评价dialog", "1-4星", "应用内反馈");
                // A low rating opens the feedback mail and then marks feedback as given. Because
                // sendFeedback swallows its errors, the mark is stored even when no mail app
                // opens.
                sendFeedback();
                AppSettings.RateState.markFeedbackGiven(getContext());
                dismissAllowingStateLoss();
            }

            @Override
            public void onFeedback() {
                AnalyticsUtil.logEventWithParam("新版评价dialog", "5星", "不去商店");
                dismissAllowingStateLoss();
            }

            @Override
            public void onRemindLater() {
                AnalyticsUtil.logEventWithParam("新版评价dialog", "1-4星", "不反馈");
                dismissAllowingStateLoss();
            }

            @Override
            public void onRateOnStore() {
                // Five stars and the dialog's Rate Now button (btn_rate_now): the store page.
                AnalyticsUtil.logEventWithParam("新版评价dialog", "5星", "去商店");
                // The store page opens before the five-star mark is stored and the dialog is
                // dismissed.
                DensityUtil.openStore(getContext(), "market://details?id=com.vellaria.cleaner");
                AppSettings.RateState.markFiveStarGiven(getContext());
                dismissAllowingStateLoss();
            }
        });

        // Only a back key-up is consumed (returns true); key-down and other keys return false and
        // keep the dialog's default handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> handleBackKey(dialog1, keyCode, event));
        dialog.setOnCancelListener(dialog12 -> onDialogCancel(dialog12));
        return dialog;
    }

    private boolean handleBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // On back key-up, dismisses and then runs the fragment's onCancel with this dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {
            dismissAllowingStateLoss();
            onCancel(dialog);
            return true;
        }
        return false;
    }

    private void onDialogCancel(DialogInterface dialog) {
        dismissAllowingStateLoss();
    }

    /**
     * Errors from show(), such as calling it after state has been saved, are printed, and no
     * dialog appears.
     */
    public static void showRateDialog(FragmentManager manager) {
        try {
            RateDialogFragment dialog = new RateDialogFragment();
            dialog.show(manager, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the dialog's window untitled and transparent; a missing dialog or window throws
        // and is only printed.
        try {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void sendFeedback() {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            String subject = "Feedback for " + getString(R.string.app_name);
            sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "");
            // The message/rfc822 type limits the chooser to apps that handle email, and
            // createChooser makes the user pick an app each time; any failure is printed.
            sendIntent.setType("message/rfc822");

            getContext().startActivity(Intent.createChooser(sendIntent, "Choose an Email client :"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
