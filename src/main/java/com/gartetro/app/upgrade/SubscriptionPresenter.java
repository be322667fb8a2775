package com.gartetro.app.upgrade;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.responses.PBAPISubscriptionResponse;
import com.gartetro.app.analytics.PBAnalytics;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;

/**
 * Presenter of SubscriptionActivity: a Google Play purchase is sent to the server, then the user
 * is read again so the new membership is known before the screen closes as upgraded.
 */
public class SubscriptionPresenter extends BasePresenter<SubscriptionPresenter.View> {

    private final PBAPI pbapi;
    /** Set once a purchase is accepted, so only the user re-read this presenter asked for closes the screen. */
    private boolean waitingForUser;

    public SubscriptionPresenter(PBAPI pbapi) {
        this.pbapi = pbapi;
    }

    public interface View extends BasePresenter.View {
        void exitCancelled();

        void exitUpgraded();
    }

    /**
     * The loading indicator stays up until the subscription or user-request notification arrives.
     */
    public void createGoogleSubscription(String sku, String purchaseToken) {
        showLoadingIndicator();
        pbapi.createGoogleSubscription(sku, purchaseToken);
    }

    @Override
    public void onMessageEvent(PBAPINotificationEvent event) {
        switch (event.notificationType) {
            case "com.pb_google_subscription_succeeded":
                PBAPISubscriptionResponse response = (PBAPISubscriptionResponse) event.notificationObject;
                // A reply can still carry an error; only an error-free one reloads the user.
                if (response != null && response.error != null) {
                    hideLoadingIndicator();
                    showPurchaseError();
                } else {
                    PBAnalytics.getInstance().logEvent("upgrade_completed", null);
                    waitingForUser = true;
                    pbapi.getUser();
                }
                break;
            case "com.pb.google.subscription_failed":
                hideLoadingIndicator();
                showPurchaseError();
                break;
            case "com.pb.get_user_request_succeeded":
                if (waitingForUser) {
                    waitingForUser = false;
                    hideLoadingIndicator();
                    if (view != null) {
                        view.exitUpgraded();
                    }
                }
                break;
            case "com.pb.get_user_request_failed":
                if (waitingForUser) {
                    waitingForUser = false;
                    hideLoadingIndicator();
                    showPurchaseError();
                }
                break;
        }
    }

    private void showPurchaseError() {
        if (view != null) {
            view.showAlertDialog(R.string.sorry_alert_title, R.string.runtime_string, R.string.ok, null,
                    "There was a problem completing your purchase.");
        }
    }
}
