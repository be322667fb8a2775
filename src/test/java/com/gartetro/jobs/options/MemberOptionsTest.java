/*
 * Drives the co-host and poll options of an event's options screen with the OptionsTestBase
 * helpers, awaiting PBAPI notifications by key. Without makeMember, both option rows only show the
 * membership dialog. After it, each test goes through the intro, add and detail screens, then
 * checks what the API returns. Each await follows the request or tap that triggers it, and idle
 * lets posted notifications reach the screens before anything about them is asserted.
 */
package com.gartetro.jobs.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.gartetro.api.PBAPINotificationEvent;
import com.gartetro.api.model.PBCoHost;
import com.gartetro.api.model.PBEventCoHosts;
import com.gartetro.api.model.PBEventPolls;
import com.gartetro.api.model.PBPollAnswer;
import com.gartetro.api.model.PBPollQuestion;
import com.gartetro.app.eventoptions.EventOptionsActivity;
import com.gartetro.mobile.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Event options 13 and 14: co-hosts and polls, for Premium and Platinum members only. */
public class MemberOptionsTest extends OptionsTestBase {

    /**
     * Must match the dialog wording exactly, because dialogTexts returns each visible text whole
     * and contains compares whole strings.
     */
    private static final String MEMBERS_ONLY = "This option needs a Premium or Platinum membership.";

    @Test
    public void nonMemberSeesTheMembershipDialog() throws Exception {
        // The host is not made a member in this test, so both rows are expected to show the
        // membership dialog instead of a screen.
        EventOptionsActivity options = openOptions();
        click(options, "Add a host");
        assertTrue(dialogTexts().contains(MEMBERS_ONLY));
        // Closes the co-host dialog before the poll row is tried.
        press(R.id.custom_dialog_negative_button);
        click(options, "Add a poll");
        assertTrue(dialogTexts().contains(MEMBERS_ONLY));
        // Neither refused tap may have started a screen.
        assertNull(shadowOf(options).getNextStartedActivity());
    }

    @Test
    public void memberAddsListsAndDeletesCoHosts() throws Exception {
        // Runs before any options screen opens, so the screens read the user after its level is
        // set to premium.
        makeMember();
        Activity intro = option("Add a host");
        tap(intro, R.id.activity_options_basic_create_btn);
        // next asserts that the intro's create button started a screen, and open builds that
        // screen from the intent.
        Activity add = open(next(intro));
        type(add, R.id.activity_add_registry_url, "friend@example.com");
        tap(add, R.id.activity_options_basic_create_btn);
        // The add screen finishes only after it handles this notification, hence the idle before
        // checking isFinishing.
        await("com.pb_create_cohost_request_succeeded");
        idle();
        assertTrue(add.isFinishing());
        // A second co-host, added outside the UI, lets the test show that removing one row leaves
        // the other.
        api.createCoHost(event.key, new PBCoHost("other@example.com"));
        await("com.pb_create_cohost_request_succeeded");

        // Returns only after both list loads of the detail screen have answered, so the rows
        // reflect both co-hosts.
        Activity detail = loadedOption("Add a host", "com.pb_get_cohosts_request_succeeded");
        waitFor(detail, "other@example.com");
        // Co-host removal takes effect without a confirmation dialog, unlike poll removal below.
        tapInRow(detail, "friend@example.com", R.id.list_item_gift_remove);
        await("com.pb_delete_cohost_request_succeeded");
        idle();
        waitGone(detail, "friend@example.com");
        // Cleared before the request, as settings() does, so the await below reads this request's
        // answer rather than an earlier list load.
        forgetEvents();
        api.getCoHostsForEvent(event.key);
        List<PBCoHost> left = ((PBEventCoHosts) await("com.pb_get_cohosts_request_succeeded").notificationObject).coHosts;
        assertEquals("other@example.com", left.get(0).email);
        assertEquals(1, left.size());
    }

