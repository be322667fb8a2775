/*
 * Gives typed, ready-found references to the views of the activity_limit_attendees layout, so
 * callers need no findViewById calls of their own. Both inflate methods end in bind, and a caller
 * that already has an inflated root can call bind directly. bind looks up ten required views under
 * the root in a fixed order and wraps the included toolbar in its own binding. It then returns a
 * fully filled instance or throws, naming the first id it could not find. Instances never change
 * after construction, and each field is non-null because bind checks every lookup before calling
 * the private constructor.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityLimitAttendeesBinding implements ViewBinding {
  /**
   * The layout's outermost view, handed back by getRoot; bind casts the given root to
   * ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as a nested binding rather than a plain view, so the toolbar's own child views are
   * reached through this object.
   */
  @NonNull
  public final DefaultToolbarBinding activityForwardInviteToolbar;

  @NonNull
  public final Button activityLimitAttendeesBtnSave;

  @NonNull
  public final RelativeLayout activityLimitAttendeesCounterContainer;

  @NonNull
  public final TextView activityLimitAttendeesCounterText;

  /**
   * Typed only as View, so bind requires nothing more than that some view carries this id.
   */
  @NonNull
  public final View activityLimitAttendeesDiv;

  @NonNull
  public final View activityLimitAttendeesDiv2;

  @NonNull
  public final SwitchCompat activityLimitAttendeesSwitch;

  @NonNull
  public final RelativeLayout activityLimitAttendeesSwitchContainer;

  @NonNull
  public final EditText activityLimitAttendeesTextBox;

  @NonNull
  public final TextView activityLimitAttendeesToggleText;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * it only stores references.
   */
  private ActivityLimitAttendeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultToolbarBinding activityForwardInviteToolbar,
      @NonNull Button activityLimitAttendeesBtnSave,
      @NonNull RelativeLayout activityLimitAttendeesCounterContainer,
      @NonNull TextView activityLimitAttendeesCounterText, @NonNull View activityLimitAttendeesDiv,
      @NonNull View activityLimitAttendeesDiv2, @NonNull SwitchCompat activityLimitAttendeesSwitch,
      @NonNull RelativeLayout activityLimitAttendeesSwitchContainer,
      @NonNull EditText activityLimitAttendeesTextBox,
      @NonNull TextView activityLimitAttendeesToggleText) {
    this.rootView = rootView;
    this.activityForwardInviteToolbar = activityForwardInviteToolbar;
    this.activityLimitAttendeesBtnSave = activityLimitAttendeesBtnSave;
    this.activityLimitAttendeesCounterContainer = activityLimitAttendeesCounterContainer;
    this.activityLimitAttendeesCounterText = activityLimitAttendeesCounterText;
    this.activityLimitAttendeesDiv = activityLimitAttendeesDiv;
    this.activityLimitAttendeesDiv2 = activityLimitAttendeesDiv2;
    this.activityLimitAttendeesSwitch = activityLimitAttendeesSwitch;
    this.activityLimitAttendeesSwitchContainer = activityLimitAttendeesSwitchContainer;
    this.activityLimitAttendeesTextBox = activityLimitAttendeesTextBox;
    this.activityLimitAttendeesToggleText = activityLimitAttendeesToggleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until the caller
   * places it somewhere.
   */
  @NonNull
  public static ActivityLimitAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitAttendeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params are resolved against it;
    // attachment is always false at this call and is done separately below.
    View root = inflater.inflate(R.layout.activity_limit_attendees, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitAttendeesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing id; if
      // the switch is absent, id equals R.id.activity_limit_attendees_switch and the three lookups
      // after it never run.
      id = R.id.activity_forward_invite_toolbar;
      // findChildViewById searches beneath rootView and yields null when no descendant has the id;
      // the result is cast to the declared variable type on assignment.
      View activityForwardInviteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityForwardInviteToolbar == null) {
        break missingId;
      }
      // The found toolbar view becomes a DefaultToolbarBinding here, and the constructor receives
      // that binding, not the raw view.
      DefaultToolbarBinding binding_activityForwardInviteToolbar = DefaultToolbarBinding.bind(activityForwardInviteToolbar);

      id = R.id.activity_limit_attendees_btn_save;
      Button activityLimitAttendeesBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (activityLimitAttendeesBtnSave == null) {
        break missingId;
      }

      id = R.id.activity_limit_attendees_counter_container;
      RelativeLayout activityLimitAttendeesCounterContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityLimitAttendeesCounterContainer == null) {
        break missingId;
      }

      id = R.id.activity_limit_attendees_counter_text;
      TextView activityLimitAttendeesCounterText = ViewBindings.findChildViewById(rootView, id);
      if (activityLimitAttendeesCounterText == null) {
        break missingId;
      }

      id = R.id.activity_limit_attendees_div;
      View activityLimitAttendeesDiv = ViewBindings.findChildViewById(rootView, id);
      if (activityLimitAttendeesDiv == null) {
        break missingId;
      }

      id = R.id.activity_limit_attendees_div_2;
      View activityLimitAttendeesDiv2 = ViewBindings.findChildViewById(rootView, id);
      if (activityLimitAttendeesDiv2 == null) {
        break missingId;
      }

      id = R.id.activity_limit_attendees_switch;
      SwitchCompat activityLimitAttendeesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityLimitAttendeesSwitch == null) {
        break missingId;
      }

      id = R.id.activity_limit_attendees_switch_container;
      RelativeLayout activityLimitAttendeesSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityLimitAttendeesSwitchContainer == null) {
        break missingId;
      }

      id = R.id.activity_limit_attendees_text_box;
      EditText activityLimitAttendeesTextBox = ViewBindings.findChildViewById(rootView, id);
      if (activityLimitAttendeesTextBox == null) {
        break missingId;
      }

      id = R.id.activity_limit_attendees_toggle_text;
      TextView activityLimitAttendeesToggleText = ViewBindings.findChildViewById(rootView, id);
      if (activityLimitAttendeesToggleText == null) {
        break missingId;
      }

      // Even with all ten views present, a root that is not a ConstraintLayout fails this cast
      // with ClassCastException.
      return new ActivityLimitAttendeesBinding((ConstraintLayout) rootView,
          binding_activityForwardInviteToolbar, activityLimitAttendeesBtnSave,
          activityLimitAttendeesCounterContainer, activityLimitAttendeesCounterText,
          activityLimitAttendeesDiv, activityLimitAttendeesDiv2, activityLimitAttendeesSwitch,
          activityLimitAttendeesSwitchContainer, activityLimitAttendeesTextBox,
          activityLimitAttendeesToggleText);
    }
    // Reached only through a break. The name has the form package:type/entry, e.g.
    // "com.gartetro.gartetro:id/activity_limit_attendees_switch".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this unchecked exception, so no binding ever exists with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
