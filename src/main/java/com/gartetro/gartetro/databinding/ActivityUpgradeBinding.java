/*
 * Turns the upgrade screen layout into a view tree and keeps typed references to its required
 * children: the three subscription buttons, the divider and the included toolbar. Both inflate
 * overloads end in bind, so a tree built here and a tree inflated elsewhere are checked the same
 * way. bind looks up each child under the root and passes them to the private constructor, which
 * stores them in final fields. An instance keeps no other state and is never changed after
 * construction.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSubscriptionPlatinum;

  @NonNull
  public final Button buttonSubscriptionPlus;

  @NonNull
  public final Button buttonSubscriptionPremium;

  @NonNull
  public final View subscriptionDivider;

  /**
   * Holds the binding built from the included toolbar view rather than that view, so toolbar
   * children are reached through this object.
   */
  @NonNull
  public final DefaultToolbarBinding upgradeToolbar;

  private ActivityUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSubscriptionPlatinum, @NonNull Button buttonSubscriptionPlus,
      @NonNull Button buttonSubscriptionPremium, @NonNull View subscriptionDivider,
      @NonNull DefaultToolbarBinding upgradeToolbar) {
    this.rootView = rootView;
    this.buttonSubscriptionPlatinum = buttonSubscriptionPlatinum;
    this.buttonSubscriptionPlus = buttonSubscriptionPlus;
    this.buttonSubscriptionPremium = buttonSubscriptionPremium;
    this.subscriptionDivider = subscriptionDivider;
    this.upgradeToolbar = upgradeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that inflate returns the layout's own root rather
    // than the parent. A non-null parent still supplies layout params for that root, and any
    // attaching is done below.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first gap. For example, if the platinum
      // button exists but the plus button does not, id is left holding the plus button's id and
      // the remaining lookups never run.
      id = R.id.button_subscription_platinum;
      Button buttonSubscriptionPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptionPlatinum == null) {
        break missingId;
      }

      id = R.id.button_subscription_plus;
      Button buttonSubscriptionPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptionPlus == null) {
        break missingId;
      }

      id = R.id.button_subscription_premium;
      Button buttonSubscriptionPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptionPremium == null) {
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
      // The include is first found as a plain View, and only that subtree is passed to
      // DefaultToolbarBinding.bind.
      DefaultToolbarBinding binding_upgradeToolbar = DefaultToolbarBinding.bind(upgradeToolbar);

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityUpgradeBinding((ConstraintLayout) rootView, buttonSubscriptionPlatinum,
          buttonSubscriptionPlus, buttonSubscriptionPremium, subscriptionDivider,
          binding_upgradeToolbar);
    }
    // Only a break reaches this line. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
