/*
 * Gives typed access to the activity_subscription layout: two subscribe Buttons, two divider
 * Views, five TextViews and a toolbar include. inflate builds the tree and hands the root to bind,
 * which resolves each view by ID in order and builds the instance only once all ten are found. If
 * any is missing, bind throws with the first missing ID. getRoot returns the ConstraintLayout
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSubscribeAnnual;

  @NonNull
  public final Button buttonSubscribeMonthly;

  /**
   * Declared as plain View, so whatever class the layout uses for the dividers is accepted without
   * a cast failure.
   */
  @NonNull
  public final View subscriptionDivider;

  @NonNull
  public final View subscriptionDivider2;

  @NonNull
  public final TextView textviewAnnualPerMonth;

  @NonNull
  public final TextView textviewAnnualPerYear;

  @NonNull
  public final TextView textviewMonthlyPerMonth;

  @NonNull
  public final TextView textviewMonthlyPerYear;

  @NonNull
  public final TextView textviewSubscriptionLevel;

  @NonNull
  public final DefaultToolbarBinding upgradeToolbar;

  /**
   * The five TextView parameters are adjacent and interchangeable to the compiler, so their order
   * must match the call at the end of bind.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSubscribeAnnual, @NonNull Button buttonSubscribeMonthly,
      @NonNull View subscriptionDivider, @NonNull View subscriptionDivider2,
      @NonNull TextView textviewAnnualPerMonth, @NonNull TextView textviewAnnualPerYear,
      @NonNull TextView textviewMonthlyPerMonth, @NonNull TextView textviewMonthlyPerYear,
      @NonNull TextView textviewSubscriptionLevel, @NonNull DefaultToolbarBinding upgradeToolbar) {
    this.rootView = rootView;
    this.buttonSubscribeAnnual = buttonSubscribeAnnual;
    this.buttonSubscribeMonthly = buttonSubscribeMonthly;
    this.subscriptionDivider = subscriptionDivider;
    this.subscriptionDivider2 = subscriptionDivider2;
    this.textviewAnnualPerMonth = textviewAnnualPerMonth;
    this.textviewAnnualPerYear = textviewAnnualPerYear;
    this.textviewMonthlyPerMonth = textviewMonthlyPerMonth;
    this.textviewMonthlyPerYear = textviewMonthlyPerYear;
    this.textviewSubscriptionLevel = textviewSubscriptionLevel;
    this.upgradeToolbar = upgradeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false guarantees root is the layout's root, not parent. The optional
    // attach follows by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is updated before every lookup and read only after a break, so it names the first view
    // not found. With both annual TextViews missing, textview_annual_per_month is the one
    // reported.
    missingId: {
      id = R.id.button_subscribe_annual;
      Button buttonSubscribeAnnual = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribeAnnual == null) {
        break missingId;
      }

      id = R.id.button_subscribe_monthly;
      Button buttonSubscribeMonthly = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribeMonthly == null) {
        break missingId;
      }

      id = R.id.subscription_divider;
      View subscriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDivider == null) {
        break missingId;
      }

      id = R.id.subscription_divider2;
      View subscriptionDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDivider2 == null) {
        break missingId;
      }

      id = R.id.textview_annual_per_month;
      // The TextView type is inferred from this variable, so a view with this ID of an unrelated
      // class fails with ClassCastException here.
      TextView textviewAnnualPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (textviewAnnualPerMonth == null) {
        break missingId;
      }

      id = R.id.textview_annual_per_year;
      TextView textviewAnnualPerYear = ViewBindings.findChildViewById(rootView, id);
      if (textviewAnnualPerYear == null) {
        break missingId;
      }

      id = R.id.textview_monthly_per_month;
      TextView textviewMonthlyPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (textviewMonthlyPerMonth == null) {
        break missingId;
      }

      id = R.id.textview_monthly_per_year;
      TextView textviewMonthlyPerYear = ViewBindings.findChildViewById(rootView, id);
      if (textviewMonthlyPerYear == null) {
        break missingId;
      }

      id = R.id.textview_subscription_level;
      TextView textviewSubscriptionLevel = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubscriptionLevel == null) {
        break missingId;
      }

      id = R.id.upgrade_toolbar;
      View upgradeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToolbar == null) {
        break missingId;
      }
      // The toolbar is bound last, so its nested bind runs only after the nine views above were
      // all found.
      DefaultToolbarBinding binding_upgradeToolbar = DefaultToolbarBinding.bind(upgradeToolbar);

      // Casting the root to ConstraintLayout means bind accepts only this layout's root type.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, buttonSubscribeAnnual,
          buttonSubscribeMonthly, subscriptionDivider, subscriptionDivider2, textviewAnnualPerMonth,
          textviewAnnualPerYear, textviewMonthlyPerMonth, textviewMonthlyPerYear,
          textviewSubscriptionLevel, binding_upgradeToolbar);
    }
    // getResourceName maps the ID to package:id/name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
