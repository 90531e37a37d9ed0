// Stand-in for Play Billing's InAppMessageResponseListener: answer to showInAppMessages.
package com.android.billingclient.api;

public interface InAppMessageResponseListener {
    void onInAppMessageResponse(InAppMessageResult inAppMessageResult);
}
