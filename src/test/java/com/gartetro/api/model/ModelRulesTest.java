/*
 * Checks model rules as plain JVM tests under Robolectric, which supplies the Android org.json
 * classes. One test walks the membership levels through PBUser's upgrade and extra-card
 * predicates; the others parse fixed JSON through the models' factory methods and check the
 * fields, a card's serialized recipients, the time-zone table lookup and the contact name
 * comparator. Each test builds its own objects, so nothing is shared between them.
 */
package com.gartetro.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gartetro.api.PBTimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The membership rules, and parsing the server's JSON as the API code does. */
@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    /**
     * Sets only the membership level, so the predicates are judged on that field alone; null means
     * no level at all.
     */
    private static PBUser user(PBMembershipLevel level) {
        PBUser user = new PBUser();
        user.membershipLevel = level;
        return user;
    }

    @Test
    public void membershipDecidesUpgradesAndExtraCards() {
        // With no level every upgrade is open but extra cards are not.
        PBUser none = user(null);
        assertFalse(none.hasMembership());
        assertTrue(none.canUpgradeToPlus() && none.canUpgradeToPremium() && none.canUpgradeToPlatinum());
        assertFalse(none.canSendExtraCard());

        // EXTRA does not count as a membership for hasMembership, yet it allows extra cards and
        // cannot be bought again.
        PBUser extra = user(PBMembershipLevel.EXTRA);
        assertFalse(extra.hasMembership());
        assertTrue(extra.canSendExtraCard());
        assertFalse(extra.canUpgradeToExtra());

        PBUser plus = user(PBMembershipLevel.PLUS);
        assertTrue(plus.hasMembership());
        assertFalse(plus.canUpgradeToPlus());
        assertTrue(plus.canUpgradeToPremium() && plus.canUpgradeToPlatinum());

        // PLATINUM allows extra cards and offers no higher upgrade, while BASIC allows no extra
        // cards.
        PBUser platinum = user(PBMembershipLevel.PLATINUM);
        assertFalse(platinum.canUpgradeToPremium() || platinum.canUpgradeToPlatinum());
        assertTrue(platinum.canSendExtraCard());
        assertFalse(user(PBMembershipLevel.BASIC).canSendExtraCard());
    }

    @Test
    public void parsesUserEventAndInvite() throws Exception {
        PBUser user = PBUser.fromJSONObject(new JSONObject("{\"id\":7,\"email\":\"a@b.c\",\"firstname\":\"Ann\","
                + "\"lastname\":\"Lee\",\"birthday\":\"\",\"time_zone\":\"Eastern Time (US & Canada)\",\"membership_level\":\"premium\"}"));
        // id is compared as a double with zero delta, so the JSON 7 must come out exactly 7.0.
        assertEquals(7.0, user.id, 0);
        // The server's raw zone name is kept on the PBTimeZone as given.
        assertEquals("Eastern Time (US & Canada)", user.timeZone.timeZoneName);
        assertTrue(user.hasMembership());

        PBEvent event = PBEvent.fromJSONObject(new JSONObject("{\"key\":\"ev1\",\"title\":\"Party\","
                + "\"event_date\":\"2027-03-04\",\"end_date\":null,\"potluck_attributes\":{\"id\":3,\"message\":\"Bring food\"}}"));
        assertEquals("ev1", event.key);
        assertEquals("Party", event.title);
        // Date.getYear counts from 1900, so the 2027 date must give 127.
        assertEquals(2027 - 1900, event.eventDate.getYear());
        // A JSON null end_date parses to a null Date.
        assertNull(event.endDate);
        // The potluck message is taken from the nested potluck_attributes object.
        assertEquals("Bring food", event.potluckMessage);

        PBInvite invite = PBInvite.fromJSONObject(new JSONObject("{\"key\":\"i1\",\"name\":\"null\",\"email\":\"g@h.i\","
                + "\"rsvp\":\"yes\",\"sent\":true,\"sms\":\"5551234\"}"));
        // The literal text null in name is read as no name.
        assertNull(invite.name);
        assertEquals(PBInvite.Rsvp.YES, invite.rsvp);
        // With no age field in the JSON the group falls back to UNKNOWN.
        assertEquals(PBInvite.AgeGroup.UNKNOWN, invite.ageGroup);
        // The sms field lands in the invite's SMS delivery attributes.
        assertEquals("5551234", invite.smsInviteDeliveryAttributes.sms);
    }

    @Test
    public void unknownCategoryIconFallsBackToUnknown() throws Exception {
        PBInviteCategory category = PBInviteCategory.fromJSONObject(new JSONObject("{\"id\":\"5\",\"title\":\"Galas\","
                + "\"updated_at\":\"2027-01-02\",\"app_gallery_icon\":\"IcnSpaceship\"}"));
        // An icon name the enum does not know maps to UNKNOWN instead of failing the parse; a
        // known one maps by its serialized name.
        assertEquals(PBInviteCategoryIcon.UNKNOWN, category.appGalleryIcon);
        assertEquals(PBInviteCategoryIcon.AWARD, PBInviteCategoryIcon.fromSerialized("IcnAward"));
    }

    @Test
    public void cardSendsItsInvitesAsRecipients() throws Exception {
        PBCard card = PBCard.fromJsonObject(new JSONObject("{\"key\":\"c1\",\"invites\":"
                + "[{\"name\":\"Ann\",\"email\":\"ann@example.com\"},{\"name\":\"Bob\",\"email\":\"bob@example.com\"}]}"));
        // Serializes the card and parses the text back, so the check runs on real JSON; the
        // invites come out under recipients in their original order.
        JSONArray recipients = new JSONObject(card.toJsonObject().toString()).getJSONArray("recipients");
        assertEquals(2, recipients.length());
        assertEquals("ann@example.com", recipients.getJSONObject(0).getString("email"));
        assertEquals("Bob", recipients.getJSONObject(1).getString("name"));
    }

    @Test
    public void timeZoneLookupMatchesDisplayNames() {
        // The lookup accepts a full display name and returns an Integer index, 6 for US Eastern; a
        // bare name such as Samoa also matches, and an unknown name gives null.
        assertEquals(Integer.valueOf(6), PBTimeZone.IndexForTimeZoneName("(GMT-05:00) Eastern Time (US & Canada)"));
        assertEquals("(GMT+13:00) Samoa", PBTimeZone.timeZones[PBTimeZone.IndexForTimeZoneName("Samoa")].getDisplayName());
        assertNull(PBTimeZone.IndexForTimeZoneName("Atlantis"));
        assertEquals("Hawaii", PBTimeZone.timeZones[0].timeZoneName);
    }

    @Test
    public void contactsSortByNameWithNamelessOnesLast() {
        List<PBContact> contacts = new ArrayList<>();
        for (String name : new String[] {"Bob", null, "amy"}) {
            PBContact contact = new PBContact();
            contact.name = name;
            contacts.add(contact);
        }
        // The comparator puts the lowercase name before the capitalized one, which a
        // case-sensitive compare would not, and sorts the null name last.
        Collections.sort(contacts, PBContact.ContactNameComparator);
        assertEquals("amy", contacts.get(0).name);
        assertEquals("Bob", contacts.get(1).name);
        assertNull(contacts.get(2).name);
    }
}
