/*
 * Gives typed references to the ten required views of the activity_manage_fund layout, whose root
 * is a LinearLayout. Both inflate methods lead to bind, which can also be called on an already
 * inflated root. bind looks each view up beneath the root in a fixed order and turns the included
 * toolbar into a nested binding as soon as it is found. It stops at the first missing view and
 * throws with that id's resource name. Otherwise it builds an instance whose fields never change
 * afterwards.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityManageFundBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityAddContributionShowHeader;

  @NonNull
  public final TextView activityManageFundDesc;

  /**
   * Declared as the AppCompat SwitchCompat, so the view with this id must be that class for the
   * generic cast in bind to succeed.
   */
  @NonNull
  public final SwitchCompat activityManageFundSwitch;

  @NonNull
  public final RelativeLayout activityManageFundSwitchContainer;

  /**
   * Holds the toolbar's own binding rather than its root view, giving access to the included
   * layout's children.
   */
  @NonNull
  public final DefaultToolbarBinding activityManageFundToolbar;

  @NonNull
  public final TextView activityManageGoal;

  @NonNull
  public final TextView activityManageGoalAmount;

  @NonNull
  public final TextView activityManageSuggested;

  @NonNull
  public final TextView activityManageSuggestedAmount;

  @NonNull
  public final TextView activityTrackAgeToggleText;

  /**
   * Private, so instances come only from bind after all ten references have passed their null
   * checks.
   */
  private ActivityManageFundBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityAddContributionShowHeader,
      @NonNull TextView activityManageFundDesc, @NonNull SwitchCompat activityManageFundSwitch,
      @NonNull RelativeLayout activityManageFundSwitchContainer,
      @NonNull DefaultToolbarBinding activityManageFundToolbar,
      @NonNull TextView activityManageGoal, @NonNull TextView activityManageGoalAmount,
      @NonNull TextView activityManageSuggested, @NonNull TextView activityManageSuggestedAmount,
      @NonNull TextView activityTrackAgeToggleText) {
    this.rootView = rootView;
    this.activityAddContributionShowHeader = activityAddContributionShowHeader;
    this.activityManageFundDesc = activityManageFundDesc;
    this.activityManageFundSwitch = activityManageFundSwitch;
    this.activityManageFundSwitchContainer = activityManageFundSwitchContainer;
    this.activityManageFundToolbar = activityManageFundToolbar;
    this.activityManageGoal = activityManageGoal;
    this.activityManageGoalAmount = activityManageGoalAmount;
    this.activityManageSuggested = activityManageSuggested;
    this.activityManageSuggestedAmount = activityManageSuggestedAmount;
    this.activityTrackAgeToggleText = activityTrackAgeToggleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityManageFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; attachment is always false here
    // and happens below.
    View root = inflater.inflate(R.layout.activity_manage_fund, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageFundBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // id is updated before every lookup so it still names the failing view after a break; if the
      // toolbar is missing, id equals R.id.activity_manage_fund_toolbar, its binding is never
      // built and the five later lookups are skipped.
      id = R.id.activity_add_contribution_show_header;
      RelativeLayout activityAddContributionShowHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityAddContributionShowHeader == null) {
        break missingId;
      }

      id = R.id.activity_manage_fund_desc;
      TextView activityManageFundDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityManageFundDesc == null) {
        break missingId;
      }

      id = R.id.activity_manage_fund_switch;
      SwitchCompat activityManageFundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityManageFundSwitch == null) {
        break missingId;
      }

      id = R.id.activity_manage_fund_switch_container;
      RelativeLayout activityManageFundSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityManageFundSwitchContainer == null) {
        break missingId;
      }

      id = R.id.activity_manage_fund_toolbar;
      // Looked up as a plain View because it is the root of an included layout.
      View activityManageFundToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityManageFundToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped here, between lookups, and this binding is what the constructor
      // receives.
      DefaultToolbarBinding binding_activityManageFundToolbar = DefaultToolbarBinding.bind(activityManageFundToolbar);

      id = R.id.activity_manage_goal;
      TextView activityManageGoal = ViewBindings.findChildViewById(rootView, id);
      if (activityManageGoal == null) {
        break missingId;
      }

      id = R.id.activity_manage_goal_amount;
      TextView activityManageGoalAmount = ViewBindings.findChildViewById(rootView, id);
      if (activityManageGoalAmount == null) {
        break missingId;
      }

      id = R.id.activity_manage_suggested;
      TextView activityManageSuggested = ViewBindings.findChildViewById(rootView, id);
      if (activityManageSuggested == null) {
        break missingId;
      }

      id = R.id.activity_manage_suggested_amount;
      TextView activityManageSuggestedAmount = ViewBindings.findChildViewById(rootView, id);
      if (activityManageSuggestedAmount == null) {
        break missingId;
      }

      id = R.id.activity_track_age_toggle_text;
      TextView activityTrackAgeToggleText = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackAgeToggleText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root of any other type than LinearLayout
      // still fails this cast.
      return new ActivityManageFundBinding((LinearLayout) rootView,
          activityAddContributionShowHeader, activityManageFundDesc, activityManageFundSwitch,
          activityManageFundSwitchContainer, binding_activityManageFundToolbar,
          activityManageGoal, activityManageGoalAmount, activityManageSuggested,
          activityManageSuggestedAmount, activityTrackAgeToggleText);
    }
    // Only a break gets here. The name has the form package:type/entry, e.g.
    // "com.gartetro.gartetro:id/activity_manage_goal".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported through this unchecked exception, so no instance is ever returned with a
    // field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
