package com.android.billingclient.api;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Test code only: makes the billing stand-in report that the account owns an in-app product, signed
 * with a signature no real key made. The app's licence check must still refuse it.
 */
public final class TestPurchases {

    private TestPurchases() {
    }

    public static void ownInApp(String sku) throws JSONException {
        List<Purchase> owned = new ArrayList<>();
        owned.add(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"test-token\",\"purchaseState\":0,"
                + "\"acknowledged\":true}", "c2lnbmF0dXJl"));
        synchronized (OwnedPurchases.class) {
            OwnedPurchases.BY_TYPE.put("inapp", owned);
        }
    }

    public static void clear() {
        synchronized (OwnedPurchases.class) {
            OwnedPurchases.BY_TYPE.clear();
        }
    }
}
