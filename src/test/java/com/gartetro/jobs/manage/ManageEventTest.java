/*
 * Exercises the manage screen of a host's event: its RSVP counts and pie chart, the buttons and
 * side-menu items that open other screens, and cancelling, deleting and copying the event. Each
 * test signs up, builds an event with the base class's API helpers and opens its manage screen. It
 * then checks which screens were started and what the server stored under the event's key. Copying
 * is tested once with the guest list dropped and once with the design dropped; the second case
 * goes through Browse to pick a new design for the copy. Native graphics mode lets the chart be
 * drawn into a bitmap so its pixels can be read.
 */
package com.gartetro.jobs.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.app.announcements.AnnouncementsActivity;
import com.gartetro.app.copyevent.CopyEventActivity;
import com.gartetro.app.eventoptions.EventOptionsActivity;
import com.gartetro.app.manage.ManageGuestsActivity;
import com.gartetro.app.manage.ManageInviteActivity;
import com.gartetro.app.manage.ResendInvitesActivity;
import com.gartetro.app.notify.NotifyGuestsActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.mobile.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Jobs 2, 5, 6 and 7: managing an event; cancelling, deleting and copying it (with its design or a new one). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageEventTest extends ManageJobsTest {

    @Test
    public void manageShowsDetailsCountsAndChartAndOpensScreens() throws Exception {
        signUp("host@example.com");
        PBEvent event = event("Picnic", 10, true, "Bob:bob@example.com", "Ann:ann@example.com", "Cy:cy@example.com");
        // Answers go to guests in list order: the first says yes, the second no, and the third
        // stays undecided, one of each.
        rsvp(event, PBInvite.Rsvp.YES, PBInvite.Rsvp.NO);
        ManageInviteActivity manage = manage(event);
        waitFor(manage, "1 Yes");
        waitFor(manage, "1 No");
        waitFor(manage, "1 Undecided");

        // The chart has the three counts and draws them as slices, yes from the top clockwise.
        PieChart chart = manage.findViewById(R.id.piechart_one);
        // The chart's y values add up to the three counts: 1 + 1 + 1 = 3.
        assertEquals(3f, chart.getData().getYValueSum(), 0f);
        Bitmap picture = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(picture));
        // Sample points lie at 2/5 of the chart width from the centre, which keeps them inside the
        // pie.
        int r = chart.getWidth() * 2 / 5;
        int cx = chart.getWidth() / 2;
        int cy = chart.getHeight() / 2;
        // This point is up and to the right of centre, about 45 degrees clockwise from the top,
        // inside the first slice (0 to 120 degrees), so it must have the yes colour.
        assertEquals(ContextCompat.getColor(manage, R.color.colorPBGreenishTeal), picture.getPixel(cx + r * 7 / 10, cy - r * 7 / 10));
        // This point is straight below centre and just inside the sampling radius, 180 degrees
        // from the top, inside the second slice (120 to 240 degrees).
        assertEquals(ContextCompat.getColor(manage, R.color.colorPBLightSalmonColor), picture.getPixel(cx, cy + r - 2));

        // Each click starts a screen while manage stays open, so each check reads the start that
        // its own click queued.
        click(manage, "Manage guests");
        assertNext(manage, ManageGuestsActivity.class);
        click(manage, "Announcements");
        assertNext(manage, AnnouncementsActivity.class);
        click(manage, "Invitation Options");
        assertNext(manage, EventOptionsActivity.class);

        menu(manage, "Re-Send Invites");
        assertNext(manage, ResendInvitesActivity.class);
        menu(manage, "Copy Event");
        assertNext(manage, CopyEventActivity.class);
    }

    @Test
    public void cancelAndNotifyGuests() throws Exception {
        signUp("host@example.com");
        PBEvent event = event("Picnic", 10, true, "Bob:bob@example.com");
        ManageInviteActivity manage = manage(event);
        menu(manage, "Cancel Event");
        // The first dialog confirms the cancel. Once the server answers, a second dialog offers to
        // notify guests, and its button starts the notice screen opened below.
        click(dialog("Cancel Event?"), "Cancel Event");
        await("com.pb_cancel_event_request_succeeded");
        click(dialog("Notify Guests?"), "Notify Guests");
        // The server stores the cancelled flag on the event itself before any notice is sent.
        assertTrue(this.<JsonObject>stored("byKey").get(event.key).get("cancelled").getAsBoolean());

        notifyGuests(open(next(manage)), "Sorry, it rained.");
        // The first stored message for the event: its subject is built from the event title, and
        // its body is the typed text.
        JsonObject sent = this.<List<JsonObject>>stored("messages").get(event.key).get(0);
        assertEquals("Picnic is cancelled", sent.get("message_subject").getAsString());
        assertEquals("Sorry, it rained.", sent.get("message_body").getAsString());
    }

    /** The notice screen keeps its presenter for the app's life: a second notice is confirmed too. */
    @Test
    public void aSecondNoticeIsConfirmedToo() throws Exception {
        signUp("host@example.com");
        PBEvent event = event("Picnic", 10, true, "Bob:bob@example.com");
        // Each round starts the notice screen from a fresh caller and closes every screen
        // afterwards, so the second round runs on new activities.
        for (String message : new String[] {"Sorry.", "Sorry again."}) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            NotifyGuestsActivity.start(caller, event);
            notifyGuests(open(next(caller)), message);
            closeScreens();
        }
        // One stored message per round shows that both sends went through.
        assertEquals(2, this.<List<JsonObject>>stored("messages").get(event.key).size());
    }

    /**
     * Types the message, sends it, waits for the server's success, confirms the dialog, and then
     * requires the screen to be finishing.
     */
    private void notifyGuests(Activity notify, String message) throws Exception {
        assertEquals(NotifyGuestsActivity.class, notify.getClass());
        ((EditText) notify.findViewById(R.id.editText_notify_guests_message)).setText(message);
        click(notify, "Send e-mail");
        await("com.pb_send_cancellation_message_succeeded");
        click(dialog("Your guests have been notified."), "OK");
        assertTrue(notify.isFinishing());
    }

    @Test
    public void deleteEvent() throws Exception {
        signUp("host@example.com");
        PBEvent event = event("Picnic", 10, true, "Bob:bob@example.com");
        ManageInviteActivity manage = manage(event);
        menu(manage, "Delete Event");
        click(dialog("Delete Event?"), "Delete");
        await("com.pb_delete_event_request_succeeded");
        // The extra idle lets the screen handle the delete success before the test checks that it
        // is finishing.
        idle();
        assertTrue(manage.isFinishing());
        // The event is removed from the server's map, not just flagged.
        assertFalse(stored("byKey").containsKey(event.key));
    }

    @Test
    public void copyWithoutTheGuests() throws Exception {
        signUp("host@example.com");
        // The app's new-event request returns an event that has a design, unlike the bare events
        // the other tests make.
        api.newEvent("11", "101", "1012");
        PBEvent designed = (PBEvent) await("com.pb_new_event_request_succeeded").notificationObject;
        PBEvent event = event(designed, "Picnic", 10, true, "Bob:bob@example.com");
        ManageInviteActivity manage = manage(event);
        waitFor(manage, "Messages"); // a new event allows messaging
        menu(manage, "Copy Event");
        Activity copy = open(next(manage));
        EditText title = copy.findViewById(R.id.editText_copy_event);
        // The copy screen fills the title in from the source event.
        assertEquals("Picnic", title.getText().toString());
        title.setText("Picnic again");
        // Turns off copying the guest list; the last assertion expects no invites under the copy's
        // key.
        copy.findViewById(R.id.button_copy_event_copy_guest_list).performClick();
        click(copy, "Copy event");
        PBEvent copied = (PBEvent) await("com.pb_copy_event_request_succeeded").notificationObject;
        idle();

        // The copy has the design and no guests, and opens for its details.
        Intent next = next(copy);
        assertEquals(RootActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("show_event_details", false));
        JsonObject stored = this.<JsonObject>stored("byKey").get(copied.key);
        assertEquals("Picnic again", stored.get("title").getAsString());
        assertTrue(stored.has("design_content"));
        // getOrDefault also treats a copy that never got an invites entry as having no guests.
        assertTrue(this.<List<JsonObject>>stored("invites").getOrDefault(copied.key, new ArrayList<>()).isEmpty());
    }

    /** A copy without a design gets one through Browse, from a featured design and from a grid; later Browse makes new events. */
    @Test
    public void copyWithANewDesign() throws Exception {
        signUp("host@example.com");
        PBEvent event = event("Picnic", 10, true, "Bob:bob@example.com");
        // Declared outside the loop so that the last root screen's Browse tab can be driven after
        // it.
        RootActivity root = null;
        // True picks a design from the featured row, false from the Kids Birthday grid.
        for (boolean featured : new boolean[] {true, false}) {
            ManageInviteActivity manage = manage(event);
            menu(manage, "Copy Event");
            Activity copy = open(next(manage));
            copy.findViewById(R.id.button_copy_event_same_design).performClick();
            click(copy, "Copy event");
            PBEvent copied = (PBEvent) await("com.pb_copy_event_request_succeeded").notificationObject;
            // A copy made without a design goes to the root screen, where Browse is used to choose
            // one.
            root = open(next(copy));
            // The event count before personalizing; the same count afterwards shows the design
            // went onto the copy and no new event was made.
            int events = stored("byKey").size();
            Activity preview = personalize(root, featured);
            await("com.pb_edit_event_request_succeeded");
            // Continue on the details screen sends the update that attaches the picked design to
            // the copy.
            open(next(preview)).findViewById(R.id.button_event_details_continue).performClick();
            await("com.pb_update_event_request_succeeded");
            assertEquals(events, stored("byKey").size());
            assertTrue(this.<JsonObject>stored("byKey").get(copied.key).has("design_content"));
        }
        BottomNavigationView tabs = root.findViewById(R.id.navigation);
        // After switching away and back to Browse, a pick must make a new event, as the new-event
        // wait below requires.
        tabs.setSelectedItemId(R.id.menu_myinvites);
        tabs.setSelectedItemId(R.id.menu_browse);
        personalize(root, true);
        await("com.pb_new_event_request_succeeded");
    }

    /** Browse > Birthday, then a featured design or Kids Birthday's first design, and Personalize on its preview. */
    private Activity personalize(RootActivity root, boolean featured) throws Exception {
        click(root, "BIRTHDAY");
        // The featured designs load first, as a user sees them: a grid opened sooner would take their reply too.
        RecyclerView row = root.findViewById(R.id.featured_invitations_header_recyclerview);
        waitFor(() -> row.findViewHolderForAdapterPosition(0) != null);
        if (!featured) {
            click(root, "KIDS BIRTHDAY");
        }
        // When featured, the same featured row is used; otherwise the subcategory grid opened by
        // the extra click.
        RecyclerView designs = featured ? row : root.findViewById(R.id.browse_subcategory_invitations_recyclerview);
        waitFor(() -> designs.findViewHolderForAdapterPosition(0) != null);
        designs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity preview = open(next(root));
        // Personalize is pressed only after the preview's progress view is hidden.
        waitFor(() -> preview.findViewById(R.id.in_view_progress).getVisibility() == View.GONE);
        preview.findViewById(R.id.preview_button_personalize).performClick();
        return preview;
    }
}
