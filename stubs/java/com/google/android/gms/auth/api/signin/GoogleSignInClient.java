/*
 * Stand-in for Google sign-in's client (play-services-auth; see GoogleSignIn): signs in through the
 * phone's account chooser and signs out. Only the members the app calls.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    /** The phone's chooser of its Google accounts. */
    @SuppressWarnings("deprecation")
    public Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{GoogleSignIn.ACCOUNT_TYPE},
                false, null, null, null, null);
    }

    public Task<Void> signOut() {
        GoogleSignIn.signedIn = null;
        return Tasks.forResult(null);
    }
}
