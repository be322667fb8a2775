/*
 * Runs the Cards tab jobs against the test server: browsing categories and designs, a pending
 * card_gallery notification, favoriting a preview, the membership gate, Personalize, the card
 * editor and updating a card. Page, the WebView shadow set through @Config, records each script
 * the app evaluates along with its callback, so a test can answer a chosen query with answer()
 * much as the page's script would. Because that list is static and shared by every WebView and
 * test, blankPage clears it before each test. The preview and personalize helpers open a design's
 * preview through CardPreviewActivity.start and wait for its package to load.
 */
package com.gartetro.jobs.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gartetro.api.model.PBCard;
import com.gartetro.app.cards.personalize.EditCardActivity;
import com.gartetro.app.cards.preview.CardPreviewActivity;
import com.gartetro.app.cards.recipients.AddCardGuestsActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.upgrade.CardSubscriptionActivity;
import com.gartetro.bridge.BridgeJSReceiver;
import com.gartetro.mobile.R;
import com.gartetro.models.NotificationController;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Jobs 1 to 4: the Cards tab down to a category's designs, the card_gallery notification, a preview
 * favorited, Personalize, and the card editor's panes (the page played by the test) saved.
 */
@Config(shadows = BrowseAndPersonalizeTest.Page.class)
public class BrowseAndPersonalizeTest extends CardsTestBase {

