package com.gartetro.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gartetro.api.model.PBContact;
import com.gartetro.api.model.PBDashboardItem;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBInviteDesignContent;
import com.gartetro.api.responses.PBAPIDesignRenderStatusResponse;
import com.gartetro.api.responses.PBAPIInviteFamilyResponse;
import com.gartetro.api.responses.PBAPIInvitesCreationResponse;
import com.gartetro.api.responses.PBAPIResendInvitationsResponse;
import com.gartetro.api.responses.PBAPISendInvitationsResponse;
import com.gartetro.api.responses.PBAPISendMessageResponse;
import com.gartetro.testing.ServerTest;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

public class EventRoutesTest extends ServerTest {

    private PBEvent create(String title) throws InterruptedException {
        PBEvent event = new PBEvent();
        event.title = title;
        event.eventDate = new GregorianCalendar(2031, 5, 1).getTime();
        api.createEvent(event);
        return (PBEvent) await("com.pb_create_event_request_succeeded").notificationObject;
    }

    private PBInvite invite(String name, String email) {
        PBInvite invite = new PBInvite();
        invite.name = name;
        invite.email = email;
        return invite;
    }

    private List<PBInvite> addGuests(PBEvent event, PBInvite... invites) throws InterruptedException {
        api.createInvites(event.key, Arrays.asList(invites));
        return ((PBAPIInvitesCreationResponse) await("com.pb_create_invites_request_succeeded").notificationObject).invites;
    }

    @SuppressWarnings("unchecked")
    private List<PBInvite> guests(PBEvent event) throws InterruptedException {
        api.getInvitesForEvent(event.key);
        return (List<PBInvite>) await("com.pb_event_invites_request_succeeded").notificationObject;
    }

    /** An event with one guest, invited. */
    private PBEvent sentEvent() throws InterruptedException {
        signUp("host@example.com");
        PBEvent event = create("Picnic");
        addGuests(event, invite("Bob", "bob@example.com"));
        api.sendInvitationsForEvent(event.key);
        await("com.pb.send_invitations_succeeded");
        return event;
    }

    @Test
    public void createGetUpdateDelete() throws Exception {
        signUp("host@example.com");
        PBEvent event = create("Picnic");
        assertTrue(event.persisted);
        assertNotNull(event.key);

        event.title = "Picnic at noon";
        api.updateEvent(event);
        assertEquals("Picnic at noon", ((PBEvent) await("com.pb_update_event_request_succeeded").notificationObject).title);

        api.getEvent(event.key);
        PBEvent got = (PBEvent) await("com.pb_event_request_succeeded").notificationObject;
        assertEquals("Picnic at noon", got.title);
        assertEquals(event.eventDate, got.eventDate);

        api.deleteEvent(event.key);
        assertEquals(event.key, ((PBEvent) await("com.pb_delete_event_request_succeeded").notificationObject).key);
        api.getEvent(event.key);
        await("com.pb_event_request_failed");
    }

    @Test
    public void unknownOrOthersEventFails() throws Exception {
        signUp("host@example.com");
        PBEvent event = create("Picnic");
        api.getInvitesForEvent("nope");
        await("com.pb_event_invites_request_failed");

        signUp("other@example.com");
        api.editEvent(event.key);
        await("com.pb_edit_event_request_failed");
    }

