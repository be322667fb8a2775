/*
 * Robolectric tests of sign-in with e-mail, Google and Facebook, of sign-up, and of the
 * forgot-password screen, run against the api client and the server state used by the tests. Each
 * screen is reached as a user would reach it: loginFromMyInvites goes through the signed-out My
 * Invites tab, and signupFromSignIn goes through the sign-in screen's toolbar action. The Google
 * and Facebook tests register a phone account first, then click the button, and pickAccount
 * answers the chooser the screen started. Each test awaits the named success of the request before
 * checking that the screen finished and who the current user is.
 */
package com.gartetro.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.gartetro.app.forgotpassword.ForgotPasswordActivity;
import com.gartetro.app.login.LoginActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.signup.SignupActivity;
import com.gartetro.mobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Jobs 4 to 6: sign in from the My Invites tab (e-mail, Google, Facebook), sign up, forgot password. */
public class SignInTest extends AccountJobTest {

    /** The sign-in screen as the signed-out My Invites tab opens it. */
    private static LoginActivity loginFromMyInvites() {
        // A fresh RootActivity with no session, so the My Invites tab shows the signed-out button
        // that leads to sign-in.
        RootActivity root = launch(RootActivity.class, new Intent());
        root.findViewById(R.id.menu_myinvites).performClick();
        idle();
        root.findViewById(R.id.browse_invitations_button).performClick();
        // The intent the button started is launched as a real LoginActivity, so the test talks to
        // that screen and not to root.
        return launch(LoginActivity.class, next(root, LoginActivity.class));
    }

    /**
     * Logging out after signUp leaves the account on the server but no session in the client,
     * which is the signed-out state these tests begin from.
     */
    private void createAccount(String email) throws InterruptedException {
        signUp(email);
        api.logout();
    }

    @Test
    public void signInWithEmail() throws Exception {
        createAccount("ann@example.com");
        LoginActivity login = loginFromMyInvites();
        // With both fields empty, the screen answers with the login_must_enter_both alert.
        login.findViewById(R.id.button_signin).performClick();
        assertEquals(login.getString(R.string.login_must_enter_both), awaitAlert());
        pressAlertOk();

        type(login, R.id.editText_signin_email, "ann@example.com");
        type(login, R.id.editText_signin_password, "wrong");
        login.findViewById(R.id.button_signin).performClick();
        assertEquals(login.getString(R.string.login_alert_message), awaitAlert());
        pressAlertOk();
        // A wrong password brings the login_alert_message alert and leaves no session.
        assertNull(api.session);

        // Only the password is typed again, since the e-mail field keeps what was typed before.
        type(login, R.id.editText_signin_password, "secret12");
        login.findViewById(R.id.button_signin).performClick();
        await("com.pb.authentication_with_email_succeeded");
        idle();
        assertTrue(login.isFinishing());
        assertEquals("ann@example.com", api.getCurrentUser().email);
    }

    /** The sign-up screen, as the sign-in screen's toolbar action opens it. */
    private static SignupActivity signupFromSignIn() {
        LoginActivity login = loginFromMyInvites();
        // Menu.FIRST is used as the item id of the toolbar action that opens sign-up.
        shadowOf(login).clickMenuItem(android.view.Menu.FIRST);
        return launch(SignupActivity.class, next(login, SignupActivity.class));
    }

