/*
 * Stand-in for the Facebook SDK's (facebook-login) login; see com.facebook.FacebookSdk. Login is
 * the phone's chooser of its Facebook accounts: the picked account's e-mail becomes the current
 * access token's, and backing out cancels. Only the members the app calls, and the one the
 * callback manager hands the chooser's result to.
 */
package com.facebook.login;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.FacebookSdkNotInitializedException;

import java.util.Collection;

public class LoginManager {

    public static final int REQUEST_CODE = 0xFB;
    private static final String ACCOUNT_TYPE = "com.facebook.auth.login";
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookSdkNotInitializedException("sdkInitialize was not called");
        }
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerLoginCallback(callback);
    }

    /** Opens the phone's chooser of its Facebook accounts; the permissions are not asked for here. */
    @SuppressWarnings("deprecation")
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(AccountManager.newChooseAccountIntent(null, null,
                new String[]{ACCOUNT_TYPE}, false, null, null, null, null), REQUEST_CODE);
    }

    public void finishLogIn(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String email = resultCode != Activity.RESULT_OK || data == null ? null
                : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null) {
            callback.onCancel();
            return;
        }
        AccessToken.setCurrentAccessToken(new AccessToken("stand-in-facebook:" + email));
        callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
