/*
 * Tests the remove-ads purchase through HomeActivity's billing callback and its BillingManager.
 * The tests cover the store connection and product lookup, a purchase started from the home button
 * or from the second-launch upgrade offer, and an owned purchase whose signature does not verify.
 * In every case the app must stay non-VIP and keep showing ads. Owned purchases and the ad-block
 * flag are both set through static calls, so clearPurchases resets them after each test to keep
 * one test's state from reaching the next.
 */
package com.vellaria.cleaner.booster.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.TestPurchases;
import com.vellaria.ad.manager.VellaRiaAd;
import com.vellaria.ad.view.NativeView;
import com.vellaria.cleaner.R;
import com.vellaria.cleaner.booster.preference.AppSettings;
import com.vellaria.cleaner.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;

import app.billing.BillingManager;
import app.billing.Security;

/** Job 23: the remove-ads purchase against the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp-xxhdpi")
public class RemoveAdsJobTest {

    @Before
    public void host() {
        Host.memory(4L << 30, 1L << 30);
        Host.storage(Environment.getDataDirectory(), 4 << 20, 1 << 20);
    }

    @After
    public void clearPurchases() {
        TestPurchases.clear();
        VellaRiaAd.setBlockAds(false);
    }

    @Test
    public void removeAdsRunsThePurchaseAgainstTheStoreAndTheAppStaysWithAds() throws Exception {
        HomeActivity home = Host.launchHome();
        View removeAds = home.findViewById(R.id.btn_remove_ad);
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        // The store was reached: connected, and the remove_ad product's details came back.
        BillingManager billing = billingOf(home);
        assertEquals(0, billing.getSetupResponseCode());
        // The remove_ad product must be known before the purchase, since the button relies on its
        // details.
        assertNotNull(billing.findSkuDetails("remove_ad"));

        removeAds.performClick();
        // 2000 ms for the purchase flow to start and end without a purchase.
        Host.idle(2000);

        // The purchase flow ends without a purchase: no VIP, ads stay on.
        assertFalse(AppSettings.isVip(home));
        assertFalse(VellaRiaAd.isBlockAds());
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        // filledNativeAds counts only shown NativeViews that have content, so an empty ad slot
        // does not pass.
        assertTrue("no native ad on the home screen", filledNativeAds(home.getWindow().getDecorView()) > 0);
    }

    @Test
    public void upgradeOfferOnTheSecondLaunchLeadsToThePurchase() throws Exception {
        // One increment makes this launch the second, where the upgrade offer appears.
        AppSettings.LauncherCount.incrementLauncherCount(Host.app());
        HomeActivity home = Host.launchHome();
        UpgradeDialogFragment upgrade = null;
        // Keeps the last upgrade fragment found, if there is more than one.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpgradeDialogFragment) {
                upgrade = (UpgradeDialogFragment) fragment;
            }
        }
        assertNotNull("no upgrade offer on the second launch", upgrade);
        assertTrue(AppSettings.UpgradeShown.wasUpgradeShown(home));
        // Its one button is the upgrade action.
        View action = firstButton(upgrade.getView());
        action.performClick();
        Host.idle(2000);
        assertFalse(upgrade.isAdded());
        assertFalse(AppSettings.isVip(home));
    }

    @Test
    public void aPurchaseSignedWithoutTheAppsKeyDoesNotMakeTheAppVip() throws Exception {
        // The remove_ad product is marked as owned before launch, so the store reports the
        // purchase while the app starts up.
        TestPurchases.ownInApp("remove_ad");
        HomeActivity home = Host.launchHome();

        // The store reports the purchase at the start; its signature fails the licence check.
        assertFalse(AppSettings.isVip(home));
        assertFalse(VellaRiaAd.isBlockAds());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_remove_ad).getVisibility());
        assertTrue("no native ad on the home screen", filledNativeAds(home.getWindow().getDecorView()) > 0);
        // The check itself: the placeholder key is no RSA key, so nothing verifies against it.
        try {
            // fail() is reached only if verification returns; the expected path is an IOException
            // raised while parsing the key.
            Security.verifySignedData("YOUR_BASE64_ENCODED_PUBLIC_KEY", "{\"productId\":\"remove_ad\"}", "c2lnbmF0dXJl");
            fail("a purchase verified against the placeholder key");
        } catch (IOException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().startsWith("Invalid key specification"));
        }
    }

    private static BillingManager billingOf(HomeActivity home) throws Exception {
        // billingCallback is read by reflection, so renaming it in HomeActivity makes this throw
        // NoSuchFieldException.
        Field callbackField = HomeActivity.class.getDeclaredField("billingCallback");
        callbackField.setAccessible(true);
        Object callback = callbackField.get(home);
        // getDeclaredField looks only at the callback's exact runtime class, so the billingClient
        // field must be declared there and not in a superclass.
        Field clientField = callback.getClass().getDeclaredField("billingClient");
        clientField.setAccessible(true);
        return (BillingManager) clientField.get(callback);
    }

    private static View firstButton(View view) {
        // Any Button subclass counts; the tree is searched in pre-order, children in index order,
        // and null means no button was found.
        if (view instanceof android.widget.Button) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static int filledNativeAds(View view) {
        int count = 0;
        // Counts a NativeView only when it has children and it and all its ancestors are visible.
        if (view instanceof NativeView && ((NativeView) view).getChildCount() > 0 && view.isShown()) {
            count++;
        }
        // Recursion also enters a NativeView's own children, so nested native views are counted
        // separately.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += filledNativeAds(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }
}
