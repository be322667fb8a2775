/*
 * Gives typed access to the create-new messaging screen: a PBManageSlideOut view, a create button,
 * an image and text pair, a RecyclerView, a RelativeLayout and a nested MessagingToolbarBinding.
 * inflate builds the activity_create_new_messaging layout and hands its root to bind. bind checks
 * the seven ids in a fixed order and returns an instance only when all are present. Otherwise it
 * throws with the resource name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.app.manage.PBManageSlideOut;
import com.gartetro.gartetro.R;

public final class ActivityCreateNewMessagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as PBManageSlideOut, so the view at this id must be of that class for the lookup's
   * assignment to succeed.
   */
  @NonNull
  public final PBManageSlideOut activityAnnouncementSlideout;

  @NonNull
  public final Button activityCreateNewButton;

  @NonNull
  public final ImageView activityCreateNewMessagingZeroImage;

  @NonNull
  public final TextView activityCreateNewMessagingZeroText;

  @NonNull
  public final RecyclerView activityCreateNewRecycler;

  /**
   * Holds a nested binding rather than the raw view; the toolbar's inner views are reached through
   * it.
   */
  @NonNull
  public final MessagingToolbarBinding activityCreateNewRecyclerToolbar;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Called only from bind after all seven lookups succeed, so every field assigned here is
   * non-null.
   */
  private ActivityCreateNewMessagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull PBManageSlideOut activityAnnouncementSlideout,
      @NonNull Button activityCreateNewButton,
      @NonNull ImageView activityCreateNewMessagingZeroImage,
      @NonNull TextView activityCreateNewMessagingZeroText,
      @NonNull RecyclerView activityCreateNewRecycler,
      @NonNull MessagingToolbarBinding activityCreateNewRecyclerToolbar,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.activityAnnouncementSlideout = activityAnnouncementSlideout;
    this.activityCreateNewButton = activityCreateNewButton;
    this.activityCreateNewMessagingZeroImage = activityCreateNewMessagingZeroImage;
    this.activityCreateNewMessagingZeroText = activityCreateNewMessagingZeroText;
    this.activityCreateNewRecycler = activityCreateNewRecycler;
    this.activityCreateNewRecyclerToolbar = activityCreateNewRecyclerToolbar;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but left detached; it is added to parent only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_create_new_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewMessagingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_announcement_slideout;
      // The first lookup; when it returns null, id keeps R.id.activity_announcement_slideout and
      // none of the other six views are searched.
      PBManageSlideOut activityAnnouncementSlideout = ViewBindings.findChildViewById(rootView, id);
      if (activityAnnouncementSlideout == null) {
        break missingId;
      }

      id = R.id.activity_create_new_button;
      Button activityCreateNewButton = ViewBindings.findChildViewById(rootView, id);
      if (activityCreateNewButton == null) {
        break missingId;
      }

      id = R.id.activity_create_new_messaging_zero_image;
      ImageView activityCreateNewMessagingZeroImage = ViewBindings.findChildViewById(rootView, id);
      if (activityCreateNewMessagingZeroImage == null) {
        break missingId;
      }

      id = R.id.activity_create_new_messaging_zero_text;
      TextView activityCreateNewMessagingZeroText = ViewBindings.findChildViewById(rootView, id);
      if (activityCreateNewMessagingZeroText == null) {
        break missingId;
      }

      id = R.id.activity_create_new_recycler;
      RecyclerView activityCreateNewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityCreateNewRecycler == null) {
        break missingId;
      }

      id = R.id.activity_create_new_recycler_toolbar;
      View activityCreateNewRecyclerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityCreateNewRecyclerToolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built as soon as its root is found, so its own lookups run
      // before relativeLayout, the last id, is checked.
      MessagingToolbarBinding binding_activityCreateNewRecyclerToolbar = MessagingToolbarBinding.bind(activityCreateNewRecyclerToolbar);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, matching getRoot's declared
      // type.
      return new ActivityCreateNewMessagingBinding((ConstraintLayout) rootView,
          activityAnnouncementSlideout, activityCreateNewButton, activityCreateNewMessagingZeroImage,
          activityCreateNewMessagingZeroText, activityCreateNewRecycler,
          binding_activityCreateNewRecyclerToolbar, relativeLayout);
    }
    // Reached only through a break, so id names the failed lookup; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
