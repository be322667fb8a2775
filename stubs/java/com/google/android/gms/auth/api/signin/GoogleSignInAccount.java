/*
 * Stand-in for Google sign-in's account (play-services-auth; see GoogleSignIn): the picked
 * account's ID token. Only the members the app calls.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
