/*
 * Exercises the potluck option end to end. The options row opens a create screen, whose button
 * creates the potluck and opens an editor for categories and items. The editor in turn opens an
 * item screen, and that opens a guest picker. Results of started screens are handed back with
 * returnResult in the order the system would deliver them. Setup the UI need not cover is made
 * directly through PBAPI, and potluck() reads the saved state back for the final checks.
 */
package com.gartetro.jobs.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gartetro.api.model.PBInvite;
import com.gartetro.api.model.PBPotluck;
import com.gartetro.api.model.PBPotluckCategory;
import com.gartetro.api.model.PBPotluckClaims;
import com.gartetro.api.model.PBPotluckItem;
import com.gartetro.app.eventoptions.EventOptionsActivity;
import com.gartetro.mobile.R;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/** Event options 10: the potluck, from its switch to an item claimed for a guest. */
public class PotluckTest extends OptionsTestBase {

    /**
     * The options screen finishes as it starts the create screen, so the test asserts it closes
     * before opening what it started.
     */
    private Activity openPotluck() throws Exception {
        EventOptionsActivity options = openOptions();
        click(options, "Add a potluck");
        assertTrue("the options close", options.isFinishing());
        return open(next(options));
    }

    /**
     * The editor loads the potluck when it opens, and waiting for that answer and idling keeps
     * later taps off an empty list.
     */
    private Activity openEditor(Activity create) throws Exception {
        Activity edit = open(next(create));
        await("com.pb_show_potluck_success");
        idle();
        return edit;
    }

    /**
     * Clears earlier notifications first, so the awaited show answer is the one for this request
     * and not the editor's load.
     */
    private PBPotluck potluck() throws Exception {
        forgetEvents();
        api.showPotluckItems(event.key);
        return (PBPotluck) await("com.pb_show_potluck_success").notificationObject;
    }

    @Test
    public void potluckIsMadeAndAnItemClaimedForAGuest() throws Exception {
        allowPatch();
        // A guest is invited and invitations are sent, so the claim screen has Bob to choose.
        PBInvite guest = new PBInvite();
        guest.name = "Bob";
        guest.email = "bob@example.com";
        api.createInvites(event.key, Collections.singletonList(guest));
        await("com.pb_create_invites_request_succeeded");
        api.sendInvitationsForEvent(event.key);
        await("com.pb.send_invitations_succeeded");

        Activity create = openPotluck();
        // With no potluck yet, the create button asks the server to create one before the editor
        // opens.
        tap(create, R.id.activity_create_potluck_btn);
        await("com.pb_event_settings_create_potluck_succeeded");
        idle();
        Activity edit = openEditor(create);
        type(edit, R.id.recycler_item_edit_potluck_add_category_text, "Mains");
        tap(edit, R.id.activity_edit_potluck_add_category_btn_save);
        await("com.pb_create_potluck_category_success");
        idle();
        // Confirms the category was added, and the positive button then closes the dialog so the
        // editor can be tapped.
        assertTrue(dialogTexts().contains("The category \"Mains\" has been added."));
        press(R.id.custom_dialog_positive_button);
        // Adds an empty item under Mains, which the edit button below opens.
        tap(edit, R.id.recycler_item_potluck_add_container);
        await("com.pb_create_potluck_item_success");
        idle();

        tap(edit, R.id.recycler_item_potluck_item_edit);
        // Kept so returnResult can hand the item screen's result back to the editor.
        Intent toItem = next(edit);
        Activity item = open(toItem);
        type(item, R.id.activity_edit_potluck_item_name_text, "Lasagna");
        type(item, R.id.activity_edit_potluck_item_quantity_text, "2");
        // Opens the guest picker, and returnResult passes Bob's pick back to the item screen
        // before it saves.
        click(item, "Add Someone");
        Intent toClaim = next(item);
        Activity claim = open(toClaim);
        click(claim, "Bob");
        returnResult(item, toClaim, claim);
        tap(item, R.id.activity_edit_potluck_item_btn_save);
        await("com.pb_update_potluck_item_success");
        idle();
        returnResult(edit, toItem, item);
        waitFor(edit, "Lasagna");
        // Bob's row shows one claimed against the two requested, so the item is not yet complete.
        waitFor(edit, "Bob - 1\n");
        assertEquals(View.GONE, edit.findViewById(R.id.recycler_item_potluck_pill).getVisibility()); // 1 of 2

        tap(edit, R.id.recycler_item_potluck_item_edit);
        toItem = next(edit);
        item = open(toItem);
        // Lowering the request to 1 makes Bob's single claim cover it, so the row shows Complete.
        type(item, R.id.activity_edit_potluck_item_quantity_text, "1");
        tap(item, R.id.activity_edit_potluck_item_btn_save);
        await("com.pb_update_potluck_item_success");
        idle();
        returnResult(edit, toItem, item);
        waitFor(edit, "Complete");

        PBPotluckItem saved = potluck().getCategories().get(0).getItems().get(0);
        assertEquals("Lasagna", saved.getTitle());
        // The server kept Bob's one claim through the second save.
        assertEquals(1, saved.getClaims().size());
    }

