/*
 * Gives typed references to the fourteen required views of the activity_login layout, including a
 * nested binding for the included toolbar. The two inflate methods inflate the layout and pass its
 * root to bind. Callers that already hold a root can call bind themselves. bind finds each view
 * under the root in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name. Otherwise it builds an instance through the private constructor. The result is
 * immutable, and getRoot returns the CoordinatorLayout that heads the layout.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.gartetro.gartetro.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to CoordinatorLayout, so the layout's top
   * element must have that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonFacebookSignIn;

  @NonNull
  public final Button buttonForgotPassword;

  @NonNull
  public final Button buttonGoogleSignIn;

  @NonNull
  public final Button buttonSignin;

  @NonNull
  public final EditText editTextSigninEmail;

  @NonNull
  public final EditText editTextSigninPassword;

  /**
   * Declared as the Facebook SDK's LoginButton, so the view with this id must be that class; a
   * view of another class fails the generic cast in bind.
   */
  @NonNull
  public final LoginButton hiddenLoginButton;

  @NonNull
  public final FrameLayout layoutButtonFacebookSignIn;

  @NonNull
  public final FrameLayout layoutButtonGoogleSignIn;

  /**
   * A nested binding over the included toolbar layout, giving access to its inner views instead of
   * only its root.
   */
  @NonNull
  public final DefaultToolbarBinding loginToolbar;

  @NonNull
  public final TextView textDontPostToFacebook;

  @NonNull
  public final TextView textUseEmail;

  @NonNull
  public final View useEmailBottomBorder;

  @NonNull
  public final View useEmailTopBorder;

  /**
   * Reachable only from bind, which has confirmed each of the fourteen views is non-null before
   * passing them in.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonFacebookSignIn, @NonNull Button buttonForgotPassword,
      @NonNull Button buttonGoogleSignIn, @NonNull Button buttonSignin,
      @NonNull EditText editTextSigninEmail, @NonNull EditText editTextSigninPassword,
      @NonNull LoginButton hiddenLoginButton, @NonNull FrameLayout layoutButtonFacebookSignIn,
      @NonNull FrameLayout layoutButtonGoogleSignIn, @NonNull DefaultToolbarBinding loginToolbar,
      @NonNull TextView textDontPostToFacebook, @NonNull TextView textUseEmail,
      @NonNull View useEmailBottomBorder, @NonNull View useEmailTopBorder) {
    this.rootView = rootView;
    this.buttonFacebookSignIn = buttonFacebookSignIn;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonGoogleSignIn = buttonGoogleSignIn;
    this.buttonSignin = buttonSignin;
    this.editTextSigninEmail = editTextSigninEmail;
    this.editTextSigninPassword = editTextSigninPassword;
    this.hiddenLoginButton = hiddenLoginButton;
    this.layoutButtonFacebookSignIn = layoutButtonFacebookSignIn;
    this.layoutButtonGoogleSignIn = layoutButtonGoogleSignIn;
    this.loginToolbar = loginToolbar;
    this.textDontPostToFacebook = textDontPostToFacebook;
    this.textUseEmail = textUseEmail;
    this.useEmailBottomBorder = useEmailBottomBorder;
    this.useEmailTopBorder = useEmailTopBorder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, which also means no parent-derived layout
   * params for the root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent is used for layout params
    // only, and attaching happens afterwards with addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after a break; if
      // button_signin is missing, the first three buttons have been found and the ten lookups
      // after it are skipped.
      id = R.id.button_facebook_sign_in;
      Button buttonFacebookSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebookSignIn == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      Button buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_google_sign_in;
      Button buttonGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.button_signin;
      Button buttonSignin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignin == null) {
        break missingId;
      }

      id = R.id.editText_signin_email;
      EditText editTextSigninEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextSigninEmail == null) {
        break missingId;
      }

      id = R.id.editText_signin_password;
      EditText editTextSigninPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextSigninPassword == null) {
        break missingId;
      }

      id = R.id.hidden_login_button;
      // The generic return of findChildViewById is cast to LoginButton here, so a mismatched view
      // type throws ClassCastException rather than a missing-view error.
      LoginButton hiddenLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (hiddenLoginButton == null) {
        break missingId;
      }

      id = R.id.layout_button_facebook_sign_in;
      FrameLayout layoutButtonFacebookSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonFacebookSignIn == null) {
        break missingId;
      }

      id = R.id.layout_button_google_sign_in;
      FrameLayout layoutButtonGoogleSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonGoogleSignIn == null) {
        break missingId;
      }

      id = R.id.login_toolbar;
      // The toolbar is first found as a plain View because it is the root of an included layout,
      // then wrapped below.
      View loginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginToolbar == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, is what the constructor stores in loginToolbar.
      DefaultToolbarBinding binding_loginToolbar = DefaultToolbarBinding.bind(loginToolbar);

      id = R.id.text_dont_post_to_facebook;
      TextView textDontPostToFacebook = ViewBindings.findChildViewById(rootView, id);
      if (textDontPostToFacebook == null) {
        break missingId;
      }

      id = R.id.text_use_email;
      TextView textUseEmail = ViewBindings.findChildViewById(rootView, id);
      if (textUseEmail == null) {
        break missingId;
      }

      id = R.id.use_email_bottom_border;
      View useEmailBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (useEmailBottomBorder == null) {
        break missingId;
      }

      id = R.id.use_email_top_border;
      View useEmailTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (useEmailTopBorder == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast is the last place bind can still
      // fail.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, buttonFacebookSignIn,
          buttonForgotPassword, buttonGoogleSignIn, buttonSignin, editTextSigninEmail,
          editTextSigninPassword, hiddenLoginButton, layoutButtonFacebookSignIn,
          layoutButtonGoogleSignIn, binding_loginToolbar, textDontPostToFacebook, textUseEmail,
          useEmailBottomBorder, useEmailTopBorder);
    }
    // Only a break reaches this. getResourceName turns the int into a readable name like
    // "com.gartetro.gartetro:id/button_signin".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an unchecked exception, so a partly bound instance is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
