/*
 * Gives typed access to the views of the activity_edit_potluck layout, so callers don't look them
 * up by hand. The inflate methods build the view tree and pass it to bind; a caller can also pass
 * an already inflated tree to bind directly. bind finds each required view by id in a fixed order
 * and wraps the toolbar view in a MessagingToolbarBinding. It creates the instance only if every
 * view is found, and otherwise throws, naming the first missing id.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.gartetro.app.manage.PBManageSlideOut;
import com.gartetro.gartetro.R;

public final class ActivityEditPotluckBinding implements ViewBinding {
  /**
   * Top of the tree handed to bind; it must be a ConstraintLayout, because bind casts it to that
   * type before building the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityEditPotluckBtnSaveMessage;

  @NonNull
  public final TextView activityEditPotluckMessageHeader;

  @NonNull
  public final TextInputEditText activityEditPotluckMessageText;

  @NonNull
  public final RecyclerView activityEditPotluckRecycler;

  @NonNull
  public final PBManageSlideOut activityEditPotluckSlideout;

  @NonNull
  public final SwitchCompat activityEditPotluckSwitch;

  @NonNull
  public final RelativeLayout activityEditPotluckSwitchContainer;

  @NonNull
  public final TextView activityEditPotluckToggleText;

  /**
   * This is a binding made by MessagingToolbarBinding.bind from the view with the toolbar id, not
   * the view itself.
   */
  @NonNull
  public final MessagingToolbarBinding activityEditPotluckToolbar;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityEditPotluckBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityEditPotluckBtnSaveMessage,
      @NonNull TextView activityEditPotluckMessageHeader,
      @NonNull TextInputEditText activityEditPotluckMessageText,
      @NonNull RecyclerView activityEditPotluckRecycler,
      @NonNull PBManageSlideOut activityEditPotluckSlideout,
      @NonNull SwitchCompat activityEditPotluckSwitch,
      @NonNull RelativeLayout activityEditPotluckSwitchContainer,
      @NonNull TextView activityEditPotluckToggleText,
      @NonNull MessagingToolbarBinding activityEditPotluckToolbar) {
    this.rootView = rootView;
    this.activityEditPotluckBtnSaveMessage = activityEditPotluckBtnSaveMessage;
    this.activityEditPotluckMessageHeader = activityEditPotluckMessageHeader;
    this.activityEditPotluckMessageText = activityEditPotluckMessageText;
    this.activityEditPotluckRecycler = activityEditPotluckRecycler;
    this.activityEditPotluckSlideout = activityEditPotluckSlideout;
    this.activityEditPotluckSwitch = activityEditPotluckSwitch;
    this.activityEditPotluckSwitchContainer = activityEditPotluckSwitchContainer;
    this.activityEditPotluckToggleText = activityEditPotluckToggleText;
    this.activityEditPotluckToolbar = activityEditPotluckToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object bind received, so the binding and its screen share one tree.
    return rootView;
  }

  @NonNull
  public static ActivityEditPotluckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPotluckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent then only supplies layout params, and
    // inflate returns the layout's own root, not the parent; that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_edit_potluck, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPotluckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before looking it up, so a break out of this block leaves id naming
    // the view that was missing. The lookups run in the listed order, so if both the header and
    // the switch are absent, the header is reported.
    missingId: {
      id = R.id.activity_edit_potluck_btn_save_message;
      // findChildViewById searches below rootView and returns null when no view there carries this
      // id.
      Button activityEditPotluckBtnSaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckBtnSaveMessage == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_message_header;
      TextView activityEditPotluckMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckMessageHeader == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_message_text;
      TextInputEditText activityEditPotluckMessageText = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckMessageText == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_recycler;
      RecyclerView activityEditPotluckRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckRecycler == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_slideout;
      PBManageSlideOut activityEditPotluckSlideout = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckSlideout == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_switch;
      SwitchCompat activityEditPotluckSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckSwitch == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_switch_container;
      RelativeLayout activityEditPotluckSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckSwitchContainer == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_toggle_text;
      TextView activityEditPotluckToggleText = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckToggleText == null) {
        break missingId;
      }

      id = R.id.activity_edit_potluck_toolbar;
      View activityEditPotluckToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityEditPotluckToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view's null check passes, and the resulting binding replaces
      // the raw view in the constructor call.
      MessagingToolbarBinding binding_activityEditPotluckToolbar = MessagingToolbarBinding.bind(activityEditPotluckToolbar);

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every id was
      // found.
      return new ActivityEditPotluckBinding((ConstraintLayout) rootView,
          activityEditPotluckBtnSaveMessage, activityEditPotluckMessageHeader,
          activityEditPotluckMessageText, activityEditPotluckRecycler, activityEditPotluckSlideout,
          activityEditPotluckSwitch, activityEditPotluckSwitchContainer,
          activityEditPotluckToggleText, binding_activityEditPotluckToolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name; for example, a missing switch gives a message ending in
    // id/activity_edit_potluck_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
