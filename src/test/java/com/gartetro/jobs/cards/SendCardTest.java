/*
 * Tests the review and send screen and scheduled delivery. openReview starts the screen for a
 * result from a bare activity, waits for the card design status and checks that the upsell screen
 * is launched. Tests then set the subject through its own screen, flip option switches found by
 * their row labels, and either send now or schedule. Results are checked through dialog texts and
 * by fetching the card back from the server.
 */
package com.gartetro.jobs.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.api.model.PBCard;
import com.gartetro.api.responses.PBAPIPastCardResponse;
import com.gartetro.api.model.PBCardDeliveryInfo;
import com.gartetro.app.cards.manage.ManageCardActivity;
import com.gartetro.app.cards.reviewandsend.ReviewAndSendCardActivity;
import com.gartetro.app.cards.reviewandsend.ScheduleCardDeliveryActivity;
import com.gartetro.app.cards.reviewandsend.UpdateEmailSubjectActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.upsell.UpsellRemoveAdsActivity;
import com.gartetro.mobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 6 and 7: review and send now (subject, notify-on-view, copy to self), no recipients, and a scheduled delivery. */
public class SendCardTest extends CardsTestBase {

    /** Opens review and send as the recipients screen does, past the once-per-card upsell. */
    private ReviewAndSendCardActivity openReview(PBCard card) throws InterruptedException {
        Activity recipients = Robolectric.buildActivity(Activity.class).setup().get();
        // startForResult needs a calling activity; next() then returns the screen it launched.
        ReviewAndSendCardActivity.startForResult(recipients, card, 4);
        ReviewAndSendCardActivity review = next(recipients);
        await("com.pb_get_card_design_status_success");
        idle();
        // Only the launched intent is checked; the test keeps working on the review screen.
        assertEquals(UpsellRemoveAdsActivity.class.getName(), started(review).getComponent().getClassName());
        return review;
    }

    private PBCard stored(PBCard card) throws InterruptedException {
        api.getCard(card.getKey());
        return (PBCard) await("com.pb_get_card_success").notificationObject;
    }

    private ReviewAndSendCardActivity editSubject(ReviewAndSendCardActivity review, String text) throws Exception {
        tap(review, R.id.recycler_item_review_send_email_subject_edit);
        UpdateEmailSubjectActivity subject = next(review);
        type(subject, R.id.activity_update_email_subject_text, text);
        tap(subject, R.id.activity_update_email_subject_btn_save);
        // Going back returns the review screen, and waitForText confirms that its subject row
        // shows the new text.
        review = back();
        waitForText(review, text);
        return review;
    }

    @Test
    public void subjectEditedThenSentNow() throws Exception {
        signUp("ann@example.com");
        PBCard card = card("Bob");
        ReviewAndSendCardActivity review = openReview(card);
        // This is the subject shown before any edit.
        waitForText(review, "Test User sent you a Digital Card from Cardhouse.");
        review = editSubject(review, "Happy birthday, Bob!");

        tap(review, R.id.activity_card_review_send_button);
        // Sending runs a precheck before the delivery, and both are awaited in that order.
        await("com.pb_card_precheck_success");
        await("com.pb_card_delivery_success");
        idle();
        assertTrue(dialogTexts().contains(review.getString(R.string.review_and_send_sent_title)));
        PBCard sent = stored(card);
        assertNotNull(sent.getSentAt());
        // The card gets a sent time and Bob's invite is marked as sent.
        assertTrue(sent.getInvites().get(0).sent);

        // The sent card is listed among the past cards.
        api.getPastEcards();
        // The unchecked cast relies on the notification carrying past-card responses; this only
        // sent card is expected at position 0.
        List<PBAPIPastCardResponse> past = (List<PBAPIPastCardResponse>) await("com.pb_get_past_cards_success").notificationObject;
        assertEquals(card.getKey(), past.get(0).getKey());
    }

