// Stand-in for Play Billing's InAppMessageResult: what showing in-app messages came to.
package com.android.billingclient.api;

public final class InAppMessageResult {
    private final int responseCode;

    public InAppMessageResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public @interface InAppMessageResponseCode {
        int NO_ACTION_NEEDED = 0;
    }
}
