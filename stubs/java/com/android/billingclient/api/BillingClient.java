/*
 * Stand-in for Google Play billing's BillingClient (com.android.billingclient:billing), as Play
 * billing can't be reached here. Only the members the app calls. Setup reports OK; a product query
 * answers the asked SKUs that the price list (prices.txt beside this file) holds; the billing flow
 * makes no purchase and answers the app's listener ITEM_UNAVAILABLE with no purchase list, so no
 * membership is paid for here. Each answer comes later on the main thread, as Play's would.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    protected BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() {
    }

    /** Every product of the price list is a subscription: a query of another type finds none. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        try (BufferedReader prices = new BufferedReader(new InputStreamReader(
                BillingClient.class.getResourceAsStream("prices.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = prices.readLine()) != null; ) {
                String[] fields = line.trim().split("\\s+");
                if (!line.startsWith("#") && fields.length == 3 && SkuType.SUBS.equals(params.getType())
                        && params.getSkusList().contains(fields[0])) {
                    found.add(new SkuDetails(fields[0], fields[1], fields[2]));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        main.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    /** No purchase is made: the flow starts and the listener hears that the product can't be bought here. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    /** This stand-in sells nothing, so it holds no purchase to acknowledge. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
