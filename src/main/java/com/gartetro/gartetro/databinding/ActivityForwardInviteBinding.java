/*
 * Gives typed access to the views of the activity_forward_invite layout, so callers use fields
 * instead of repeated id lookups. A caller either calls inflate, which builds the view tree and
 * hands its root to bind, or calls bind on a tree it already holds. bind looks up each required
 * child by id and wraps the included toolbar in its own DefaultToolbarBinding. It then either
 * returns a binding with every field set or throws, naming the first id it could not find.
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

public final class ActivityForwardInviteBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View activityForwardInviteDiv;

  @NonNull
  public final SwitchCompat activityForwardInviteSwitch;

  @NonNull
  public final RelativeLayout activityForwardInviteSwitchContainer;

  @NonNull
  public final TextView activityForwardInviteTextDesc;

  @NonNull
  public final TextView activityForwardInviteToggleText;

  /**
   * Holds a nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final DefaultToolbarBinding activityForwardInviteToolbar;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private ActivityForwardInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activityForwardInviteDiv, @NonNull SwitchCompat activityForwardInviteSwitch,
      @NonNull RelativeLayout activityForwardInviteSwitchContainer,
      @NonNull TextView activityForwardInviteTextDesc,
      @NonNull TextView activityForwardInviteToggleText,
      @NonNull DefaultToolbarBinding activityForwardInviteToolbar, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.activityForwardInviteDiv = activityForwardInviteDiv;
    this.activityForwardInviteSwitch = activityForwardInviteSwitch;
    this.activityForwardInviteSwitchContainer = activityForwardInviteSwitchContainer;
    this.activityForwardInviteTextDesc = activityForwardInviteTextDesc;
    this.activityForwardInviteToggleText = activityForwardInviteToggleText;
    this.activityForwardInviteToolbar = activityForwardInviteToolbar;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the inflated root itself; passing true would make it
    // return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_forward_invite, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed, and
    // control falls through to the throw below.
    missingId: {
      id = R.id.activity_forward_invite_div;
      View activityForwardInviteDiv = ViewBindings.findChildViewById(rootView, id);
      if (activityForwardInviteDiv == null) {
        break missingId;
      }

      id = R.id.activity_forward_invite_switch;
      // findChildViewById is generic, so the cast to SwitchCompat happens at this assignment; a
      // view of another type under this id throws ClassCastException instead of being reported as
      // missing.
      SwitchCompat activityForwardInviteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityForwardInviteSwitch == null) {
        break missingId;
      }

      id = R.id.activity_forward_invite_switch_container;
      RelativeLayout activityForwardInviteSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityForwardInviteSwitchContainer == null) {
        break missingId;
      }

      id = R.id.activity_forward_invite_text_desc;
      TextView activityForwardInviteTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityForwardInviteTextDesc == null) {
        break missingId;
      }

      id = R.id.activity_forward_invite_toggle_text;
      TextView activityForwardInviteToggleText = ViewBindings.findChildViewById(rootView, id);
      if (activityForwardInviteToggleText == null) {
        break missingId;
      }

      id = R.id.activity_forward_invite_toolbar;
      View activityForwardInviteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityForwardInviteToolbar == null) {
        break missingId;
      }
      // Binding the toolbar can itself throw if the included layout lacks one of its own required
      // views.
      DefaultToolbarBinding binding_activityForwardInviteToolbar = DefaultToolbarBinding.bind(activityForwardInviteToolbar);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout.
      return new ActivityForwardInviteBinding((ConstraintLayout) rootView, activityForwardInviteDiv,
          activityForwardInviteSwitch, activityForwardInviteSwitchContainer,
          activityForwardInviteTextDesc, activityForwardInviteToggleText,
          binding_activityForwardInviteToolbar, textView3);
    }
    // getResourceName gives the full package:id/entry form, so the message names the view rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
