/*
 * Stand-in for Google Play billing's Purchase (see BillingClient): what the app reads of a
 * purchase. The stand-in makes none, so no purchase exists outside the tests.
 */
package com.android.billingclient.api;

import java.util.List;

public abstract class Purchase {

    public interface PurchaseState {
        int PURCHASED = 1;
    }

    public abstract List<String> getSkus();

    public abstract String getPurchaseToken();

    public abstract int getPurchaseState();

    public abstract boolean isAcknowledged();
}
