package com.gartetro.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gartetro.api.model.PBCard;
import com.gartetro.api.model.PBCardDashboardItem;
import com.gartetro.api.model.PBCardDeliveryInfo;
import com.gartetro.api.model.PBCardScheduleDeliveryInfo;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBSMSInviteDelivery;
import com.gartetro.api.responses.PBAPICardDesignRenderStatus;
import com.gartetro.api.responses.PBAPICardScheduleResponse;
import com.gartetro.api.responses.PBAPIInvitesCreationResponse;
import com.gartetro.testing.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class CardRoutesTest extends ServerTest {

    /** A saved card of the catalogue's free design 201 (or extra design 202). */
    private PBCard create(boolean extra) throws InterruptedException {
        api.newCard(extra ? "202" : "201", extra ? "2021" : "2011", "511");
        PBCard fresh = (PBCard) await("com.pb_new_card_success").notificationObject;
        assertFalse(fresh.getPersisted());
        fresh.setCardText("Happy birthday");
        api.createCard(fresh);
        return (PBCard) await("com.pb_create_new_card_success").notificationObject;
    }

    private PBInvite invite(String name, String email) {
        PBInvite invite = new PBInvite();
        invite.name = name;
        invite.email = email;
        return invite;
    }

    private List<PBInvite> addRecipients(PBCard card, PBInvite... invites) throws InterruptedException {
        api.createCardRecipients(card.getKey(), Arrays.asList(invites));
        return ((PBAPIInvitesCreationResponse) await("com.pb_create_card_recipients_success").notificationObject).invites;
    }

    private PBCardDeliveryInfo info() {
        return new PBCardDeliveryInfo("A card for you", false, false, "phone", "android");
    }

    @Test
    public void createGetUpdateCopyDelete() throws Exception {
        signUp("ann@example.com");
        api.newCard("999", "1", "511");
        await("com.pb_new_card_failure");

        PBCard card = create(false);
        assertTrue(card.getPersisted());
        assertEquals(card.getKey(), card.getDesignContent().getEcardKey());
        card.setCardMessage("See you soon");
        api.updateCard(card);
        assertEquals("See you soon", ((PBCard) await("com.pb_update_card_success").notificationObject).getCardMessage());

        api.getCard(card.getKey());
        PBCard got = (PBCard) await("com.pb_get_card_success").notificationObject;
        assertEquals("Happy birthday", got.getCardText());
        assertEquals("201", got.getDesignContent().getPackageId());

        api.checkCardDesignStatus(card.getKey());
        PBAPICardDesignRenderStatus status = (PBAPICardDesignRenderStatus) await("com.pb_get_card_design_status_success").notificationObject;
        assertEquals(PBAPICardDesignRenderStatus.RenderState.ready, status.state);
        assertTrue(status.getDesignContent().getFrontImageUrl().startsWith(server.address()));

        api.copyCard(card.getKey());
        PBCard copy = (PBCard) await("com.pb_copy_card_success").notificationObject;
        assertEquals("See you soon", copy.getCardMessage());
        assertFalse(card.getKey().equals(copy.getKey()));

        api.destroyCard(card.getKey());
        assertNotNull(((PBCard) await("com.pb_destroy_ecard_success").notificationObject).getDeletedAt());
        api.getCard(card.getKey());
        await("com.pb_get_card_failure");

        signUp("bob@example.com");
        api.getCard(copy.getKey());
        await("com.pb_get_card_failure");
    }

    @Test
    public void recipientsAreAddedUpdatedAndDeleted() throws Exception {
        signUp("ann@example.com");
        PBCard card = create(false);
        PBInvite phone = invite("Cy", null);
        phone.smsInviteDeliveryAttributes = new PBSMSInviteDelivery();
        phone.smsInviteDeliveryAttributes.sms = "555-123-4567";
        phone.smsInviteDeliveryAttributes.active = true;
        List<PBInvite> made = addRecipients(card, invite("Bob", "bob@example.com"), phone, invite("Bad", "not-an-address"));
        assertEquals(3, made.size());
        assertNull(made.get(0).errorMessage);
        assertEquals("Invalid email address", made.get(2).errorMessage);

        PBInvite bob = made.get(0);
        bob.name = "Robert";
        api.updateCardRecipient(card.getKey(), bob);
        assertEquals("Robert", ((PBInvite) await("com.pb_update_card_recipient_request_succeeded").notificationObject).name);
        bob.email = "still-bad";
        api.updateCardRecipient(card.getKey(), bob);
        await("com.pb_update_card_recipient_request_failed");

        api.deleteCardRecipient(card.getKey(), made.get(1).key);
        assertEquals(made.get(1).key, await("com.pb_destroy_card_recipient_success").meta);
        api.deleteCardRecipient(card.getKey(), made.get(1).key);
        await("com.pb_destroy_card_recipient_failure");

        api.getCardRecipients(card.getKey());
        @SuppressWarnings("unchecked")
        List<PBInvite> left = (List<PBInvite>) await("com.pb_get_card_recipients_success").notificationObject;
        assertEquals(1, left.size());
        assertEquals("Robert", left.get(0).name);
    }

    @Test
    public void deliverAndResend() throws Exception {
        signUp("ann@example.com");
        PBCard card = create(false);
        api.postCardDeliveryPrecheck(info(), card.getKey());
        await("com.pb_card_precheck_failure");
        api.createCardDelivery(info(), card.getKey());
        await("com.pb_card_delivery_failure");
        api.resendEcard(card.getKey(), PBCard.Group.all);
        await("com.pb_resend_ecard_failure");

        addRecipients(card, invite("Bob", "bob@example.com"));
        api.postCardDeliveryPrecheck(info(), card.getKey());
        await("com.pb_card_precheck_success");
        api.createCardDelivery(info(), card.getKey());
        await("com.pb_card_delivery_success");
        api.getCard(card.getKey());
        PBCard sent = (PBCard) await("com.pb_get_card_success").notificationObject;
        assertNotNull(sent.getSentAt());
        assertTrue(sent.getInvites().get(0).sent);

        api.resendEcard(card.getKey(), PBCard.Group.unviewed);
        assertEquals(card.getKey(), ((PBCard) await("com.pb_resend_ecard_success").notificationObject).getKey());
    }

    @Test
    public void extraCardNeedsMembership() throws Exception {
        signUp("ann@example.com");
        PBCard card = create(true);
        addRecipients(card, invite("Bob", "bob@example.com"));
        api.postCardDeliveryPrecheck(info(), card.getKey());
        await("com.pb_card_precheck_failure");

        for (JsonObject user : server.state.users.values()) {
            user.addProperty("membership_level", "extra");
        }
        api.postCardDeliveryPrecheck(info(), card.getKey());
        await("com.pb_card_precheck_success");
    }

    @Test
    public void scheduleDelivery() throws Exception {
        signUp("ann@example.com");
        PBCard card = create(false);
        addRecipients(card, invite("Bob", "bob@example.com"));
        api.postScheduledCardDeliveryPrecheck(new PBCardScheduleDeliveryInfo(info(), "2020/01/01", 600, "Berlin"), card.getKey());
        await("com.pb_scheduled_card_precheck_failure");

        PBCardScheduleDeliveryInfo later = new PBCardScheduleDeliveryInfo(info(), "2040/06/01", 870, "Eastern Time (US & Canada)");
        api.postScheduledCardDeliveryPrecheck(later, card.getKey());
        await("com.pb_scheduled_card_precheck_success");
        api.createScheduledCardDelivery(later, card.getKey());
        PBAPICardScheduleResponse response = (PBAPICardScheduleResponse) await("com.pb_scheduled_card_success").notificationObject;
        assertEquals("Friday, June 1, 2040 at 2:30 PM", response.getScheduledTime());
        assertEquals("2040-06-01T18:30:00.000+0000", response.getScheduledTimeUTC());

        api.getCardDashboardItems();
        @SuppressWarnings("unchecked")
        PBCardDashboardItem item = ((List<PBCardDashboardItem>) await("com.pb_get_card_dashboard_success").notificationObject).get(0);
        assertEquals(PBCardDashboardItem.State.scheduled, item.getState());
        assertEquals(response.getScheduledTimeUTC(), item.getDeliverAt());
    }

    @Test
    public void dashboardShowsSentAndReceived() throws Exception {
        signUp("ann@example.com");
        PBCard card = create(false);
        addRecipients(card, invite("Bob", "bob@example.com"));
        api.createCardDelivery(info(), card.getKey());
        await("com.pb_card_delivery_success");

        signUp("bob@example.com");
        api.getCardDashboardItems();
        @SuppressWarnings("unchecked")
        List<PBCardDashboardItem> items = (List<PBCardDashboardItem>) await("com.pb_get_card_dashboard_success").notificationObject;
        assertEquals(1, items.size());
        assertEquals(PBCardDashboardItem.Kind.recipient, items.get(0).getKind());
        assertEquals(card.getKey(), items.get(0).getKey());
        assertEquals("Test User", items.get(0).getSenderName());

        api.session = null;
        api.getCardDashboardItems();
        await("com.pb_get_card_dashboard_failure");
    }
}
