/*
 * Stand-in for the Facebook SDK's (facebook-login) login button; see com.facebook.FacebookSdk. A
 * click logs in through LoginManager with the button's permissions. Only the members the app calls.
 */
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.List;

public class LoginButton extends Button {

    private List<String> permissions = Arrays.asList();

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each click starts a login, even while a token is current, whereas the SDK's button
        // offers a logout then.
        setOnClickListener(v -> LoginManager.getInstance().logInWithReadPermissions(activity(), permissions));
    }

    public void setPermissions(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
