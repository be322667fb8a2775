/*
 * Drives the review-and-send screen for one event. It fills the view with the event's details and
 * unsent-invite count, may show a membership upsell once per event, and asks PBAPI for the design
 * render status and for the invitations to be sent. Results arrive later as PBAPINotificationEvent
 * messages, which onMessageEvent routes by type to handlers that update the view. Several
 * navigation callbacks end either in the post-action screen or back at the root, depending on
 * whether the event's design has a category id.
 */
package com.gartetro.app.review;

import android.util.Log;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBMembershipLevel;
import com.gartetro.api.model.PBUser;
import com.gartetro.api.responses.PBAPIDesignRenderStatusResponse;
import com.gartetro.api.responses.PBAPISendInvitationsResponse;
import com.gartetro.app.analytics.PBAnalytics;
import com.gartetro.mobile.R;
import com.gartetro.models.EventManager;
import com.gartetro.utils.BasePresenter;
import com.gartetro.utils.JSONObjectUtil;
import com.gartetro.utils.StringUtil;

import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAndSendPresenter extends BasePresenter<ReviewAndSendPresenter.View> {

    private PBAPI mPBAPI;
    /**
     * The event being reviewed, replaced by setEvent and by onReturnedFromViewGuestsScreen; every
     * later check and API call uses the current value.
     */
    private PBEvent mEvent;
    /**
     * Source of the set of event keys for which the upsell has already been shown.
     */
    private final EventManager eventManager;

    interface View extends BasePresenter.View {
        void popToRootActivity(String key);
        void showPostAction();
        void moveToWebPreview(String previewURL);
        void moveToDraftScreen();
        void moveToInvitationOptions(PBEvent event);
        void moveToSignIn();
        void setReturnEvent(PBEvent event);
        void moveToAppReview();
        void showUpsell();
        void moveToUpgradeActivity();
        void showSendButton();
        void showSignInPrompt();
        void displayDesignPreview(PBAPIDesignRenderStatusResponse response);
        void displayReviewAndSendDetails(PBEvent event);
        void displayUnsentInviteNumber(PBEvent event);
        void displaySendAlert(int invitationsRemaining);
        void displayNoGuestsAlert();
        void displaySignUp();
        void displayLogin();
        void displayInviteSentSuccess();
        void displayReviewRequest();
        void displayInviteSentFailure(String errors);
    }

    public ReviewAndSendPresenter(PBAPI payload, PBEvent event, EventManager eventManager) {
        mPBAPI = payload;
        mEvent = event;
        this.eventManager = eventManager;
    }

    @Override
    public void start() {
        super.start();
        PBAnalytics.getInstance().logScreen("review", null);
        // Only starts the request; the outcome arrives through onMessageEvent as a render-status
        // succeeded or failed notification.
        mPBAPI.checkDesignRenderStatusForEvent(mEvent.key);
        if (mPBAPI.isUserLoggedIn()) {
            view.showSendButton();
        } else {
            view.showSignInPrompt();
        }
    }

    @Override
    public void initWithView(View view) {
        super.initWithView(view);
        view.displayReviewAndSendDetails(mEvent);
        view.displayUnsentInviteNumber(mEvent);
        // The returned flag is ignored here; the call matters only for showing the upsell and
        // recording the event key.
        showUpsellIfNecessary();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PBAPINotificationEvent notificationEvent) {
        // Each type is tested separately, so an event calls at most the handlers whose type string
        // it matches, and unknown types are ignored.
        if (notificationEvent.notificationType.equals("com.pb_check_design_render_status_succeeded")) {
            handleCheckDesignRenderStatusSucceeded(notificationEvent);
        }
        if (notificationEvent.notificationType.equals("com.pb_check_design_render_status_failed")) {
            handleCheckDesignRenderStatusFailed(notificationEvent);
        }
        if (notificationEvent.notificationType.equals("com.pb.send_invitations_succeeded")) {
            handleSendInvitationsRequestSucceeded(notificationEvent);
        }
        if (notificationEvent.notificationType.equals("com.pb_send_invitations_failed")){
            handleSendInvitationsRequestFailed(notificationEvent);
        }
    }

    public void onSendInvitationsClicked() {
        // Only unsent invites are counted, so an event whose guests were all invited earlier gets
        // the no-guests alert; with 3 unsent it asks the view to confirm sending 3.
        int numberOfUnsentInvitations = mEvent.unsentInvites().size();
        if (numberOfUnsentInvitations == 0) {
            view.displayNoGuestsAlert();
        } else {
            view.displaySendAlert(numberOfUnsentInvitations);
        }
    }

    public void sendInvitations() {
        // The indicator stays up until one of the two send handlers hides it.
        showLoadingIndicator();
        mPBAPI.sendInvitationsForEvent(mEvent.key);
    }

    public void goToSignUp() {
        view.displaySignUp();
    }

    public void goToLogin() {
        view.displayLogin();
    }

    public void handleCheckDesignRenderStatusSucceeded(PBAPINotificationEvent notificationEvent) {
        // The notification object is cast without a type check, so it must be a render-status
        // response for this notification type.
        PBAPIDesignRenderStatusResponse response = (PBAPIDesignRenderStatusResponse) notificationEvent.notificationObject;
        view.displayDesignPreview(response);
    }

    public void handleCheckDesignRenderStatusFailed(PBAPINotificationEvent notificationEvent) {
        Log.e("Design Render Status", "Failure");
        if (view != null) {
            view.showAlertDialog(R.string.sorry_alert_title, R.string.render_design_review_alert_message, R.string.ok, null);
        }
    }

    public void handleSendInvitationsRequestSucceeded(PBAPINotificationEvent notificationEvent) {
        hideLoadingIndicator();
        PBAPISendInvitationsResponse response = (PBAPISendInvitationsResponse) notificationEvent.notificationObject;
        // A converted event is logged as published and leads to the review request rather than the
        // plain success message.
        PBEvent event = response.event;
        if (event.converted) {
            PBAnalytics.getInstance().logEvent("event_published", null);
            view.displayReviewRequest();
        } else {
            view.displayInviteSentSuccess();
        }
    }

    public void handleSendInvitationsRequestFailed(PBAPINotificationEvent notificationEvent) {
        hideLoadingIndicator();
        JSONObject notificationObject = ((JSONObject) notificationEvent.notificationObject);
        String errors = "";
        // Builds one string from the response's "errors" array, each entry followed by a newline,
        // so ["Bad email", "Limit"] becomes "Bad email\nLimit\n". With no object or no array the
        // view gets an empty string.
        if (notificationObject != null) {
            JSONArray errorArray = JSONObjectUtil.getJSONArray("errors", notificationObject);
            if (errorArray != null) {
                for (int i = 0; i < errorArray.length(); i++) {
                    try {
                        errors = errors.concat(errorArray.getString(i).concat("\n"));
                    } catch (JSONException e) {
                        // An entry that cannot be read is skipped and the rest are still joined.
                        e.printStackTrace();
                    }
                }
            }
        }
        view.displayInviteSentFailure(errors);
    }

    public void onReviewSentConfirmed() {
        // The post-action screen is shown only when a design exists and its category id is
        // non-empty; otherwise the view returns to root with the event key.
        if (mEvent.designContent != null) {
            if (!StringUtil.isNullOrEmpty(mEvent.designContent.designCategoryId)) {
                view.showPostAction();
            } else {
                view.popToRootActivity(mEvent.key);
            }
        } else {
            view.popToRootActivity(mEvent.key);
        }
    }

    public void onRatePositiveClicked() {
        view.moveToAppReview();
    }

    /**
     * Declining to rate follows the same post-action or return-to-root choice as a confirmed send.
     */
    public void onRateNegativeClicked() {
        if (mEvent.designContent != null) {
            if (!StringUtil.isNullOrEmpty(mEvent.designContent.designCategoryId)) {
                view.showPostAction();
            } else {
                view.popToRootActivity(mEvent.key);
            }
        } else {
            view.popToRootActivity(mEvent.key);
        }
    }

    void onReturnedFromPlayStore() {
        if (mEvent.designContent != null) {
            if (!StringUtil.isNullOrEmpty(mEvent.designContent.designCategoryId)) {
                view.showPostAction();
            } else {
                view.popToRootActivity(mEvent.key);
            }
        } else {
            view.popToRootActivity(mEvent.key);
        }
    }

    /**
     * Shows the upsell only to a signed-in user whose level is not business, platinum,
     * cards-business or gold, and only once per event key. For example, with seen keys {a}, event
     * a returns false, while event b shows the upsell and stores {a, b}.
     */
    private boolean showUpsellIfNecessary() {
        PBUser user = mPBAPI.getCurrentUser();
        String eventKey = mEvent.key;
        if (user != null
                && user.membershipLevel != PBMembershipLevel.BUSINESS
                && user.membershipLevel != PBMembershipLevel.PLATINUM
                && user.membershipLevel != PBMembershipLevel.CARDS_BUSINESS
                && user.membershipLevel != PBMembershipLevel.GOLD) {

            Set<String> seenEventKeys = eventManager.getSeenEventKeys();
            // An empty set cannot contain the key, so the contains check is skipped.
            if (!seenEventKeys.isEmpty()) {
                if (seenEventKeys.contains(eventKey)) {
                    return false;
                }
            }
            // The key is recorded only when a view is attached, so a call without a view shows
            // nothing and records nothing.
            if (view != null) {
                view.showUpsell();
                seenEventKeys.add(eventKey);
                eventManager.setSeenEventKeys(seenEventKeys);
            }
            return true;
        }
        return false;
    }

    public void onUpsellTrialClicked() {
        view.moveToUpgradeActivity();
    }

    /**
     * Takes the event edited on the guests screen, refreshes the unsent count, and hands the event
     * back to the view to return to its own caller.
     */
    public void onReturnedFromViewGuestsScreen(PBEvent event) {
        mEvent = event;
        view.displayUnsentInviteNumber(mEvent);
        view.setReturnEvent(mEvent);
    }

    public void onSignInClick() { view.moveToSignIn(); }

    public void onPreviewClick() {
        view.moveToWebPreview(mEvent.previewURL());
    }

    public void onSaveDraftClick() {
        view.moveToDraftScreen();
    }

    public int getMenuResId() {
        // The menu depends on login state at the moment it is built.
        return mPBAPI.isUserLoggedIn() ? R.menu.review_send : R.menu.add_guests_no_user;
    }

    public void onOptionsClicked() {
        // Options need an account, so a signed-out user is sent to sign in.
        if (mPBAPI.isUserLoggedIn()) {
            view.moveToInvitationOptions(mEvent);
        } else {
            view.moveToSignIn();
        }
    }

    public PBEvent getEvent() {
        return mEvent;
    }

    public void setEvent(PBEvent event) {
        mEvent = event;
    }
}
