package com.gartetro.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gartetro.api.model.PBAnnouncement;
import com.gartetro.api.model.PBCoHost;
import com.gartetro.api.model.PBEvent;
import com.gartetro.api.model.PBEventCoHosts;
import com.gartetro.api.model.PBEventFund;
import com.gartetro.api.model.PBEventPolls;
import com.gartetro.api.model.PBEventRegistry;
import com.gartetro.api.model.PBEventSettings;
import com.gartetro.api.model.PBGiftRegistry;
import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBMessage;
import com.gartetro.api.model.PBMessageThread;
import com.gartetro.api.model.PBPollAnswer;
import com.gartetro.api.model.PBPollQuestion;
import com.gartetro.api.model.PBPotluck;
import com.gartetro.api.model.PBPotluckCategory;
import com.gartetro.api.model.PBPotluckClaims;
import com.gartetro.api.model.PBPotluckItem;
import com.gartetro.api.responses.PBAPIInvitesCreationResponse;
import com.gartetro.testing.ServerTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class EventOptionRoutesTest extends ServerTest {

    private PBEvent newEvent() throws Exception {
        signUp("host@example.com");
        PBEvent event = new PBEvent();
        event.title = "Picnic";
        api.createEvent(event);
        return (PBEvent) await("com.pb_create_event_request_succeeded").notificationObject;
    }

    private PBInvite addGuest(PBEvent event, String name) throws Exception {
        PBInvite invite = new PBInvite();
        invite.name = name;
        invite.email = name.toLowerCase() + "@example.com";
        api.createInvites(event.key, Collections.singletonList(invite));
        return ((PBAPIInvitesCreationResponse) await("com.pb_create_invites_request_succeeded").notificationObject).invites.get(0);
    }

    private void makeMember() {
        for (JsonObject user : server.state.users.values()) {
            user.addProperty("membership_level", "premium");
        }
    }

    @Test
    public void settingsAreReadAndUpdated() throws Exception {
        PBEvent event = newEvent();
        api.getSettingsForEvent(event.key);
        PBEventSettings settings = (PBEventSettings) await("com.pb_event_settings_succeeded").notificationObject;
        assertTrue(settings.getAllowMessaging());
        assertNull(settings.getGuestListCap());

        settings.setGuestListCap(40);
        settings.setEmailSubject("Come along");
        api.updateSettingsForEvent(event.key, settings);
        assertEquals(Integer.valueOf(40), ((PBEventSettings) await("com.pb_event_settings_update_succeeded").notificationObject).getGuestListCap());
        api.getSettingsForEvent(event.key);
        assertEquals("Come along", ((PBEventSettings) await("com.pb_event_settings_succeeded").notificationObject).getEmailSubject());

        api.getSettingsForEvent("nokey");
        await("com.pb_event_settings_failed");
    }

    @Test
    public void giftRegistriesAreAddedAndRemoved() throws Exception {
        PBEvent event = newEvent();
        api.createGiftRegistry(event.key, new PBGiftRegistry("not a link"));
        await("com.pb_create_gift_registry_failed");

        api.createGiftRegistry(event.key, new PBGiftRegistry("https://registry.example/list/7"));
        PBGiftRegistry made = ((PBEventRegistry) await("com.pb_create_gift_registry_succeeded").notificationObject).registries.get(0);
        api.createGiftRegistry(event.key, new PBGiftRegistry("https://shop.example/r/2"));
        await("com.pb_create_gift_registry_succeeded");
        api.destroyGiftRegistry(event.key, made);
        assertEquals(made.getUrl(), ((PBGiftRegistry) await("com.pb_destroy_gift_registry_succeeded").notificationObject).getUrl());
        api.destroyGiftRegistry(event.key, made);
        await("com.pb_destroy_gift_registry_failed");
        api.getGiftRegistries(event.key);
        assertEquals(1, ((PBEventRegistry) await("com.pb_get_gift_registries_succeeded").notificationObject).registries.size());

        api.destroyAllGiftRegistries(event.key);
        await("com.pb_destroy_all_gift_registries_succeeded");
        api.getGiftRegistries(event.key);
        assertTrue(((PBEventRegistry) await("com.pb_get_gift_registries_succeeded").notificationObject).registries.isEmpty());
    }

    @Test
    public void coHostsNeedAMembership() throws Exception {
        PBEvent event = newEvent();
        api.createCoHost(event.key, new PBCoHost("friend@example.com"));
        await("com.pb_create_cohost_request_failed");

        makeMember();
        api.createCoHost(event.key, new PBCoHost("friend@example.com"));
        PBCoHost coHost = (PBCoHost) await("com.pb_create_cohost_request_succeeded").notificationObject;
        assertEquals("Invitation", coHost.type);
        api.createCoHost(event.key, new PBCoHost("friend@example.com"));
        await("com.pb_create_cohost_request_failed");
        api.createCoHost(event.key, new PBCoHost("other@example.com"));
        await("com.pb_create_cohost_request_succeeded");

        api.deleteCoHost(event.key, coHost);
        assertEquals(coHost, await("com.pb_delete_cohost_request_succeeded").notificationObject);
        api.getCoHostsForEvent(event.key);
        List<PBCoHost> left = ((PBEventCoHosts) await("com.pb_get_cohosts_request_succeeded").notificationObject).coHosts;
        assertEquals("other@example.com", left.get(0).email);
        api.deleteAllCoHosts(event.key);
        await("com.pb_delete_all_cohosts_request_succeeded");
        api.getCoHostsForEvent(event.key);
        assertTrue(((PBEventCoHosts) await("com.pb_get_cohosts_request_succeeded").notificationObject).coHosts.isEmpty());
    }

    @Test
    public void fundIsCreatedOnceThenUpdated() throws Exception {
        PBEvent event = newEvent();
        api.getEventFund(event.key);
        await("com.pb_get_event_fund_request_failed");

        PBEventFund fund = new PBEventFund(true, "pay@example.com", "For the band", 10, 500, true, false);
        api.createEventFund(event.key, fund);
        assertEquals(Integer.valueOf(500), ((PBEventFund) await("com.pb_create_event_fund_request_succeeded").notificationObject).getGoal());
        api.createEventFund(event.key, fund);
        await("com.pb_create_event_fund_request_failed");

        fund.setGoal(800);
        api.updateEventFund(event.key, fund);
        await("com.pb_update_event_fund_request_succeeded");
        api.getEventFund(event.key);
        assertEquals(Integer.valueOf(800), ((PBEventFund) await("com.pb_get_event_fund_request_succeeded").notificationObject).getGoal());
        api.getSettingsForEvent(event.key);
        assertTrue(((PBEventSettings) await("com.pb_event_settings_succeeded").notificationObject).getHasActiveFund());
    }

    @Test
    public void pollResultsCountGuestsAnswers() throws Exception {
        PBEvent event = newEvent();
        PBInvite guest = addGuest(event, "Ann");
        makeMember();
        PBPollQuestion question = new PBPollQuestion("Which day?");
        question.getPollAnswersAttributes().add(new PBPollAnswer("Saturday"));
        api.createPollQuestion(event.key, question);
        await("com.pb_create_poll_question_request_failed");

        question.getPollAnswersAttributes().add(new PBPollAnswer("Sunday"));
        api.createPollQuestion(event.key, question);
        PBPollQuestion made = (PBPollQuestion) await("com.pb_create_poll_question_request_succeeded").notificationObject;
        // Guests answer on the web, outside the app: record Ann's choice of Sunday.
        JsonArray chosen = new JsonArray();
        chosen.add(made.getPollAnswersAttributes().get(1).getId());
        EventRoutes.events(server.state).invites.get(event.key).get(0).add("poll_answer_ids", chosen);

        api.getPollQuestionsWithResultsForEvent(event.key);
        PBPollQuestion result = ((PBEventPolls) await("com.pb_get_poll_questions_request_succeeded").notificationObject).pollQuestions.get(0);
        assertTrue(result.getPollAnswersAttributes().get(0).getInviteKeys().isEmpty());
        assertEquals(guest.key, result.getPollAnswersAttributes().get(1).getInviteKeys().get(0));

        api.createPollQuestion(event.key, question);
        await("com.pb_create_poll_question_request_succeeded");
        api.deletePollQuestion(event.key, made);
        await("com.pb_delete_poll_question_request_succeeded");
        api.getPollQuestionsForEvent(event.key);
        assertEquals(1, ((PBEventPolls) await("com.pb_get_poll_questions_request_succeeded").notificationObject).pollQuestions.size());
        api.deleteAllPollQuestions(event.key);
        await("com.pb_delete_all_poll_questions_succeeded");
        api.getPollQuestionsForEvent(event.key);
        assertTrue(((PBEventPolls) await("com.pb_get_poll_questions_request_succeeded").notificationObject).pollQuestions.isEmpty());
    }

    @Test
    public void potluckItemsAreClaimed() throws Exception {
        allowPatch();
        PBEvent event = newEvent();
        PBInvite guest = addGuest(event, "Bob");
        api.showPotluckItems(event.key);
        await("com.pb_show_potluck_failure");

        api.createPotluck(event.key);
        await("com.pb_event_settings_create_potluck_succeeded");
        api.updatePotluck("Bring a dish", true, event.key);
        assertTrue(((PBPotluck) await("com.pb_update_potluck_success").notificationObject).getGuestCanAddItems());
        api.createPotluckCategory(event.key, "Mains");
        PBPotluckCategory category = (PBPotluckCategory) await("com.pb_create_potluck_category_success").notificationObject;
        api.createPotluckItem(event.key, category.getId(), null);
        @SuppressWarnings("unchecked")
        PBPotluckItem item = ((List<PBPotluckItem>) await("com.pb_create_potluck_item_success").notificationObject).get(0);

        item.setTitle("Lasagna");
        item.setQuantityRequested(2);
        List<PBPotluckClaims> claims = new ArrayList<>();
        claims.add(new PBPotluckClaims(null, item.getId(), 3, guest.key));
        item.setClaims(claims);
        api.updatePotluckItem(event.key, category.getId(), item);
        assertEquals("More has been claimed than the quantity requested", await("com.pb_update_potluck_item_failure").notificationObject);
        claims.get(0).setQuantity(2);
        api.updatePotluckItem(event.key, category.getId(), item);
        PBPotluckItem updated = (PBPotluckItem) await("com.pb_update_potluck_item_success").notificationObject;
        assertEquals(guest.key, updated.getClaims().get(0).getInviteKey());

        api.showPotluckItems(event.key);
        PBPotluck potluck = (PBPotluck) await("com.pb_show_potluck_success").notificationObject;
        assertEquals("Lasagna", potluck.getCategories().get(0).getItems().get(0).getTitle());
        api.deletePotluckItem(event.key, category.getId(), item.getId());
        await("com.pb_delete_potluck_item_success");
        api.removePotluckCategory(event.key, category.getId());
        await("com.pb_delete_potluck_category_success");
        api.removePotluck(event.key);
        await("com.pb_event_settings_remove_potluck_succeeded");
        api.removePotluck(event.key);
        await("com.pb_event_settings_remove_potluck_failed");
    }

    @Test
    public void messageBoardCommentsArePostedAndDeleted() throws Exception {
        PBEvent event = newEvent();
        api.createMessageBoardCommentforEvent(event, "Host", "");
        await("com.pb_message_board_create_failed");
        api.createMessageBoardCommentforEvent(event, "Host", "See you there");
        PBMessage comment = (PBMessage) await("com.pb_message_board_create_succeeded").notificationObject;

        api.getMessageBoardCommentsForEvent(event.key);
        @SuppressWarnings("unchecked")
        List<PBMessage> comments = (List<PBMessage>) await("com.pb_message_board_request_succeeded").notificationObject;
        assertEquals("See you there", comments.get(0).comment);
        api.deleteMessageBoardCommentForEvent(event, comment);
        assertEquals(comment.id, await("com.pb_message_board_delete_succeeded").meta);
        api.deleteMessageBoardCommentForEvent(event, comment);
        await("com.pb_message_board_delete_failed");
    }

    @Test
    public void privateMessagesGoToAGuest() throws Exception {
        PBEvent event = newEvent();
        PBInvite guest = addGuest(event, "Cy");
        api.createMessageThread(event.key, "nobody", "Hello");
        await("com.pb_messaging_create_thread_failed");

        api.createMessageThread(event.key, guest.key, "Hello");
        PBMessageThread thread = (PBMessageThread) await("com.pb_messaging_create_thread_succeeded").notificationObject;
        assertEquals(guest.key, thread.getInviteKey());
        api.addMessageToThread(event.key, thread.getKey(), "Parking is at the back");
        assertEquals(2, ((PBMessageThread) await("com.pb_messaging_add_to_thread_succeeded").notificationObject).getMessages().size());
        api.getMessageThread(event.key, thread.getKey());
        assertEquals("Parking is at the back", ((PBMessageThread) await("com.pb_messaging_get_thread_succeeded").notificationObject).getLastMessage().getText());
        api.getMessageThreadsForEvent(event.key);
        assertEquals(1, ((List<?>) await("com.pb_messaging_event_thread_succeeded").notificationObject).size());
        api.getMessageThread(event.key, "nothread");
        await("com.pb_messaging_get_thread_failed");
    }

    @Test
    public void announcementsAreMadeForAnRsvpGroup() throws Exception {
        PBEvent event = newEvent();
        api.createAnnouncement(new PBAnnouncement("Bring chairs", PBAnnouncement.RSVPGROUP.YES), event.key);
        PBAnnouncement made = (PBAnnouncement) await("com.pb_create_announcement_for_event_succeeded").notificationObject;
        assertEquals(PBAnnouncement.RSVPGROUP.YES, made.getRsvpGroup());
        assertFalse(made.getCreatedAt().isEmpty());

        api.getAnnouncementsForEvent(event.key);
        @SuppressWarnings("unchecked")
        List<PBAnnouncement> list = (List<PBAnnouncement>) await("com.pb_get_announcements_for_event_succeeded").notificationObject;
        assertEquals("Bring chairs", list.get(0).getMessage());
        api.deleteAnnouncement(event.key, made.getId());
        await("com.pb_delete_announcement_for_event_failed_succeeded");
        api.deleteAnnouncement(event.key, made.getId());
        await("com.pb_delete_announcement_for_event_failed");
    }
}
