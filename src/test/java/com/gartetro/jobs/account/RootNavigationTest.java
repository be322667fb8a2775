/*
 * Robolectric tests that drive RootActivity through its bottom tabs, the static restart helpers
 * its callers use, and deep-link intents, and then check where each one leads. Every test launches
 * the screen through root(), which runs idle() before handing the activity back. It then checks
 * the visible fragment with shown(), or takes the intent the screen started for a given activity
 * class with next(). deepLink builds the intent that marks a deep link, names a destination and
 * adds extras given as name and value pairs.
 */
package com.gartetro.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.gartetro.api.model.PBEvent;
import com.gartetro.app.browse.BrowseFragment;
import com.gartetro.app.browse.BrowseSubcategoryInvitationsFragment;
import com.gartetro.app.cards.browse.BrowseCardDesignFragment;
import com.gartetro.app.cards.browse.BrowseCardFragment;
import com.gartetro.app.cards.manage.ManageCardActivity;
import com.gartetro.app.favorites.FavoritesFragment;
import com.gartetro.app.invites.MyInvitesFragment;
import com.gartetro.app.manage.ManageInviteActivity;
import com.gartetro.app.preview.PreviewActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.settings.SettingsFragment;
import com.gartetro.mobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 2: RootActivity's bottom tabs, the extras its callers send, and the deep-link destinations. */
public class RootNavigationTest extends AccountJobTest {

    /**
     * Runs idle() after the launch and before returning, so every caller inspects the activity
     * only after that step, not straight out of launch().
     */
    private static RootActivity root(Intent intent) {
        RootActivity root = launch(RootActivity.class, intent);
        idle();
        return root;
    }

    /**
     * Puts the fragment actually shown into the failure message, so a wrong tab shows up by name.
     * The fragment is returned so that callers can read its arguments, as the card gallery check
     * does with "categoryId".
     */
    private static Fragment shown(RootActivity root, Class<? extends Fragment> type) {
        Fragment fragment = root.getVisibleFragment();
        assertTrue("showing " + fragment, type.isInstance(fragment));
        return fragment;
    }

    /**
     * Reads the varargs as pairs, stepping by two: deepLink("gallery", "a", "11", "b", "Kids")
     * puts a=11 and b=Kids. An odd count reaches extras[i + 1] past the end and throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Intent deepLink(String destination, String... extras) {
        Intent intent = new Intent().putExtra("com.gartetro.deeplink", true).putExtra("com.gartetro.destination", destination);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /**
     * The screen starts on Browse. The three arrays are parallel by index, so tab i must show
     * fragments[i] under titles[i], and a new tab needs an entry in each one. Browse comes last,
     * so the loop also checks going back to the starting tab.
     */
    @Test
    public void eachTabShowsItsFragment() {
        RootActivity root = root(new Intent());
        shown(root, BrowseFragment.class);
        int[] tabs = {R.id.menu_favorites, R.id.menu_myinvites, R.id.menu_cards, R.id.menu_account, R.id.menu_browse};
        Class<?>[] fragments = {FavoritesFragment.class, MyInvitesFragment.class, BrowseCardFragment.class, SettingsFragment.class, BrowseFragment.class};
        String[] titles = {"Favorites", "My Invites", "Digital Greeting Cards", "Account", "Browse"};
        for (int i = 0; i < tabs.length; i++) {
            root.findViewById(tabs[i]).performClick();
            idle();
            // asSubclass turns the Class<?> array entry into the Class<? extends Fragment> that
            // shown() takes, and fails if the entry is not a Fragment.
            shown(root, fragments[i].asSubclass(Fragment.class));
            assertEquals(titles[i], root.getTitle().toString());
        }
    }

