package com.gartetro.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.FacebookActivity;
import com.gartetro.app.forgotpassword.ForgotPasswordActivity;
import com.gartetro.app.login.LoginActivity;
import com.gartetro.app.root.RootActivity;
import com.gartetro.app.signup.SignupActivity;
import com.gartetro.mobile.R;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 4 to 6: sign in from the My Invites tab, sign up, forgot password. */
public class SignInTest extends AccountJobTest {

    /** The sign-in screen as the signed-out My Invites tab opens it. */
    private static LoginActivity loginFromMyInvites() {
        RootActivity root = launch(RootActivity.class, new Intent());
        root.findViewById(R.id.menu_myinvites).performClick();
        idle();
        root.findViewById(R.id.browse_invitations_button).performClick();
        return launch(LoginActivity.class, next(root, LoginActivity.class));
    }

    private void createAccount(String email) throws InterruptedException {
        signUp(email);
        api.logout();
    }

    @Test
    public void signInWithEmail() throws Exception {
        createAccount("ann@example.com");
        LoginActivity login = loginFromMyInvites();
        login.findViewById(R.id.button_signin).performClick();
        assertEquals(login.getString(R.string.login_must_enter_both), awaitAlert());
        pressAlertOk();

        type(login, R.id.editText_signin_email, "ann@example.com");
        type(login, R.id.editText_signin_password, "wrong");
        login.findViewById(R.id.button_signin).performClick();
        assertEquals(login.getString(R.string.login_alert_message), awaitAlert());
        pressAlertOk();
        assertNull(api.session);

        type(login, R.id.editText_signin_password, "secret12");
        login.findViewById(R.id.button_signin).performClick();
        await("com.pb.authentication_with_email_succeeded");
        idle();
        assertTrue(login.isFinishing());
        assertEquals("ann@example.com", api.getCurrentUser().email);
    }

    /** Runs the sign-in service's own activity the screen started, as called by it, and hands its result back. */
    private static void runServiceActivity(Activity screen, Class<? extends Activity> type) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        ActivityController<? extends Activity> service = Robolectric.buildActivity(type, started.intent);
        shadowOf(service.get()).setCallingActivity(screen.getComponentName());
        Activity ended = service.setup().get();
        idleFor(3000);
        assertTrue(ended.isFinishing());
        shadowOf(screen).receiveResult(started.intent, shadowOf(ended).getResultCode(), shadowOf(ended).getResultIntent());
    }

    @Test
    public void googleAndFacebookSignInTakeTheFailurePath() throws Exception {
        LoginActivity login = loginFromMyInvites();
        login.findViewById(R.id.button_google_sign_in).performClick();
        runServiceActivity(login, SignInHubActivity.class);
        assertEquals(login.getString(R.string.login_google_alert_message), awaitAlert());
        pressAlertOk();

        login.findViewById(R.id.button_facebook_sign_in).performClick();
        runServiceActivity(login, FacebookActivity.class);
        // The screen's Facebook failure reuses the Google message.
        assertEquals(login.getString(R.string.login_google_alert_message), awaitAlert());
        assertNull(api.session);
    }

    @Test
    public void signUpWithEmailAndATakenOne() throws Exception {
        createAccount("ann@example.com");
        LoginActivity login = loginFromMyInvites();
        shadowOf(login).clickMenuItem(android.view.Menu.FIRST);
        SignupActivity signup = launch(SignupActivity.class, next(login, SignupActivity.class));
        type(signup, R.id.editText_signup_firstname, "Bob");
        type(signup, R.id.editText_signup_lastname, "Lee");
        type(signup, R.id.editText_signup_email, "ann@example.com");
        type(signup, R.id.editText_signup_password, "secret12");
        type(signup, R.id.editText_signup_retype_password, "secret12");
        signup.findViewById(R.id.button_signup).performClick();
        assertEquals("Your email has already been taken", awaitAlert().trim());
        pressAlertOk();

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
        assertEquals("Instructions to reset your password were sent to ann@example.com.", awaitAlert());
    }
}
