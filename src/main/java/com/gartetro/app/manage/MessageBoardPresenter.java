/*
 * Loads, creates and deletes the comments on one event's message board through PBAPI and reports
 * the results to its view. Requests return nothing directly; their results arrive as
 * PBAPINotificationEvent objects on the main thread, and onMessageEvent routes them by type
 * string. The deletion success handler reads no payload, so the message being deleted is kept in
 * mMessageToDelete, and only one deletion is tracked at a time.
 */
package com.gartetro.app.manage;

import android.util.Log;

import com.gartetro.api.PBAPI;
import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBMessage;
import com.gartetro.utils.BasePresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageBoardPresenter extends BasePresenter<MessageBoardPresenter.View> {

    interface View extends BasePresenter.View {
        void displayComments(ArrayList<PBMessage> listOfComments);

        void commentCreated(PBMessage message);

        void commentDeleted(PBMessage message);
    }

    private PBEvent mEvent;
    /**
     * Set by deleteComment and cleared on either outcome; a second deleteComment before the first
     * result replaces it, so the first success would report the second message.
     */
    private PBMessage mMessageToDelete;
    private PBAPI mPBAPI;

    MessageBoardPresenter(PBAPI pbapi, PBEvent event) {
        mPBAPI = pbapi;
        mEvent = event;
    }

    @Override
    public void initWithView(View view) {
        // Requests the comments as soon as the view is attached.
        super.initWithView(view);
        getEventMessageBoardComments();
    }

    private void getEventMessageBoardComments() {
        mPBAPI.getMessageBoardCommentsForEvent(mEvent.key);
    }

    void sendComment(String guest, String comment) {
        // The result arrives as a create notification, and the view adds the returned message; a
        // failure is only logged.
        mPBAPI.createMessageBoardCommentforEvent(mEvent, guest, comment);
    }

    void deleteComment(PBMessage message) {
        mMessageToDelete = message;
        mPBAPI.deleteMessageBoardCommentForEvent(mEvent, message);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PBAPINotificationEvent event) {
        if (event.notificationType.equals("com.pb_message_board_request_succeeded")) {
            handleMessageBoardRequestSucceeded(event);
        }
        if (event.notificationType.equals("com.pb_message_board_request_failed")) {
            handleMessageBoardRequestFailed();
        }
        if (event.notificationType.equals("com.pb_message_board_create_succeeded")) {
            handleMessageBoardCommentRequestSucceeded(event);
        }
        if (event.notificationType.equals("com.pb_message_board_create_failed")) {
            handleMessageBoardCommentRequestFailed();
        }
        if (event.notificationType.equals("com.pb_message_board_delete_succeeded")) {
            handleMessageBoardCommentDeletionSucceeded();
        }
        if (event.notificationType.equals("com.pb_message_board_delete_failed")) {
            handleMessageBoardCommentDeletionFailed();
        }
    }

    private void handleMessageBoardRequestSucceeded(PBAPINotificationEvent event) {
        // Unchecked cast; this notification type is expected to carry a list of PBMessage.
        ArrayList<PBMessage> messages = (ArrayList<PBMessage>) event.notificationObject;
        view.displayComments(messages);
    }

    private void handleMessageBoardRequestFailed() {
        // On failure the view keeps whatever it showed last.
        Log.v("Message Board Retrieval", "Failure");
    }

    private void handleMessageBoardCommentRequestSucceeded(PBAPINotificationEvent event) {
        PBMessage message = (PBMessage) event.notificationObject;
        view.commentCreated(message);
    }

    private void handleMessageBoardCommentRequestFailed() {
        Log.v("Message Board Comment", "Failure");
    }

    private void handleMessageBoardCommentDeletionSucceeded() {
        // Cleared after use so that a later stray success notification is ignored rather than
        // removing an old message.
        if (mMessageToDelete == null) {
            return;
        }
        view.commentDeleted(mMessageToDelete);
        mMessageToDelete = null;
    }

    private void handleMessageBoardCommentDeletionFailed() {
        mMessageToDelete = null;
        Log.v("Message Board Deletion", "Failure");
    }
}
