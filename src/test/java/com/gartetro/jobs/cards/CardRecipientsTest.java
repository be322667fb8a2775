/*
 * Drives the card recipients screen through Robolectric, adding recipients from earlier guests,
 * guests of past events, a phone contact and a hand-filled form, then editing and deleting one.
 * Each test signs up a host and builds a card through the base class. It then opens the screen
 * from a bare activity and waits for the first recipient load before it taps anything. Steps
 * alternate between UI actions, awaits on the API's named success notifications, and idle() so
 * that queued main-looper work runs before assertions. The recipient helpers fetch the card's list
 * again from the server, so assertions check what was stored rather than only what the screen
 * shows.
 */
package com.gartetro.jobs.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.api.model.PBCard;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.app.cards.recipients.AddCardGuestsActivity;
import com.gartetro.app.cards.recipients.editguest.EditCardInviteActivity;
import com.gartetro.app.cards.recipients.viewguests.ViewCardRecipientsActivity;
import com.gartetro.app.cards.reviewandsend.ReviewAndSendCardActivity;
import com.gartetro.jobs.guests.GuestsTestBase;
import com.gartetro.mobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.stream.Collectors;

/** Job 5: a card's recipients from earlier guests, past events, the phone's contacts and by hand; one edited, one deleted. */
public class CardRecipientsTest extends CardsTestBase {

    /** Opens the recipients screen as the card editor does after saving, and waits for its first calls. */
    private AddCardGuestsActivity openRecipients(PBCard card) throws InterruptedException {
        // A bare Activity acts as the launching screen, so start() gets a real context and next()
        // can pick up the intent it fires.
        Activity editor = Robolectric.buildActivity(Activity.class).setup().get();
        AddCardGuestsActivity.start(editor, card);
        AddCardGuestsActivity screen = next(editor);
        // The screen asks for the card's recipients as it starts, so tests begin tapping only
        // after that first load has come back.
        await("com.pb_get_card_recipients_success");
        return screen;
    }

    @SuppressWarnings("unchecked")
    private List<PBInvite> recipients(PBCard card) throws InterruptedException {
        // Makes a fresh request each time; the unchecked cast relies on the success notification
        // carrying a list of invites.
        api.getCardRecipients(card.getKey());
        return (List<PBInvite>) await("com.pb_get_card_recipients_success").notificationObject;
    }

    private List<String> recipientNames(PBCard card) throws InterruptedException {
        // Only names are kept, in server order, and List.of equality is order-sensitive, so tests
        // also assert the order in which recipients were added.
        return recipients(card).stream().map(invite -> invite.name).collect(Collectors.toList());
    }

    /** Shows a page of the contacts spinner (0 phone, 1 earlier guests, 2 on past events) and taps a contact there. */
    private void pick(AddCardGuestsActivity screen, int page, String email) {
        // The first idle lets pending loads finish before the spinner changes; the second lets the
        // list rebind to the new page so that click() can find the email.
        idle();
        ((Spinner) screen.findViewById(R.id.add_guests_spinner)).setSelection(page);
        idle();
        click(screen.findViewById(R.id.add_guests_recyclerview), email);
    }

    @Test
    public void earlierGuestsAndPastEventGuestsAreAdded() throws Exception {
        signUp("host@example.com");
        PBEvent picnic = new PBEvent();
        picnic.title = "Picnic";
        // GregorianCalendar counts months from zero, so 5 is the sixth month.
        picnic.eventDate = new GregorianCalendar(2024, 5, 1).getTime();
        api.createEvent(picnic);
        picnic = (PBEvent) await("com.pb_create_event_request_succeeded").notificationObject;
        // Both guests become reachable from the spinner; the test takes Bob from the
        // earlier-guests page and Cy from the past-events page.
        api.createInvites(picnic.key, List.of(guest("Bob"), guest("Cy")));
        await("com.pb_create_invites_request_succeeded");
        PBCard card = card();

        AddCardGuestsActivity screen = openRecipients(card);
        // These two loads fill spinner pages 1 and 2; picking before they arrive would find no row
        // with the email and click() would throw.
        await("com.pb.user_contacts_request_succeeded");
        await("com.pb_event_invites_request_succeeded");
        pick(screen, 1, "bob@example.com");
        pick(screen, 2, "cy@example.com");
        // After picking from page 2, the event's title must be visible on screen.
        assertTrue(texts(screen).contains("Picnic"));
        TextView next = screen.findViewById(R.id.button_add_guests_continue);
        // One pick from each page gives the count of 2 in the button label.
        assertEquals("Continue with 2 guests", next.getText().toString());
        next.performClick();
        await("com.pb_create_card_recipients_success");
        idle();
        // Continue saves the picks before opening review and send, which is why the create call is
        // awaited first.
        assertEquals(ReviewAndSendCardActivity.class.getName(), started(screen).getComponent().getClassName());
        // Bob and Cy are stored in the order they were picked.
        assertEquals(List.of("Bob", "Cy"), recipientNames(card));
    }

    /** A card sent to Ann, by a host whose earlier event has the guest Bob. */
    private PBCard cardToAnnWithEarlierGuestBob() throws Exception {
        signUp("host@example.com");
        // Bob is a guest of an earlier event but not of the card, while Ann is put on the card
        // directly.
        api.createInvites(create("Picnic").key, List.of(guest("Bob")));
        await("com.pb_create_invites_request_succeeded");
        return card("Ann");
    }

