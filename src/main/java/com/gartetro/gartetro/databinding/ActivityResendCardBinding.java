/*
 * Binds the resend-card layout, exposing its selector buttons, containers, action button and a
 * nested toolbar binding as final fields. Callers get it from inflate, which creates the tree
 * detached and may add it to a parent, or from bind on an existing tree. Both paths run the same
 * eight id lookups and fail fast with a NullPointerException naming the first missing id. The root
 * must be a ConstraintLayout, as bind casts it.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityResendCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout activityResendCardAllContainer;

  @NonNull
  public final Button activityResendCardButton;

  @NonNull
  public final DefaultToolbarBinding activityResendCardToolbar;

  /**
   * This and activityResendCardsAllBtn are both ImageButtons with their own container fields; bind
   * requires all four to be present.
   */
  @NonNull
  public final ImageButton activityResendCardUnseenBtn;

  @NonNull
  public final RelativeLayout activityResendCardUnseenContainer;

  @NonNull
  public final ImageButton activityResendCardsAllBtn;

  @NonNull
  public final RelativeLayout activityResendSelectorHeader;

  /**
   * Typed as LinearLayout, so the element with id linearLayout2 must be one.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  private ActivityResendCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activityResendCardAllContainer,
      @NonNull Button activityResendCardButton,
      @NonNull DefaultToolbarBinding activityResendCardToolbar,
      @NonNull ImageButton activityResendCardUnseenBtn,
      @NonNull RelativeLayout activityResendCardUnseenContainer,
      @NonNull ImageButton activityResendCardsAllBtn,
      @NonNull RelativeLayout activityResendSelectorHeader,
      @NonNull LinearLayout linearLayout2) {
    this.rootView = rootView;
    this.activityResendCardAllContainer = activityResendCardAllContainer;
    this.activityResendCardButton = activityResendCardButton;
    this.activityResendCardToolbar = activityResendCardToolbar;
    this.activityResendCardUnseenBtn = activityResendCardUnseenBtn;
    this.activityResendCardUnseenContainer = activityResendCardUnseenContainer;
    this.activityResendCardsAllBtn = activityResendCardsAllBtn;
    this.activityResendSelectorHeader = activityResendSelectorHeader;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not the parent; that
    // root is what bind searches and wraps.
    View root = inflater.inflate(R.layout.activity_resend_card, parent, false);
    if (attachToParent) {
      // Manual attach; it needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResendCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and the first null jumps past the return, leaving its id in id;
    // later ids are never checked.
    missingId: {
      id = R.id.activity_resend_card_all_container;
      RelativeLayout activityResendCardAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityResendCardAllContainer == null) {
        break missingId;
      }

      id = R.id.activity_resend_card_button;
      Button activityResendCardButton = ViewBindings.findChildViewById(rootView, id);
      if (activityResendCardButton == null) {
        break missingId;
      }

      id = R.id.activity_resend_card_toolbar;
      // Only tested for presence here; the toolbar's inner views are resolved by
      // DefaultToolbarBinding.bind, which runs before the unseen-button lookup.
      View activityResendCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityResendCardToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_activityResendCardToolbar = DefaultToolbarBinding.bind(activityResendCardToolbar);

      id = R.id.activity_resend_card_unseen_btn;
      ImageButton activityResendCardUnseenBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityResendCardUnseenBtn == null) {
        break missingId;
      }

      id = R.id.activity_resend_card_unseen_container;
      RelativeLayout activityResendCardUnseenContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityResendCardUnseenContainer == null) {
        break missingId;
      }

      id = R.id.activity_resend_cards_all_btn;
      ImageButton activityResendCardsAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityResendCardsAllBtn == null) {
        break missingId;
      }

      id = R.id.activity_resend_selector_header;
      RelativeLayout activityResendSelectorHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityResendSelectorHeader == null) {
        break missingId;
      }

      // Last lookup; if only this one is missing, the message names linearLayout2 even though the
      // earlier seven succeeded.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after every lookup, so a wrong root
      // type is reported only once all eight ids exist.
      return new ActivityResendCardBinding((ConstraintLayout) rootView,
          activityResendCardAllContainer, activityResendCardButton, binding_activityResendCardToolbar,
          activityResendCardUnseenBtn, activityResendCardUnseenContainer,
          activityResendCardsAllBtn, activityResendSelectorHeader, linearLayout2);
    }
    // Resolves the numeric id to its name, such as package:id/activity_resend_card_button, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
