/*
 * Gives typed references to the eight required views of the activity_manage_card layout, with the
 * included toolbar wrapped in its own binding. The inflate methods inflate the layout and pass its
 * root to bind, and bind may also be called on an existing root. bind finds the views in a fixed
 * order and throws with the first missing id's resource name. When all are found, it builds an
 * immutable instance whose root is the layout's ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ActivityManageCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element must be a ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityManageCardActionBtn;

  @NonNull
  public final LinearLayout activityManageCardButtonContainer;

  @NonNull
  public final TextView activityManageCardDescription;

  @NonNull
  public final ImageView activityManageCardImage;

  /**
   * Typed as RelativeLayout, so the view carrying this id must be one for the cast in bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout activityMangeCardDiv;

  @NonNull
  public final Button activityMangeCardEditButton;

  @NonNull
  public final Button activityMangeCardViewButton;

  /**
   * A nested binding for the included toolbar, so callers reach its child views through this
   * field.
   */
  @NonNull
  public final DefaultToolbarBinding manageCardToolbar;

  /**
   * Private, so only bind creates instances, after each argument has passed its null check.
   */
  private ActivityManageCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityManageCardActionBtn,
      @NonNull LinearLayout activityManageCardButtonContainer,
      @NonNull TextView activityManageCardDescription, @NonNull ImageView activityManageCardImage,
      @NonNull RelativeLayout activityMangeCardDiv, @NonNull Button activityMangeCardEditButton,
      @NonNull Button activityMangeCardViewButton,
      @NonNull DefaultToolbarBinding manageCardToolbar) {
    this.rootView = rootView;
    this.activityManageCardActionBtn = activityManageCardActionBtn;
    this.activityManageCardButtonContainer = activityManageCardButtonContainer;
    this.activityManageCardDescription = activityManageCardDescription;
    this.activityManageCardImage = activityManageCardImage;
    this.activityMangeCardDiv = activityMangeCardDiv;
    this.activityMangeCardEditButton = activityMangeCardEditButton;
    this.activityMangeCardViewButton = activityMangeCardViewButton;
    this.manageCardToolbar = manageCardToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied to the root.
   */
  @NonNull
  public static ActivityManageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is always false at this call and is
    // handled by the check below.
    View root = inflater.inflate(R.layout.activity_manage_card, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageCardBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Each id is assigned before its lookup so it names the failing view after a break; if the
      // image is absent, id equals R.id.activity_manage_card_image and the four later lookups
      // never run.
      id = R.id.activity_manage_card_action_btn;
      Button activityManageCardActionBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityManageCardActionBtn == null) {
        break missingId;
      }

      id = R.id.activity_manage_card_button_container;
      LinearLayout activityManageCardButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityManageCardButtonContainer == null) {
        break missingId;
      }

      id = R.id.activity_manage_card_description;
      TextView activityManageCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (activityManageCardDescription == null) {
        break missingId;
      }

      id = R.id.activity_manage_card_image;
      ImageView activityManageCardImage = ViewBindings.findChildViewById(rootView, id);
      if (activityManageCardImage == null) {
        break missingId;
      }

      id = R.id.activity_mange_card_div;
      RelativeLayout activityMangeCardDiv = ViewBindings.findChildViewById(rootView, id);
      if (activityMangeCardDiv == null) {
        break missingId;
      }

      id = R.id.activity_mange_card_edit_button;
      Button activityMangeCardEditButton = ViewBindings.findChildViewById(rootView, id);
      if (activityMangeCardEditButton == null) {
        break missingId;
      }

      id = R.id.activity_mange_card_view_button;
      Button activityMangeCardViewButton = ViewBindings.findChildViewById(rootView, id);
      if (activityMangeCardViewButton == null) {
        break missingId;
      }

      // The toolbar is the last lookup, so DefaultToolbarBinding.bind runs only after the seven
      // other views are confirmed present.
      id = R.id.manage_card_toolbar;
      View manageCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageCardToolbar == null) {
        break missingId;
      }
      DefaultToolbarBinding binding_manageCardToolbar = DefaultToolbarBinding.bind(manageCardToolbar);

      // A root that is not a ConstraintLayout fails this cast even though every view was found.
      return new ActivityManageCardBinding((ConstraintLayout) rootView,
          activityManageCardActionBtn, activityManageCardButtonContainer,
          activityManageCardDescription, activityManageCardImage, activityMangeCardDiv,
          activityMangeCardEditButton, activityMangeCardViewButton, binding_manageCardToolbar);
    }
    // Reached only through a break. The name reads like
    // "com.gartetro.gartetro:id/manage_card_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding always has all eight fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
