/*
 * Drives the guest list of a sent event through its RSVP tabs, one guest's details and the bulk
 * resend screen, and checks what the server stored. Setup builds a three-guest event with one yes
 * answer and opens the guest list from the manage screen. Each test snapshots every invite's
 * stored send time, triggers a resend, and compares the new times with the snapshot. Both
 * send-time helpers read the same server map, so their lists line up by index.
 */
package com.gartetro.jobs.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.app.manage.GuestDetailsActivity;
import com.gartetro.app.manage.ManageGuestsActivity;
import com.gartetro.app.manage.ResendInvitesActivity;
import com.gartetro.mobile.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Jobs 3 and 4: the guest list by RSVP with families, a guest's details, resending invitations. */
public class GuestsTest extends ManageJobsTest {

    private PBEvent event;
    /**
     * The guest list screen opened in setup, where both tests start.
     */
    private Activity guests;

    /** A sent event with The Smiths (Bob says yes, Ann has not answered) and Cy; its guest list opened from Manage. */
    @Before
    public void openGuests() throws Exception {
        signUp("host@example.com");
        event = event("Picnic", 10, true, "Bob:bob@example.com:The Smiths", "Ann:ann@example.com:The Smiths", "Cy:cy@example.com");
        rsvp(event, PBInvite.Rsvp.YES);
        Activity manage = manage(event);
        click(manage, "Manage guests");
        guests = open(next(manage));
        assertEquals(ManageGuestsActivity.class, guests.getClass());
        // Waiting for the family name makes sure the list has loaded its invites before a test
        // reads tabs or rows.
        waitFor(guests, "The Smiths");
    }

    @Test
    public void guestListByRsvpWithFamiliesAndResendToOne() throws Exception {
        // Tab counts: all 3, yes 1, no 0, undecided 2.
        TabLayout tabs = guests.findViewById(R.id.manage_guests_tabs);
        // Tabs in order are all, yes, no and undecided: three guests, the one yes from setup, no
        // refusals, and the other two undecided.
        String[] counts = {"3", "1", "0", "2"};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(counts[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.manage_guest_tab_number)).getText().toString());
        }
        // Index 2 is the no tab, which is empty, so its placeholder text must show.
        tabs.getTabAt(2).select();
        waitFor(guests, "No guests under \"no\" yet.");

        click(guests, "Cy");
        Activity details = open(next(guests));
        assertEquals(GuestDetailsActivity.class, details.getClass());
        waitFor(details, "cy@example.com");
        waitFor(details, "Undecided");
        // The snapshot is taken just before the click, so only this resend's change of send time
        // counts.
        List<String> before = sentTimes();
        details.findViewById(R.id.guest_details_resend_button).performClick();
        await("com.pb_resend_invitation_request_succeeded");
        dialog("Your invitations have been resent.");
        // Only the third guest's stored send time changed, so the resend reached that one invite.
        assertEquals("[Cy]", resentSince(before));
    }

    @Test
    public void resendToGuestsWhoHaveNotResponded() throws Exception {
        guests.findViewById(R.id.manage_resend_button).performClick();
        Activity resend = open(next(guests));
        assertEquals(ResendInvitesActivity.class, resend.getClass());
        click(resend, "Guests who have not responded");
        List<String> before = sentTimes();
        click(resend, "Send");
        await("com.pb_resend_invitation_request_succeeded");
        click(dialog("Your invitations have been resent."), "Close");
        // Both undecided guests are resent, while the guest who said yes keeps the old send time.
        assertEquals("[Ann, Cy]", resentSince(before));
        assertTrue(resend.isFinishing());
    }

    /**
     * Send times of the event's stored invites in stored order, kept for resentSince to compare
     * against.
     */
    private List<String> sentTimes() throws Exception {
        List<String> times = new ArrayList<>();
        for (JsonObject invite : GuestsTest.this.<List<JsonObject>>stored("invites").get(event.key)) {
            times.add(invite.get("sent_at").getAsString());
        }
        return times;
    }

    /** The guests whose invitation was sent again since these send times. */
    private String resentSince(List<String> before) throws Exception {
        List<String> names = new ArrayList<>();
        List<JsonObject> invites = this.<List<JsonObject>>stored("invites").get(event.key);
        for (int i = 0; i < invites.size(); i++) {
            // Matches by index: with before [a, a, a] and now [a, a, b], only the third invite's
            // name is added.
            if (!invites.get(i).get("sent_at").getAsString().equals(before.get(i))) {
                names.add(invites.get(i).get("name").getAsString());
            }
        }
        return names.toString();
    }
}
