/*
 * Drives the host's management screens for an event already sent to guests: the message board,
 * private message threads, announcements to a guest group, and poll results. Before each test a
 * host signs up and an event is made with two guests. Each test then opens the manage screen,
 * moves between screens by clicking visible texts, and waits for API broadcasts or for texts on
 * screen before it checks. Some setup writes straight into the test server's stored users or
 * invites, to give the user premium membership or to record guests' poll answers.
 */
package com.gartetro.jobs.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBPollAnswer;
import com.gartetro.api.model.PBPollQuestion;
import com.gartetro.api.model.PBSMSInviteDelivery;
import com.gartetro.app.manage.ManageInviteActivity;
import com.gartetro.app.messaging.MessagingActivity;
import com.gartetro.mobile.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 8 to 11: the message board, private messages, announcements and poll results. */
public class CommunicationTest extends ManageJobsTest {

    /**
     * The event made before each test, with guests Bob and Ann.
     */
    private PBEvent event;

    @Before
    public void sentEvent() throws Exception {
        signUp("host@example.com");
        // Guests are passed as name:e-mail pairs.
        event = event("Picnic", 10, true, "Bob:bob@example.com", "Ann:ann@example.com");
    }

    @Test
    public void messageBoardReadPostAndDelete() throws Exception {
        // A guest's comment, made through the API before the board opens.
        api.createMessageBoardCommentforEvent(event, "Bob", "Can't wait!");
        await("com.pb_message_board_create_succeeded");
        ManageInviteActivity manage = manage(event);
        click(manage, "Message Board");
        Activity board = open(next(manage));
        // Waits until the comment's text is on the board screen.
        waitFor(board, "Can't wait!");

        // A comment posted while the board is open shows up on it.
        api.createMessageBoardCommentforEvent(event, "Ann", "See you there");
        // The second comment shows up without the board being reopened.
        waitFor(board, "See you there");

        // The host's own posts go to private messages instead.
        click(board, "Post");
        click(dialog("The message board is turned off for this event. You can message your guests privately instead."), "Open Messages");
        // The dialog's button starts the messaging screen next.
        assertNext(board, MessagingActivity.class);

        // The delete button near Bob's comment removes only that comment, so Ann's stays.
        near(board, "Bob", R.id.button_message_board_delete_comment).performClick();
        await("com.pb_message_board_delete_succeeded");
        // idle lets the list redraw after the delete broadcast before its texts are read.
        idle();
        assertTrue(texts(board.getWindow()).contains("See you there"));
        assertFalse(texts(board.getWindow()).contains("Can't wait!"));
    }

