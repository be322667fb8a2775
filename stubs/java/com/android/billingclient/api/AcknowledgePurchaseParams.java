/*
 * Stand-in for Google Play billing's AcknowledgePurchaseParams (see BillingClient): the stand-in
 * holds no purchase, so it keeps no token.
 */
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