    /**
     * Adds one poll answer: the add button shows an AlertDialog, its first EditText takes the
     * text, and its positive button confirms it. The cast fails if the latest dialog is not that
     * AlertDialog.
     */
    private static void answer(Activity add, String text) {
        tap(add, R.id.activity_add_poll_question_add);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        first(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void memberAddsListsAndDeletesPolls() throws Exception {
        makeMember();
        Activity intro = option("Add a poll");
        tap(intro, R.id.activity_options_basic_create_btn);
        Activity add = open(next(intro));
        type(add, R.id.activity_add_poll_question, "Which day?");
        // Two answers, so the saved question carries Saturday and Sunday.
        answer(add, "Saturday");
        answer(add, "Sunday");
        tap(add, R.id.activity_add_poll_save);
        await("com.pb_create_poll_question_request_succeeded");
        idle();
        assertTrue(add.isFinishing());

        Activity detail = loadedOption("Add a poll", "com.pb_get_poll_questions_request_succeeded");
        // Answers show prefixed with a bullet and no space, so waitFor must match that whole text.
        waitFor(detail, "\u2022Sunday");
        tapInRow(detail, "Which day?", R.id.list_item_poll_remove);
        // Poll removal asks for confirmation first, and the positive button gives it.
        press(R.id.custom_dialog_positive_button);
        await("com.pb_delete_poll_question_request_succeeded");
        idle();
        waitGone(detail, "Which day?");
        forgetEvents();
        api.getPollQuestionsForEvent(event.key);
        assertTrue(((PBEventPolls) await("com.pb_get_poll_questions_request_succeeded").notificationObject).pollQuestions.isEmpty());
    }

    @Test
    public void pollCanBeRemovedAfterAFailedReload() throws Exception {
        makeMember();
        PBPollQuestion question = new PBPollQuestion("Which day?");
        question.getPollAnswersAttributes().add(new PBPollAnswer("Saturday"));
        question.getPollAnswersAttributes().add(new PBPollAnswer("Sunday"));
        api.createPollQuestion(event.key, question);
        await("com.pb_create_poll_question_request_succeeded");

        Activity detail = loadedOption("Add a poll", "com.pb_get_poll_questions_request_succeeded");
        waitFor(detail, "Which day?");
        // A reload of the list that fails, as PBAPI reports it.
        EventBus.getDefault().post(new PBAPINotificationEvent("com.pb_get_poll_questions_request_failed", null, null));
        // Lets the detail screen handle the failure before the test checks that it stayed open.
        idle();
        assertFalse(detail.isFinishing());
        // The rows loaded earlier must still work after the failed reload.
        tapInRow(detail, "Which day?", R.id.list_item_poll_remove);
        press(R.id.custom_dialog_positive_button);
        await("com.pb_delete_poll_question_request_succeeded");
        idle();
        waitGone(detail, "Which day?");
    }

    @Test
    public void allCoHostsAndPollsAreDeletedAtOnce() throws Exception {
        // The delete-all calls are checked through the API alone, and no screen is opened.
        makeMember();
        api.createCoHost(event.key, new PBCoHost("friend@example.com"));
        await("com.pb_create_cohost_request_succeeded");
        api.deleteAllCoHosts(event.key);
        await("com.pb_delete_all_cohosts_request_succeeded");
        api.getCoHostsForEvent(event.key);
        assertTrue(((PBEventCoHosts) await("com.pb_get_cohosts_request_succeeded").notificationObject).coHosts.isEmpty());

        PBPollQuestion question = new PBPollQuestion("Which day?");
        question.getPollAnswersAttributes().add(new PBPollAnswer("Saturday"));
        question.getPollAnswersAttributes().add(new PBPollAnswer("Sunday"));
        api.createPollQuestion(event.key, question);
        await("com.pb_create_poll_question_request_succeeded");
        api.deleteAllPollQuestions(event.key);
        await("com.pb_delete_all_poll_questions_succeeded");
        api.getPollQuestionsForEvent(event.key);
        assertTrue(((PBEventPolls) await("com.pb_get_poll_questions_request_succeeded").notificationObject).pollQuestions.isEmpty());
    }
}
