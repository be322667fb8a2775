/*
 * Binds the view tree of the activity_review_and_send layout and exposes its child views as typed
 * final fields, so callers need no repeated lookups or casts. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order and
 * wraps the toolbar in its own DefaultToolbarBinding before it calls the private constructor. A
 * binding therefore exists only when every listed view was found, and the first absent view aborts
 * with an exception that names its resource.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityReviewAndSendBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView almostDoneText;

  @NonNull
  public final Button buttonReviewSendInvite;

  @NonNull
  public final Button buttonReviewSignin;

  @NonNull
  public final Button buttonReviewSignup;

  @NonNull
  public final ConstraintLayout createAccountPrompt;

  @NonNull
  public final TextView createAccountText;

  @NonNull
  public final View navigationTopBorder;

  @NonNull
  public final ListView reviewAndSendListView;

  /**
   * Holds a nested binding over the toolbar's subtree rather than the raw toolbar view, so the
   * toolbar's own children are reached through it.
   */
  @NonNull
  public final DefaultToolbarBinding reviewAndSendToolbar;

  /**
   * Private, so bind is the only way to create an instance, and bind has already null-checked
   * every argument.
   */
  private ActivityReviewAndSendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView almostDoneText, @NonNull Button buttonReviewSendInvite,
      @NonNull Button buttonReviewSignin, @NonNull Button buttonReviewSignup,
      @NonNull ConstraintLayout createAccountPrompt, @NonNull TextView createAccountText,
      @NonNull View navigationTopBorder, @NonNull ListView reviewAndSendListView,
      @NonNull DefaultToolbarBinding reviewAndSendToolbar) {
    this.rootView = rootView;
    this.almostDoneText = almostDoneText;
    this.buttonReviewSendInvite = buttonReviewSendInvite;
    this.buttonReviewSignin = buttonReviewSignin;
    this.buttonReviewSignup = buttonReviewSignup;
    this.createAccountPrompt = createAccountPrompt;
    this.createAccountText = createAccountText;
    this.navigationTopBorder = navigationTopBorder;
    this.reviewAndSendListView = reviewAndSendListView;
    this.reviewAndSendToolbar = reviewAndSendToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewAndSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, with parent used only to build layout
   * params, and the root is then added here by hand, so it is attached at most once. parent must
   * be non-null whenever attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityReviewAndSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review_and_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewAndSendBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // A break jumps past the return to the error path below, and the block ends in a return, so
    // the error path runs only after a failed lookup.
    missingId: {
      id = R.id.almost_done_text;
      TextView almostDoneText = ViewBindings.findChildViewById(rootView, id);
      if (almostDoneText == null) {
        break missingId;
      }

      id = R.id.button_review_send_invite;
      Button buttonReviewSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewSendInvite == null) {
        break missingId;
      }

      id = R.id.button_review_signin;
      Button buttonReviewSignin = ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewSignin == null) {
        break missingId;
      }

      id = R.id.button_review_signup;
      Button buttonReviewSignup = ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewSignup == null) {
        break missingId;
      }

      id = R.id.create_account_prompt;
      ConstraintLayout createAccountPrompt = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPrompt == null) {
        break missingId;
      }

      id = R.id.create_account_text;
      TextView createAccountText = ViewBindings.findChildViewById(rootView, id);
      if (createAccountText == null) {
        break missingId;
      }

      id = R.id.navigation_top_border;
      View navigationTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBorder == null) {
        break missingId;
      }

      id = R.id.review_and_send_list_view;
      ListView reviewAndSendListView = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndSendListView == null) {
        break missingId;
      }

      id = R.id.review_and_send_toolbar;
      // Fetched as a plain View because it is only handed to DefaultToolbarBinding.bind, and the
      // field stores that wrapper rather than this view.
      View reviewAndSendToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndSendToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_reviewAndSendToolbar = DefaultToolbarBinding.bind(reviewAndSendToolbar);

      // rootView must itself be a CoordinatorLayout, or this cast throws ClassCastException after
      // all nine lookups have succeeded.
      return new ActivityReviewAndSendBinding((CoordinatorLayout) rootView, almostDoneText,
          buttonReviewSendInvite, buttonReviewSignin, buttonReviewSignup, createAccountPrompt,
          createAccountText, navigationTopBorder, reviewAndSendListView,
          binding_reviewAndSendToolbar);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
