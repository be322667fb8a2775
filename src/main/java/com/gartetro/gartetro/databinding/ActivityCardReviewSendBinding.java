/*
 * Gives typed access to the views of the activity_card_review_send layout: schedule and send
 * buttons, a RecyclerView, sign-in and sign-up buttons, a nested ConstraintLayout with texts, a
 * border View and a toolbar. inflate builds the tree and passes its root to bind. bind resolves
 * each view by id, wraps the toolbar through DefaultToolbarBinding.bind and hands all ten to the
 * private constructor. Any missing view stops bind with a NullPointerException naming that view's
 * id.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityCardReviewSendBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot; it is a different view from the
   * createAccountPromptCards field, which is also a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityCardReviewScheduleButton;

  @NonNull
  public final Button activityCardReviewSendButton;

  @NonNull
  public final RecyclerView activityCardReviewSendRecycler;

  @NonNull
  public final TextView almostDoneTextCards;

  @NonNull
  public final Button buttonReviewSigninCards;

  @NonNull
  public final Button buttonReviewSignupCards;

  /**
   * A nested ConstraintLayout found by id like any other view. bind does not check that the
   * sign-in and sign-up buttons or the account text sit inside it.
   */
  @NonNull
  public final ConstraintLayout createAccountPromptCards;

  @NonNull
  public final TextView createAccountTextCards;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View navigationTopBorderCards;

  @NonNull
  public final DefaultToolbarBinding reviewSendCardToolbar;

  private ActivityCardReviewSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityCardReviewScheduleButton, @NonNull Button activityCardReviewSendButton,
      @NonNull RecyclerView activityCardReviewSendRecycler, @NonNull TextView almostDoneTextCards,
      @NonNull Button buttonReviewSigninCards, @NonNull Button buttonReviewSignupCards,
      @NonNull ConstraintLayout createAccountPromptCards, @NonNull TextView createAccountTextCards,
      @NonNull View navigationTopBorderCards, @NonNull DefaultToolbarBinding reviewSendCardToolbar) {
    this.rootView = rootView;
    this.activityCardReviewScheduleButton = activityCardReviewScheduleButton;
    this.activityCardReviewSendButton = activityCardReviewSendButton;
    this.activityCardReviewSendRecycler = activityCardReviewSendRecycler;
    this.almostDoneTextCards = almostDoneTextCards;
    this.buttonReviewSigninCards = buttonReviewSigninCards;
    this.buttonReviewSignupCards = buttonReviewSignupCards;
    this.createAccountPromptCards = createAccountPromptCards;
    this.createAccountTextCards = createAccountTextCards;
    this.navigationTopBorderCards = navigationTopBorderCards;
    this.reviewSendCardToolbar = reviewSendCardToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardReviewSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root has no parent layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardReviewSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root rather than the parent, which is what bind
    // must receive; attaching follows separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_review_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardReviewSendBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in name order, from activity_card_review_schedule_button to
    // review_send_card_toolbar. For example, with only the sign-in and sign-up buttons missing,
    // the message names button_review_signin_cards, because it is checked first.
    missingId: {
      id = R.id.activity_card_review_schedule_button;
      Button activityCardReviewScheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (activityCardReviewScheduleButton == null) {
        break missingId;
      }

      id = R.id.activity_card_review_send_button;
      Button activityCardReviewSendButton = ViewBindings.findChildViewById(rootView, id);
      if (activityCardReviewSendButton == null) {
        break missingId;
      }

      id = R.id.activity_card_review_send_recycler;
      RecyclerView activityCardReviewSendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityCardReviewSendRecycler == null) {
        break missingId;
      }

      id = R.id.almost_done_text_cards;
      TextView almostDoneTextCards = ViewBindings.findChildViewById(rootView, id);
      if (almostDoneTextCards == null) {
        break missingId;
      }

      id = R.id.button_review_signin_cards;
      Button buttonReviewSigninCards = ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewSigninCards == null) {
        break missingId;
      }

      id = R.id.button_review_signup_cards;
      Button buttonReviewSignupCards = ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewSignupCards == null) {
        break missingId;
      }

      id = R.id.create_account_prompt_cards;
      // The cast to ConstraintLayout happens at this assignment through findChildViewById's
      // generic return. A view of another class under this id throws ClassCastException here, not
      // the missing-view exception.
      ConstraintLayout createAccountPromptCards = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPromptCards == null) {
        break missingId;
      }

      id = R.id.create_account_text_cards;
      TextView createAccountTextCards = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTextCards == null) {
        break missingId;
      }

      id = R.id.navigation_top_border_cards;
      View navigationTopBorderCards = ViewBindings.findChildViewById(rootView, id);
      if (navigationTopBorderCards == null) {
        break missingId;
      }

      id = R.id.review_send_card_toolbar;
      View reviewSendCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (reviewSendCardToolbar == null) {
        break missingId;
      }
      // The toolbar comes last in the name order, so its binding is built only after the nine
      // other views were found.
      DefaultToolbarBinding binding_reviewSendCardToolbar = DefaultToolbarBinding.bind(reviewSendCardToolbar);

      // The root itself must be a ConstraintLayout for this cast to succeed; otherwise bind throws
      // ClassCastException after every lookup has passed.
      return new ActivityCardReviewSendBinding((ConstraintLayout) rootView,
          activityCardReviewScheduleButton, activityCardReviewSendButton,
          activityCardReviewSendRecycler, almostDoneTextCards, buttonReviewSigninCards,
          buttonReviewSignupCards, createAccountPromptCards, createAccountTextCards,
          navigationTopBorderCards, binding_reviewSendCardToolbar);
    }
    // getResourceName gives package:type/entry for the first missing id, e.g.
    // com.gartetro.gartetro:id/activity_card_review_send_recycler when the recycler is the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
