// Stand-in for Play Billing's SkuDetails: a product's details as JSON (productId, type, ...).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject parsedJson;

    /**
     * Accepts JSON with no productId, where the real constructor throws IllegalArgumentException.
     */
    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.parsedJson = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SkuDetails && originalJson.equals(((SkuDetails) o).originalJson);
    }

    @Override
    public int hashCode() {
        return originalJson.hashCode();
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
