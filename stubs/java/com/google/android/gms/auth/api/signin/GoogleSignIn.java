/*
 * Stand-in for Google sign-in (play-services-auth), which needs Google Play services: a plain
 * stand-in that lets the app's code run. The sign-in screen is the phone's own account chooser for
 * Google accounts; the picked account (its name, an e-mail) becomes the signed-in account, and its
 * ID token, "stand-in-google:" and the e-mail, is one the server stand-in takes as Google's answer
 * about whose it is. Only the members the app calls, and getLastSignedInAccount, by which tests see
 * the sign-out.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    static final String ACCOUNT_TYPE = "com.google";
    /** The status of a sign-in the user backed out of. */
    private static final int SIGN_IN_CANCELLED = 12501;

    /** The account signed in to this app, until the client signs out. */
    static GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** The account the chooser's result names, now the signed-in one; none: the user backed out. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        signedIn = new GoogleSignInAccount("stand-in-google:" + email);
        return Tasks.forResult(signedIn);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }
}