    @Test
    public void callersExtrasOpenTheirScreens() throws Exception {
        // The account and the event exist before the helpers run, so restartAndShowEventDetails
        // can pass a real event and its key can be compared.
        signUp("ann@example.com");
        PBEvent event = create("Picnic");
        RootActivity caller = root(new Intent());

        RootActivity.restartFromMenuItem(caller, R.id.menu_account);
        // Each helper is called on the caller, and the RootActivity intent it started is then
        // launched to see which tab and which further screen that intent leads to.
        shown(root(next(caller, RootActivity.class)), SettingsFragment.class);

        RootActivity.restartAndShowEvent(caller, event.key);
        RootActivity root = root(next(caller, RootActivity.class));
        shown(root, MyInvitesFragment.class);
        // The event key reaches ManageInviteActivity as a serializable extra, while the My Invites
        // tab is the one left under it.
        assertEquals(event.key, next(root, ManageInviteActivity.class).getSerializableExtra("com.gartetro.eventkey"));

        RootActivity.restartAndShowEventDetails(caller, event);
        root = root(next(caller, RootActivity.class));
        Intent details = next(root, ManageInviteActivity.class);
        // The details helper passes the whole event under the full-event extra, so only its key is
        // compared, together with the flag that asks for details.
        assertEquals(event.key, ((PBEvent) details.getSerializableExtra("com.gartetro.fulleventkey")).key);
        assertEquals(Boolean.TRUE, details.getSerializableExtra("com.gartetro.showdetailskey"));

        RootActivity.restartAndShowManageCard(caller, "card1");
        root = root(next(caller, RootActivity.class));
        shown(root, MyInvitesFragment.class);
        assertEquals("card1", next(root, ManageCardActivity.class).getStringExtra("cardkey"));
    }

    /**
     * The controller is kept so that recreate() acts on this same activity. Taking the first
     * ManageInviteActivity start beforehand means the later loop only sees starts made after the
     * recreation.
     */
    @Test
    public void rotationKeepsTheTabAndDoesNotRouteAgain() {
        RootActivity caller = root(new Intent());
        RootActivity.restartAndShowEvent(caller, "ev1");
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class, next(caller, RootActivity.class)).setup();
        RootActivity root = controller.get();
        idle();
        next(root, ManageInviteActivity.class);
        root.findViewById(R.id.menu_browse).performClick();
        idle();

        root = controller.recreate().get();
        idle();
        shown(root, BrowseFragment.class);
        // Drains every intent started since then. A ManageInviteActivity among them would mean the
        // restart extras were acted on a second time after recreation.
        for (Intent started; (started = shadowOf(root).getNextStartedActivity()) != null; ) {
            assertNotEquals(ManageInviteActivity.class.getName(), started.getComponent().getClassName());
        }
        // With Browse showing, back is expected to finish the activity rather than switch tabs.
        root.onBackPressed();
        assertTrue("back on Browse closes the app", root.isFinishing());
    }

    @Test
    public void deepLinksOpenTheirDestinations() {
        // A templateid extra is sent as well, but only the category and package extras are checked
        // on the preview intent.
        RootActivity root = root(deepLink("preview", "com.gartetro.categoryid", "11",
                "com.gartetro.packageid", "101", "com.gartetro.templateid", "1"));
        Intent preview = next(root, PreviewActivity.class);
        assertEquals("11", preview.getStringExtra("com.gartetro.subcategory"));
        assertEquals("101", preview.getStringExtra("com.gartetro.designpackageid"));

        root = root(deepLink("gallery", "com.gartetro.categoryid", "11", "com.gartetro.categorytitle", "Kids Birthday"));
        shown(root, BrowseSubcategoryInvitationsFragment.class);

        root = root(deepLink("card_gallery", "com.gartetro.categoryid", "51", "com.gartetro.categorytitle", "Birthday"));
        assertEquals("51", shown(root, BrowseCardDesignFragment.class).getArguments().getString("categoryId"));

        // This destination reads the card from the plain "card_key" extra and passes it on to
        // ManageCardActivity as "cardkey".
        root = root(deepLink("manage_card_dashboard", "card_key", "card1"));
        assertEquals("card1", next(root, ManageCardActivity.class).getStringExtra("cardkey"));
    }
}
