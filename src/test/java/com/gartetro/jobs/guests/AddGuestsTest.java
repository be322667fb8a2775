/*
 * Drives the add-guests screen with Robolectric, one test per way of adding a guest: a picked
 * phone contact, earlier guests, another event's guest list, a guest typed by hand, and listing,
 * removing and editing guests in the guest viewer. Each test signs a host up, creates an event and
 * opens the screen with openAddGuests, which waits for the first invites load and for the progress
 * dialog to close. Each test then clicks views and waits for the named API broadcasts before
 * checking counters, list texts, the next started activity or the event's invites fetched again
 * through guests(). Activities are reached through next and back, and a server refusal is checked
 * through the error alert and the viewer's unsent page.
 */
package com.gartetro.jobs.guests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.gartetro.api.model.PBEvent;
import com.gartetro.app.addguests.AddGuestsActivity;
import com.gartetro.app.addguests.ContactsPermissionActivity;
import com.gartetro.app.addguests.EditInviteActivity;
import com.gartetro.app.addguests.ViewGuestsActivity;
import com.gartetro.api.model.PBInvite;
import com.gartetro.app.review.ReviewAndSendActivity;
import com.gartetro.mobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import android.app.Application;

import java.util.Arrays;
import java.util.List;

/** Adding guests: from the phone's contacts, earlier guests, past events, by hand. */
public class AddGuestsTest extends GuestsTestBase {

    /**
     * The Robolectric application. Its shadow grants READ_CONTACTS before a screen opens, so the
     * screen already sees the permission when it builds its buttons.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the current text of the view with this id on the screen. The cast fails if the id
     * belongs to a view that is not a TextView.
     */
    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pickFromPhoneContactsCreatesInvitesThenContinueReviews() throws Exception {
        // The grant comes before the screen opens so the choose-from-contacts button is visible.
        // Without it the screen shows the permission prompt instead, as the third test checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers a phone contact that has both a number and an e-mail, and keeps its URI to
        // hand back as the picker's result.
        android.net.Uri ann = phoneContact(7, "Ann Lee", "555-123-4567", "ann@example.com");
        signUp("host@example.com");
        PBEvent event = create("Picnic");
        AddGuestsActivity screen = openAddGuests(event);

        View choose = screen.findViewById(R.id.add_guests_choose_from_contacts_button);
        assertEquals(View.VISIBLE, choose.getVisibility());
        choose.performClick();
        // The shadow records the pick request instead of launching a contacts app, so the test
        // answers it itself.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers the pick as if the user chose the contact. The screen receives the contact's URI
        // through its result handling.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(ann));

        // Both an e-mail and a number: the user chooses the e-mail.
        ListView methods = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 of the method list is the e-mail. The next test clicks item 1 to choose the
        // number instead.
        methods.performItemClick(null, 0, 0);
        // The counter is read only after the create-invites broadcast, so the new invite is
        // already counted in it.
        await("com.pb_create_invites_request_succeeded");
        assertEquals("1", text(screen, R.id.add_guests_unsent_counter));

        screen.findViewById(R.id.button_add_guests_continue).performClick();
        // With an unsent guest, continue starts review and send. SendTest shows that after sharing
        // the link with no guests it returns to the event instead.
        assertEquals(ReviewAndSendActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneContactPickedByItsNumberIsInvitedBySms() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        android.net.Uri ann = phoneContact(7, "Ann Lee", "555-123-4567", "ann@example.com");
        signUp("host@example.com");
        PBEvent event = create("Picnic");
        AddGuestsActivity screen = openAddGuests(event);
        screen.findViewById(R.id.add_guests_choose_from_contacts_button).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(ann));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 chose the number, so the invite made before this broadcast carries no e-mail.
        await("com.pb_create_invites_request_succeeded");

        // Fetches the event's invites from the API again. The first one is the invite just made
        // from the contact.
        PBInvite invite = guests(event).get(0);
        assertNull(invite.email);
        assertEquals("555-123-4567", invite.smsInviteDeliveryAttributes.sms);
        // The SMS delivery is switched on: active is Boolean.TRUE, not null or false.
        assertEquals(Boolean.TRUE, invite.smsInviteDeliveryAttributes.active);
    }

