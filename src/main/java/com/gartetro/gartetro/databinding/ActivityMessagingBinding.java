/*
 * Binds the activity_messaging layout: a RecyclerView, a PBManageSlideOut, the
 * activity_messaging_zero_image ImageView and activity_messaging_zero_text TextView, a Button, a
 * RelativeLayout and the activity_messaging_toolbar include held as a MessagingToolbarBinding.
 * Unlike the other fields, activityMessagingContainer is not searched for; it is the root view
 * itself, so that field and getRoot return the same object. inflate builds the tree and calls
 * bind, and bind throws a NullPointerException naming the first of its seven required IDs that is
 * missing.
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

public final class ActivityMessagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind casts the root into this field
   * instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout activityMessagingContainer;

  @NonNull
  public final RelativeLayout activityMessagingNewContainer;

  @NonNull
  public final RecyclerView activityMessagingRecycler;

  @NonNull
  public final PBManageSlideOut activityMessagingSlideout;

  @NonNull
  public final MessagingToolbarBinding activityMessagingToolbar;

  @NonNull
  public final ImageView activityMessagingZeroImage;

  @NonNull
  public final TextView activityMessagingZeroText;

  @NonNull
  public final Button activityOptionsBasicCreateBtn;

  /**
   * Receives the root twice, once as rootView and once as activityMessagingContainer; bind passes
   * the same object for both.
   */
  private ActivityMessagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMessagingContainer,
      @NonNull RelativeLayout activityMessagingNewContainer,
      @NonNull RecyclerView activityMessagingRecycler,
      @NonNull PBManageSlideOut activityMessagingSlideout,
      @NonNull MessagingToolbarBinding activityMessagingToolbar,
      @NonNull ImageView activityMessagingZeroImage, @NonNull TextView activityMessagingZeroText,
      @NonNull Button activityOptionsBasicCreateBtn) {
    this.rootView = rootView;
    this.activityMessagingContainer = activityMessagingContainer;
    this.activityMessagingNewContainer = activityMessagingNewContainer;
    this.activityMessagingRecycler = activityMessagingRecycler;
    this.activityMessagingSlideout = activityMessagingSlideout;
    this.activityMessagingToolbar = activityMessagingToolbar;
    this.activityMessagingZeroImage = activityMessagingZeroImage;
    this.activityMessagingZeroText = activityMessagingZeroText;
    this.activityOptionsBasicCreateBtn = activityOptionsBasicCreateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root, not parent, reaches bind; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout activityMessagingContainer = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before missing IDs are checked; id is then set before each lookup so a
    // break leaves it on the first absent view.
    int id;
    missingId: {
      id = R.id.activity_messaging_new_container;
      RelativeLayout activityMessagingNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMessagingNewContainer == null) {
        break missingId;
      }

      id = R.id.activity_messaging_recycler;
      RecyclerView activityMessagingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activityMessagingRecycler == null) {
        break missingId;
      }

      id = R.id.activity_messaging_slideout;
      PBManageSlideOut activityMessagingSlideout = ViewBindings.findChildViewById(rootView, id);
      if (activityMessagingSlideout == null) {
        break missingId;
      }

      id = R.id.activity_messaging_toolbar;
      View activityMessagingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMessagingToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its binding as soon as it is found, ahead of the
      // remaining three lookups.
      MessagingToolbarBinding binding_activityMessagingToolbar = MessagingToolbarBinding.bind(activityMessagingToolbar);

      id = R.id.activity_messaging_zero_image;
      ImageView activityMessagingZeroImage = ViewBindings.findChildViewById(rootView, id);
      if (activityMessagingZeroImage == null) {
        break missingId;
      }

      id = R.id.activity_messaging_zero_text;
      TextView activityMessagingZeroText = ViewBindings.findChildViewById(rootView, id);
      if (activityMessagingZeroText == null) {
        break missingId;
      }

      id = R.id.activity_options_basic_create_btn;
      Button activityOptionsBasicCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityOptionsBasicCreateBtn == null) {
        break missingId;
      }

      // The second cast of the same root cannot fail here, since the first one already succeeded.
      return new ActivityMessagingBinding((ConstraintLayout) rootView, activityMessagingContainer,
          activityMessagingNewContainer, activityMessagingRecycler, activityMessagingSlideout,
          binding_activityMessagingToolbar, activityMessagingZeroImage, activityMessagingZeroText,
          activityOptionsBasicCreateBtn);
    }
    // Reached only by a break; with the recycler missing, id equals
    // R.id.activity_messaging_recycler and the message ends with
    // package:id/activity_messaging_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