    @Test
    public void newAndEditWithDesign() throws Exception {
        signUp("host@example.com");
        api.newEvent("11", "nope", null);
        await("com.pb_new_event_request_failed");
        api.newEvent("11", "101", "1012");
        PBEvent fresh = (PBEvent) await("com.pb_new_event_request_succeeded").notificationObject;
        assertFalse(fresh.persisted);
        assertEquals("1012", fresh.designContent.designImageId);

        fresh.title = "Balloons";
        api.createEvent(fresh);
        PBEvent event = (PBEvent) await("com.pb_create_event_request_succeeded").notificationObject;
        assertEquals("101", event.designContent.parentDesignId);
        api.checkDesignRenderStatusForEvent(event.key);
        PBAPIDesignRenderStatusResponse status = (PBAPIDesignRenderStatusResponse) await("com.pb_check_design_render_status_succeeded").notificationObject;
        assertEquals("success", status.state);
        assertTrue(status.designContent.previewUrl.endsWith("template-1012.png"));
        api.shareEvent(event.key);
        assertTrue(((PBEvent) await("com.pb_share_event_request_succeeded").notificationObject).converted);

        api.editEvent(event.key, "12", "103", "1032");
        PBEvent edited = (PBEvent) await("com.pb_edit_event_request_succeeded").notificationObject;
        assertEquals("Balloons", edited.title);
        assertEquals("plus", edited.designContent.level);
    }

    @Test
    public void copyHonoursFlags() throws Exception {
        signUp("host@example.com");
        PBEvent event = create("Picnic");
        addGuests(event, invite("Bob", "bob@example.com"), invite("Ann", "ann@example.com"));
        api.createPotluck(event.key);
        await("com.pb_event_settings_create_potluck_succeeded");

        api.copyEvent(event.key, "Picnic again", true, false, true);
        PBEvent copy = (PBEvent) await("com.pb_copy_event_request_succeeded").notificationObject;
        assertEquals("Picnic again", copy.title);
        assertFalse(copy.key.equals(event.key));
        assertEquals(2, guests(copy).size());
        assertFalse(guests(copy).get(0).sent);
        api.showPotluckItems(copy.key);
        await("com.pb_show_potluck_success");

        api.copyEvent(event.key, "Alone", false, true, false);
        copy = (PBEvent) await("com.pb_copy_event_request_succeeded").notificationObject;
        assertEquals(0, guests(copy).size());
        api.showPotluckItems(copy.key);
        await("com.pb_show_potluck_failure");
    }

