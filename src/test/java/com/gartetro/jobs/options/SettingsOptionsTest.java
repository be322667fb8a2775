/*
 * Opens event-option screens from the options list, changes their controls, saves, and reads the
 * event settings back from the server to check what was stored. saved() is the shared tail of
 * those tests. It waits for the settings-update success event, runs the looper so the screen can
 * react, asserts that the screen finished, and returns fresh settings. The first test works the
 * other way: it saves settings through the API and checks the On/Off labels the list then shows.
 */
package com.gartetro.jobs.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.gartetro.api.model.PBEventSettings;
import com.gartetro.app.eventoptions.EventOptionsActivity;
import com.gartetro.mobile.R;

import org.junit.Test;

/** Event options 1-9: the list and the options each saved from its own screen. */
public class SettingsOptionsTest extends OptionsTestBase {

    /**
     * Call this only after a save was triggered. The idle lets the screen handle the success event
     * and finish before isFinishing is checked.
     */
    private PBEventSettings saved(Activity screen) throws Exception {
        await("com.pb_event_settings_update_succeeded");
        idle();
        assertTrue("the screen closes", screen.isFinishing());
        return settings();
    }

    @Test
    public void listShowsEachOptionOnOrOff() throws Exception {
        // Settings change on the server before the list opens, so its labels come from what it
        // loads. Cap 40 and age groups read On, messaging reads On without any change here, and
        // the untouched options read Off.
        PBEventSettings settings = settings();
        settings.setGuestListCap(40);
        settings.setAgeGroupsEnabled(true);
        save(settings);
        EventOptionsActivity options = openOptions();
        assertEquals("On", state(options, "Limit attendees"));
        assertEquals("On", state(options, "Track adults and children"));
        assertEquals("On", state(options, "Allow guests to message you"));
        assertEquals("Off", state(options, "Customize email to guests"));
        assertEquals("Off", state(options, "Show guest list"));
        assertEquals("Off", state(options, "Add a potluck"));
        assertEquals("Off", state(options, "Add a poll"));
    }

    @Test
    public void guestListIsShownToGuests() throws Exception {
        Activity screen = option("Show guest list");
        // Yes is turned on and who's-invited is picked while No is left alone, so the saved flags
        // are yes and who's-invited true, no false.
        tap(screen, R.id.activity_show_guest_yes_container);
        tap(screen, R.id.activity_show_guest_whos_invited_picker);
        tap(screen, R.id.activity_show_guest_save_btn);
        PBEventSettings settings = saved(screen);
        assertTrue(settings.getGuestListShowYes() && settings.getGuestListShowWhosInvited());
        assertFalse(settings.getGuestListShowNo());
    }

    @Test
    public void guestsMayBringOthersUpToALimit() throws Exception {
        Activity screen = option("Allow guests to bring others");
        tap(screen, R.id.activity_guest_allow_others_switch);
        // After the switch and two taps on add, the count shown, and later saved, must be 3,
        // formatted through the same string resource the screen uses.
        tap(screen, R.id.activity_guest_allow_add_guest);
        tap(screen, R.id.activity_guest_allow_add_guest);
        assertEquals(screen.getString(R.string.activity_allow_guests_num_people, 3),
                ((TextView) screen.findViewById(R.id.activity_guest_allow_num_text)).getText().toString());
        tap(screen, R.id.activity_guest_allow_btn_save);
        PBEventSettings settings = saved(screen);
        assertTrue(settings.getAllowInviteesGuests());
        assertEquals(Integer.valueOf(3), settings.getInviteesGuestsLimit());
    }

    @Test
    public void remindersGoOutDaysBefore() throws Exception {
        Activity screen = option("Send an automatic reminder");
        tap(screen, R.id.activity_auto_reminder_switch);
        // One tap on add-day gives 4 days before the event. The no-response container adds that
        // group, and the yes group must already be on, since both flags are asserted true.
        tap(screen, R.id.activity_auto_reminder_add_day);
        tap(screen, R.id.activity_automatic_reminder_not_container);
        tap(screen, R.id.activity_automatic_reminders_btn_save);
        PBEventSettings settings = saved(screen);
        assertTrue(settings.getAutomaticReminderEnabled());
        assertEquals(Integer.valueOf(4), settings.getAutomaticReminderDaysBeforeEvent());
        assertTrue(settings.getAutomaticReminderSendForYes() && settings.getAutomaticReminderSendForNoResponse());
    }

    @Test
    public void emailSubjectAndBodyAreCustomized() throws Exception {
        Activity screen = option("Customize email to guests");
        type(screen, R.id.activity_customize_email_subject_text, "Picnic on Saturday");
        type(screen, R.id.activity_customize_email_message_text, "Bring a blanket.");
        tap(screen, R.id.activity_customize_email_btn_save);
        PBEventSettings settings = saved(screen);
        assertEquals("Picnic on Saturday", settings.getEmailSubject());
        assertEquals("Bring a blanket.", settings.getEmailBody());
        // A freshly opened options list must now report the customized email as On, where the
        // first test reads it as Off.
        assertEquals("On", state(openOptions(), "Customize email to guests"));
    }

    @Test
    public void guestsMayBeStoppedFromMessagingTheHost() throws Exception {
        Activity screen = option("Allow guests to message you");
        // Messaging is On without any change, as the list test shows, so one tap on the switch
        // turns it off.
        tap(screen, R.id.activity_message_board_options_switch);
        tap(screen, R.id.activity_message_board_options_save_btn);
        assertFalse(saved(screen).getAllowMessaging());
    }

    @Test
    public void invitationsMayBeForwarded() throws Exception {
        Activity screen = option("Invitation forwarding");
        // No save button is tapped here: toggling the switch alone saves and closes the screen.
        // The age-tracking test relies on the same behaviour.
        tap(screen, R.id.activity_forward_invite_switch);
        assertTrue(saved(screen).getAllowGuestsToForward());
    }

    @Test
    public void adultsAndChildrenAreTracked() throws Exception {
        Activity screen = option("Track adults and children");
        tap(screen, R.id.activity_track_age_switch);
        assertTrue(saved(screen).getAgeGroupsEnabled());
    }

    @Test
    public void attendeesAreLimited() throws Exception {
        Activity screen = option("Limit attendees");
        type(screen, R.id.activity_limit_attendees_text_box, "25");
        tap(screen, R.id.activity_limit_attendees_btn_save);
        assertEquals(Integer.valueOf(25), saved(screen).getGuestListCap());
        screen = option("Limit attendees");
        // A cap of 0 is stored as no cap at all, so the saved value is null rather than 0.
        type(screen, R.id.activity_limit_attendees_text_box, "0");
        tap(screen, R.id.activity_limit_attendees_btn_save);
        assertNull(saved(screen).getGuestListCap());
    }
}
