/*
 * Gives typed access to the views of the activity_age_tracking layout: a divider View, a
 * SwitchCompat, a RelativeLayout container, two TextViews and a toolbar. Control runs from
 * inflate, which builds the tree and may attach it to a parent, into bind. bind resolves each
 * child by id, turns the toolbar view into a DefaultToolbarBinding and feeds all six into the
 * private constructor. A binding therefore exists only once every lookup has succeeded.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityAgeTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View activityTrackAgeDiv;

  @NonNull
  public final SwitchCompat activityTrackAgeSwitch;

  @NonNull
  public final RelativeLayout activityTrackAgeSwitchContainer;

  @NonNull
  public final TextView activityTrackAgeTextDesc;

  @NonNull
  public final TextView activityTrackAgeToggleText;

  @NonNull
  public final DefaultToolbarBinding activityTrackAgeToolbar;

  private ActivityAgeTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activityTrackAgeDiv, @NonNull SwitchCompat activityTrackAgeSwitch,
      @NonNull RelativeLayout activityTrackAgeSwitchContainer,
      @NonNull TextView activityTrackAgeTextDesc, @NonNull TextView activityTrackAgeToggleText,
      @NonNull DefaultToolbarBinding activityTrackAgeToolbar) {
    this.rootView = rootView;
    this.activityTrackAgeDiv = activityTrackAgeDiv;
    this.activityTrackAgeSwitch = activityTrackAgeSwitch;
    this.activityTrackAgeSwitchContainer = activityTrackAgeSwitchContainer;
    this.activityTrackAgeTextDesc = activityTrackAgeTextDesc;
    this.activityTrackAgeToggleText = activityTrackAgeToggleText;
    this.activityTrackAgeToolbar = activityTrackAgeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached;
    // the caller has to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with true would return the parent rather than the layout root, which bind cannot
    // use. Inflating with false and then calling addView gives the same tree and still returns the
    // root.
    View root = inflater.inflate(R.layout.activity_age_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeTrackingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block lets every failed lookup leave through one exit, where id is turned into
    // a readable name. Reaching the return means all six views exist.
    missingId: {
      id = R.id.activity_track_age_div;
      View activityTrackAgeDiv = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackAgeDiv == null) {
        break missingId;
      }

      id = R.id.activity_track_age_switch;
      // findChildViewById is generic, so the cast to SwitchCompat happens at this assignment. A
      // view of another class under this id throws ClassCastException here, not the missing-view
      // exception.
      SwitchCompat activityTrackAgeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackAgeSwitch == null) {
        break missingId;
      }

      id = R.id.activity_track_age_switch_container;
      RelativeLayout activityTrackAgeSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackAgeSwitchContainer == null) {
        break missingId;
      }

      id = R.id.activity_track_age_text_desc;
      TextView activityTrackAgeTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackAgeTextDesc == null) {
        break missingId;
      }

      id = R.id.activity_track_age_toggle_text;
      TextView activityTrackAgeToggleText = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackAgeToggleText == null) {
        break missingId;
      }

      id = R.id.activity_track_age_toolbar;
      View activityTrackAgeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityTrackAgeToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_activityTrackAgeToolbar = DefaultToolbarBinding.bind(activityTrackAgeToolbar);

      // The root must be a ConstraintLayout for this cast to succeed; the constructor then stores
      // it as the value getRoot returns.
      return new ActivityAgeTrackingBinding((ConstraintLayout) rootView, activityTrackAgeDiv,
          activityTrackAgeSwitch, activityTrackAgeSwitchContainer, activityTrackAgeTextDesc,
          activityTrackAgeToggleText, binding_activityTrackAgeToolbar);
    }
    // getResourceName yields package:type/entry, e.g.
    // com.gartetro.gartetro:id/activity_track_age_switch when the switch is the first view not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
