/*
 * Drives the manage-invite screen: it loads an event's details, then its seasonality spot and
 * invite list, checks whether the event has message-board comments, and turns user actions into
 * API requests to edit, cancel or delete the event. Requests go out through the API singleton or
 * the injected PBAPI. Each result comes back later as a PBAPINotificationEvent on the main thread,
 * and onMessageEvent passes it to one handler per notification type. mEvent is set only by the
 * event-details success handler, so getSeasonality, the invite handlers and the click handlers
 * that read it depend on details having arrived first. Every handler for a request that showed the
 * loading indicator hides it again on both success and failure.
 */
package com.gartetro.app.manage;

import android.content.DialogInterface;
import android.util.Log;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBSeasonality;
import com.gartetro.mobile.R;
import com.gartetro.utils.BasePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageInvitePresenter extends BasePresenter<ManageInvitePresenter.View> {

    /**
     * The detailed event from the last details response; it is null until then and gets its invite
     * list when invites arrive.
     */
    private PBEvent mEvent;
    /**
     * Key given at construction and used for every event-scoped request: details, invites, edit,
     * cancel and delete.
     */
    private String mEventKey;
    /**
     * Injected API used for the message-board, edit, cancel and delete calls; details, seasonality
     * and invites go through PBAPI.getInstance() instead.
     */
    private PBAPI mPBAPI = null;

    /**
     * Last seasonality result; it is stored and passed straight to the view.
     */
    private PBSeasonality mSeasonality = null;

    /**
     * Screen callbacks the presenter drives; showAlertDialog and showConfirmationDialog come from
     * BasePresenter.View.
     */
    interface View extends BasePresenter.View {

        void displaySeasonality(PBSeasonality pbSeasonality);

        void displayManageInviteDetails(PBEvent event);

        void moveToEditEvent(PBEvent event);

        void showMessageBoard();

        void showCopyEvent(PBEvent pbEvent);

        void hideMessageBoard();

        void goBack();

        void showNotifyGuests(PBEvent event);

        void showDeleteEventConfirmation();

        void showCancelEventConfirmation();

    }

    /**
     * Only stores its dependencies; no request is sent until start or initWithView runs.
     */
    ManageInvitePresenter(PBAPI pbapi, String eventKey) {
        this.mPBAPI = pbapi;
        this.mEventKey = eventKey;
    }

    @Override
    public void start() {
        super.start();
        getMessageBoardForEvent(mEventKey);
    }

    @Override
    public void initWithView(View view) {
        super.initWithView(view);
    // Starts the chain: details success stores mEvent and then requests seasonality and invites.
    // The indicator is hidden when invites arrive or fail, or when details fail.
    getEventDetails();
    showLoadingIndicator();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PBAPINotificationEvent event) {

        if (event.notificationType.equals("com.pb_seasonality_succeeded")) {
            handleSeasonalityRequestSucceeded(event);
        }
        if (event.notificationType.equals("com.pb_seasonality_failed")) {
            handleSeasonalityRequestFailed(event);
        }
        if (event.notificationType.equals("com.pb_event_request_succeeded")) {
            handleEventDetailsRequestSucceeded(event);
        }

        if (event.notificationType.equals("com.pb_event_request_failed")) {
            handleEventDetailsRequestFailed();
        }

        if (event.notificationType.equals("com.pb_event_invites_request_succeeded")) {
            handleEventInvitesRequestSucceeded(event);
        }

        if (event.notificationType.equals("com.pb_event_invites_request_failed")) {
            handleEventInvitesRequestFailed();
        }

        if (event.notificationType.equals("com.pb_edit_event_request_succeeded")) {
            handleEditEventSucceeded(event);
        }

        if (event.notificationType.equals("com.pb_edit_event_request_failed")) {
            handleEditEventFailed();
        }

        if (event.notificationType.equals("com.pb_delete_event_request_succeeded")) {
            handleDeleteEventSucceeded();
        }

        if (event.notificationType.equals("com.pb_delete_event_request_failed")) {
            handleDeleteEventFailed();
        }

        if (event.notificationType.equals("com.pb_copy_event_request_succeeded")) {
            handleCopyEventSucceeded();
        }

        if (event.notificationType.equals("com.pb_copy_event_request_failed")) {
            handleCopyEventFailed();
        }

        if (event.notificationType.equals("com.pb_cancel_event_request_succeeded")) {
            handleCancelEventSucceeded();
        }

        if (event.notificationType.equals("com.pb_cancel_event_request_failed")) {
            handleCancelEventFailed();
        }

        if (event.notificationType.equals("com.pb_message_board_request_succeeded")) {
            handleMessageBoardRequestSucceeded(event);
        }

        if (event.notificationType.equals("com.pb_message_board_request_failed")) {
            handleMessageBoardRequestFailed();
        }
    }

    /**
     * The result returns as an event-request notification; on success,
     * handleEventDetailsRequestSucceeded continues the loading chain.
     */
    void getEventDetails() {
        PBAPI.getInstance().getEvent(mEventKey);
    }

    void getSeasonality() {
        // If the event has no date, no seasonality request is sent and the view's seasonality area
        // is left as it is.
        if(mEvent.eventDate != null) {
            // Milliseconds from now until the event, which is negative for a past event.
            long diff = mEvent.eventDate.getTime() - Calendar.getInstance().getTime().getTime();
            // DAYS.convert truncates toward zero, and abs treats past and future dates alike. An
            // event 3 days 23 hours away gives 3 and picks the second spot, while one 4 days ahead
            // or 4 days ago gives 4 and picks the first.
            if (Math.abs(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)) >= 4) {
                PBAPI.getInstance().getSeasonalityforSpotName("app_manage_event_party_supplies_1");
            } else {
                PBAPI.getInstance().getSeasonalityforSpotName("app_manage_event_party_supplies_2");
            }
        }
    }

    private void getInvitesForEvent() {
        PBAPI.getInstance().getInvitesForEvent(mEventKey);
    }

    private void handleSeasonalityRequestSucceeded(PBAPINotificationEvent event) {
        // The cast relies on the seasonality success notification carrying a PBSeasonality.
        mSeasonality = (PBSeasonality) event.notificationObject;
        view.displaySeasonality(mSeasonality);
    }

    private void handleSeasonalityRequestFailed(PBAPINotificationEvent event) {
        Log.v("Seasonality", "Failure");
    }

    /**
     * Last step of the loading chain; the raw list replaces the event's invites before the whole
     * event is shown.
     */
    private void handleEventInvitesRequestSucceeded(PBAPINotificationEvent event) {

        hideLoadingIndicator();

        ArrayList invites = (ArrayList) event.notificationObject;

        mEvent.invites = invites;

        view.displayManageInviteDetails(mEvent);
    }

    /**
     * Still shows the event, with whatever invites the details response carried, so a failed
     * invites call does not leave the screen empty.
     */
    private void handleEventInvitesRequestFailed() {

        hideLoadingIndicator();

        Log.v("Event Invites", "Failure");

        view.displayManageInviteDetails(mEvent);

    }

    /**
     * Both the seasonality and the invites steps read mEvent, so it is stored before either
     * request; the loading indicator stays visible until the invites result arrives.
     */
    private void handleEventDetailsRequestSucceeded(PBAPINotificationEvent event) {

        PBEvent detailedEvent = (PBEvent) event.notificationObject;

        Log.v("Event Details", "Success");

        mEvent = detailedEvent;

        getSeasonality();
        getInvitesForEvent();

    }

    /**
     * The chain stops here: no seasonality or invites request is made, and mEvent keeps its
     * earlier value.
     */
    private void handleEventDetailsRequestFailed() {

        hideLoadingIndicator();

        Log.v("Event Details", "Failure");

    }

    /**
     * Checks for a null view before navigating with the event that the edit response returned.
     */
    private void handleEditEventSucceeded(PBAPINotificationEvent event) {

        hideLoadingIndicator();

        if (view != null) {
            PBEvent pbEvent = (PBEvent)event.notificationObject;
            view.moveToEditEvent(pbEvent);
        }
    }

    private void handleEditEventFailed() {
        hideLoadingIndicator();
        if(view != null) {
            view.showAlertDialog(R.string.sorry_alert_title, R.string.edit_event_alert_message, R.string.ok, null);
        }
    }

    private void handleDeleteEventSucceeded() {
        hideLoadingIndicator();
        if (view != null) {
            view.goBack();
        }
    }

    private void handleDeleteEventFailed() {
        hideLoadingIndicator();
        if(view != null) {
            view.showAlertDialog(R.string.sorry_alert_title, R.string.delete_event_alert_message, R.string.ok, null);
        }
    }

    /**
     * Nothing here updates mEvent, so onCancelEventClick keeps reading the cancelled flag from the
     * last details response.
     */
    private void handleCancelEventSucceeded() {
        hideLoadingIndicator();
    }

    private void handleCancelEventFailed() {
        hideLoadingIndicator();
        if(view != null) {
            view.showAlertDialog(R.string.sorry_alert_title, R.string.cancel_event_alert_message, R.string.ok, null);
        }
    }

    /**
     * Only hides the indicator; the view is not changed.
     */
    private void handleCopyEventSucceeded() {
        hideLoadingIndicator();
    }

    private void handleCopyEventFailed() {
        hideLoadingIndicator();
        if(view != null) {
            view.showAlertDialog(R.string.sorry_alert_title, R.string.copy_event_alert_message, R.string.ok, null);
        }
    }

    /**
     * A non-empty comment list shows the board; an empty list hides it.
     */
    private void handleMessageBoardRequestSucceeded(PBAPINotificationEvent event) {
        ArrayList messages = (ArrayList) event.notificationObject;
        if (messages.size() > 0) {
            view.showMessageBoard();
        } else {
            view.hideMessageBoard();
        }
    }

    /**
     * A failed lookup hides the board, just as an empty list does.
     */
    private void handleMessageBoardRequestFailed() {
        view.hideMessageBoard();
        Log.v("Message Board Retrieval", "Failure");
    }

    void getMessageBoardForEvent(String eventId) {
        mPBAPI.getMessageBoardCommentsForEvent(eventId);
    }

    /**
     * The edit success or failure handler hides the indicator again.
     */
    void onEditInvitationButtonClicked() {
        showLoadingIndicator();
        mPBAPI.editEvent(mEventKey);
    }

    void onCancelEventClick() {
        // An event that is already cancelled gets an information alert instead of a confirmation,
        // so no second cancel request is sent.
        if (!mEvent.cancelled) {
            view.showConfirmationDialog(
                    R.string.manage_invite_cancel_confirm_title,
                    R.string.manage_invite_cancel_confirm_message,
                    R.string.manage_invite_cancel_confirm_yes,
                    R.string.manage_invite_cancel_confirm_no,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the confirm button sends the request; the other button just
                            // closes the dialog.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // Without a key there is nothing to cancel, and returning before
                                // showLoadingIndicator keeps the indicator from being left on.
                                if (mEventKey == null) {
                                    return;
                                }
                                showLoadingIndicator();
                                mPBAPI.cancelEvent(mEventKey);
                            }
                        }
                    }
            );
        } else {
            view.showAlertDialog(
                    R.string.sorry_alert_title,
                    R.string.cancel_event_already_done,
                    R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Closing the alert is all this button does.
                            dialog.cancel();
                        }
                    }
            );
        }
    }

    void onCopyEventClick() {
        // Passes the loaded event, which is null if details have not arrived yet.
        view.showCopyEvent(mEvent);
    }

    void onDeleteEventClick() {
        // Same confirm-then-request flow as cancel; success leaves through goBack and failure
        // shows an alert.
        view.showConfirmationDialog(
                R.string.manage_invite_delete_confirm_title,
                R.string.manage_invite_delete_confirm_message,
                R.string.manage_invite_delete_confirm_yes,
                R.string.manage_invite_delete_confirm_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if (mEventKey == null) {
                                return;
                            }
                            showLoadingIndicator();
                            mPBAPI.deleteEvent(mEventKey);
                        }
                    }
                }
        );
    }

    int getMenuResId() {
        // Options-menu resource for this screen.
        return R.menu.manage_invite;
    }

}
