/*
 * Covers the cards dashboard and the management of a sent card. A user sends a card to Bob through
 * the API; signing up again as Bob lets the received page be checked from his side. dashboard()
 * walks the bottom navigation, the My Invites tabs and the cards fragment's children to reach the
 * requested page's list. The tests then open a row and drive the manage screen's menu items and
 * dialogs, checking server state with awaited API calls.
 */
package com.gartetro.jobs.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.api.model.PBCard;
import com.gartetro.api.model.PBCardDeliveryInfo;
import com.gartetro.app.cards.dashboard.MyCardsAuthenticatedFragment;
import com.gartetro.app.cards.dashboard.ReceivedCardsFragment;
import com.gartetro.app.cards.dashboard.SentCardsFragment;
import com.gartetro.app.cards.manage.ManageCardActivity;
import com.gartetro.app.cards.manage.ResendCardActivity;
import com.gartetro.app.cards.manage.ViewCardRecipientsStatus;
import com.gartetro.app.cards.personalize.EditCardActivity;
import com.gartetro.app.invites.MyInvitesFragment;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.webview.WebViewActivity;
import com.gartetro.mobile.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs 8 and 9: the sent and received cards dashboards, and a sent card managed from its row. */
public class ManageCardsTest extends CardsTestBase {

    /** A card of the signed-in user sent to Bob. */
    private PBCard sentCard() throws InterruptedException {
        PBCard card = card("Bob");
        // Creating a delivery for the card sends it, so it is listed as a sent card.
        api.createCardDelivery(new PBCardDeliveryInfo("Hi Bob", false, false, "phone", "android"), card.getKey());
        await("com.pb_card_delivery_success");
        return card;
    }

    /** My Invites > Cards: the dashboard's page of the given kind, loaded. */
    private RecyclerView dashboard(RootActivity root, Class<? extends Fragment> page) throws InterruptedException {
        ((BottomNavigationView) root.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_myinvites);
        idle();
        // Each fragment is looked up by its container id after idle has committed the pending
        // transactions.
        MyInvitesFragment invites = (MyInvitesFragment) root.getSupportFragmentManager().findFragmentById(R.id.container);
        ((TabLayout) invites.getView().findViewById(R.id.fragment_my_invites_tab)).getTabAt(1).select();
        idle();
        MyCardsAuthenticatedFragment cards = (MyCardsAuthenticatedFragment) invites.getChildFragmentManager().findFragmentById(R.id.my_invites_container);
        for (Fragment f : cards.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                // The sent and received pages use the same list id, so one lookup serves both.
                RecyclerView list = f.getView().findViewById(R.id.fragment_sent_cards_recycler);
                // Waits until the page has set its adapter, then lays the window out so that
                // getChildAt finds rows.
                waitFor(() -> list.getAdapter() != null);
                texts(root);
                return list;
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static String dialogButton(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void sentAndReceivedCardsAreListed() throws Exception {
        signUp("ann@example.com");
        PBCard toBob = sentCard();
        signUp("bob@example.com");
        // As Bob, his own card stays unsent and fills his sent page, while Ann's card reaches his
        // received page.
        card();
        RootActivity root = open(screen(RootActivity.class));
        RecyclerView sent = dashboard(root, SentCardsFragment.class);
        assertEquals(1, sent.getAdapter().getItemCount());
        assertTrue(texts(sent).contains("Unsent"));
        RecyclerView received = dashboard(root, ReceivedCardsFragment.class);
        assertEquals(1, received.getAdapter().getItemCount());
        assertTrue(texts(received).contains("Sent by Test User"));
        received.getChildAt(0).performClick();
        Intent page = started(root);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The received link ends with the key of Bob's invite on Ann's card, read from the invites
        // that card() stored.
        assertEquals("https://www.ecards.example/ecards/receive/" + toBob.getInvites().get(0).key, page.getStringExtra("url"));
    }

    @Test
    public void sentCardManagedFromItsRow() throws Exception {
        signUp("ann@example.com");
        PBCard card = sentCard();
        RootActivity root = open(screen(RootActivity.class));
        dashboard(root, SentCardsFragment.class).getChildAt(0).performClick();
        ManageCardActivity manage = next(root);
        await("com.pb_get_card_recipients_success");
        // The summary shows the recipient and viewed counts on two lines.
        waitForText(manage, "1 recipient\n0 viewed");
        click(manage, "Manage Recipients");
        ViewCardRecipientsStatus status = next(manage);
        assertTrue(texts(status).containsAll(List.of("Recipients(1)", "Bob", "bob@example.com")));
        assertFalse(texts(status).contains("No recipients yet"));
        manage = back();

        assertTrue(menuItem(manage, R.id.resend_card).isVisible());
        select(manage, R.id.resend_card);
        ResendCardActivity resend = next(manage);
        tap(resend, R.id.activity_resend_card_unseen_container);
        // The unseen group is chosen before resending.
        tap(resend, R.id.activity_resend_card_button);
        await("com.pb_resend_ecard_success");
        idle();
        assertTrue(dialogTexts().contains(resend.getString(R.string.activity_resend_success_msg)));
        clickDialogButton(R.id.custom_dialog_positive_button);
        manage = back();

        select(manage, R.id.copy_card);
        PBCard copy = (PBCard) await("com.pb_copy_card_success").notificationObject;
        idle();
        // Copying makes a new card with its own key, and the editor is opened on the copy rather
        // than the original.
        assertNotEquals(card.getKey(), copy.getKey());
        assertEquals(copy.getKey(), ((PBCard) started(manage).getSerializableExtra("eCard")).getKey());

        // Edit: each of the dialog's buttons says what it does.
        tap(manage, R.id.activity_mange_card_edit_button);
        assertEquals("Edit This Card", dialogButton(R.id.custom_dialog_negative_button));
        // The negative button edits the original: the intent carries its key and the managing
        // flag.
        clickDialogButton(R.id.custom_dialog_negative_button);
        Intent edit = started(manage);
        assertEquals(EditCardActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(card.getKey(), ((PBCard) edit.getSerializableExtra("eCard")).getKey());
        assertTrue(edit.getBooleanExtra("managing", false));
        tap(manage, R.id.activity_mange_card_edit_button);
        assertEquals("Edit a Copy", dialogButton(R.id.custom_dialog_positive_button));
        // Editing a copy goes through the same copy call, so its success notification arrives
        // again.
        clickDialogButton(R.id.custom_dialog_positive_button);
        await("com.pb_copy_card_success");

        select(manage, R.id.delete_card);
        await("com.pb_destroy_ecard_success");
        idle();
        assertTrue(dialogTexts().contains(manage.getString(R.string.activity_manage_destroy_success_msg)));
        clickDialogButton(R.id.custom_dialog_positive_button);
        // Dismissing the delete message finishes the screen, and fetching the card afterwards
        // fails because it no longer exists.
        assertTrue(manage.isFinishing());
        api.getCard(card.getKey());
        await("com.pb_get_card_failure");
    }
}