    @Test
    public void switchChoicesSurviveEditingTheSubject() throws Exception {
        signUp("ann@example.com");
        ReviewAndSendCardActivity review = openReview(card("Bob"));
        RecyclerView options = review.findViewById(R.id.activity_card_review_send_recycler);
        // The notify row starts on and the copy row starts off, as the other scheduling test
        // shows, so these clicks reverse both.
        row(options, review.getString(R.string.activity_review_and_send_card_email_recipients)).findViewById(R.id.recycler_item_card_review_switch).performClick();
        row(options, review.getString(R.string.activity_review_and_send_card_send_me_copy)).findViewById(R.id.recycler_item_card_review_switch).performClick();
        // The switch states must survive leaving for the subject screen and coming back.
        review = editSubject(review, "Happy birthday, Bob!");

        tap(review, R.id.activity_card_review_schedule_button);
        // Scheduling hands the current choices to the next screen as a serialized
        // PBCardDeliveryInfo extra.
        PBCardDeliveryInfo info = (PBCardDeliveryInfo) started(review).getSerializableExtra("delivery_info");
        assertEquals("Happy birthday, Bob!", info.getSubjectLine());
        assertEquals(false, info.getNotifyHostOnView());
        assertEquals(true, info.getSendCopyToHost());
    }

    @Test
    public void sendingWithNoRecipientsShowsItsError() throws Exception {
        signUp("ann@example.com");
        // card() with no names adds no recipients, so Send shows its error dialog without any
        // server call being awaited.
        ReviewAndSendCardActivity review = openReview(card());
        tap(review, R.id.activity_card_review_send_button);
        assertTrue(dialogTexts().contains(review.getString(R.string.activity_review_and_send_no_recipients)));
    }

    @Test
    public void deliveryScheduledByDateTimeAndZone() throws Exception {
        signUp("ann@example.com");
        PBCard card = card("Bob");
        ReviewAndSendCardActivity review = openReview(card);
        RecyclerView options = review.findViewById(R.id.activity_card_review_send_recycler);
        row(options, review.getString(R.string.activity_review_and_send_card_send_me_copy)).findViewById(R.id.recycler_item_card_review_switch).performClick();
        tap(review, R.id.activity_card_review_schedule_button);
        Intent intent = started(review);
        PBCardDeliveryInfo info = (PBCardDeliveryInfo) intent.getSerializableExtra("delivery_info");
        assertTrue(info.getNotifyHostOnView());
        assertTrue(info.getSendCopyToHost());

        ScheduleCardDeliveryActivity schedule = open(intent);
        tap(schedule, R.id.editText_card_delivery_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so 5 is the sixth month.
        date.updateDate(2040, 5, 1);
        // Confirming the date opens the time picker, and confirming the time opens the time-zone
        // list.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 6, 6);
        idle();
        assertTrue(texts(schedule).containsAll(java.util.List.of("2:30 PM", "(GMT-05:00) Eastern Time (US & Canada)")));
        tap(schedule, R.id.activity_schedule_card_save);
        await("com.pb_scheduled_card_precheck_success");
        await("com.pb_scheduled_card_success");
        idle();
        assertTrue(String.join(" ", dialogTexts()).contains("Friday, June 1, 2040 at 2:30 PM (GMT-05:00) Eastern Time"));
        // 14:30 Eastern in June falls in daylight time, UTC-4, so it is stored as 18:30 UTC even
        // though the label shows the standard GMT-05:00 offset.
        assertEquals("2040-06-01T18:30:00.000+0000", stored(card).getSendAt());

        // The negative button leads to the root screen and then the manage screen, which loads the
        // card and shows its scheduled date.
        clickDialogButton(R.id.custom_dialog_negative_button);
        RootActivity root = next(schedule);
        ManageCardActivity manage = next(root);
        await("com.pb_get_card_success");
        waitForText(manage, "Scheduled to send June 1, 2040");
    }
}
