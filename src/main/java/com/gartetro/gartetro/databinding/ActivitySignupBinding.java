/*
 * Gives typed access to the activity_signup layout: five EditText fields, three Buttons, three
 * FrameLayouts, two TextViews and a toolbar include. inflate produces the tree and hands the root
 * to bind, which looks up the fourteen views in a fixed order and builds the instance only when
 * all are present. Otherwise bind throws, naming the first view it could not find. getRoot returns
 * the CoordinatorLayout for display.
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

import com.gartetro.gartetro.R;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonFacebookSignUp;

  @NonNull
  public final Button buttonGoogleSignUp;

  @NonNull
  public final Button buttonSignup;

  /**
   * Typed as TextView despite the editText prefix, so EditText-only methods are not available on
   * it without a cast.
   */
  @NonNull
  public final TextView editTextSignupDisclaimer;

  @NonNull
  public final EditText editTextSignupEmail;

  @NonNull
  public final EditText editTextSignupFirstname;

  @NonNull
  public final EditText editTextSignupLastname;

  @NonNull
  public final EditText editTextSignupPassword;

  @NonNull
  public final EditText editTextSignupRetypePassword;

  @NonNull
  public final FrameLayout layoutButtonFacebookSignUp;

  @NonNull
  public final FrameLayout layoutButtonGoogleSignUp;

  @NonNull
  public final FrameLayout layoutButtonSignup;

  @NonNull
  public final DefaultToolbarBinding signUpToolbar;

  @NonNull
  public final TextView textDontPostToFacebook;

  /**
   * Private, and bind is the only caller, passing arguments in this exact order. The order matters
   * because the five EditText and three Button parameters can be swapped without a compile error.
   */
  private ActivitySignupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonFacebookSignUp, @NonNull Button buttonGoogleSignUp,
      @NonNull Button buttonSignup, @NonNull TextView editTextSignupDisclaimer,
      @NonNull EditText editTextSignupEmail, @NonNull EditText editTextSignupFirstname,
      @NonNull EditText editTextSignupLastname, @NonNull EditText editTextSignupPassword,
      @NonNull EditText editTextSignupRetypePassword,
      @NonNull FrameLayout layoutButtonFacebookSignUp,
      @NonNull FrameLayout layoutButtonGoogleSignUp, @NonNull FrameLayout layoutButtonSignup,
      @NonNull DefaultToolbarBinding signUpToolbar, @NonNull TextView textDontPostToFacebook) {
    // Stores the references as given, so the fields point at the live views in the inflated tree.
    this.rootView = rootView;
    this.buttonFacebookSignUp = buttonFacebookSignUp;
    this.buttonGoogleSignUp = buttonGoogleSignUp;
    this.buttonSignup = buttonSignup;
    this.editTextSignupDisclaimer = editTextSignupDisclaimer;
    this.editTextSignupEmail = editTextSignupEmail;
    this.editTextSignupFirstname = editTextSignupFirstname;
    this.editTextSignupLastname = editTextSignupLastname;
    this.editTextSignupPassword = editTextSignupPassword;
    this.editTextSignupRetypePassword = editTextSignupRetypePassword;
    this.layoutButtonFacebookSignUp = layoutButtonFacebookSignUp;
    this.layoutButtonGoogleSignUp = layoutButtonGoogleSignUp;
    this.layoutButtonSignup = layoutButtonSignup;
    this.signUpToolbar = signUpToolbar;
    this.textDontPostToFacebook = textDontPostToFacebook;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind requires.
    // Attaching is done by hand below, and a null parent with attachToParent true throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view being sought. For example, with email and password both absent, the email ID is
    // reported because it is searched earlier.
    missingId: {
      id = R.id.button_facebook_sign_up;
      Button buttonFacebookSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebookSignUp == null) {
        break missingId;
      }

      id = R.id.button_google_sign_up;
      Button buttonGoogleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogleSignUp == null) {
        break missingId;
      }

      id = R.id.button_signup;
      Button buttonSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignup == null) {
        break missingId;
      }

      id = R.id.editText_signup_disclaimer;
      TextView editTextSignupDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (editTextSignupDisclaimer == null) {
        break missingId;
      }

      id = R.id.editText_signup_email;
      // A view with this ID that is not an EditText throws ClassCastException on this assignment,
      // because findChildViewById infers its return type from the variable.
      EditText editTextSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextSignupEmail == null) {
        break missingId;
      }

      id = R.id.editText_signup_firstname;
      EditText editTextSignupFirstname = ViewBindings.findChildViewById(rootView, id);
      if (editTextSignupFirstname == null) {
        break missingId;
      }

      id = R.id.editText_signup_lastname;
      EditText editTextSignupLastname = ViewBindings.findChildViewById(rootView, id);
      if (editTextSignupLastname == null) {
        break missingId;
      }

      id = R.id.editText_signup_password;
      EditText editTextSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextSignupPassword == null) {
        break missingId;
      }

      id = R.id.editText_signup_retype_password;
      EditText editTextSignupRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextSignupRetypePassword == null) {
        break missingId;
      }

      id = R.id.layout_button_facebook_sign_up;
      FrameLayout layoutButtonFacebookSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonFacebookSignUp == null) {
        break missingId;
      }

      id = R.id.layout_button_google_sign_up;
      FrameLayout layoutButtonGoogleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonGoogleSignUp == null) {
        break missingId;
      }

      id = R.id.layout_button_signup;
      FrameLayout layoutButtonSignup = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonSignup == null) {
        break missingId;
      }

      id = R.id.sign_up_toolbar;
      View signUpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signUpToolbar == null) {
        break missingId;
      }
      // The toolbar include is converted into its own binding before the last lookup, so an
      // exception from that nested bind is raised before the text view after it is ever checked.
      DefaultToolbarBinding binding_signUpToolbar = DefaultToolbarBinding.bind(signUpToolbar);

      id = R.id.text_dont_post_to_facebook;
      TextView textDontPostToFacebook = ViewBindings.findChildViewById(rootView, id);
      if (textDontPostToFacebook == null) {
        break missingId;
      }

      // Requires the root itself to be a CoordinatorLayout, and any other root class fails here
      // with ClassCastException.
      return new ActivitySignupBinding((CoordinatorLayout) rootView, buttonFacebookSignUp,
          buttonGoogleSignUp, buttonSignup, editTextSignupDisclaimer, editTextSignupEmail,
          editTextSignupFirstname, editTextSignupLastname, editTextSignupPassword,
          editTextSignupRetypePassword, layoutButtonFacebookSignUp, layoutButtonGoogleSignUp,
          layoutButtonSignup, binding_signUpToolbar, textDontPostToFacebook);
    }
    // Only reached through a break, when id holds the missing view. getResourceName yields its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