    @Test
    public void contactsPermissionIsAskedFromTheGuestsScreen() throws Exception {
        // No READ_CONTACTS grant in this test, so the empty-list button offers to ask for the
        // permission.
        signUp("host@example.com");
        AddGuestsActivity screen = openAddGuests(create("Picnic"));
        assertEquals(screen.getString(R.string.add_guests_needs_contacts_permission_button), text(screen, R.id.add_guests_empty_button));

        screen.findViewById(R.id.add_guests_empty_button).performClick();
        // The button opens the permission screen, which is taken as the next started activity.
        ContactsPermissionActivity ask = next(screen);
        ask.findViewById(R.id.contacts_permission_request_button).performClick();
        // Reads what the permission screen asked the system for. Its first entry must be
        // READ_CONTACTS.
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_CONTACTS, asked[0]);
        // The grant is made on the shadow application before the callback runs, so any permission
        // check made in the callback already sees it granted.
        shadowOf(app).grantPermissions(asked);
        // Delivers a granted result to the permission screen's callback directly.
        ask.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});

        // Back on the guests screen, the choose-from-contacts button now shows in place of the
        // permission prompt.
        screen = back();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_guests_choose_from_contacts_button).getVisibility());
    }

    @Test
    public void addEarlierGuestsAndPastEventGuests() throws Exception {
        signUp("host@example.com");
        // A first event holds three guests. They later appear both as earlier guests and as the
        // Picnic's own list. The arguments are pairs of a name then an e-mail.
        addGuests(create("Picnic"), "Bob", "bob@example.com", "Cara", "cara@example.com", "Dan", "dan@example.com");
        PBEvent party = create("Party");
        AddGuestsActivity screen = openAddGuests(party);
        // The spinner chooses which source the list shows. Its entries beyond the first fill in
        // only as their loads finish, hence the waits on its count below.
        Spinner pages = screen.findViewById(R.id.add_guests_spinner);
        RecyclerView list = screen.findViewById(R.id.add_guests_recyclerview);
        // The host's earlier contacts must load before the earlier-guests entry can show them.
        await("com.pb.user_contacts_request_succeeded");

        // Earlier guests: pick Bob; then search for Cara and pick her.
        waitFor(() -> pages.getCount() > 1);
        // Entry 1 lists earlier guests.
        pages.setSelection(1);
        waitFor(() -> texts(list).contains("Bob"));
        // Touching a row's first touchpoint picks that guest. row lays the list out first so that
        // its child rows exist.
        row(list, "Bob").findViewById(R.id.add_guests_touchpoint1_layout).performClick();
        ((TextView) screen.findViewById(R.id.add_guests_input_edittext)).setText("car");
        // Typing "car" filters the list: Bob drops out and Cara remains. The text is cleared
        // afterwards so the next page is unfiltered.
        waitFor(() -> !texts(list).contains("Bob") && texts(list).contains("Cara"));
        row(list, "Cara").findViewById(R.id.add_guests_touchpoint1_layout).performClick();
        ((TextView) screen.findViewById(R.id.add_guests_input_edittext)).setText("");

        // The Picnic's guest list: pick Dan.
        await("com.pb_event_invites_request_succeeded");
        // Two event-invites broadcasts are taken before the spinner is expected to reach a third
        // entry.
        await("com.pb_event_invites_request_succeeded");
        waitFor(() -> pages.getCount() > 2);
        pages.setSelection(2);
        // Entry 2 is the past event, listed by its title.
        assertEquals("Picnic", pages.getSelectedItem());
        waitFor(() -> texts(list).contains("Dan"));
        row(list, "Dan").findViewById(R.id.add_guests_touchpoint1_layout).performClick();
        // Three guests are picked (Bob, Cara, Dan), so the continue button shows the plural label
        // formatted with 3.
        assertEquals(screen.getResources().getQuantityString(R.plurals.add_guests_continue_button, 3, 3),
                text(screen, R.id.button_add_guests_continue));

        screen.findViewById(R.id.button_add_guests_continue).performClick();
        // The picks are created as invites only when continue is pressed. After that broadcast the
        // review screen is started.
        await("com.pb_create_invites_request_succeeded");
        assertEquals(ReviewAndSendActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // All three picks are stored on the Party event, not on the Picnic they came from.
        assertEquals(3, guests(party).size());
    }

    @Test
    public void addGuestByHandWithItsAlerts() throws Exception {
        signUp("host@example.com");
        PBEvent event = create("Picnic");
        AddGuestsActivity screen = openAddGuests(event);
        ((TextView) screen.findViewById(R.id.add_guests_input_edittext)).setText("Eve");
        // The typed text is carried to the edit screen as the new guest's name.
        screen.findViewById(R.id.add_guests_add_button).performClick();
        EditInviteActivity edit = next(screen);
        TextView name = edit.findViewById(R.id.edit_invite_name_edittext);
        TextView address = edit.findViewById(R.id.edit_invite_email_edittext);
        assertEquals("Eve", name.getText().toString());

        // An empty name with a valid number brings the missing-name alert.
        name.setText("");
        address.setText("555-222-3333");
        edit.findViewById(R.id.edit_invite_continue_button).performClick();
        // Runs the main looper so the alert is shown before its texts are read.
        idle();
        assertTrue(dialogTexts().contains(edit.getString(R.string.edit_invite_missing_name_alert_message)));
        // The positive button closes the alert. The edit screen stays open with its fields, so
        // they can be corrected.
        clickDialogButton(R.id.custom_dialog_positive_button);

        name.setText("Eve");
        // A value with an @ but no domain suffix brings the invalid-e-mail alert, even though the
        // same field accepts a phone number.
        address.setText("eve@nowhere");
        edit.findViewById(R.id.edit_invite_continue_button).performClick();
        idle();
        assertTrue(dialogTexts().contains(edit.getString(R.string.edit_invite_invalid_email_alert_message)));
        clickDialogButton(R.id.custom_dialog_positive_button);

        // A phone number in the e-mail field passes. It is stored as the invite's SMS address,
        // with the name restored.
        address.setText("555-222-3333");
        edit.findViewById(R.id.edit_invite_continue_button).performClick();
        await("com.pb_create_invites_request_succeeded");
        // Returning to the guests screen, the new invite shows as one unsent.
        screen = back();
        assertEquals("1", text(screen, R.id.add_guests_unsent_counter));
        assertEquals("Eve", guests(event).get(0).name);
        assertEquals("555-222-3333", guests(event).get(0).smsInviteDeliveryAttributes.sms);
    }

    /**
     * Finds the sent or unsent page of the guest viewer by the is_sent_page argument each fragment
     * carries. It throws if no fragment matches. requireView throws if the page has no view yet.
     */
    private RecyclerView page(ViewGuestsActivity screen, boolean sent) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page.requireArguments().getBoolean("is_sent_page") == sent) {
                return page.requireView().findViewById(R.id.view_guests_recyclerview);
            }
        }
        throw new AssertionError("no page");
    }

    @Test
    public void viewGuestsSentAndUnsentRemoveOneEditOne() throws Exception {
        signUp("host@example.com");
        PBEvent event = create("Picnic");
        addGuests(event, "Bob", "bob@example.com");
        // Sends the first invite so it counts as sent. Guests added after it stay unsent.
        api.sendInvitationsForEvent(event.key);
        await("com.pb.send_invitations_succeeded");
        addGuests(event, "Ann", "ann@example.com", "Cy", "cy@example.com");
        AddGuestsActivity screen = openAddGuests(event);
        // Two unsent guests (Ann, Cy) and one sent (Bob).
        assertEquals("2", text(screen, R.id.add_guests_unsent_counter));
        assertEquals("1", text(screen, R.id.add_guests_sent_counter));

        screen.findViewById(R.id.add_guests_view_guest_list_button).performClick();
        ViewGuestsActivity guests = next(screen);
        // Each row contributes its name then its e-mail, in list order.
        assertEquals(Arrays.asList("Ann", "ann@example.com", "Cy", "cy@example.com"), texts(page(guests, false)));
        assertEquals(Arrays.asList("Bob", "bob@example.com"), texts(page(guests, true)));

        // Delete asks for confirmation. idle shows the dialog before its positive button is
        // pressed.
        row(page(guests, false), "Ann").findViewById(R.id.view_guests_item_delete_button).performClick();
        idle();
        clickDialogButton(R.id.custom_dialog_positive_button);
        await("com.pb_destroy_invite_request_succeeded");
        // The row leaves the unsent page once the destroy request succeeds.
        assertEquals(Arrays.asList("Cy", "cy@example.com"), texts(page(guests, false)));

        row(page(guests, false), "Cy").findViewById(R.id.view_guests_item_edit_button).performClick();
        EditInviteActivity edit = next(guests);
        ((TextView) edit.findViewById(R.id.edit_invite_name_edittext)).setText("Cyrus");
        edit.findViewById(R.id.edit_invite_continue_button).performClick();
        await("com.pb_update_invite_request_succeeded");
        // After the update succeeds a dialog is shown. Its positive button must be pressed before
        // going back to the viewer.
        clickDialogButton(R.id.custom_dialog_positive_button);
        // Back on the viewer, the edited name replaces the old one on the same row.
        guests = back();
        assertEquals(Arrays.asList("Cyrus", "cy@example.com"), texts(page(guests, false)));

        screen = back();
        // One unsent invite is left after the delete.
        assertEquals("1", text(screen, R.id.add_guests_unsent_counter));
        List<PBInvite> stored = guests(event);
        assertEquals(2, stored.size());
        // Bob stays at index 0 of the fetched list, and the renamed guest follows.
        assertEquals("Cyrus", stored.get(1).name);
    }

    @Test
    public void aGuestTheServerRefusesIsShownWithItsError() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // A contact with a short number and no e-mail. No method choice is clicked, so the picked
        // result goes straight to creating the invite.
        android.net.Uri gus = phoneContact(8, "Gus", "555-1234", null);
        signUp("host@example.com");
        AddGuestsActivity screen = openAddGuests(create("Picnic"));
        screen.findViewById(R.id.add_guests_choose_from_contacts_button).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(gus));
        // The create request still broadcasts success. The refused guest is then reported in an
        // error alert.
        await("com.pb_create_invites_request_succeeded");
        // Polls until a dialog exists and shows the invite-errors message, since it may not be the
        // latest dialog at first.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && dialogTexts().contains(screen.getString(R.string.add_guests_invite_errors_alert_message)));
        // Confirming the alert opens the guest viewer. Its unsent page shows the server's error
        // text for the guest.
        clickDialogButton(R.id.custom_dialog_positive_button);
        ViewGuestsActivity guests = next(screen);
        assertTrue(texts(page(guests, false)).contains("Invalid phone number"));
    }
}
