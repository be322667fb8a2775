/*
 * Gives typed access to the views of the activity_card_subscription layout: three container rows,
 * three buttons, a divider and a nested toolbar binding. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id in a fixed order and
 * stops at the first one that is absent. Only when every lookup succeeds does bind call the
 * private constructor, so an instance never exists with a missing view; otherwise bind throws with
 * the name of the missing id.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityCardSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityCardSubscriptionAdvancedContainer;

  @NonNull
  public final LinearLayout activityCardSubscriptionExtraContainer;

  @NonNull
  public final LinearLayout activityCardSubscriptionPreferredContainer;

  @NonNull
  public final Button buttonSubscriptionAdvanced;

  @NonNull
  public final Button buttonSubscriptionExtra;

  @NonNull
  public final Button buttonSubscriptionPreferred;

  @NonNull
  public final View subscriptionDivider;

  @NonNull
  public final DefaultToolbarBinding upgradeToolbar;

  /**
   * Only bind calls this, and only after null-checking every view, so each public field is set
   * once here and stays non-null for the life of the binding.
   */
  private ActivityCardSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityCardSubscriptionAdvancedContainer,
      @NonNull LinearLayout activityCardSubscriptionExtraContainer,
      @NonNull LinearLayout activityCardSubscriptionPreferredContainer,
      @NonNull Button buttonSubscriptionAdvanced, @NonNull Button buttonSubscriptionExtra,
      @NonNull Button buttonSubscriptionPreferred, @NonNull View subscriptionDivider,
      @NonNull DefaultToolbarBinding upgradeToolbar) {
    this.rootView = rootView;
    this.activityCardSubscriptionAdvancedContainer = activityCardSubscriptionAdvancedContainer;
    this.activityCardSubscriptionExtraContainer = activityCardSubscriptionExtraContainer;
    this.activityCardSubscriptionPreferredContainer = activityCardSubscriptionPreferredContainer;
    this.buttonSubscriptionAdvanced = buttonSubscriptionAdvanced;
    this.buttonSubscriptionExtra = buttonSubscriptionExtra;
    this.buttonSubscriptionPreferred = buttonSubscriptionPreferred;
    this.subscriptionDivider = subscriptionDivider;
    this.upgradeToolbar = upgradeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while passing false keeps
    // the root detached so that attaching is a separate step; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_card_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing an id still throws even though its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCardSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_card_subscription_advanced_container;
      LinearLayout activityCardSubscriptionAdvancedContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCardSubscriptionAdvancedContainer == null) {
        break missingId;
      }

      // For example, if the advanced container was found but this one is absent, id is left
      // holding R.id.activity_card_subscription_extra_container and the remaining six lookups are
      // skipped.
      id = R.id.activity_card_subscription_extra_container;
      LinearLayout activityCardSubscriptionExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCardSubscriptionExtraContainer == null) {
        break missingId;
      }

      id = R.id.activity_card_subscription_preferred_container;
      LinearLayout activityCardSubscriptionPreferredContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCardSubscriptionPreferredContainer == null) {
        break missingId;
      }

      id = R.id.button_subscription_advanced;
      Button buttonSubscriptionAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptionAdvanced == null) {
        break missingId;
      }

      id = R.id.button_subscription_extra;
      Button buttonSubscriptionExtra = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptionExtra == null) {
        break missingId;
      }

      id = R.id.button_subscription_preferred;
      Button buttonSubscriptionPreferred = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptionPreferred == null) {
        break missingId;
      }

      id = R.id.subscription_divider;
      View subscriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDivider == null) {
        break missingId;
      }

      id = R.id.upgrade_toolbar;
      View upgradeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToolbar == null) {
        break missingId;
      }
      // The toolbar's root is found as a plain View and wrapped at once by
      // DefaultToolbarBinding.bind, so whatever lookups that binding does run only after all seven
      // earlier views here were found.
      DefaultToolbarBinding binding_upgradeToolbar = DefaultToolbarBinding.bind(upgradeToolbar);

      return new ActivityCardSubscriptionBinding((ConstraintLayout) rootView,
          activityCardSubscriptionAdvancedContainer, activityCardSubscriptionExtraContainer,
          activityCardSubscriptionPreferredContainer, buttonSubscriptionAdvanced,
          buttonSubscriptionExtra, buttonSubscriptionPreferred, subscriptionDivider,
          binding_upgradeToolbar);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns the
    // integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