    @Test
    public void cancelAndTellGuests() throws Exception {
        PBEvent event = sentEvent();
        api.cancelEvent(event.key);
        assertTrue(((PBEvent) await("com.pb_cancel_event_request_succeeded").notificationObject).cancelled);

        api.sendCancellationMessageForEvent(event, "Sorry, it rained.", false);
        PBAPISendMessageResponse response = (PBAPISendMessageResponse) await("com.pb_send_cancellation_message_succeeded").notificationObject;
        assertNull(response.error);
        assertEquals("Picnic is cancelled", EventRoutes.events(server.state).messages.get(event.key).get(0).get("message_subject").getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void dashboardAndContacts() throws Exception {
        PBEvent event = sentEvent();
        create("Later");
        api.getDashboardItemsForUser();
        List<PBDashboardItem> items = (List<PBDashboardItem>) await("com.pb.user_dashboard_items_request_succeeded").notificationObject;
        assertEquals(2, items.size());
        assertTrue(items.get(0).isHost());
        assertEquals(1, (int) items.get(0).sentInvitesCount);
        assertTrue(items.get(1).isDraft());
        api.getContactsForUser();
        List<PBContact> contacts = (List<PBContact>) await("com.pb.user_contacts_request_succeeded").notificationObject;
        assertEquals("bob@example.com", contacts.get(0).email);

        signUp("bob@example.com");
        api.getDashboardItemsForUser();
        items = (List<PBDashboardItem>) await("com.pb.user_dashboard_items_request_succeeded").notificationObject;
        assertEquals(1, items.size());
        assertTrue(items.get(0).isGuest());
        assertEquals(event.key, items.get(0).eventKey);
        assertEquals("Please RSVP", items.get(0).statusText);
    }

    @Test
    public void invitesCreateListUpdateDelete() throws Exception {
        signUp("host@example.com");
        PBEvent event = create("Picnic");
        PBInvite family = invite("Bob", "bob@example.com");
        family.familyKey = "smiths";
        family.familyName = "The Smiths";
        List<PBInvite> made = addGuests(event, family, invite("Ann", "ann@example.com"), invite("Bad", "not-an-address"));
        assertEquals(3, made.size());
        assertNull(made.get(0).errorMessage);
        assertNotNull(made.get(2).errorMessage);
        assertEquals(2, guests(event).size());

        PBInvite bob = made.get(0);
        bob.rsvp = PBInvite.Rsvp.YES;
        bob.name = "Bobby";
        api.updateInvite(event.key, bob);
        PBInvite updated = (PBInvite) await("com.pb_update_invite_request_succeeded").notificationObject;
        assertEquals("Bobby", updated.name);
        assertEquals(PBInvite.Rsvp.YES, updated.rsvp);

        api.getInvitationFamilies(event.key, true);
        PBAPIInviteFamilyResponse families = (PBAPIInviteFamilyResponse) await("com.pb.invitation_families_request_succeeded").notificationObject;
        assertEquals("The Smiths", families.inviteFamilies.get("smiths").name);

        api.destroyInvite(event.key, bob.key);
        assertEquals(bob.key, await("com.pb_destroy_invite_request_succeeded").meta);
        assertEquals(1, guests(event).size());
    }

    @Test
    public void sendInvitations() throws Exception {
        signUp("host@example.com");
        PBEvent event = create("Picnic");
        api.sendInvitationsForEvent(event.key);
        JSONObject failure = (JSONObject) await("com.pb_send_invitations_failed").notificationObject;
        assertEquals(1, failure.getJSONArray("errors").length());

        addGuests(event, invite("Bob", "bob@example.com"));
        api.sendInvitationsForEvent(event.key);
        PBAPISendInvitationsResponse response = (PBAPISendInvitationsResponse) await("com.pb.send_invitations_succeeded").notificationObject;
        assertTrue(response.event.converted);
        assertTrue(response.errors.isEmpty());
        assertTrue(guests(event).get(0).sent);

        // A Plus design needs a membership.
        event.designContent = new PBInviteDesignContent();
        event.designContent.level = "plus";
        event.designContent.design = "{}";
        api.updateEvent(event);
        await("com.pb_update_event_request_succeeded");
        addGuests(event, invite("Ann", "ann@example.com"));
        api.sendInvitationsForEvent(event.key);
        assertTrue(((JSONObject) await("com.pb_send_invitations_failed").notificationObject).has("errors"));
    }

    @Test
    public void resend() throws Exception {
        PBEvent event = sentEvent();
        api.resendInvitationsForEvent(event.key, new ArrayList<>(Collections.singletonList("never_responded")));
        PBAPIResendInvitationsResponse response = (PBAPIResendInvitationsResponse) await("com.pb_resend_invitation_request_succeeded").notificationObject;
        assertNull(response.errors);
        assertNotNull(response.message);

        api.resendInviteForEvent(event.key, "nope");
        assertNotNull(((PBAPIResendInvitationsResponse) await("com.pb_resend_invitation_request_succeeded").notificationObject).errors);
    }

    @Test
    public void sendMessage() throws Exception {
        PBEvent event = sentEvent();
        String bob = guests(event).get(0).key;
        api.sendMessageForEvent(event.key, "Parking", "Park behind the hall.", bob);
        assertNull(((PBAPISendMessageResponse) await("com.pb_send_message_request_succeeded").notificationObject).error);
        JsonObject sent = EventRoutes.events(server.state).messages.get(event.key).get(0);
        assertEquals(bob, sent.getAsJsonArray("invite_keys").get(0).getAsString());

        api.sendMessagesForEvent(event.key, "Hi", "Yes-sayers only", Collections.singletonList("yes"));
        assertNotNull(((PBAPISendMessageResponse) await("com.pb_send_message_request_succeeded").notificationObject).error);
    }
}
