/*
 * Gives typed access to the views of the activity_send_view_message layout. inflate builds the
 * tree and passes its root to bind, which finds the recycler, the text entry and the toolbar
 * include by ID and hands them to the private constructor. All fields are final, so one instance
 * describes exactly one inflated tree.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;
import com.gartetro.view.PBExpandableTextEntry;

public final class ActivitySendViewMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activitySendViewMessageRecycler;

  @NonNull
  public final PBExpandableTextEntry activitySendViewMessageTextEntry;

  /**
   * Held as a nested binding rather than a View, so the toolbar's own children are reachable
   * through it.
   */
  @NonNull
  public final MessagingToolbarBinding activitySendViewMessageToolbar;

  private ActivitySendViewMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activitySendViewMessageRecycler,
      @NonNull PBExpandableTextEntry activitySendViewMessageTextEntry,
      @NonNull MessagingToolbarBinding activitySendViewMessageToolbar) {
    this.rootView = rootView;
    this.activitySendViewMessageRecycler = activitySendViewMessageRecycler;
    this.activitySendViewMessageTextEntry = activitySendViewMessageTextEntry;
    this.activitySendViewMessageToolbar = activitySendViewMessageToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the layout's own root, which
    // bind needs. A true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_send_view_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendViewMessageBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the first absent view. If the
    // recycler exists but the text entry does not, id ends as
    // R.id.activity_send_view_message_text_entry.
    missingId: {
      id = R.id.activity_send_view_message_recycler;
      RecyclerView activitySendViewMessageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activitySendViewMessageRecycler == null) {
        break missingId;
      }

      id = R.id.activity_send_view_message_text_entry;
      PBExpandableTextEntry activitySendViewMessageTextEntry = ViewBindings.findChildViewById(rootView, id);
      if (activitySendViewMessageTextEntry == null) {
        break missingId;
      }

      id = R.id.activity_send_view_message_toolbar;
      View activitySendViewMessageToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySendViewMessageToolbar == null) {
        break missingId;
      }
      MessagingToolbarBinding binding_activitySendViewMessageToolbar = MessagingToolbarBinding.bind(activitySendViewMessageToolbar);

      return new ActivitySendViewMessageBinding((ConstraintLayout) rootView,
          activitySendViewMessageRecycler, activitySendViewMessageTextEntry,
          binding_activitySendViewMessageToolbar);
    }
    // getResourceName turns the number into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
