/*
 * Stand-in for Google Play billing's SkuDetails (see BillingClient): a product of the stand-in's
 * price list, with its price and billing period (ISO 8601, e.g. P1M).
 */
package com.android.billingclient.api;

public final class SkuDetails {

    private final String sku;
    private final String price;
    private final String subscriptionPeriod;

    SkuDetails(String sku, String price, String subscriptionPeriod) {
        this.sku = sku;
        this.price = price;
        this.subscriptionPeriod = subscriptionPeriod;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }
}