    @Test
    public void itemAndCategoryAreDeletedAndThePotluckRemoved() throws Exception {
        // The potluck, a category and one untitled item are created through the API, so the UI
        // part starts at deletion.
        api.createPotluck(event.key);
        await("com.pb_event_settings_create_potluck_succeeded");
        api.createPotluckCategory(event.key, "Desserts");
        PBPotluckCategory category = (PBPotluckCategory) await("com.pb_create_potluck_category_success").notificationObject;
        api.createPotluckItem(event.key, category.getId(), null);
        await("com.pb_create_potluck_item_success");

        Activity create = openPotluck();
        // The potluck already exists, so no create notification is awaited before the editor
        // opens.
        tap(create, R.id.activity_create_potluck_btn);
        Activity edit = openEditor(create);
        waitFor(edit, "Desserts");
        // Item removal and then category removal each ask for confirmation.
        tap(edit, R.id.recycler_item_potluck_item_remove);
        press(R.id.custom_dialog_positive_button);
        await("com.pb_delete_potluck_item_success");
        idle();
        tap(edit, R.id.recycler_item_potluck_category_remove);
        press(R.id.custom_dialog_positive_button);
        await("com.pb_delete_potluck_category_success");
        idle();
        assertTrue(dialogTexts().contains("The category \"Desserts\" has been deleted."));
        assertTrue(potluck().getCategories().isEmpty());

        // The editor is closed so that the switch on the create screen is tapped next.
        edit.finish();
        // Switching off asks for confirmation; once the potluck is removed, the switch container
        // hides and the settings report it disabled.
        tap(create, R.id.activity_create_potluck_switch);
        press(R.id.custom_dialog_positive_button);
        await("com.pb_event_settings_remove_potluck_succeeded");
        idle();
        assertEquals(View.GONE, create.findViewById(R.id.activity_create_potluck_switch_container).getVisibility());
        assertFalse(settings().getPotluckEnabled());
    }

    @Test
    public void potluckMessageIsSavedAndAnOverClaimRefused() throws Exception {
        allowPatch();
        api.createPotluck(event.key);
        await("com.pb_event_settings_create_potluck_succeeded");
        // Saves the message and lets guests add items, and the answer must echo that flag.
        api.updatePotluck("Bring a dish", true, event.key);
        assertTrue(((PBPotluck) await("com.pb_update_potluck_success").notificationObject).getGuestCanAddItems());

        api.createPotluckCategory(event.key, "Mains");
        PBPotluckCategory category = (PBPotluckCategory) await("com.pb_create_potluck_category_success").notificationObject;
        api.createPotluckItem(event.key, category.getId(), null);
        // The create answer carries a list of items, and the new item is its first.
        @SuppressWarnings("unchecked")
        PBPotluckItem item = ((List<PBPotluckItem>) await("com.pb_create_potluck_item_success").notificationObject).get(0);
        item.setTitle("Lasagna");
        item.setQuantityRequested(2);
        // Three are claimed against two requested, so the update must fail.
        item.setClaims(List.of(new PBPotluckClaims(null, item.getId(), 3, "-1"))); // the host brings 3
        api.updatePotluckItem(event.key, category.getId(), item);
        // The failure notification carries the server's error message as its object.
        assertEquals("More has been claimed than the quantity requested", await("com.pb_update_potluck_item_failure").notificationObject);
    }
}