    @Test
    public void viewUnsentSendsTheSelectedContactThenShowsTheRecipients() throws Exception {
        PBCard card = cardToAnnWithEarlierGuestBob();
        AddCardGuestsActivity screen = openRecipients(card);
        await("com.pb.user_contacts_request_succeeded");
        pick(screen, 1, "bob@example.com");
        // The unsent button saves the picked contact and then opens the recipients list, so the
        // create call is awaited before the started screen is checked.
        tap(screen, R.id.add_guests_unsent_button);
        await("com.pb_create_card_recipients_success");
        idle();
        assertEquals(ViewCardRecipientsActivity.class.getName(), started(screen).getComponent().getClassName());
        // Ann was already on the card; Bob follows her in the order added.
        assertEquals(List.of("Ann", "Bob"), recipientNames(card));
    }

    @Test
    public void continueAfterViewingTheGuestListGoesToReview() throws Exception {
        PBCard card = cardToAnnWithEarlierGuestBob();
        AddCardGuestsActivity screen = openRecipients(card);
        await("com.pb.user_contacts_request_succeeded");
        tap(screen, R.id.add_guests_view_guest_list_button);
        ViewCardRecipientsActivity list = next(screen);
        waitForText(list, "Ann");
        // Returning from the list must leave picking working; the pick and Continue below then run
        // on the returned screen.
        screen = back();
        pick(screen, 1, "bob@example.com");
        tap(screen, R.id.button_add_guests_continue);
        await("com.pb_create_card_recipients_success");
        idle();
        assertEquals(ReviewAndSendCardActivity.class.getName(), started(screen).getComponent().getClassName());
        assertEquals(List.of("Ann", "Bob"), recipientNames(card));
    }

    @Test
    public void phoneContactIsAddedByTheChosenNumber() throws Exception {
        // Granting READ_CONTACTS lets the choose button go straight to the system picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The contact is added to a shared table that the finally block empties, so other tests
        // see no phone contacts.
        Uri eve = GuestsTestBase.phoneContact(7, "Eve Ng", "555-123-4567", "eve@example.com");
        try {
            signUp("host@example.com");
            PBCard card = card();
            AddCardGuestsActivity screen = openRecipients(card);
            tap(screen, R.id.add_guests_choose_from_contacts_button);
            ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            // Hands the picker's result to the screen as if the user had chosen Eve.
            shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(eve));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            await("com.pb_create_card_recipients_success");
            idle();
            assertEquals("1", ((TextView) screen.findViewById(R.id.add_guests_unsent_counter)).getText().toString());
            PBInvite added = recipients(card).get(0);
            assertEquals("Eve Ng", added.name);
            // The chosen number is stored as the SMS delivery address.
            assertEquals("555-123-4567", added.smsInviteDeliveryAttributes.sms);
        } finally {
            GuestsTestBase.PhoneContacts.rows.clear();
        }
    }

    @Test
    public void recipientAddedByHandIsEditedThenDeleted() throws Exception {
        signUp("host@example.com");
        PBCard card = card();
        AddCardGuestsActivity screen = openRecipients(card);
        tap(screen, R.id.add_guests_add_button);
        EditCardInviteActivity add = next(screen);
        type(add, R.id.edit_invite_name_edittext, "Dee");
        type(add, R.id.edit_invite_email_edittext, "dee@example.com");
        // Saving the form creates the recipient on the server and then returns to the recipients
        // screen.
        tap(add, R.id.edit_invite_continue_button);
        await("com.pb_create_card_recipients_success");
        screen = back();
        assertEquals("1", ((TextView) screen.findViewById(R.id.add_guests_unsent_counter)).getText().toString());

        tap(screen, R.id.add_guests_view_guest_list_button);
        ViewCardRecipientsActivity list = next(screen);
        RecyclerView rows = list.findViewById(R.id.view_guests_recyclerview);
        waitForText(list, "Dee");
        // Dee is the only recipient, so her row is child 0; the same holds for the delete below.
        rows.getChildAt(0).findViewById(R.id.view_guests_item_edit_button).performClick();
        EditCardInviteActivity edit = next(list);
        type(edit, R.id.edit_invite_name_edittext, "Deedee");
        tap(edit, R.id.edit_invite_continue_button);
        await("com.pb_update_card_recipient_request_succeeded");
        idle();
        // Saving an edit shows a confirmation dialog; its positive button closes it.
        clickDialogButton(R.id.custom_dialog_positive_button);
        list = back();
        waitForText(list, "Deedee");
        assertEquals(List.of("Deedee"), recipientNames(card));

        rows.getChildAt(0).findViewById(R.id.view_guests_item_delete_button).performClick();
        idle();
        clickDialogButton(R.id.custom_dialog_positive_button);
        await("com.pb_destroy_card_recipient_success");
        // Once the last unsent recipient is gone the list shows its empty text, and the server
        // list is empty as well.
        waitForText(list, list.getString(R.string.view_recipient_page_unsent_empty));
        assertEquals(List.of(), recipientNames(card));
    }
}