    /** An account of the phone, as added in its settings. */
    private static void phoneHasAccount(String name, String type) {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, type));
    }

    /**
     * Answers the phone's account chooser the screen started, as the system does: the user picks the
     * phone's account with this name among the types asked for, or backs out (null).
     */
    private static void pickAccount(Activity screen, String name) {
        // Takes the next activity the screen started for a result. Its allowableAccountTypes extra
        // limits which phone accounts can be picked.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        List<String> types = Arrays.asList(chooser.intent.getStringArrayExtra("allowableAccountTypes"));
        Intent picked = null;
        // When several accounts match, the last one wins. A null name matches none, because
        // equals(null) is false, so the result is RESULT_CANCELED with null data, the same as the
        // user backing out.
        for (Account account : AccountManager.get(screen).getAccounts()) {
            if (account.name.equals(name) && types.contains(account.type)) {
                picked = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
                        .putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            }
        }
        // The result goes back under the chooser's own intent. idle() then lets the screen act on
        // it before the caller checks.
        shadowOf(screen).receiveResult(chooser.intent, picked == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, picked);
        idle();
    }

    private String storedEmail() {
        // Fails unless the server holds exactly one user, so a social sign-in that made a second
        // account is caught. It returns that user's e-mail.
        assertEquals(1, server.state.users.size());
        return server.state.users.values().iterator().next().get("email").getAsString();
    }

    @Test
    public void signInWithGoogle() throws Exception {
        createAccount("ann@example.com");
        phoneHasAccount("ann@example.com", "com.google");
        LoginActivity login = loginFromMyInvites();
        login.findViewById(R.id.button_google_sign_in).performClick();
        // Backing out of the chooser must leave no dialog at all.
        pickAccount(login, null);
        assertNull("backing out shows nothing", ShadowDialog.getLatestDialog());

        login.findViewById(R.id.button_google_sign_in).performClick();
        pickAccount(login, "ann@example.com");
        await("com.pb.authentication_with_google_token_succeeded");
        idle();
        assertTrue(login.isFinishing());
        assertEquals("ann@example.com", api.getCurrentUser().email);
        // The one stored user is still the one made by createAccount, so the Google sign-in
        // matched that account rather than adding one.
        assertEquals("ann@example.com", storedEmail());
    }

    @Test
    public void signUpWithGoogle() throws Exception {
        // No account is made beforehand, so the single user that storedEmail finds later was made
        // by this Google sign-up.
        phoneHasAccount("bob@example.com", "com.google");
        SignupActivity signup = signupFromSignIn();
        signup.findViewById(R.id.button_google_sign_up).performClick();
        pickAccount(signup, "bob@example.com");
        await("com.pb_google_account_creation_succeeded");
        idle();
        assertTrue(signup.isFinishing());
        assertEquals("bob@example.com", api.getCurrentUser().email);
        assertEquals("bob@example.com", storedEmail());
    }

    @Test
    public void signInWithFacebook() throws Exception {
        createAccount("ann@example.com");
        // The same flow as the Google test, with the Facebook account type. That type has to be
        // among the chooser's allowable types, or pickAccount cancels.
        phoneHasAccount("ann@example.com", "com.facebook.auth.login");
        LoginActivity login = loginFromMyInvites();
        login.findViewById(R.id.button_facebook_sign_in).performClick();
        pickAccount(login, null);
        assertNull("backing out shows nothing", ShadowDialog.getLatestDialog());

        login.findViewById(R.id.button_facebook_sign_in).performClick();
        pickAccount(login, "ann@example.com");
        await("com.pb.authentication_with_facebook_token_succeeded");
        idle();
        assertTrue(login.isFinishing());
        assertEquals("ann@example.com", api.getCurrentUser().email);
        assertEquals("ann@example.com", storedEmail());
    }

    @Test
    public void signUpWithFacebook() throws Exception {
        // As with Google sign-up, the server starts with no user, and the Facebook flow has to
        // create exactly one.
        phoneHasAccount("bob@example.com", "com.facebook.auth.login");
        SignupActivity signup = signupFromSignIn();
        signup.findViewById(R.id.button_facebook_sign_up).performClick();
        pickAccount(signup, "bob@example.com");
        await("com.pb_facebook_account_creation_succeeded");
        idle();
        assertTrue(signup.isFinishing());
        assertEquals("bob@example.com", api.getCurrentUser().email);
        assertEquals("bob@example.com", storedEmail());
    }

    @Test
    public void signUpWithEmailAndATakenOne() throws Exception {
        createAccount("ann@example.com");
        SignupActivity signup = signupFromSignIn();
        type(signup, R.id.editText_signup_firstname, "Bob");
        type(signup, R.id.editText_signup_lastname, "Lee");
        type(signup, R.id.editText_signup_email, "ann@example.com");
        type(signup, R.id.editText_signup_password, "secret12");
        type(signup, R.id.editText_signup_retype_password, "secret12");
        signup.findViewById(R.id.button_signup).performClick();
        // The server's message is compared after trim(), so surrounding whitespace in the alert
        // does not matter.
        assertEquals("Your email has already been taken", awaitAlert().trim());
        pressAlertOk();

        // Only the e-mail changes. The names and both passwords keep what was typed for the first
        // try.
        type(signup, R.id.editText_signup_email, "bob@example.com");
        signup.findViewById(R.id.button_signup).performClick();
        await("com.pb.account_creation_succeeded");
        idle();
        assertTrue(signup.isFinishing());
        assertEquals("Bob", api.getCurrentUser().firstName);
    }

    @Test
    public void forgotPasswordShowsTheReplysMessage() throws Exception {
        createAccount("ann@example.com");
        LoginActivity login = loginFromMyInvites();
        login.findViewById(R.id.button_forgot_password).performClick();
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, next(login, ForgotPasswordActivity.class));
        type(forgot, R.id.edit_text_email_hint, "ann@example.com");
        forgot.findViewById(R.id.button_forgot_password_send).performClick();
        // The alert text is expected to carry the reset message for the e-mail that was sent.
        assertEquals("Instructions to reset your password were sent to ann@example.com.", awaitAlert());
    }
}
