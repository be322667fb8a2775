/*
 * Exercises RootActivity's Account tab and the screens it opens against the ServerTest server,
 * checking both the UI and the user record the server stores. Before each test a user is signed up
 * and the tab opened, so rows holds the settings list. Tests tap a row, build the started activity
 * with launch and next, wait with await or awaitAlert, then read server.state or api.session.
 * Sign-out and delete must also clear Google and Facebook sign-in, which those tests seed first.
 */
package com.gartetro.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.gartetro.api.model.PBSession;
import com.gartetro.app.AppController;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.settings.ChangePasswordActivity;
import com.gartetro.app.settings.EditAccountActivity;
import com.gartetro.app.settings.NotificationsActivity;
import com.gartetro.app.webview.WebViewActivity;
import com.gartetro.mobile.R;
import com.gartetro.utils.AppTemplate;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Jobs 7 to 11: the Account tab, edit and delete the account, password, notification settings, web pages. */
public class AccountSettingsTest extends AccountJobTest {

    private RootActivity root;
    private ListView rows;

    /**
     * Runs before every test: signUp leaves a signed-in session, so the list shows the signed-in
     * rows and the sign-out button.
     */
    @Before
    public void signInAndOpenAccountTab() throws Exception {
        signUp("ann@example.com");
        root = launch(RootActivity.class, new Intent());
        root.findViewById(R.id.menu_account).performClick();
        idle();
        rows = root.findViewById(R.id.settings_list_view);
    }

    /**
     * Takes the first stored user, which is the one signed up in setup as long as a test adds no
     * other.
     */
    private JsonObject storedUser() {
        return server.state.users.values().iterator().next();
    }

