/*
 * Binds the announcement detail list item to typed references for a message text and a time stamp
 * text under a ConstraintLayout root. The inflate overloads build the view tree and hand it to
 * bind, which looks up the message first and the time stamp second and returns a binding only when
 * both are present. Otherwise it turns the failing id into its resource name and throws.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemDetailAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDetailAnnouncementMessage;

  @NonNull
  public final TextView itemDetailAnnouncementTimeStamp;

  /**
   * Private so instances come only from bind, after every child lookup has succeeded.
   */
  private RecyclerItemDetailAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDetailAnnouncementMessage,
      @NonNull TextView itemDetailAnnouncementTimeStamp) {
    this.rootView = rootView;
    this.itemDetailAnnouncementMessage = itemDetailAnnouncementMessage;
    this.itemDetailAnnouncementTimeStamp = itemDetailAnnouncementTimeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemDetailAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemDetailAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only lends layout params, and attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_item_detail_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemDetailAnnouncementBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.item_detail_announcement_message;
      TextView itemDetailAnnouncementMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailAnnouncementMessage == null) {
        break missingId;
      }

      id = R.id.item_detail_announcement_time_stamp;
      TextView itemDetailAnnouncementTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailAnnouncementTimeStamp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new RecyclerItemDetailAnnouncementBinding((ConstraintLayout) rootView,
          itemDetailAnnouncementMessage, itemDetailAnnouncementTimeStamp);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing time
    // stamp yields "Missing required view with ID:
    // com.gartetro.gartetro:id/item_detail_announcement_time_stamp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
