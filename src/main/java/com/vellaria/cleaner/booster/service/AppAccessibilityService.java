/*
 * Drives the system Settings app on the user's behalf to force-stop a list of apps, or to clear
 * their caches, one package at a time. A start intent loads up to MAX_PACKAGES names, shows the
 * progress overlay and sets the mode. Each step then opens the next package's app-details screen.
 * The Settings window-change events that follow are matched by class name, view id or exact button
 * text, and the matching control is clicked. A six-second timeout, and home or recent-apps key
 * presses seen by the receiver, move the run on or end it. The run ends in finishOperation, which
 * records the result and opens the result screen.
 */
package com.vellaria.cleaner.booster.service;

import android.accessibilityservice.AccessibilityService;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.App;
import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.rx.event.OptimizeEvent;
import com.vellaria.cleaner.booster.ui.main.OptimisizeResultActivity;
import com.vellaria.cleaner.booster.util.AnalyticsUtil;
import com.vellaria.cleaner.booster.util.SdkVersionUtil;
import com.vellaria.cleaner.booster.util.DensityUtil;
import com.vellaria.cleaner.booster.util.TaskScheduler;
import com.vellaria.cleaner.booster.window.OptimizeOverlayManager;

import core.lib.base.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppAccessibilityService extends AccessibilityService {

    /**
     * Component name of this service in the "package/.Class" short form.
     */
    public static final String SERVICE_COMPONENT = "com.vellaria.cleaner/.booster" +
            ".service.AppAccessibilityService";

    /**
     * Upper bound on packages handled per run; longer lists are cut to their first ten before
     * processing starts.
     */
    public static final int MAX_PACKAGES = 10;

    /**
     * Standard view id of an Android dialog's positive button, tried first when confirming the
     * force-stop dialog.
     */
    private static final String OK_BUTTON_ID = "android:id/button1";
    /**
     * The what value of the one message the timeout handler acts on.
     */
    private static final int MSG_TIMEOUT = 18;
    private static final String ACTION_PREFIX = "com.vellaria.cleaner.AppAccessibilityService.";
    public static final String ACTION_STOP_APP = ACTION_PREFIX + "ACTION_EXE_STOP_APP";
    public static final String ACTION_CLEAR_CACHE = ACTION_PREFIX + "ACTION_EXE_CLEAR_CAHCE";
    public static final String EXTRA_PACKAGES = "KEY_PACKAGES";
    public static final String EXTRA_OPTIMIZE_TITLE = "KEY_OPTIMIZE_TITLE";
    public static final String EXTRA_OPTIMIZE_RESULT = "KEY_OPTIMIZE_RESULT";
    public static final String EXTRA_OPTIMIZE_TYPE = "KEY_OPTIMIZE_TYPE";
    public static final String EXTRA_JUNK_SIZE = "KEY_JUNK_SIZE";

    public static final String ACTION_CLOSE_APP_DETAIL = ACTION_PREFIX + "ACTION_CLOSE_APP_DETAIL";

    /**
     * Only events whose package name equals this are acted on; events from every other app are
     * ignored after the window class is recorded.
     */
    private static final CharSequence SETTINGS_PACKAGE = "com.android.settings";
    private static final CharSequence SUB_SETTINGS_CLASS = "com.android.settings.SubSettings";
    private static final CharSequence APP_DETAILS_CLASS = "com.android" +
            ".settings.applications.InstalledAppDetailsTop";
    /**
     * Compared with contains rather than equals, so any dialog class whose name includes this text
     * counts as the confirmation dialog.
     */
    private static final CharSequence ALERT_DIALOG_CLASS = "AlertDialog";

    /**
     * Id of the force-stop button in the Settings layout, which sits on the right from Android 6.0
     * and on the left before. It is only used to log the button's text, not to find the button
     * that gets clicked.
     */
    private static final String FORCE_STOP_BUTTON_ID = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ? "com.android.settings:id/right_button"
            : "com.android.settings:id/left_button";

    /**
     * Listens for system-dialog closes and for this app's close-detail action while the service is
     * created. It lets home and recent-apps presses move an active run to its next package, and it
     * backs out of a visible app-details screen on request.
     */
    private class StopReceiver extends BroadcastReceiver {

        /**
         * Key and values of the reason extra that the system attaches to a close-system-dialogs
         * broadcast.
         */
        private final String EXTRA_REASON = "reason";
        private final String REASON_HOME_KEY = "homekey";
        private final String REASON_RECENT_APPS = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String r = intent.getStringExtra(EXTRA_REASON);
                if (r == null) {
                    return;
                }
                switch (r) {
                    case REASON_HOME_KEY:
                        if (mode != 0 && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            // Waits one second after the home key before opening the next package,
                            // giving the launcher time to come up. The recent-apps case below
                            // moves on at once.
                            TaskScheduler.postDelayed(AppAccessibilityService.this::stopNextPackage, 1000);
                        }
                        break;
                    case REASON_RECENT_APPS:
                        if (mode != 0 && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                            stopNextPackage();
                        }
                        break;
                }
            }else if(ACTION_CLOSE_APP_DETAIL.equals(action)){
                try{
                    // Reads only the top task, or the last window class on Android 5 and later.
                    // Back is pressed only when an app details screen is on top, so other screens
                    // are left alone.
                    String topActivity;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        topActivity = String.valueOf(lastWindowClass);
                    } else {
                        List<ActivityManager.RunningTaskInfo> recentTasks = ((ActivityManager) getApplication().getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1);
                        topActivity = recentTasks.isEmpty() ? "" : recentTasks.get(0).topActivity.getClassName();
                    }
                    // The substring test matches the app-details class names used across Android
                    // releases, whichever way the top name was read.
                    if(topActivity.contains("InstalledAppDetails") && SdkVersionUtil.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)){
                        performGlobalAction(GLOBAL_ACTION_BACK);
                    }
                }catch (SecurityException e){
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * Values of the mode field. The code compares mode against the raw numbers 0, 1 and 2 rather
     * than these names.
     */
    public @interface Mode {
        int IDLE = 0;
        int STOP_APP = 1;
        int CLEAR_CACHE = 2;
    }

    /**
     * Names still waiting to be handled. The first entry is the next one opened, and an entry is
     * removed once its settings screen has been requested. After a start it is a subList view, so
     * each removal also removes the entry from the list it was cut from.
     */
    private List<String> pendingPackages;

    private long junkSize = 0;
    @OptimizeOverlayManager.OptimizeType
    private int optimizeType;
    private String optimizeTitle;
    private String optimizeResult;

    /**
     * Label passed to the result screen, chosen in handleIntent from the optimize type.
     */
    private String optimizeLabel;

    private StopReceiver stopReceiver;

    @Mode
    private int mode = 0;

    /**
     * Packs the run parameters into an ACTION_STOP_APP intent aimed at this service. A null or
     * empty list starts nothing. The list is copied into an ArrayList because the extra needs that
     * type, and any exception from starting the service is printed, not rethrown.
     */
    public static void startStopApps(Context context, @OptimizeOverlayManager.OptimizeType int type, String title, String result, List<String> packages) {

        if (packages == null || packages.isEmpty()) {
            return;
        }
        try {
            Intent stopIntent = new Intent(context, AppAccessibilityService.class);
            stopIntent.putStringArrayListExtra(EXTRA_PACKAGES, new ArrayList<>(packages));
            stopIntent.putExtra(EXTRA_OPTIMIZE_TITLE, title);
            stopIntent.putExtra(EXTRA_OPTIMIZE_RESULT, result);
            stopIntent.putExtra(EXTRA_OPTIMIZE_TYPE, type);
            stopIntent.setAction(ACTION_STOP_APP);
            context.startService(stopIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the current run. It marks the matching item optimized and posts a completion event
     * typed 1 for a force-stop run or 2 for a cache run. If the overlay is still attached, it
     * opens the result screen and closes the app detail view. The mode is reset to idle in every
     * case, so later Settings events are ignored.
     */
    private void finishOperation() {
        switch (mode) {
            case 1:
                // type of the result screen shown for the optimized item
                int resultType = 2;
                // Optimize type 0 gives result type 3 (battery), 2 gives 1 (phone booster), and 1
                // keeps the default 2 (CPU). Any other value marks nothing and keeps 2.
                switch (optimizeType) {
                    case 0:
                        resultType = 3;
                        BoosterPrefs.markItemOptimized("battery_saver");
                        break;
                    case 1:
                        BoosterPrefs.markItemOptimized("cpu_cooler");
                        break;
                    case 2:
                        BoosterPrefs.markItemOptimized("phone_booster");
                        resultType = 1;
                        break;
                }
                RxBus.getDefault().post(OptimizeEvent.forType(1));
                if (OptimizeOverlayManager.getInstance().isViewAttached()) {
                    OptimisizeResultActivity.start(AppAccessibilityService.this, resultType, optimizeTitle, optimizeResult, optimizeLabel);
                    OptimizeOverlayManager.getInstance().closeAppDetail();
                }
                break;
            case 2:
                BoosterPrefs.markItemOptimized("junk_files");
                RxBus.getDefault().post(OptimizeEvent.forType(2));
                if (OptimizeOverlayManager.getInstance().isViewAttached()) {
                    // Cache runs always open result type 0, whatever the optimize type.
                    OptimisizeResultActivity.start(AppAccessibilityService.this, 0, optimizeTitle, optimizeResult, optimizeLabel);
                    OptimizeOverlayManager.getInstance().closeAppDetail();
                }
                break;
        }
        mode = 0;
    }

    /**
     * Steps through clearing one app's cache, reacting only to window-state changes. Events
     * without a cache button fall through to checks on the app-details and sub-settings class
     * names. The backFromSubSettings flag tells a first arrival on app details, which means open
     * Storage, apart from a return from the storage page, which means leave and move to the next
     * package.
     */
    private void handleClearCacheEvent(final AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            CharSequence className = event.getClassName();
            // If the details screen itself shows an enabled clear-cache button, it is pressed
            // directly and the screen is left. This step does not call stopNextPackage, so the run
            // moves on only through the receiver or the timeout.
            AccessibilityNodeInfoCompat button = findNodeById(event, "com.android.settings:id/clear_cache_button", true);
            if (button != null) {
                AnalyticsUtil.logEventWithParam("Accessibility:Clear Cache", Locale.getDefault().getLanguage(), button.getText());
                button.performAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
                performGlobalAction(GLOBAL_ACTION_BACK);
            } else if (APP_DETAILS_CLASS.equals(className)) {
                if (backFromSubSettings) {
                    backFromSubSettings = false;
                    performGlobalAction(GLOBAL_ACTION_BACK);
                    stopNextPackage();
                    return;
                } else {
                    // Starts from the title whose text equals the localized storage label and
                    // climbs to the nearest clickable row, because the title text view is usually
                    // not clickable itself.
                    AccessibilityNodeInfoCompat node = findClickableAncestor(findStorageTitle(event));
                    if (node != null) {
                        node.performAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
                    } else {
                        performGlobalAction(GLOBAL_ACTION_BACK);
                        stopNextPackage();
                    }
                }
            } else if (SUB_SETTINGS_CLASS.equals(className)) {
                // The match must equal the localized clear-cache label exactly, ignoring case.
                AccessibilityNodeInfoCompat textBtn = findNodeByText(event, getString(R.string.clear_cache_btn_text), true);

                // Set before going back, so that the app-details event caused by this back press
                // takes the leave-and-continue branch.
                backFromSubSettings = true;
                if (textBtn != null) {
                    textBtn.performAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
                }
                performGlobalAction(GLOBAL_ACTION_BACK);
            }
        }
    }

    /**
     * Logs the force-stop button's text off the event thread. AccessibilityEvent.obtain makes a
     * copy because the system may recycle the original once onAccessibilityEvent returns.
     */
    private void scheduleStopCheck(final AccessibilityEvent event) {
        final AccessibilityEvent copy = AccessibilityEvent.obtain(event);
        TaskScheduler.execute(() -> logStopButtonFound(copy));
    }

    /**
     * Advances to the next pending package, or finishes the run when none are left. Each call
     * first restarts the six-second timeout, so a run ends by itself if no further step arrives in
     * time. Opening the next screen is delayed 250 ms.
     */
    private void stopNextPackage() {
        resetTimeout();
        final String pkg = currentPackage();
        if (pkg == null) {
            finishOperation();
            return;
        }
        TaskScheduler.postDelayed(() -> stopPackage(pkg), 250);
    }

    /**
     * Returns the node itself if it is clickable, otherwise the nearest clickable parent. It
     * returns null when the walk reaches the root or starts from null.
     */
    private AccessibilityNodeInfoCompat findClickableAncestor(AccessibilityNodeInfoCompat node) {
        if (node == null) {
            return null;
        }
        if (node.isClickable()) {
            return node;
        } else {
            AccessibilityNodeInfoCompat parent = node.getParent();
            if (parent != null) {
                if (parent.isClickable()) {
                    return parent;
                } else {
                    return findClickableAncestor(parent);
                }
            }
        }
        return null;
    }

    /**
     * Finds the confirm button of the force-stop dialog. It tries the two known ids first, then
     * falls back to the localized "OK" text, and in both cases only an enabled button is accepted.
     */
    private AccessibilityNodeInfoCompat findConfirmButton(AccessibilityEvent event) {
        AccessibilityNodeInfoCompat button = null;
        button = findFirstById(event, true, OK_BUTTON_ID, "com.android.settings:id/dlg_ok");
        if (button == null) {
           button = findNodeByText(event, getString(android.R.string.ok), true);
        }
        if (button != null) {
            AnalyticsUtil.logEventWithParam("Accessibility:Confirm", Locale.getDefault().getLanguage(), button.getText());
        }
        return button;
    }

    /**
     * Finds the force-stop button by its visible text. The text that matched last time for the
     * current language is tried first, then every candidate in the resource array. A match from
     * the array is saved under "ForceAppText:" plus the language code, for example
     * "ForceAppText:en". A disabled button, as shown for an app that is already stopped, yields
     * null, and the caller then skips the package.
     */
    private AccessibilityNodeInfoCompat findForceStopButton(AccessibilityEvent event) {
        AccessibilityNodeInfoCompat button = null;
        // button text that matched before for the current language
        String pkg = App.getPreferences().getString("ForceAppText:" + Locale.getDefault().getLanguage(), null);
        if (pkg != null) {
            button = findFirstByText(event, false, pkg);
        }
        if (button == null) {
            button = findFirstByText(
                    event, false, getResources().getStringArray(R.array.accessi_force_stop_array));
            if (button != null && button.getText() != null) {
                App.getPreferences().edit().putString("ForceAppText:" + Locale.getDefault().getLanguage(), button.getText().toString()).apply();
            }
        }
        scheduleStopCheck(event);
        return button != null && button.isEnabled() ? button : null;
    }

    /**
     * Returns the first node with this view id under the event's source. When clickable is true,
     * disabled nodes are skipped, so a disabled first match lets a later enabled one win.
     */
    private AccessibilityNodeInfoCompat findNodeById(AccessibilityEvent event, String id, boolean clickable) {
        AccessibilityNodeInfoCompat nodeCompat = AccessibilityNodeInfoCompat.wrap(event.getSource());
        List<AccessibilityNodeInfoCompat> nodes = nodeCompat.findAccessibilityNodeInfosByViewId(id);
        if (nodes != null && !nodes.isEmpty()) {
            for (AccessibilityNodeInfoCompat node : nodes) {
                if (clickable && !node.isEnabled()) {
                    continue;
                }
                return node;
            }
        }
        return null;
    }

    /**
     * findAccessibilityNodeInfosByText matches substrings without regard to case, so results are
     * filtered to nodes whose whole text equals the query, ignoring case. For example, a query of
     * "OK" can return a "Book" label from the platform search, and this filter drops it. When
     * clickable is true, disabled nodes are also dropped.
     */
    private AccessibilityNodeInfoCompat findNodeByText(AccessibilityEvent event, String text, boolean clickable) {
        AccessibilityNodeInfoCompat nodeCompat = AccessibilityNodeInfoCompat.wrap(event.getSource());
        List<AccessibilityNodeInfoCompat> nodes = nodeCompat.findAccessibilityNodeInfosByText(text);
        if (nodes != null && !nodes.isEmpty()) {
            for (AccessibilityNodeInfoCompat node : nodes) {
                if (clickable) {
                    if (node.isEnabled()) {
                        if (node.getText() != null && node.getText().toString().equalsIgnoreCase(text)) {
                            return node;
                        }
                    }
                } else {
                    if (node.getText() != null && node.getText().toString().equalsIgnoreCase(text)) {
                        return node;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Searches the standard title text views for one whose text equals the localized storage
     * label, ignoring case. It returns null if none matches.
     */
    private AccessibilityNodeInfoCompat findStorageTitle(final AccessibilityEvent event) {
        AccessibilityNodeInfoCompat node = null;
        AccessibilityNodeInfoCompat nodeCompat = AccessibilityNodeInfoCompat.wrap(event.getSource());
        List<AccessibilityNodeInfoCompat> nodes = nodeCompat.findAccessibilityNodeInfosByViewId("android:id/title");
        if (nodes != null && !nodes.isEmpty()) {
            for (AccessibilityNodeInfoCompat n : nodes) {
                if (n.getText() != null && n.getText().toString().equalsIgnoreCase(getString(R.string.storage_settings))) {
                    node = n;
                    return node;
                }
            }
        }
        return null;
    }

    private String currentPackage() {
        if (pendingPackages != null && !pendingPackages.isEmpty()) {
            return pendingPackages.get(0);
        }
        return null;
    }

    /**
     * True between pressing back on the storage sub-settings page and handling the app-details
     * screen that the back press reveals.
     */
    private boolean backFromSubSettings = false;

    /**
     * Class of the most recent window-state change in any app. The receiver reads it on Android 5
     * and later to tell whether an app details screen is showing.
     */
    private CharSequence lastWindowClass;

    @Override
    public void onAccessibilityEvent(final AccessibilityEvent event) {
        // Recorded before the null-source and package filters, so windows of every app are
        // tracked, not only Settings.
        if (event != null && event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            lastWindowClass = event.getClassName();
        }
        // Events without a source node are dropped, because every node search starts from that
        // source.
        if (event == null || event.getSource() == null) return;

        if (!event.getPackageName().equals(SETTINGS_PACKAGE)) {
            return;
        }

        switch (mode) {
            case 0:// idle state
                //do nothing
                break;
            case 1:
                handleForceStopEvent(event);
                break;
            case 2:
                handleClearCacheEvent(event);
                break;
        }
    }

    @Override
    public void onInterrupt() {

    }

    /**
     * Force-stop steps, again only for window-state changes. On the app-details screen it presses
     * force stop, or skips the package when no enabled button is found. When a dialog window
     * appears, it presses the confirm button if one is found, then goes back. Neither the click
     * branch nor the dialog branch calls stopNextPackage.
     */
    private void handleForceStopEvent(final AccessibilityEvent event) {
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            CharSequence className = event.getClassName();
            if (APP_DETAILS_CLASS.equals(className)) {
                AccessibilityNodeInfoCompat button = findForceStopButton(event);
                if (button != null) {
                    button.performAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
                }else{
                    performGlobalAction(GLOBAL_ACTION_BACK);
                    stopNextPackage();
                }
            } else if (className != null && className.toString().contains(ALERT_DIALOG_CLASS)) {
                AccessibilityNodeInfoCompat button = findConfirmButton(event);
                if (button != null) {
                    button.performAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
                }
                performGlobalAction(GLOBAL_ACTION_BACK);
            }
        }
    }

    /**
     * Runs on the TaskScheduler thread with the copied event and only sends the found button text
     * to analytics. A disabled button is still logged.
     */
    private void logStopButtonFound(AccessibilityEvent event) {
        AccessibilityNodeInfoCompat button =
                findFirstById(event, false, FORCE_STOP_BUTTON_ID);
        if (button != null) {
            AnalyticsUtil.logEventWithParam("Accessibility:Stop",Locale.getDefault().getLanguage(),button.getText());
        }
    }


    /**
     * Tries each id in order and keeps the first match, enabled or not. If that first match is
     * disabled and clickableOnly is set, null is returned without trying the remaining ids.
     */
    public AccessibilityNodeInfoCompat findFirstById(final AccessibilityEvent event, boolean clickableOnly, String... ids) {
        AccessibilityNodeInfoCompat node = null;
        if (ids == null) {
            return null;
        }
        // ids are looked up in order until one is found
        for (int i = 0; i < ids.length && node == null; i++) {
            node = findNodeById(event, ids[i], false);
        }
        if (node != null && !node.isEnabled() && clickableOnly) {
            return null;
        }
        return node;
    }

    /**
     * Same lookup by text. The first text with an exact, case-insensitive match wins, and a
     * disabled winner is rejected only when clickableOnly is set.
     */
    public AccessibilityNodeInfoCompat findFirstByText(final AccessibilityEvent event, boolean clickableOnly, String... texts) {
        AccessibilityNodeInfoCompat node = null;

        if (texts == null) {
            return null;
        }
        for (String txt : texts) {
            node = findNodeByText(event, txt, false);
            if (node != null) {
                break;
            }
        }
        if (node != null && !node.isEnabled() && clickableOnly) {
            return null;
        }
        return node;
    }

    /**
     * Opens one package's settings screen and removes it from the pending list. If the overlay is
     * no longer attached, the run is dropped. In that case mode becomes idle without
     * finishOperation, so no result screen or completion event follows.
     */
    private void stopPackage(String pkg) {
        if (!OptimizeOverlayManager.getInstance().isViewAttached()) {
            mode = 0;
            return;
        }
        switch (mode) {
            case 1:
                OptimizeOverlayManager.getInstance().updatePackage(pkg);
                RxBus.getDefault().post(new OptimizeEvent(0, pkg));
                // its app-details screen, whose window events drive the next step
                DensityUtil.openAppSettings(this, pkg);
                // Removing by value deletes the first equal name, so a duplicate name in the list
                // stays queued and is opened again later.
                pendingPackages.remove(pkg);
                break;
            case 2:
                OptimizeOverlayManager.getInstance().updatePackage(pkg);
                RxBus.getDefault().post(new OptimizeEvent(0, pkg));
                DensityUtil.openAppSettings(this, pkg);
                pendingPackages.remove(pkg);
                break;
        }
    }

    /**
     * Loads the run parameters from a start intent and begins processing. An intent without an
     * action is ignored, and so is a missing package list. The overlay receives the full list
     * before it is cut to MAX_PACKAGES. For example, 14 packages show all 14 on the overlay while
     * only the first 10 are visited.
     */
    private void handleIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case ACTION_STOP_APP:
                pendingPackages = intent.getStringArrayListExtra(EXTRA_PACKAGES);
                optimizeTitle = intent.getStringExtra(EXTRA_OPTIMIZE_TITLE);
                optimizeResult = intent.getStringExtra(EXTRA_OPTIMIZE_RESULT);
                // A missing type extra defaults to 1, the CPU case.
                optimizeType = intent.getIntExtra(EXTRA_OPTIMIZE_TYPE, 1);
                switch (optimizeType) {
                    case 0:
                        optimizeLabel = getString(R.string.battery);
                        break;
                    case 1:
                        optimizeLabel = getString(R.string.cpu);
                        break;
                    case 2:
                        optimizeLabel = getString(R.string.running_apps);
                        break;
                }
                if (pendingPackages != null) {
                    OptimizeOverlayManager.getInstance().show(this, optimizeType, pendingPackages);

                    // only process MAX_PACKAGES in single operation
                    pendingPackages = pendingPackages.subList(0, Math.min(pendingPackages.size(), MAX_PACKAGES));
                    mode = 1;
                    stopNextPackage();
                }
                break;
            case ACTION_CLEAR_CACHE:
                // Set before the list is checked, so a clear-cache intent with no package list
                // still leaves the service in cache mode.
                mode = 2;
                backFromSubSettings = false;
                pendingPackages = intent.getStringArrayListExtra(EXTRA_PACKAGES);
                optimizeTitle = intent.getStringExtra(EXTRA_OPTIMIZE_TITLE);
                optimizeResult = intent.getStringExtra(EXTRA_OPTIMIZE_RESULT);
                junkSize = intent.getLongExtra(EXTRA_JUNK_SIZE, 0);
                optimizeLabel = getString(R.string.icon_junk_files);
                // Type 3 passed to the overlay for cache runs. finishOperation does not read it,
                // because the cache branch there is chosen by mode.
                optimizeType = 3;

                if (pendingPackages != null) {
                    OptimizeOverlayManager.getInstance().showWithJunkSize(this, optimizeType, pendingPackages, junkSize);
                    // only process MAX_PACKAGES in single operation
                    pendingPackages = pendingPackages.subList(0, Math.min(pendingPackages.size(), MAX_PACKAGES));
                    mode = 2;
                    stopNextPackage();
                }
                break;
        }
    }

    private void triggerTimeout() {
        handler.sendEmptyMessage(MSG_TIMEOUT);
    }

    /**
     * Created together with the service, so timeout messages are handled on the looper of the
     * thread that constructs it. The callback consumes every message, but only MSG_TIMEOUT has an
     * effect.
     */
    public Handler handler = new Handler(this::onTimeout);

    private boolean onTimeout(Message msg) {
        if (msg.what == MSG_TIMEOUT) {
            finishOperation();
        }
        return true;
    }

    /**
     * Drops any pending timeout before queuing a new one, so at most one is pending and it fires
     * 6000 ms after the latest step.
     */
    private void resetTimeout() {
        handler.removeMessages(MSG_TIMEOUT);
        handler.sendEmptyMessageDelayed(MSG_TIMEOUT, 6000);
    }

    /**
     * Registers the receiver once. A non-null receiver means registration already happened, and
     * registration failures are printed and sent to Crashlytics.
     */
    private void registerStopReceiver() {
        if (stopReceiver != null) {
            return;
        }
        try{
            stopReceiver = new StopReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            filter.addAction(ACTION_CLOSE_APP_DETAIL);
            registerReceiver(stopReceiver, filter);
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerStopReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // The field is cleared only after a successful unregister. Failures are printed and
            // sent to Crashlytics.
            unregisterReceiver(stopReceiver);
            stopReceiver = null;
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    private boolean unusedFlag;

    /**
     * Packs a clear-cache run into an ACTION_CLEAR_CACHE intent, including the junk size shown on
     * the overlay. Exceptions raised while building or sending the intent are printed and not
     * rethrown.
     */
    public static void startClearCache(Context context, String title, String result,
                                       List<String> pkgs, long junkSize) {
        try {
            Intent intent = new Intent(context, AppAccessibilityService.class);
            intent.putStringArrayListExtra(EXTRA_PACKAGES, new ArrayList<>(pkgs));
            intent.putExtra(EXTRA_OPTIMIZE_TITLE, title);
            intent.putExtra(EXTRA_OPTIMIZE_RESULT, result);
            intent.putExtra(EXTRA_JUNK_SIZE, junkSize);
            intent.setAction(ACTION_CLEAR_CACHE);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }
}
