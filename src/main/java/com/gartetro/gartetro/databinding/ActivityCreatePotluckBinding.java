/*
 * Gives typed access to the views of the activity_create_potluck layout. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up each required child by id, wraps
 * the included toolbar in its own binding, and passes everything to the private constructor. The
 * fields are final, so each keeps the view it was bound to for the life of the object. If any
 * child is missing, bind throws rather than returning a partly filled binding.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityCreatePotluckBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityCreatePotluckBtn;

  @NonNull
  public final SwitchCompat activityCreatePotluckSwitch;

  @NonNull
  public final RelativeLayout activityCreatePotluckSwitchContainer;

  @NonNull
  public final TextView activityCreatePotluckToggleText;

  /**
   * Holds the nested binding for the included toolbar, not the toolbar view itself, so the
   * toolbar's children are reached through this object.
   */
  @NonNull
  public final DefaultToolbarBinding activityCreatePotluckToolbar;

  @NonNull
  public final View activityEditPotluckDiv;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityCreatePotluckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityCreatePotluckBtn, @NonNull SwitchCompat activityCreatePotluckSwitch,
      @NonNull RelativeLayout activityCreatePotluckSwitchContainer,
      @NonNull TextView activityCreatePotluckToggleText,
      @NonNull DefaultToolbarBinding activityCreatePotluckToolbar,
      @NonNull View activityEditPotluckDiv, @NonNull ImageView imageView7,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.activityCreatePotluckBtn = activityCreatePotluckBtn;
    this.activityCreatePotluckSwitch = activityCreatePotluckSwitch;
    this.activityCreatePotluckSwitchContainer = activityCreatePotluckSwitchContainer;
    this.activityCreatePotluckToggleText = activityCreatePotluckToggleText;
    this.activityCreatePotluckToolbar = activityCreatePotluckToolbar;
    this.activityEditPotluckDiv = activityEditPotluckDiv;
    this.imageView7 = imageView7;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityCreatePotluckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the call return the layout's own root, which bind
   * needs; a non-null parent still supplies layout params. When attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityCreatePotluckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_potluck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so if several views are missing, the first in that order is
   * reported. findChildViewById searches below rootView and never matches rootView itself.
   */
  @NonNull
  public static ActivityCreatePotluckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.activity_create_potluck_btn;
      Button activityCreatePotluckBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityCreatePotluckBtn == null) {
        break missingId;
      }

      id = R.id.activity_create_potluck_switch;
      SwitchCompat activityCreatePotluckSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityCreatePotluckSwitch == null) {
        break missingId;
      }

      id = R.id.activity_create_potluck_switch_container;
      RelativeLayout activityCreatePotluckSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityCreatePotluckSwitchContainer == null) {
        break missingId;
      }

      id = R.id.activity_create_potluck_toggle_text;
      TextView activityCreatePotluckToggleText = ViewBindings.findChildViewById(rootView, id);
      if (activityCreatePotluckToggleText == null) {
        break missingId;
      }

      // The toolbar comes from an include, so it is found as a plain View and then handed to
      // DefaultToolbarBinding.bind.
      id = R.id.activity_create_potluck_toolbar;
      View activityCreatePotluckToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCreatePotluckToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_activityCreatePotluckToolbar = DefaultToolbarBinding.bind(activityCreatePotluckToolbar);

      id = R.id.activity_edit_potluck_div;
      View activityEditPotluckDiv = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckDiv == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityCreatePotluckBinding((ConstraintLayout) rootView, activityCreatePotluckBtn,
          activityCreatePotluckSwitch, activityCreatePotluckSwitchContainer,
          activityCreatePotluckToggleText, binding_activityCreatePotluckToolbar,
          activityEditPotluckDiv, imageView7, linearLayout, textView);
    }
    // For example, if activity_create_potluck_switch is absent, the break leaves id set to that
    // resource, and the exception text ends with a name of the form
    // package:id/activity_create_potluck_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
