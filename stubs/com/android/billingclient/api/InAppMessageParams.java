// Stand-in for Play Billing's InAppMessageParams: the in-app message categories to show. The
// stand-in has no in-app messages, so nothing reads them.
package com.android.billingclient.api;

public final class InAppMessageParams {

    private InAppMessageParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder addInAppMessageCategoryToShow(int category) {
            return this;
        }

        public InAppMessageParams build() {
            return new InAppMessageParams();
        }
    }
}
