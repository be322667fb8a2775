/*
 * Drives the gift-registry and contributions-fund option screens by tapping and typing, then
 * checks the outcome by asking the server through the API rather than trusting what the screens
 * show. Each flow runs from an intro screen to the screen it started, opened with open(next(...)),
 * and waits for the matching success event before asserting that the screen finished. The registry
 * test leaves two entries, removes one by its row and then all of them with the switch; the fund
 * test creates, deactivates and then edits one fund.
 */
package com.gartetro.jobs.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gartetro.api.model.PBEventFund;
import com.gartetro.api.model.PBEventRegistry;
import com.gartetro.api.model.PBGiftRegistry;
import com.gartetro.mobile.R;

import org.junit.Test;

/** Event options 11 and 12: gift registries and the contributions fund. */
public class RegistryAndFundTest extends OptionsTestBase {

    /**
     * Two distinct URLs, so that a row can be found and removed by its text while the other stays
     * listed.
     */
    private static final String LIST = "https://registry.example/list/7";
    private static final String SHOP = "https://shop.example/r/2";

    /**
     * Reads the event's registries straight from the server. Events are forgotten first so that
     * the await below cannot take a success event that a screen's own load posted earlier.
     */
    private PBEventRegistry registries() throws Exception {
        forgetEvents();
        api.getGiftRegistries(event.key);
        return (PBEventRegistry) await("com.pb_get_gift_registries_succeeded").notificationObject;
    }

    /**
     * Same pattern as registries(), for the event's contributions fund.
     */
    private PBEventFund fund() throws Exception {
        forgetEvents();
        api.getEventFund(event.key);
        return (PBEventFund) await("com.pb_get_event_fund_request_succeeded").notificationObject;
    }

    @Test
    public void registriesAreAddedListedAndDeleted() throws Exception {
        // The intro screen finishes itself when its create button is tapped, so the add screen is
        // opened from the intent the intro started.
        Activity intro = option("Add a gift registry");
        tap(intro, R.id.activity_options_basic_create_btn);
        assertTrue(intro.isFinishing());
        Activity add = open(next(intro));
        type(add, R.id.activity_add_registry_url, LIST);
        tap(add, R.id.activity_options_basic_create_btn);
        await("com.pb_create_gift_registry_succeeded");
        idle();
        assertTrue(add.isFinishing());
        // The second registry is made through the API rather than a screen, so the detail screen
        // must load both registries from the server.
        api.createGiftRegistry(event.key, new PBGiftRegistry(SHOP));
        await("com.pb_create_gift_registry_succeeded");

        Activity detail = loadedOption("Add a gift registry", "com.pb_get_gift_registries_succeeded");
        waitFor(detail, SHOP);
        // Removing LIST's row must leave SHOP shown, and the server then holds exactly 1 of the 2
        // registries.
        tapInRow(detail, LIST, R.id.list_item_gift_remove);
        await("com.pb_destroy_gift_registry_succeeded");
        waitFor(detail, SHOP);
        assertEquals(1, registries().registries.size());

        // The switch asks for confirmation first. The destroy-all call follows the positive
        // button, and the detail screen then closes.
        tap(detail, R.id.activity_registry_detail_switch);
        press(R.id.custom_dialog_positive_button);
        await("com.pb_destroy_all_gift_registries_succeeded");
        idle();
        assertTrue(detail.isFinishing());
        assertTrue(registries().registries.isEmpty());
    }

    @Test
    public void fundIsCreatedThenChanged() throws Exception {
        Activity intro = option("Request contributions");
        // No fund exists yet, so the intro's fund load fails. Waiting for that failure lets the
        // load finish before the create button is tapped.
        await("com.pb_get_event_fund_request_failed");
        tap(intro, R.id.activity_options_basic_create_btn);
        Activity add = open(next(intro));
        // An address without @ must bring up the bad-email dialog and leave the screen open, so
        // the same add screen is reused for the valid retry.
        type(add, R.id.activity_add_contributions_email, "pay-at-example");
        type(add, R.id.activity_add_contributions_desc, "For the band");
        tap(add, R.id.activity_add_contribution_save);
        assertTrue(dialogTexts().contains(add.getString(R.string.activity_add_contribution_bad_email)));
        type(add, R.id.activity_add_contributions_email, "pay@example.com");
        type(add, R.id.activity_add_contributions_goal, "500");
        tap(add, R.id.activity_add_contribution_save);
        await("com.pb_create_event_fund_request_succeeded");
        idle();
        assertTrue(add.isFinishing());
        // The goal typed as "500" reaches the server as the integer 500.
        assertEquals(Integer.valueOf(500), fund().getGoal());

        Activity manage = option("Request contributions");
        waitFor(manage, "For the band");
        // The manage screen shows the goal with a dollar sign, so 500 appears as "$500".
        waitFor(manage, "$500");
        // The switch sends an update, not a delete. The fund stays with active false, and the
        // settings' active-fund flag drops as well.
        tap(manage, R.id.activity_manage_fund_switch);
        await("com.pb_update_event_fund_request_succeeded");
        idle();
        assertTrue(manage.isFinishing());
        assertFalse(fund().getActive());
        assertFalse(settings().getHasActiveFund());

        // With a fund now on the server, the intro's load succeeds. Saving from the add screen
        // therefore updates that fund instead of creating a second, and the awaited event is the
        // update.
        intro = option("Request contributions");
        await("com.pb_get_event_fund_request_succeeded");
        idle();
        tap(intro, R.id.activity_options_basic_create_btn);
        add = open(next(intro));
        type(add, R.id.activity_add_contributions_email, "pay@example.com");
        type(add, R.id.activity_add_contributions_desc, "For the band and the hall");
        type(add, R.id.activity_add_contributions_goal, "800");
        tap(add, R.id.activity_add_contribution_save);
        await("com.pb_update_event_fund_request_succeeded");
        PBEventFund changed = fund();
        assertEquals(Integer.valueOf(800), changed.getGoal());
        assertEquals("For the band and the hall", changed.getDescription());
        // Editing reactivates the fund, so both its own flag and the settings flag are true again.
        assertTrue(changed.getActive() && settings().getHasActiveFund());
    }
}
