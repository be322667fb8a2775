/*
 * Wraps the activity_guest_allow_others layout, whose root is a RelativeLayout, in an object that
 * holds each required child as a typed final field. inflate builds the tree from the layout
 * resource and delegates to bind; bind can also be called on an existing tree. bind finds the
 * children by id in a fixed order and turns the included toolbar into a DefaultToolbarBinding. It
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find. Nothing is looked up again after construction, so the fields keep pointing at the
 * views found then.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityGuestAllowOthersBinding implements ViewBinding {
  /**
   * getRoot returns this same object, so callers get the root already typed as RelativeLayout
   * without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityGuestAllowAddGuest;

  @NonNull
  public final Button activityGuestAllowBtnSave;

  @NonNull
  public final TextView activityGuestAllowNumText;

  @NonNull
  public final RelativeLayout activityGuestAllowOtherAddsubContainer;

  @NonNull
  public final RelativeLayout activityGuestAllowOtherSwitchContainer;

  @NonNull
  public final SwitchCompat activityGuestAllowOthersSwitch;

  @NonNull
  public final TextView activityGuestAllowOthersToggleText;

  @NonNull
  public final ImageView activityGuestAllowRemoveGuest;

  /**
   * A binding object built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final DefaultToolbarBinding guestAllowOthersToolbar;

  /**
   * Private; each argument lands in the field of the same name, and bind passes them in exactly
   * this order.
   */
  private ActivityGuestAllowOthersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityGuestAllowAddGuest, @NonNull Button activityGuestAllowBtnSave,
      @NonNull TextView activityGuestAllowNumText,
      @NonNull RelativeLayout activityGuestAllowOtherAddsubContainer,
      @NonNull RelativeLayout activityGuestAllowOtherSwitchContainer,
      @NonNull SwitchCompat activityGuestAllowOthersSwitch,
      @NonNull TextView activityGuestAllowOthersToggleText,
      @NonNull ImageView activityGuestAllowRemoveGuest,
      @NonNull DefaultToolbarBinding guestAllowOthersToolbar) {
    this.rootView = rootView;
    this.activityGuestAllowAddGuest = activityGuestAllowAddGuest;
    this.activityGuestAllowBtnSave = activityGuestAllowBtnSave;
    this.activityGuestAllowNumText = activityGuestAllowNumText;
    this.activityGuestAllowOtherAddsubContainer = activityGuestAllowOtherAddsubContainer;
    this.activityGuestAllowOtherSwitchContainer = activityGuestAllowOtherSwitchContainer;
    this.activityGuestAllowOthersSwitch = activityGuestAllowOthersSwitch;
    this.activityGuestAllowOthersToggleText = activityGuestAllowOthersToggleText;
    this.activityGuestAllowRemoveGuest = activityGuestAllowRemoveGuest;
    this.guestAllowOthersToolbar = guestAllowOthersToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuestAllowOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestAllowOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attachment is done by
    // hand below, so inflate returns the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_guest_allow_others, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuestAllowOthersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any check leaves id set to the view that was missing; reaching the end of the
    // block returns instead, so the throw after it runs only on failure.
    missingId: {
      id = R.id.activity_guest_allow_add_guest;
      // The generic result is cast to ImageView at this assignment, so a view of the wrong type
      // under this id throws ClassCastException instead of taking the missing-view path.
      ImageView activityGuestAllowAddGuest = ViewBindings.findChildViewById(rootView, id);
      if (activityGuestAllowAddGuest == null) {
        break missingId;
      }

      id = R.id.activity_guest_allow_btn_save;
      Button activityGuestAllowBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (activityGuestAllowBtnSave == null) {
        break missingId;
      }

      id = R.id.activity_guest_allow_num_text;
      TextView activityGuestAllowNumText = ViewBindings.findChildViewById(rootView, id);
      if (activityGuestAllowNumText == null) {
        break missingId;
      }

      id = R.id.activity_guest_allow_other_addsub_container;
      RelativeLayout activityGuestAllowOtherAddsubContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityGuestAllowOtherAddsubContainer == null) {
        break missingId;
      }

      id = R.id.activity_guest_allow_other_switch_container;
      RelativeLayout activityGuestAllowOtherSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityGuestAllowOtherSwitchContainer == null) {
        break missingId;
      }

      id = R.id.activity_guest_allow_others_switch;
      SwitchCompat activityGuestAllowOthersSwitch = ViewBindings.findChildViewById(rootView, id);
      if (activityGuestAllowOthersSwitch == null) {
        break missingId;
      }

      id = R.id.activity_guest_allow_others_toggle_text;
      TextView activityGuestAllowOthersToggleText = ViewBindings.findChildViewById(rootView, id);
      if (activityGuestAllowOthersToggleText == null) {
        break missingId;
      }

      id = R.id.activity_guest_allow_remove_guest;
      ImageView activityGuestAllowRemoveGuest = ViewBindings.findChildViewById(rootView, id);
      if (activityGuestAllowRemoveGuest == null) {
        break missingId;
      }

      id = R.id.guest_allow_others_toolbar;
      View guestAllowOthersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (guestAllowOthersToolbar == null) {
        break missingId;
      }
      // Delegates to the toolbar's own bind, which may throw for views missing inside the included
      // layout.
      DefaultToolbarBinding binding_guestAllowOthersToolbar = DefaultToolbarBinding.bind(guestAllowOthersToolbar);

      // Casting the root throws ClassCastException when the tree was not built with a
      // RelativeLayout root.
      return new ActivityGuestAllowOthersBinding((RelativeLayout) rootView,
          activityGuestAllowAddGuest, activityGuestAllowBtnSave, activityGuestAllowNumText,
          activityGuestAllowOtherAddsubContainer, activityGuestAllowOtherSwitchContainer,
          activityGuestAllowOthersSwitch, activityGuestAllowOthersToggleText,
          activityGuestAllowRemoveGuest, binding_guestAllowOthersToolbar);
    }
    // Resolves the id to its resource name, so the message shows a package:id/entry form rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
