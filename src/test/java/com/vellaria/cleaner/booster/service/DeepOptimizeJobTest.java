/*
 * Tests AppAccessibilityService's force-stop and clear-cache runs over Settings' app-details
 * screens, fed by accessibility events the test builds by hand. ShadowSearchableNode gives
 * AccessibilityNodeInfo a search by text and by view id over its own children, so the service's
 * lookups work on the small trees that button builds; clicks on those nodes are recorded in
 * clicked. Each test puts Settings on top of the task list, calls the static starter, builds the
 * service from the started intent, then alternates events with step. It then checks the order of
 * clicks, each app-details intent, the optimized flag in BoosterPrefs and the result activity;
 * removeOverlay clears the shared overlay afterwards.
 */
package com.vellaria.cleaner.booster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.vellaria.cleaner.booster.BoosterPrefs;
import com.vellaria.cleaner.booster.ui.main.OptimisizeResultActivity;
import com.vellaria.cleaner.booster.window.OptimizeOverlayManager;
import com.vellaria.cleaner.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 16: the accessibility service's force stop over Settings' app-details screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi", shadows = DeepOptimizeJobTest.ShadowSearchableNode.class)
public class DeepOptimizeJobTest {

    /** The platform's search of a window's node tree (by text, by view id), which Robolectric leaves to a connection. */
    @Implements(AccessibilityNodeInfo.class)
    public static class ShadowSearchableNode extends ShadowAccessibilityNodeInfo {
        /**
         * Robolectric injects the node this shadow belongs to, so the searches start at the node
         * they are called on.
         */
        @RealObject
        private AccessibilityNodeInfo self;

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
            List<AccessibilityNodeInfo> out = new ArrayList<>();
            // Case-insensitive substring match, so "force" finds "Force stop"; nodes without text
            // never match, and the starting node itself can be a result.
            collect(self, n -> n.getText() != null && n.getText().toString().toLowerCase().contains(text.toLowerCase()), out);
            return out;
        }

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String id) {
            List<AccessibilityNodeInfo> out = new ArrayList<>();
            // Exact match on the full resource name, such as android:id/button1.
            collect(self, n -> id.equals(n.getViewIdResourceName()), out);
            return out;
        }

        /**
         * Depth-first, parent before children, so results come in tree order.
         */
        private static void collect(AccessibilityNodeInfo node, java.util.function.Predicate<AccessibilityNodeInfo> match,
                List<AccessibilityNodeInfo> out) {
            if (match.test(node)) {
                out.add(node);
            }
            for (int i = 0; i < node.getChildCount(); i++) {
                collect(node.getChild(i), match, out);
            }
        }
    }

    /**
     * The class name the details-screen events carry, which is not the activity name the task list
     * reports.
     */
    private static final String DETAILS = "com.android.settings.applications.InstalledAppDetailsTop";

    /**
     * A fresh list per test, as JUnit makes a new instance for each test method.
     */
    private final List<String> clicked = new ArrayList<>();

    /** The overlay manager is one per process: leave no overlay behind for other tests. */
    @After
    public void removeOverlay() {
        OptimizeOverlayManager.getInstance().removeView(Host.app());
    }

    @Test
    public void stopsEachAppThroughForceStopAndOkThenOpensTheResult() {
        ShadowApplication app = shadowOf(Host.app());
        settingsAppDetailsOnTop();
        AppAccessibilityService.startStopApps(Host.app(), OptimizeOverlayManager.OptimizeType.BOOST, "Boost", "2 apps stopped",
                Arrays.asList("com.example.game", "com.example.chat"));
        // The starter only starts the service by intent; the test builds the service from that
        // intent itself.
        Intent start = app.getNextStartedService();
        assertNotNull(start);
        AppAccessibilityService service = Robolectric.buildService(AppAccessibilityService.class, start)
                .create().startCommand(0, 1).get();
        // After the pause the service opens the first app's details screen.
        step();
        assertTrue("no overlay over Settings", OptimizeOverlayManager.getInstance().isViewAttached());
        assertAppDetailsOpened(app, "com.example.game");

        // Settings shows the app's details: Force stop is tapped, then OK in the confirmation.
        service.onAccessibilityEvent(event(DETAILS, button("Force stop", null, true)));
        service.onAccessibilityEvent(event("android.app.AlertDialog", button("OK", "android:id/button1", true)));
        assertEquals(Arrays.asList("Force stop", "OK"), clicked);
        // Back on the details screen, Force stop is now greyed out: the next app follows.
        service.onAccessibilityEvent(event(DETAILS, button("Force stop", null, false)));
        step();
        assertAppDetailsOpened(app, "com.example.chat");
        // The optimized flag is set only after the last app is done, not after the first.
        assertFalse(BoosterPrefs.isItemRecentlyOptimized("phone_booster"));

        service.onAccessibilityEvent(event(DETAILS, button("Force stop", null, true)));
        service.onAccessibilityEvent(event("android.app.AlertDialog", button("OK", "android:id/button1", true)));
        service.onAccessibilityEvent(event(DETAILS, button("Force stop", null, false)));
        step();
        assertEquals(Arrays.asList("Force stop", "OK", "Force stop", "OK"), clicked);
        // Once the last app is done the service presses Back through a global action.
        assertTrue(shadowOf(service).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_BACK));

        assertTrue(BoosterPrefs.isItemRecentlyOptimized("phone_booster"));
        Intent result = app.getNextStartedActivity();
        assertNotNull("no result page", result);
        assertEquals(OptimisizeResultActivity.class.getName(), result.getComponent().getClassName());
        OptimisizeResultActivity page = Robolectric.buildActivity(OptimisizeResultActivity.class, result).setup().get();
        Host.idle(1000);
        List<String> texts = Host.texts(page.getWindow().getDecorView());
        System.out.println("Result page: " + texts);
        // The result page shows the text passed to the starter.
        assertTrue(texts.toString(), texts.contains("2 apps stopped"));
    }

    @Test
    public void cacheModeOpensStorageAndClearsTheCache() {
        ShadowApplication app = shadowOf(Host.app());
        settingsAppDetailsOnTop();
        AppAccessibilityService.startClearCache(Host.app(), "Clean", "1 app cleaned", Arrays.asList("com.example.game"), 5000);
        AppAccessibilityService service = Robolectric.buildService(AppAccessibilityService.class, app.getNextStartedService())
                .create().startCommand(0, 1).get();
        step();
        assertAppDetailsOpened(app, "com.example.game");

        // App details: its Storage entry; the storage screen: Clear cache; back on the details: done.
        service.onAccessibilityEvent(event(DETAILS, button("Storage", "android:id/title", true)));
        service.onAccessibilityEvent(event("com.android.settings.SubSettings", button("Clear cache", null, true)));
        // Coming back to the details screen with Storage still there ends the run after one
        // Storage click and one Clear cache click.
        service.onAccessibilityEvent(event(DETAILS, button("Storage", "android:id/title", true)));
        step();
        assertEquals(Arrays.asList("Storage", "Clear cache"), clicked);
        assertTrue(BoosterPrefs.isItemRecentlyOptimized("junk_files"));
        assertEquals(OptimisizeResultActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    /** The 250 ms pause between apps; no more (the overlay's animations move Robolectric's clock on). */
    private static void step() {
        // 300 ms is the 250 ms pause plus 50 ms of margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** The platform's task list: Settings' app-details screen is on top while the service works. */
    private static void settingsAppDetailsOnTop() {
        android.app.ActivityManager.RunningTaskInfo top = new android.app.ActivityManager.RunningTaskInfo();
        // The service looks at the top activity of this list, here Settings' app-details activity.
        top.topActivity = new android.content.ComponentName("com.android.settings", "com.android.settings.applications.InstalledAppDetails");
        android.app.ActivityManager am = (android.app.ActivityManager) Host.app().getSystemService(android.content.Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(java.util.Collections.singletonList(top));
    }

    private static void assertAppDetailsOpened(ShadowApplication app, String pkg) {
        // Each call takes the next started activity, so the calls must follow the order in which
        // the service opens the apps.
        Intent details = app.getNextStartedActivity();
        assertNotNull("no app-details screen opened for " + pkg, details);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + pkg, details.getDataString());
    }

    /**
     * Builds a root with two children: an "App info" title and the button itself, whose clicks add
     * its text to clicked.
     */
    private AccessibilityNodeInfo button(String text, String id, boolean enabled) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo title = AccessibilityNodeInfo.obtain();
        title.setText("App info");
        shadowOf(root).addChild(title);
        AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
        button.setText(text);
        button.setViewIdResourceName(id);
        button.setEnabled(enabled);
        button.setClickable(true);
        shadowOf(button).setOnPerformActionListener((action, args) -> {
            if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                clicked.add(text);
            }
            // Returning true reports every action as done; only clicks are recorded.
            return true;
        });
        shadowOf(root).addChild(button);
        return root;
    }

    private static AccessibilityEvent event(String className, AccessibilityNodeInfo root) {
        // A window-state change from Settings; the class name decides which screen the service
        // takes to be shown, and root is what it searches.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.android.settings");
        event.setClassName(className);
        shadowOf(event).setSourceNode(root);
        return event;
    }
}