    /** Taps the Account tab's row with this text and starts the screen it opens. */
    private <A extends Activity> A open(String row, Class<A> type) {
        // Rows are matched by their adapter item, so the adapter's items must be the row titles.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i).equals(row)) {
                // A null view still reaches the list's item click listener with position i and id
                // i.
                rows.performItemClick(null, i, i);
                return launch(type, next(root, type));
            }
        }
        throw new AssertionError("no row " + row);
    }

    /** Signed in to Google and Facebook too, as a sign-in with them leaves the app. */
    private static void signedInToGoogleAndFacebook() {
        // Seeds both sign-ins so the sign-out and delete tests can prove they get cleared.
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "ann@example.com"));
        AccessToken.setCurrentAccessToken(new AccessToken("stand-in-facebook:ann@example.com"));
    }

    private void assertSignedOutOfGoogleAndFacebook() {
        assertNull(GoogleSignIn.getLastSignedInAccount(root));
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void rowsOpenTheirScreensAndSignOutClearsTheSession() {
        // The four web rows sit at positions 3 to 6, after the three screen rows; pages and urls
        // pair up by index, so i = 0 taps position 3 and expects Terms of Use with termsUrl.
        String[] pages = {"Terms of Use", "Privacy Policy", "Do Not Sell My Info", "Help Center"};
        String[] urls = {AppTemplate.termsUrl, AppTemplate.privacyPolicyUrl, AppTemplate.doNotSellInfoUrl, AppTemplate.helpCenterUrl};
        // Signed in there are seven rows; after sign-out only the four web rows remain, as the
        // last assert checks.
        assertEquals(7, rows.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            rows.performItemClick(null, 3 + i, 3 + i);
            Intent page = next(root, WebViewActivity.class);
            assertEquals(pages[i], page.getStringExtra("title"));
            assertEquals(urls[i], page.getStringExtra("url"));
        }
        open("Edit Account", EditAccountActivity.class);
        open("Change Password", ChangePasswordActivity.class);
        open("Notification Settings", NotificationsActivity.class);

        TextView signOut = root.findViewById(R.id.settings_button_sign_in_out);
        assertEquals("Sign Out", signOut.getText().toString());
        signedInToGoogleAndFacebook();
        signOut.performClick();
        idle();
        assertSignedOutOfGoogleAndFacebook();
        // Sign-out clears the in-memory session and the stored one, which then reads back with an
        // empty token.
        assertNull(api.session);
        assertEquals("", PBSession.retrieveSession(AppController.getContext()).authToken);
        assertEquals("Sign In", signOut.getText().toString());
        assertEquals(4, rows.getAdapter().getCount());
    }

    @Test
    public void editAccountSavesNameEmailAndTimeZone() throws Exception {
        EditAccountActivity edit = open("Edit Account", EditAccountActivity.class);
        // The form is filled from the user fetched when the screen opens, so the fields are read
        // only after that request succeeds.
        await("com.pb.get_user_request_succeeded");
        idle();
        assertEquals("Test", ((EditText) edit.findViewById(R.id.editText_edit_account_first_name)).getText().toString());
        // The stored zone is shown by its display name from the PBTimeZone table.
        assertEquals("(GMT-05:00) Eastern Time (US & Canada)",
                ((TextView) edit.findViewById(R.id.editText_edit_account_selected_timezone)).getText().toString());
        type(edit, R.id.editText_edit_account_first_name, "Annie");
        type(edit, R.id.editText_edit_account_email, "annie@example.com");
        edit.findViewById(R.id.relativeLayout_timeZone).performClick();
        idle();
        // Item 0 of the zone list is the table's first entry, Hawaii, which the server record must
        // then hold by its bare name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        edit.findViewById(R.id.button_edit_account_save_account).performClick();
        assertEquals(edit.getString(R.string.edit_account_success_message), awaitAlert());
        assertEquals("Annie", storedUser().get("firstname").getAsString());
        assertEquals("annie@example.com", storedUser().get("email").getAsString());
        assertEquals("Hawaii", storedUser().get("time_zone").getAsString());
        pressAlertOk();
        // Pressing OK on the success alert finishes the edit screen.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void editAccountShowsNoZoneForAnUnknownOrMissingTimeZone() throws Exception {
        // A zone name missing from the table, and then no zone field at all, both show the
        // placeholder text.
        storedUser().addProperty("time_zone", "Mars Standard Time");
        EditAccountActivity edit = open("Edit Account", EditAccountActivity.class);
        await("com.pb.get_user_request_succeeded");
        idle();
        assertEquals("--", ((TextView) edit.findViewById(R.id.editText_edit_account_selected_timezone)).getText().toString());

        storedUser().remove("time_zone");
        // A fresh screen is opened so the removed field is read by a new fetch.
        edit = open("Edit Account", EditAccountActivity.class);
        await("com.pb.get_user_request_succeeded");
        idle();
        assertEquals("--", ((TextView) edit.findViewById(R.id.editText_edit_account_selected_timezone)).getText().toString());
    }

    @Test
    public void deleteAccountRemovesItAndSignsOut() throws Exception {
        EditAccountActivity edit = open("Edit Account", EditAccountActivity.class);
        await("com.pb.get_user_request_succeeded");
        idle();
        signedInToGoogleAndFacebook();
        // The first alert confirms with the account's email; its OK sends the delete, and the
        // second alert reports success.
        edit.findViewById(R.id.tvDeleteAccount).performClick();
        assertEquals("ann@example.com", awaitAlert());
        pressAlertOk();
        assertEquals(edit.getString(R.string.account_settings_delete_account_success_desc), awaitAlert());
        assertTrue(server.state.users.isEmpty());
        // By the success alert no progress dialog may still be showing.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse("the spinner is gone", shown instanceof ProgressDialog && shown.isShowing());
        }
        pressAlertOk();
        assertTrue(edit.isFinishing());
        assertSignedOutOfGoogleAndFacebook();
        assertNull(api.session);
        assertEquals("", PBSession.retrieveSession(AppController.getContext()).authToken);
    }

    @Test
    public void changePasswordChecksTheEntriesMatch() throws Exception {
        ChangePasswordActivity change = open("Change Password", ChangePasswordActivity.class);
        // Mismatched entries get their own alert; after OK only the confirm field is retyped, and
        // the matching pair is saved as the user's password.
        type(change, R.id.editText_change_password, "newpass1");
        type(change, R.id.editText_change_password_confirm, "newpass2");
        change.findViewById(R.id.button_update_password).performClick();
        assertEquals(change.getString(R.string.change_password_do_not_match_message), awaitAlert());
        pressAlertOk();

        type(change, R.id.editText_change_password_confirm, "newpass1");
        change.findViewById(R.id.button_update_password).performClick();
        assertEquals(change.getString(R.string.change_password_success_message), awaitAlert());
        assertEquals("newpass1", storedUser().get("password").getAsString());
    }

    @Test
    public void notificationSwitchesLoadFromTheUserAndSaveToIt() throws Exception {
        // Seeds one push setting on the server so the list can be seen to load from the user.
        storedUser().addProperty("notification_push_surveys", true);
        NotificationsActivity settings = open("Notification Settings", NotificationsActivity.class);
        await("com.pb.get_user_request_succeeded");
        idle();
        ListView list = settings.findViewById(R.id.notifications_list_view);
        // Ten rows including headers; each row has push and email buttons whose selected state
        // mirrors one setting.
        assertEquals(10, list.getAdapter().getCount());
        // Row 7 is Surveys, under the second header; rows are bound as the list binds them when scrolled to.
        assertTrue(list.getAdapter().getView(7, null, list).findViewById(R.id.button_notifications_push).isSelected());
        // Row 1 holds the host RSVP setting, whose email button starts off; one click turns it on,
        // and saving must send it as true while keeping the seeded push setting.
        View rsvpEmail = list.getAdapter().getView(1, null, list).findViewById(R.id.button_notifications_email);
        assertFalse(rsvpEmail.isSelected());
        rsvpEmail.performClick();
        idle();
        settings.findViewById(R.id.button_save_notifications).performClick();
        assertEquals(settings.getString(R.string.edit_notifications_success_message), awaitAlert());
        assertTrue(storedUser().get("notification_email_host_rsvp").getAsBoolean());
        assertTrue(storedUser().get("notification_push_surveys").getAsBoolean());
    }

    @Test
    public void webPageOpensWithTheSessionHeaders() {
        // Position 6 is Help Center, the last web row.
        rows.performItemClick(null, 6, 6);
        WebViewActivity page = launch(WebViewActivity.class, next(root, WebViewActivity.class));
        assertEquals("Help Center", page.getSupportActionBar().getTitle());
        android.webkit.WebView web = page.findViewById(R.id.gartetro_web_view);
        // The page loads through the API's redirect endpoint with the target URL percent-encoded
        // as its url parameter, and carries the session's token and id as headers.
        assertEquals("https://www.invites.example/api/v2/redirect?url=https%3A%2F%2Fhelp.gartetro.com%2F", shadowOf(web).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals("Token token=" + api.session.authToken, headers.get("Authorization"));
        assertEquals(api.session.id, headers.get("X-Session-Id"));
    }

    @Test
    public void pushDeviceIsRegisteredThenUnregistered() throws Exception {
        // Registering and then unregistering one push token must each end in its own success
        // event.
        api.registerDevice("device-1");
        await("com.pb_register_device_token_succeeded");
        api.unregisterDevice("device-1");
        await("com.pb_unregister_device_token_succeeded");
    }
}
