/*
 * Checks the event details form of a new draft: Continue with only a title raises the missing-info
 * alert, and a date with a 1200-character message raises the message-length alert. After each
 * alert is dismissed, the form is completed, Continue creates the event on the server and the
 * design editor starts. The event is then read back from the server to check the fields that were
 * sent.
 */
package com.gartetro.jobs.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.gartetro.api.model.PBEvent;
import com.gartetro.app.editdesign.EditDesignActivity;
import com.gartetro.app.eventdetails.EventDetailsActivity;
import com.gartetro.mobile.R;

import org.junit.Test;

/** Job 6: the event details of a new draft: what the presenter checks, then saving creates the event. */
public class EventDetailsJobsTest extends JobTest {

    /**
     * Sets a field's text by view id, the way typing into it would.
     */
    static void type(EventDetailsActivity details, int id, String text) {
        ((EditText) details.findViewById(id)).setText(text);
    }

    @Test
    public void missingDateAndLongMessageAreAlertedThenSavingCreatesTheEvent() throws Exception {
        EventDetailsActivity details = newDraftDetails("11", "101");
        type(details, R.id.editText_event_details_title, "Sam turns 6");
        // Without a date the form is not saved, and the first text of the alert is the
        // missing-info title.
        details.findViewById(R.id.button_event_details_continue).performClick();
        idle();
        assertEquals(details.getString(R.string.event_details_missing_info_title), texts(dialog(details)).get(0));
        press(details, R.id.custom_dialog_positive_button);

        type(details, R.id.editText_event_details_date, "06/01/2031");
        // The date is given now, so the 1200-character message is what stops the save.
        type(details, R.id.editText_event_details_message, "x".repeat(1200));
        details.findViewById(R.id.button_event_details_continue).performClick();
        idle();
        assertEquals(details.getString(R.string.event_details_message_length_title), texts(dialog(details)).get(0));
        press(details, R.id.custom_dialog_positive_button);

        type(details, R.id.editText_event_details_time, "2 PM");
        type(details, R.id.editText_event_details_host, "Ann");
        type(details, R.id.editText_event_details_location_name, "Park");
        type(details, R.id.editText_event_details_message, "Cake!");
        // With every field filled in and a short message, Continue sends the create request.
        details.findViewById(R.id.button_event_details_continue).performClick();
        PBEvent created = (PBEvent) await("com.pb_create_event_request_succeeded").notificationObject;
        idle();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(EditDesignActivity.class.getName(), next.getComponent().getClassName());
        // Reading the event back shows that the title, location and host were sent and stored.
        api.getEvent(created.key);
        PBEvent stored = (PBEvent) await("com.pb_event_request_succeeded").notificationObject;
        assertEquals("Sam turns 6", stored.title);
        assertEquals("Park", stored.locationName);
        assertEquals("Ann", stored.hostedBy);
    }
}
