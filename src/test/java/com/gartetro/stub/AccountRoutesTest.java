package com.gartetro.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gartetro.api.model.PBMembership;
import com.gartetro.api.model.PBMembershipLevel;
import com.gartetro.api.model.PBSession;
import com.gartetro.api.model.PBUser;
import com.gartetro.app.AppController;
import com.gartetro.api.responses.PBAPIForgotPasswordResponse;
import com.gartetro.testing.ServerTest;

import org.json.JSONObject;
import org.junit.Test;

public class AccountRoutesTest extends ServerTest {

    @Test
    public void signUpThenSignIn() throws Exception {
        signUp("ann@example.com");
        api.logout();
        api.authenticateUserWithEmail("ann@example.com", "secret12");
        await("com.pb.authentication_with_email_succeeded");
        assertNotNull(api.session.authToken);
        assertEquals("ann@example.com", api.getCurrentUser().email);
        assertFalse(api.getCurrentUser().hasMembership());
        assertTrue(api.isUserLoggedIn());
    }

    @Test
    public void wrongPasswordEmptyEmailAndTakenEmailFail() throws Exception {
        signUp("ann@example.com");
        api.logout();
        api.authenticateUserWithEmail("ann@example.com", "wrong");
        assertNull(await("com.pb.authentication_with_email_failed").notificationObject);
        api.authenticateUserWithEmail("", "secret12");
        await("com.pb.authentication_with_email_failed");
        api.createUserAccountWithEmail("ann@example.com", "Ann", "Lee", "secret12", "secret12");
        JSONObject errors = (JSONObject) await("com.pb.account_creation_failed").notificationObject;
        assertEquals("has already been taken", errors.getJSONArray("email").getString(0));
        assertNull(api.session);
    }

    @Test
    public void tokenCheckWithAndWithoutSession() throws Exception {
        api.verifyTokenValidity();
        await("com.pb_token_validation_failed");
        signUp("ann@example.com");
        // the session is stored where it is made, and a restored one passes the check
        assertTrue(PBSession.hasStoredSessionToken(AppController.getContext()));
        api.session = PBSession.retrieveSession(AppController.getContext());
        api.verifyTokenValidity();
        await("com.pb_token_validation_succeeded");
        assertEquals("ann@example.com", ((PBUser) await("com.pb.get_user_request_succeeded").notificationObject).email);
    }

    @Test
    public void updateUserKeepsMembershipServerSide() throws Exception {
        signUp("ann@example.com");
        PBUser user = api.getCurrentUser();
        user.firstName = "Annie";
        user.membershipLevel = PBMembershipLevel.PLATINUM;
        api.updateUser(user);
        PBUser updated = (PBUser) await("com.pb.update_user_request_succeeded").notificationObject;
        assertEquals("Annie", updated.firstName);
        assertFalse(updated.hasMembership());
    }

    @Test
    public void changePasswordThenSignInWithIt() throws Exception {
        signUp("ann@example.com");
        api.updateUserPassword("newpass1", "newpass1");
        await("com.pb.update_user_password_request_succeeded");
        api.logout();
        api.authenticateUserWithEmail("ann@example.com", "newpass1");
        await("com.pb.authentication_with_email_succeeded");
    }

    @Test
    public void forgotPassword() throws Exception {
        signUp("ann@example.com");
        api.forgotPasswordForEmail("ann@example.com");
        PBAPIForgotPasswordResponse response = (PBAPIForgotPasswordResponse) await("com.pb_forgot_password_succeeded").notificationObject;
        assertTrue(response.message.contains("ann@example.com"));
        api.forgotPasswordForEmail("nobody@example.com");
        await("com.pb_forgot_password_failed");
    }

    @Test
    public void trialUserAndGoogleSignIn() throws Exception {
        api.createTrialUser();
        await("com.pb_trial_user_creation_succeeded");
        assertTrue(api.getCurrentUser().trial);
        assertFalse(api.isUserLoggedIn());
        api.authenticateUserWithGoogleToken("unverifiable");
        await("com.pb.authentication_with_google_token_failed");
    }

    @Test
    public void subscriptionLeavesMembershipUnchanged() throws Exception {
        signUp("ann@example.com");
        api.createGoogleSubscription("com.gartetro.level.plus", "purchase-token");
        await("com.pb_google_subscription_succeeded");
        api.getUserMembershipInfo();
        assertEquals(PBMembershipLevel.STANDARD, ((PBMembership) await("com.pb.membership_request_succeeded").notificationObject).level);
    }

    @Test
    public void devicesAndAccountDeletion() throws Exception {
        signUp("ann@example.com");
        api.registerDevice("device-1");
        await("com.pb_register_device_token_succeeded");
        api.unregisterDevice("device-1");
        await("com.pb_unregister_device_token_succeeded");
        api.deleteAccount();
        await("com.pb_delete_account_request_succeeded");
        api.verifyTokenValidity();
        await("com.pb_token_validation_failed");
    }
}
