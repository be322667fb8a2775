/*
 * Stand-in for the Facebook SDK's (facebook-core) access token; see FacebookSdk. A login's token is
 * "stand-in-facebook:" and the picked account's e-mail, one the server stand-in takes as
 * Facebook's answer about whose it is. The current token lasts until logout.
 */
package com.facebook;

public final class AccessToken {

    private static AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
