/*
 * Stand-in for Google Play billing's BillingFlowParams (see BillingClient): the stand-in sells
 * nothing, so it keeps no product.
 */
package com.android.billingclient.api;

public final class BillingFlowParams {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
