/*
 * Gives typed access to the activity_show_guest_list layout: a switch, a text view, a save button,
 * a toolbar include, five RelativeLayout containers and four ImageButton pickers. inflate builds
 * the tree and passes its root to bind, which resolves all thirteen views in a fixed order and
 * passes them to the private constructor. The first view not found aborts the whole bind with an
 * exception, so a partly filled instance never exists. getRoot returns the RelativeLayout root for
 * the caller to display.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityShowGuestListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityShowGuestCanseeContainer;

  @NonNull
  public final SwitchCompat activityShowGuestListSwitch;

  @NonNull
  public final TextView activityShowGuestListText;

  /**
   * This is a nested binding built from the include, not the include's View itself, and the
   * include's children are reached through it.
   */
  @NonNull
  public final DefaultToolbarBinding activityShowGuestListToolbar;

  @NonNull
  public final RelativeLayout activityShowGuestNoContainer;

  @NonNull
  public final ImageButton activityShowGuestNoPicker;

  @NonNull
  public final RelativeLayout activityShowGuestNotContainer;

  @NonNull
  public final ImageButton activityShowGuestNotPicker;

  @NonNull
  public final Button activityShowGuestSaveBtn;

  @NonNull
  public final RelativeLayout activityShowGuestWhoContainer;

  @NonNull
  public final ImageButton activityShowGuestWhosInvitedPicker;

  @NonNull
  public final RelativeLayout activityShowGuestYesContainer;

  @NonNull
  public final ImageButton activityShowGuestYesPicker;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded. Argument
   * order must match the call at the end of bind, because several parameters share a type and a
   * swap would still compile.
   */
  private ActivityShowGuestListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityShowGuestCanseeContainer,
      @NonNull SwitchCompat activityShowGuestListSwitch,
      @NonNull TextView activityShowGuestListText,
      @NonNull DefaultToolbarBinding activityShowGuestListToolbar,
      @NonNull RelativeLayout activityShowGuestNoContainer,
      @NonNull ImageButton activityShowGuestNoPicker,
      @NonNull RelativeLayout activityShowGuestNotContainer,
      @NonNull ImageButton activityShowGuestNotPicker, @NonNull Button activityShowGuestSaveBtn,
      @NonNull RelativeLayout activityShowGuestWhoContainer,
      @NonNull ImageButton activityShowGuestWhosInvitedPicker,
      @NonNull RelativeLayout activityShowGuestYesContainer,
      @NonNull ImageButton activityShowGuestYesPicker) {
    this.rootView = rootView;
    this.activityShowGuestCanseeContainer = activityShowGuestCanseeContainer;
    this.activityShowGuestListSwitch = activityShowGuestListSwitch;
    this.activityShowGuestListText = activityShowGuestListText;
    this.activityShowGuestListToolbar = activityShowGuestListToolbar;
    this.activityShowGuestNoContainer = activityShowGuestNoContainer;
    this.activityShowGuestNoPicker = activityShowGuestNoPicker;
    this.activityShowGuestNotContainer = activityShowGuestNotContainer;
    this.activityShowGuestNotPicker = activityShowGuestNotPicker;
    this.activityShowGuestSaveBtn = activityShowGuestSaveBtn;
    this.activityShowGuestWhoContainer = activityShowGuestWhoContainer;
    this.activityShowGuestWhosInvitedPicker = activityShowGuestWhosInvitedPicker;
    this.activityShowGuestYesContainer = activityShowGuestYesContainer;
    this.activityShowGuestYesPicker = activityShowGuestYesPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowGuestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and the caller
    // must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root rather than parent. When
    // attachToParent is true the root is added by hand, and parent must then be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_show_guest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowGuestListBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step stores the ID before the lookup, so a break leaves id on the first view not found
    // and later views are never searched. If both the save button and the yes picker are absent,
    // only the save button's ID is reported because it is checked first.
    missingId: {
      id = R.id.activity_show_guest_cansee_container;
      // findChildViewById is generic, so a view that has this ID but is not a RelativeLayout fails
      // with ClassCastException at this assignment rather than yielding null.
      RelativeLayout activityShowGuestCanseeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestCanseeContainer == null) {
        break missingId;
      }

      id = R.id.activity_show_guest_list_switch;
      SwitchCompat activityShowGuestListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestListSwitch == null) {
        break missingId;
      }

      id = R.id.activity_show_guest_list_text;
      TextView activityShowGuestListText = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestListText == null) {
        break missingId;
      }

      id = R.id.activity_show_guest_list_toolbar;
      View activityShowGuestListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestListToolbar == null) {
        break missingId;
      }
      // The toolbar's binding is built in the middle of the sequence, so anything its bind throws
      // surfaces before the containers and pickers after it are checked.
      DefaultToolbarBinding binding_activityShowGuestListToolbar = DefaultToolbarBinding.bind(activityShowGuestListToolbar);

      id = R.id.activity_show_guest_no_container;
      RelativeLayout activityShowGuestNoContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestNoContainer == null) {
        break missingId;
      }

      id = R.id.activity_show_guest_no_picker;
      ImageButton activityShowGuestNoPicker = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestNoPicker == null) {
        break missingId;
      }

      id = R.id.activity_show_guest_not_container;
      RelativeLayout activityShowGuestNotContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestNotContainer == null) {
        break missingId;
      }

      id = R.id.activity_show_guest_not_picker;
      ImageButton activityShowGuestNotPicker = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestNotPicker == null) {
        break missingId;
      }

      id = R.id.activity_show_guest_save_btn;
      Button activityShowGuestSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestSaveBtn == null) {
        break missingId;
      }

      id = R.id.activity_show_guest_who_container;
      RelativeLayout activityShowGuestWhoContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestWhoContainer == null) {
        break missingId;
      }

      id = R.id.activity_show_guest_whos_invited_picker;
      ImageButton activityShowGuestWhosInvitedPicker = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestWhosInvitedPicker == null) {
        break missingId;
      }

      id = R.id.activity_show_guest_yes_container;
      RelativeLayout activityShowGuestYesContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestYesContainer == null) {
        break missingId;
      }

      id = R.id.activity_show_guest_yes_picker;
      ImageButton activityShowGuestYesPicker = ViewBindings.findChildViewById(rootView, id);
      if (activityShowGuestYesPicker == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of any other class throws
      // ClassCastException here after all lookups have passed.
      return new ActivityShowGuestListBinding((RelativeLayout) rootView,
          activityShowGuestCanseeContainer, activityShowGuestListSwitch, activityShowGuestListText,
          binding_activityShowGuestListToolbar, activityShowGuestNoContainer,
          activityShowGuestNoPicker, activityShowGuestNotContainer, activityShowGuestNotPicker,
          activityShowGuestSaveBtn, activityShowGuestWhoContainer, activityShowGuestWhosInvitedPicker,
          activityShowGuestYesContainer, activityShowGuestYesPicker);
    }
    // Turns the numeric ID into its package:id/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
