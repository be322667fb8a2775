/*
 * Binds the activity_message_board_options layout: a save Button, a SwitchCompat with its label
 * TextView, a description TextView, the LinearLayout switch_container and the
 * activity_message_board_options_toolbar include held as a DefaultToolbarBinding. Instances are
 * built only by bind, either called directly or after inflate creates the view tree. bind checks
 * six IDs in order and stops with a NullPointerException at the first missing one, so a returned
 * binding never holds a null field.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityMessageBoardOptionsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to it; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityMessageBoardOptionsSaveBtn;

  @NonNull
  public final SwitchCompat activityMessageBoardOptionsSwitch;

  @NonNull
  public final TextView activityMessageBoardOptionsSwitchText;

  /**
   * Holds the toolbar include's binding, built from the view found under
   * activity_message_board_options_toolbar.
   */
  @NonNull
  public final DefaultToolbarBinding activityMessageBoardOptionsToolbar;

  @NonNull
  public final TextView activityMessageOptionsDesc;

  @NonNull
  public final LinearLayout switchContainer;

  private ActivityMessageBoardOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityMessageBoardOptionsSaveBtn,
      @NonNull SwitchCompat activityMessageBoardOptionsSwitch,
      @NonNull TextView activityMessageBoardOptionsSwitchText,
      @NonNull DefaultToolbarBinding activityMessageBoardOptionsToolbar,
      @NonNull TextView activityMessageOptionsDesc, @NonNull LinearLayout switchContainer) {
    this.rootView = rootView;
    this.activityMessageBoardOptionsSaveBtn = activityMessageBoardOptionsSaveBtn;
    this.activityMessageBoardOptionsSwitch = activityMessageBoardOptionsSwitch;
    this.activityMessageBoardOptionsSwitchText = activityMessageBoardOptionsSwitchText;
    this.activityMessageBoardOptionsToolbar = activityMessageBoardOptionsToolbar;
    this.activityMessageOptionsDesc = activityMessageOptionsDesc;
    this.switchContainer = switchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBoardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBoardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so root is always the layout root
    // that bind searches.
    View root = inflater.inflate(R.layout.activity_message_board_options, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBoardOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id just before its lookup; a break therefore leaves id on the first
    // missing view, and IDs after it are not checked.
    missingId: {
      id = R.id.activity_message_board_options_save_btn;
      Button activityMessageBoardOptionsSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityMessageBoardOptionsSaveBtn == null) {
        break missingId;
      }

      id = R.id.activity_message_board_options_switch;
      SwitchCompat activityMessageBoardOptionsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityMessageBoardOptionsSwitch == null) {
        break missingId;
      }

      id = R.id.activity_message_board_options_switch_text;
      TextView activityMessageBoardOptionsSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (activityMessageBoardOptionsSwitchText == null) {
        break missingId;
      }

      id = R.id.activity_message_board_options_toolbar;
      View activityMessageBoardOptionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMessageBoardOptionsToolbar == null) {
        break missingId;
      }
      // The toolbar's binding is made here, mid-sequence, so it is built before the description
      // and container lookups run.
      DefaultToolbarBinding binding_activityMessageBoardOptionsToolbar = DefaultToolbarBinding.bind(activityMessageBoardOptionsToolbar);

      id = R.id.activity_message_options_desc;
      TextView activityMessageOptionsDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityMessageOptionsDesc == null) {
        break missingId;
      }

      id = R.id.switch_container;
      LinearLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, after
      // every lookup has passed.
      return new ActivityMessageBoardOptionsBinding((ConstraintLayout) rootView,
          activityMessageBoardOptionsSaveBtn, activityMessageBoardOptionsSwitch,
          activityMessageBoardOptionsSwitchText, binding_activityMessageBoardOptionsToolbar,
          activityMessageOptionsDesc, switchContainer);
    }
    // For example, when the switch text is the first absent ID, the message ends with
    // package:id/activity_message_board_options_switch_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