    /** The editor's page: keeps every script the app runs, with its callback, for the test to answer. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        /**
         * Each entry holds a script and its callback, which may be null, and entries keep the
         * order in which the scripts ran.
         */
        static final List<Object[]> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Calling super keeps ShadowWebView's own last script and callback, so
            // getLastEvaluatedJavascript works as before.
            super.evaluateJavascript(script, callback);
            scripts.add(new Object[] {script, callback});
        }

        /** Answers the last script so far that starts so, as the page's script would. */
        @SuppressWarnings("unchecked")
        static void answer(String start, String value) {
            // The search runs newest first and skips scripts that have no callback.
            for (int i = scripts.size() - 1; i >= 0; i--) {
                // Scripts are matched by prefix, so a query with arguments can be answered from
                // its start alone.
                if (((String) scripts.get(i)[0]).startsWith(start) && scripts.get(i)[1] != null) {
                    ((ValueCallback<String>) scripts.remove(i)[1]).onReceiveValue(value);
                    // The answered entry is removed, so asking again answers the next older query
                    // of the same kind; the idle runs what the callback queued.
                    idle();
                    return;
                }
            }
            // Fails the test when no pending query matches.
            throw new AssertionError("no script " + start);
        }
    }

    @Before
    public void blankPage() {
        // Without clearing, scripts from an earlier test would stay in the list and could be
        // answered by mistake.
        Page.scripts.clear();
    }

    private RecyclerView designs(RootActivity root) throws InterruptedException {
        RecyclerView grid = root.findViewById(R.id.fragment_browse_card_design_recycler);
        // The grid has no adapter until the designs load, so the test idles until one is set.
        waitFor(() -> grid.getAdapter() != null);
        texts(root);
        return grid;
    }

    /** Opens the design's preview as the Cards tab's grid does, once the design has loaded. */
    private CardPreviewActivity preview(String designId) throws InterruptedException {
        RootActivity root = open(screen(RootActivity.class));
        // The preview is opened for the given design under category 511.
        CardPreviewActivity.start(root, designId, "511");
        CardPreviewActivity preview = next(root);
        // The preview is usable only once the design package has loaded.
        await("com.pb_get_card_design_package_success");
        idle();
        return preview;
    }

    private CardPreviewActivity personalize(String designId) throws InterruptedException {
        CardPreviewActivity preview = preview(designId);
        // Tapping Personalize goes through the same checks a user's tap would.
        tap(preview, R.id.activity_preview_card_design_personalize);
        return preview;
    }

    @Test
    public void categoriesSubcategoriesAndDesigns() throws Exception {
        RootActivity root = open(screen(RootActivity.class));
        ((BottomNavigationView) root.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_cards);
        // Once the Cards tab is selected and loads, the category list must show Holidays, Birthday
        // and Thank You.
        waitForText(root, "Holidays");
        assertTrue(texts(root).containsAll(List.of("Birthday", "Thank You")));
        click(root.findViewById(R.id.fragment_browse_cards_category_recycler), "Birthday");
        // The Birthday category opens with a tab named with a leading space, " All Birthday", next
        // to its subcategories.
        waitForText(root, " All Birthday");
        assertTrue(texts(root).contains("Funny Birthday"));
        click(root, "Belated Birthday");
        RecyclerView grid = designs(root);
        // The Belated Birthday subcategory holds one design.
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        Intent preview = started(root);
        assertEquals(CardPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("203", preview.getStringExtra("designId"));
        // The started preview gets design 203 and category 512 as extras.
        assertEquals("512", preview.getStringExtra("categoryId"));
    }

    @Test
    public void cardGalleryNotificationOpensItsCategory() throws Exception {
        // The notification is set before the root screen opens, so the root screen handles it as
        // soon as it starts.
        NotificationController.getInstance().setPendingCardGalleryNotification("52", "Thank You");
        RootActivity root = open(screen(RootActivity.class));
        RecyclerView grid = designs(root);
        assertTrue(texts(root).contains("Thank You"));
        // The root screen goes straight to Thank You, which holds one design.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void previewedDesignFavoritedShowsInFavoritesCards() throws Exception {
        CardPreviewActivity preview = preview("202");
        // Design 202 shows the extra image, and its preview has no templates menu.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.activity_preview_card_design_extra_img).getVisibility());
        assertFalse(menuItem(preview, R.id.menu_templates).isVisible());
        select(preview, R.id.menu_favorite);
        // After favoriting, the menu item's title changes to the unfavorite text.
        assertEquals(preview.getString(R.string.preview_menu_unfavorite), menuItem(preview, R.id.menu_favorite).getTitle().toString());

        RootActivity root = back();
        ((BottomNavigationView) root.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_favorites);
        idle();
        ((TabLayout) root.findViewById(R.id.favorites_tablayout)).getTabAt(1).select();
        idle();
        RecyclerView favorites = root.findViewById(R.id.favorites_recyclerview);
        assertEquals(1, favorites.getAdapter().getItemCount());
        texts(root);
        favorites.getChildAt(0).performClick();
        // Tapping the favorite opens design 202 again.
        assertEquals("202", started(root).getStringExtra("designId"));
    }

    @Test
    public void signedOutPersonalizeMakesATrialUserAndANewCard() throws Exception {
        CardPreviewActivity preview = personalize("201");
        await("com.pb_trial_user_creation_succeeded");
        PBCard card = (PBCard) await("com.pb_new_card_success").notificationObject;
        idle();
        // Personalizing while signed out made a trial user, and the new card is not yet saved.
        assertTrue(api.session.currentUser.trial);
        assertFalse(card.getPersisted());
        Intent editor = started(preview);
        assertEquals(EditCardActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the card under the eCard extra, with design 201 as its package.
        assertEquals("201", ((PBCard) editor.getSerializableExtra("eCard")).getDesignContent().getPackageId());
    }

    @Test
    public void extraDesignLeadsANonMemberToCardMembership() throws Exception {
        signUp("ann@example.com");
        CardPreviewActivity preview = personalize("202");
        // For a signed-in non-member, design 202 raises the upgrade dialog, and its positive
        // button opens card membership.
        assertTrue(dialogTexts().contains(preview.getString(R.string.activity_preview_card_upgrade)));
        clickDialogButton(R.id.custom_dialog_positive_button);
        CardSubscriptionActivity membership = next(preview);
        assertTrue(texts(membership).contains(membership.getString(R.string.upgrade_title)));
    }

    @Test
    public void panesAreEditedAndTheCardSaved() throws Exception {
        signUp("ann@example.com");
        CardPreviewActivity preview = personalize("201");
        await("com.pb_new_card_success");
        idle();
        EditCardActivity editor = next(preview);
        WebView web = editor.findViewById(R.id.web_view_edit_card);
        // The card editor loads its own bridge page, and onPageFinished is then called by hand.
        assertEquals("file:///android_asset/bridge/bridge_cards.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        idle();
        // The first script sets the page's asset host, and the last one carries the card's
        // greeting text.
        assertEquals("Gartetro.Bridge.setAssetHost(\"https://static.example\")", Page.scripts.get(0)[0]);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("Happy Birthday!"));

        BridgeJSReceiver page = (BridgeJSReceiver) shadowOf(web).getJavascriptInterface("gartetroAndroidInterface");
        // BRIDGE_LOADED makes the editor ask for the layout, which is answered with two 600 by 600
        // panes, front and innerA.
        page.postMessage("{\"type\":\"BRIDGE_LOADED\"}");
        idle();
        String rect = "{\"x\":0,\"y\":0,\"width\":600,\"height\":600}";
        String pane = "{\"geometry\":" + rect + ",\"message\":" + rect + "}";
        Page.answer("Gartetro.Bridge.getDesignLayout()", "{\"front\":" + pane + ",\"innerA\":" + pane + "}");
        // A state change for block b1 shows its text in the native text view.
        page.postMessage("{\"type\":\"BRIDGE_STATE_CHANGE\",\"state\":{\"blockKey\":\"b1\",\"currentText\":{\"text\":\"Happy Birthday, Sam!\"},"
                + "\"style\":{\"marginTop\":0,\"fontSize\":20,\"textAlign\":\"center\",\"fontFamily\":\"animated\",\"fontColor\":\"#000000\"}}}");
        idle();
        assertEquals("Happy Birthday, Sam!", ((TextView) editor.findViewById(R.id.edit_card_text)).getText().toString());

        String model = "{\"front\":{\"text\":\"Happy Birthday, Sam!\"},\"inner_a\":{\"text\":\"See you soon\"}}";
        Button next = editor.findViewById(R.id.edit_view_finish_button);
        // The first Next asks for the model once, and the button then reads Finish Editing.
        next.performClick();
        Page.answer("Gartetro.Bridge.getDesignModel()", model);
        assertEquals("Finish Editing", next.getText().toString());
        // The second press needs two model answers before the card is created; each answer goes to
        // the newest pending query.
        next.performClick();
        Page.answer("Gartetro.Bridge.getDesignModel()", model);
        Page.answer("Gartetro.Bridge.getDesignModel()", model);
        PBCard saved = (PBCard) await("com.pb_create_new_card_success").notificationObject;
        idle();
        // Once the card is created the editor moves on to adding recipients.
        assertEquals(AddCardGuestsActivity.class.getName(), started(editor).getComponent().getClassName());
        api.getCard(saved.getKey());
        PBCard stored = (PBCard) await("com.pb_get_card_success").notificationObject;
        // Reading the card back shows the front pane's text stored in the design map.
        assertEquals("Happy Birthday, Sam!", ((Map<?, ?>) stored.getDesignContent().getDesign().get("front")).get("text"));
    }

    @Test
    public void savedCardIsUpdated() throws Exception {
        signUp("ann@example.com");
        // A card already saved for the signed-up user is given a new message, and the update's
        // result returns it.
        PBCard card = card();
        card.setCardMessage("See you soon");
        api.updateCard(card);
        assertEquals("See you soon", ((PBCard) await("com.pb_update_card_success").notificationObject).getCardMessage());
    }
}
