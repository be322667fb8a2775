/*
 * Covers what follows the guests screen: sharing the event link from its menu, saving a draft from
 * the guests or review screen, sending from review with the rating prompt and the post-send
 * screen, a send the server refuses, and the remove-ads offer that review opens once per event.
 * review() builds the common start: a new user's event with one guest, continued to review. It
 * keeps the event and the guests screen in fields, which later steps use to fetch invites, press
 * the guests screen's menu or continue button again, or delete a guest.
 */
package com.gartetro.jobs.guests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.gartetro.api.model.PBEvent;
import com.gartetro.app.addguests.AddGuestsActivity;
import com.gartetro.app.review.PostActionActivity;
import com.gartetro.app.review.ReviewAndSendActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.upsell.UpsellRemoveAdsActivity;
import com.gartetro.mobile.R;

import org.junit.Test;

/** Sharing the link, saving a draft, reviewing and sending, and the remove-ads offer on the way. */
public class SendTest extends GuestsTestBase {

    /**
     * Set by review() and used after it to fetch or delete the event's invites.
     */
    private PBEvent event;
    /**
     * The guests screen review() continued from. Tests press its menu and continue button again
     * later.
     */
    private AddGuestsActivity guests;

    /** A new user's event with a design (category 11) and one guest, continued from its guests screen to review. */
    private ReviewAndSendActivity review() throws InterruptedException {
        signUp("host@example.com");
        // Asks the API for a new event with a design. The returned event is given a title and then
        // created, so the stored event has both.
        api.newEvent("11", "101", "1012");
        PBEvent fresh = (PBEvent) await("com.pb_new_event_request_succeeded").notificationObject;
        fresh.title = "Picnic";
        api.createEvent(fresh);
        // The created event, now holding its key, replaces the one newEvent returned.
        event = (PBEvent) await("com.pb_create_event_request_succeeded").notificationObject;
        addGuests(event, "Bob", "bob@example.com");
        guests = openAddGuests(event);
        // With one unsent guest, continue starts review and send.
        guests.findViewById(R.id.button_add_guests_continue).performClick();
        return next(guests);
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void shareTheLinkInsteadOfSending() throws Exception {
        signUp("host@example.com");
        PBEvent event = create("Picnic");
        AddGuestsActivity screen = openAddGuests(event);
        // Choosing share first requests a share link, so the chooser is only started after that
        // broadcast.
        shadowOf(screen).clickMenuItem(R.id.share_event);
        await("com.pb_share_event_request_succeeded");

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent itself as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(event.sharingURL(), share.getStringExtra(Intent.EXTRA_TEXT));
        // The shared text ends with the event key after /parties/; for a key abc it ends in
        // /parties/abc.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/parties/" + event.key));

        // Shared with no guests: continue goes back to the event.
        screen.findViewById(R.id.button_add_guests_continue).performClick();
        // With no guests but a shared link, continue starts the root screen and passes the event's
        // key.
        Intent root = shadowOf(screen).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), root.getComponent().getClassName());
        assertEquals(event.key, root.getStringExtra("event_key"));
    }

    @Test
    public void saveAsDraftFromGuestsOrReview() throws Exception {
        ReviewAndSendActivity review = review();
        // Saving from the guests screen starts the root screen even though review was already
        // started from it.
        shadowOf(guests).clickMenuItem(R.id.save_draft);
        Intent fromGuests = shadowOf(guests).getNextStartedActivity();
        assertEquals(RootActivity.class.getName(), fromGuests.getComponent().getClassName());

        // Review opens the remove-ads offer on first showing. It is taken as the next screen and
        // left with back, so review is on top again.
        next(review); // the remove-ads offer
        review = back();
        shadowOf(review).clickMenuItem(R.id.save_draft);
        Intent fromReview = shadowOf(review).getNextStartedActivity();
        // Both saves pass the my-invites tab as arg_selected_item.
        assertEquals(R.id.menu_myinvites, fromGuests.getIntExtra("arg_selected_item", 0));
        assertEquals(R.id.menu_myinvites, fromReview.getIntExtra("arg_selected_item", 0));
        RootActivity root = open(fromReview);
        // Waits for the event list to load before checking that the event is marked as a draft.
        waitFor(() -> texts(root.getWindow().getDecorView()).contains("Picnic"));
        assertTrue(texts(root.getWindow().getDecorView()).contains("Draft"));
    }

    @Test
    public void reviewAndSendThenThePromotion() throws Exception {
        ReviewAndSendActivity review = review();
        // The offer opens on top of review, and back returns to review.
        UpsellRemoveAdsActivity offer = next(review);
        review = back();
        // Waits for the design render check before reading review's header and send button.
        await("com.pb_check_design_render_status_succeeded");
        assertEquals("Picnic", text(review, R.id.textView_review_and_send_header));
        // One guest gives the send label's quantity form for 1.
        assertEquals(review.getResources().getQuantityString(R.plurals.send_to_guests, 1, 1), text(review, R.id.button_review_send_invite));

        review.findViewById(R.id.button_review_send_invite).performClick();
        // idle shows the send confirmation before its positive button is pressed.
        idle();
        clickDialogButton(R.id.custom_dialog_positive_button);
        await("com.pb.send_invitations_succeeded");
        // After the send, the fetched guest is marked sent.
        assertTrue(guests(event).get(0).sent);

        // Published now: the app asks for a rating; skipping it leads to the promotion.
        assertTrue(dialogTexts().contains(review.getString(R.string.review_and_send_rate_message)));
        // The negative button skips the rating, and the post-send screen is started.
        clickDialogButton(R.id.custom_dialog_negative_button);
        PostActionActivity post = next(review);
        // The post-send screen loads its seasonal content before its image is tapped. The tap
        // starts an activity whose data is the expected page address.
        await("com.pb_seasonality_succeeded");
        post.findViewById(R.id.imageView_party_city).performClick();
        assertEquals("https://www.example.com/tableware", shadowOf(post).getNextStartedActivity().getDataString());
    }

    @Test
    public void sendingWithNoGuestsLeftShowsTheServersError() throws Exception {
        ReviewAndSendActivity review = review();
        next(review);
        review = back();
        // Another device removed the only guest meanwhile.
        api.destroyInvite(event.key, guests(event).get(0).key);
        await("com.pb_destroy_invite_request_succeeded");

        review.findViewById(R.id.button_review_send_invite).performClick();
        idle();
        clickDialogButton(R.id.custom_dialog_positive_button);
        // The send fails, and the server's message, ending in a newline, is shown as the dialog's
        // text.
        await("com.pb_send_invitations_failed");
        assertTrue(dialogTexts().contains("There are no guests to send the invitation to.\n"));
    }

    @Test
    public void removeAdsOfferShowsOncePerEvent() throws Exception {
        ReviewAndSendActivity review = review();
        // The first review of the event opens the offer.
        assertEquals(UpsellRemoveAdsActivity.class, next(review).getClass());
        back();
        // Two backs leave the offer and then review, returning to the guests screen.
        back();
        guests.findViewById(R.id.button_add_guests_continue).performClick();
        review = next(guests);
        // A second review of the same event starts nothing, because the offer was already shown
        // for it.
        assertNull(shadowOf(review).getNextStartedActivity());
    }
}