    @Test
    public void privateMessagesStartAThreadAndReply() throws Exception {
        ManageInviteActivity manage = manage(event);
        click(manage, "Messages");
        Activity messaging = open(next(manage));
        waitFor(messaging, "No messages yet. Start a conversation with one of your guests.");
        click(messaging, "New Message");
        Activity select = open(next(messaging));
        click(select, "Ann");
        // Picking a recipient finishes the picker and starts the send screen.
        assertTrue(select.isFinishing());
        Activity send = open(next(select));
        write(send, "Hello Ann");
        // The first message creates the thread.
        await("com.pb_messaging_create_thread_succeeded");
        waitFor(send, "Hello Ann");

        // Returns down the stack to messaging, where the new thread is listed by its message.
        backTo(messaging);
        click(messaging, "Hello Ann");
        Activity thread = open(next(messaging));
        waitFor(thread, "Hello Ann");
        write(thread, "Bring a hat");
        // A reply adds to the existing thread, and both messages then show in it.
        await("com.pb_messaging_add_to_thread_succeeded");
        waitFor(thread, "Bring a hat");
        waitFor(thread, "Hello Ann");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void messagesWithADeletedGuestAndATextOnlyGuest() throws Exception {
        // A guest with only an SMS number and no name.
        PBInvite textOnly = new PBInvite();
        textOnly.smsInviteDeliveryAttributes = new PBSMSInviteDelivery();
        textOnly.smsInviteDeliveryAttributes.sms = "555-222-3333";
        api.createInvites(event.key, List.of(textOnly));
        await("com.pb_create_invites_request_succeeded");
        api.getInvitesForEvent(event.key);
        // Opens one thread per guest, starting with its name or with "by text" when it has none.
        // Ann's invite is then deleted, so her thread remains with a deleted guest.
        for (PBInvite guest : (List<PBInvite>) await("com.pb_event_invites_request_succeeded").notificationObject) {
            api.createMessageThread(event.key, guest.key, "Hi " + (guest.name == null ? "by text" : guest.name));
            await("com.pb_messaging_create_thread_succeeded");
            if ("Ann".equals(guest.name)) {
                api.destroyInvite(event.key, guest.key);
                await("com.pb_destroy_invite_request_succeeded");
            }
        }

        ManageInviteActivity manage = manage(event);
        click(manage, "Messages");
        Activity messaging = open(next(manage));
        // Lists the deleted guest's thread, the number-only guest's thread and Bob's name.
        waitFor(messaging, "Hi Ann");
        waitFor(messaging, "Hi by text");
        waitFor(messaging, "Bob");

        // Searching recipients by name lists only the guests that match.
        click(messaging, "New Message");
        Activity select = open(next(messaging));
        waitFor(select, "Bob");
        SearchView search = select.findViewById(R.id.activity_select_message_recipient_search);
        RecyclerView found = select.findViewById(R.id.activity_select_message_recipient_recycler);
        // A late answer to an earlier screen's load of the guests lists them all again; the search is then typed again.
        waitFor(() -> found.getAdapter().getItemCount() == 1, () -> {
            search.setQuery("", false);
            search.setQuery("Bob", false);
            idle();
        });
    }

    @Test
    public void announcementsListCreateForAGroupAndDelete() throws Exception {
        ManageInviteActivity manage = manage(event);
        click(manage, "Announcements");
        Activity announcements = open(next(manage));
        await("com.pb_get_announcements_for_event_succeeded"); // a late reply would close the recipients list
        // The list shows the empty text before any announcement is made.
        waitFor(announcements, "No messages yet");
        click(announcements, "New Announcement");
        // Choosing the Yes RSVPs group sets the recipients named on the create screen.
        click(announcements, "Yes RSVPs");
        click(announcements, "Continue");
        Activity create = open(next(announcements));
        waitFor(create, "Recipients: Yes RSVPs");
        // Cancelled, or refused by the server (a message of blanks), it leaves no spinner up.
        write(create, "Bring a hat");
        // Cancelling the confirmation must leave no progress dialog showing.
        click(dialog("Send this announcement to Yes RSVPs?"), "Cancel");
        assertFalse(spinnerShown());
        // Blank text is sent and refused by the server. The failure must also leave no progress
        // dialog.
        write(create, "   ");
        click(dialog("Send this announcement to Yes RSVPs?"), "Continue");
        await("com.pb_create_announcement_for_event_failed");
        // idle runs the failure handling before the spinner is checked.
        idle();
        assertFalse(spinnerShown());
        write(create, "Bring a hat");
        click(dialog("Send this announcement to Yes RSVPs?"), "Continue");
        await("com.pb_create_announcement_for_event_succeeded");
        idle();
        // A successful create finishes the create screen.
        assertTrue(create.isFinishing());

        backTo(announcements);
        waitFor(announcements, "Bring a hat");
        near(announcements, "Bring a hat", R.id.recycler_item_announcement_delete).performClick();
        // Delete asks for confirmation. After it, the list shows the empty text again.
        click(dialog("Delete Announcement?"), "Delete");
        await("com.pb_delete_announcement_for_event_failed_succeeded");
        waitFor(announcements, "No messages yet");
    }

    @Test
    public void pollResults() throws Exception {
        // Polls are for members; only a test may make its user one.
        for (JsonObject user : server.state.users.values()) {
            // Every stored user in the test server's state becomes premium.
            user.addProperty("membership_level", "premium");
        }
        PBPollQuestion question = new PBPollQuestion("Lunch?");
        // Two answers, with Tacos first, so index 0 of the made question is Tacos.
        question.getPollAnswersAttributes().add(new PBPollAnswer("Tacos"));
        question.getPollAnswersAttributes().add(new PBPollAnswer("Pizza"));
        api.createPollQuestion(event.key, question);
        PBPollQuestion made = (PBPollQuestion) await("com.pb_create_poll_question_request_succeeded").notificationObject;
        // Both guests choose tacos on their invitation pages.
        for (JsonObject invite : this.<List<JsonObject>>stored("invites").get(event.key)) {
            JsonArray chosen = new JsonArray();
            chosen.add(made.getPollAnswersAttributes().get(0).getId());
            invite.add("poll_answer_ids", chosen);
        }

        ManageInviteActivity manage = manage(event);
        click(manage, "Polls");
        Activity polls = open(next(manage));
        waitFor(polls, "Lunch?");
        // Reads the count shown next to each answer's text.
        assertEquals("2", ((TextView) near(polls, "Tacos", R.id.recycler_item_poll_answer_detail_number)).getText().toString());
        assertEquals("0", ((TextView) near(polls, "Pizza", R.id.recycler_item_poll_answer_detail_number)).getText().toString());
    }

    /** Types into the screen's message entry and sends it. */
    private static boolean spinnerShown() {
        // True while any progress dialog shown so far is still showing.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    /**
     * Sets the expandable input's text, presses its send button, then idles. Screens that confirm
     * first show their dialog during this idle, so the caller can click it next.
     */
    private void write(Activity activity, String text) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.expandable_input_view_edittext)).setText(text);
        activity.findViewById(R.id.expandable_input_view_send_btn).performClick();
        idle();
    }
}
