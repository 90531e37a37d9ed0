// Part of the Play Billing stand-in (not a library class): the purchases the account owns, by sku
// type. It starts empty and nothing in the app or in stubs/ adds to it, so the stand-in answers
// unpaid; only test code placed in this package can add a purchase to it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OwnedPurchases {
    static final Map<String, List<Purchase>> BY_TYPE = new HashMap<>();

    private OwnedPurchases() {
    }

    static synchronized List<Purchase> ofType(String skuType) {
        List<Purchase> owned = BY_TYPE.get(skuType);
        return owned == null ? new ArrayList<>() : new ArrayList<>(owned);
    }

    static synchronized Purchase withSku(String sku) {
        for (List<Purchase> owned : BY_TYPE.values()) {
            for (Purchase purchase : owned) {
                if (purchase.getSkus().contains(sku)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    static synchronized Purchase withToken(String purchaseToken) {
        for (List<Purchase> owned : BY_TYPE.values()) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    return purchase;
                }
            }
        }
        return null;
    }

    static synchronized void remove(Purchase purchase) {
        for (List<Purchase> owned : BY_TYPE.values()) {
            owned.remove(purchase);
        }
    }
}
