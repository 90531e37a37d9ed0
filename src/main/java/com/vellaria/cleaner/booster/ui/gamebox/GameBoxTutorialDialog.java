/*
 * Shows a paged tutorial dialog that can't be cancelled and, if the user ticks the checkbox before
 * confirming, adds a home-screen shortcut that opens GameBoxActivity. onCreateView inflates the
 * binding and marks AppHolder for refresh. onActivityCreated then wires the flipper animations and
 * both buttons, so the buttons only respond after both callbacks have run. createShortcut chooses
 * a pinned shortcut on API 26 and above or the launcher broadcast below it, and these static
 * methods also work without the dialog.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.AppHolder;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.util.Analytics;
import com.vellaria.cleaner.booster.util.BindingHolder;
import com.vellaria.cleaner.booster.util.SdkUtils;
import com.vellaria.cleaner.databinding.TutorialDialogBinding;

public class GameBoxTutorialDialog extends BaseDialogFragment {

    private BindingHolder<TutorialDialogBinding> binding;

    public GameBoxTutorialDialog() {
    }

    /**
     * Each call builds a new dialog and shows it with an empty tag; any exception from show is
     * printed and the dialog simply doesn't appear.
     */
    public static void showDialog(FragmentManager fm) {
        GameBoxTutorialDialog dialog = new GameBoxTutorialDialog();
        try {
            dialog.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back presses and outside taps can't close it, so the confirm button is the only way out.
        setCancelable(false);
        AppHolder.setNeedRefresh(true);
        binding = new BindingHolder<>(this, TutorialDialogBinding.inflate(inflater, container, false));
        return binding.get().getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each page change slides the new page in from the left and the old one out to the right.
        binding.get().pagesFlipper.setInAnimation(getContext(), R.anim.slide_left_in);
        binding.get().pagesFlipper.setOutAnimation(getContext(), R.anim.slide_right_out);

        // Next only advances the flipper and has no stop at the last page, so it follows
        // ViewFlipper's wrap back to the first child.
        binding.get().nextButton.setOnClickListener(this::showNextPage);
        binding.get().confirmButton.setOnClickListener(this::onConfirmClicked);

    }


    private void showNextPage(View v) {
        binding.get().pagesFlipper.showNext();

    }


    private void onConfirmClicked(View v) {
        // The shortcut is added only when the checkbox is ticked, but the dialog closes either
        // way; dismissing with state loss allowed avoids an exception when state is already saved.
        if (binding.get().dontShowCheckBox.isChecked()) {
            createShortcut(getContext());
        }
        dismissAllowingStateLoss();
    }


    public static void createShortcut(Context context) {
        Analytics.logEvent("创建游戏一键加速次数");
        // API 26 brings the pinning request; older versions fall back to the launcher broadcast.
        if (SdkUtils.isAtLeast(26)) {
            createPinnedShortcut(context);
        } else {
            createLegacyShortcut(context);
        }
    }

    public static void createPinnedShortcut(Context context) {
        // When the launcher can't pin, nothing is created and the broadcast path isn't tried.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {

            // The fixed id "tap_one" makes repeated requests refer to the same shortcut. NEW_TASK
            // is needed because the launch comes from outside any task, and CLEAR_TOP with
            // SINGLE_TOP reuses a running GameBoxActivity.
            ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "tap_one")
                    .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher_game))
                    .setShortLabel(context.getResources().getString(R.string.tutorial_page1_title))
                    .setIntent(new Intent(context, GameBoxActivity.class)
                            .setAction(Intent.ACTION_VIEW)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra("KEY_NEED_BACK_ACTIVITY", true))
                    .build();

            // With a null callback, the code gets no notice of whether the user accepted.
            ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
        }
    }

    public static void createLegacyShortcut(Context context) {
        try {
            // Removing first, together with "duplicate" false, keeps a repeat call from leaving
            // two icons.
            removeLegacyShortcut(context);
            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher_game);

            shortcutIntent.putExtra("duplicate", false);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                    context.getResources().getString(R.string.tutorial_page1_title));

            Intent targetIntent = new Intent();
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            targetIntent.setClass(context, GameBoxActivity.class);
            targetIntent.setAction(Intent.ACTION_MAIN);
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            targetIntent.putExtra("KEY_NEED_BACK_ACTIVITY", true);

            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, targetIntent);

            // The shortcut is added only by launchers that handle this broadcast; exceptions here
            // or from the removal are printed and ignored.
            context.sendBroadcast(shortcutIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void removeLegacyShortcut(Context context) {
        // This target is built exactly as in createLegacyShortcut so the uninstall broadcast's
        // name and intent match the installed shortcut.
        Intent targetIntent = new Intent();
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        targetIntent.setClass(context, GameBoxActivity.class);
        targetIntent.setAction(Intent.ACTION_MAIN);
        targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        targetIntent.putExtra("KEY_NEED_BACK_ACTIVITY", true);

        Intent removeShortcutIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        removeShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
                context.getResources().getString(R.string.tutorial_page1_title));
        removeShortcutIntent.putExtra("duplicate", false);
        removeShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, targetIntent);
        // Exceptions are not caught here, so direct callers must handle them.
        context.sendBroadcast(removeShortcutIntent);
    }

}
