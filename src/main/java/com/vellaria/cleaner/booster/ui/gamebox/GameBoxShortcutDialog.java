/*
 * A non-cancelable tutorial dialog whose pages are stepped through with a ViewAnimator; on confirm
 * it can add a home-screen shortcut that opens GameBoxActivity. The static shortcut helpers are
 * also called directly, as GameBoxFragment does. On API 26 and later the shortcut is requested
 * through ShortcutManagerCompat as a pinned shortcut. On older versions the code broadcasts the
 * launcher's uninstall action and then its install action for the same name and target, so
 * repeated requests replace the entry instead of stacking copies. Creating the view records in
 * BoosterPrefs that the dialog has been shown.
 */
package com.vellaria.cleaner.booster.ui.gamebox;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.ui.common.BaseDialogFragment;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.FragmentBoundValue;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.databinding.DialogGameboxTutorialBinding;

public class GameBoxShortcutDialog extends BaseDialogFragment {
    private FragmentBoundValue<DialogGameboxTutorialBinding> binding;

    /**
     * Logs the request, then picks the pinned or legacy path at Build.VERSION_CODES.O.
     */
    public static void addLauncherShortcut(Context context) {
        AnalyticsUtil.logEvent("创建游戏一键加速次数");
        if (SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.O)) {
            addPinnedShortcut(context);
        } else {
            addLegacyShortcut(context);
        }
    }

    public static void addPinnedShortcut(Context context) {
        // When the launcher can't pin shortcuts, the method does nothing and does not fall back to
        // the legacy broadcast.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            //define intent for shortcut
            Intent shortCutIntent = new Intent(context, GameBoxActivity.class)
                    .setAction(Intent.ACTION_VIEW)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("KEY_NEED_BACK_ACTIVITY", true);

            // The fixed id "tap_one" means each request refers to the same shortcut id.
            ShortcutInfoCompat tapOneShortcut = new ShortcutInfoCompat.Builder(context, "tap_one")
                    .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher_game))
                    .setShortLabel(context.getResources().getString(R.string.game_launcher))
                    .setIntent(shortCutIntent)
                    .build();

            // With a null callback, the app gets no notice of whether the user accepted the pin.
            ShortcutManagerCompat.requestPinShortcut(context, tapOneShortcut, null);

        }
    }

    public static void addLegacyShortcut(Context context) {
        try {
            // Removes any old legacy shortcut first, so the install below does not leave a second
            // icon.
            removeLegacyShortcut(context);

            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            shortcutIntent.putExtra("KEY_NEED_BACK_ACTIVITY", true);

            final Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher_game);

            // The "duplicate" extra set to false asks launchers that honour it not to add a copy
            // of an existing shortcut.
            shortcutIntent.putExtra("duplicate", false);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getResources().getString(R.string.game_launcher));

            // The shortcut's target intent. It matches the one in removeLegacyShortcut (class,
            // action, flag and extra), and together with the shared name this lets the uninstall
            // broadcast find the entry it created.
            final Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setClass(context, GameBoxActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.putExtra("KEY_NEED_BACK_ACTIVITY", true);

            shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

            context.sendBroadcast(shortcutIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the same target intent and name used when installing, since the launcher identifies
     * the legacy shortcut by them.
     */
    public static void removeLegacyShortcut(Context context) {
        final Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.setClass(context, GameBoxActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.putExtra("KEY_NEED_BACK_ACTIVITY", true);
        //remove
        final Intent uninstallIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
        uninstallIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getResources().getString(R.string.game_launcher));
        uninstallIntent.putExtra("duplicate", false);
        uninstallIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

        context.sendBroadcast(uninstallIntent);
    }


    private void onShowNextTip(View v) {
        // ViewAnimator.showNext moves to the next page and wraps back to the first after the last.
        binding.getValue().viewAnimator.showNext();
    }

    private void onConfirmShortcut(View v) {
        // The shortcut is added only when the toggle is checked, but the dialog closes either way;
        // dismissAllowingStateLoss avoids an exception if state was already saved.
        if (binding.getValue().btnShortcut.isChecked()) {
            addLauncherShortcut(getContext());
        }

        dismissAllowingStateLoss();
    }

    /**
     * An empty tag is used. Exceptions from show, such as after the host saved its state, are
     * printed and swallowed, so the dialog just doesn't appear.
     */
    public static void show(FragmentManager fm) {
        DialogFragment fragment = new GameBoxShortcutDialog();
        try {
            fragment.show(fm, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The next page slides in from the left and the old page slides out to the right.
        binding.getValue().viewAnimator.setInAnimation(getContext(), R.anim.slide_left_in);
        binding.getValue().viewAnimator.setOutAnimation(getContext(), R.anim.slide_right_out);

        binding.getValue().btnNext.setOnClickListener(this::onShowNextTip);
        binding.getValue().btnStart.setOnClickListener(this::onConfirmShortcut);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back press and outside touches don't close the dialog, leaving the start button's
        // handler as the way out.
        setCancelable(false);
        // Set each time the view is created, including after recreation.
        BoosterPrefs.setOneTapGameDialogShown(true);
        binding = new FragmentBoundValue<>(this, DialogGameboxTutorialBinding.inflate(inflater, container, false));
        return binding.getValue().getRoot();
    }


}
