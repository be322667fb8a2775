/*
 * Binds one recycler_item_announcement row: a ConstraintLayout root with a delete ImageView,
 * message, timestamp and type TextViews, and a type ImageView. inflate builds the row and bind
 * resolves the five ids, returning a binding only when all of them exist. The fields are final, so
 * one binding stays tied to the views of the row it was built from. A layout missing any of these
 * ids produces a NullPointerException naming the first one not found.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class RecyclerItemAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recyclerItemAnnouncementDelete;

  @NonNull
  public final TextView recyclerItemAnnouncementMessage;

  @NonNull
  public final TextView recyclerItemAnnouncementTimestamp;

  @NonNull
  public final TextView recyclerItemAnnouncementType;

  @NonNull
  public final ImageView recyclerItemAnnouncementTypeImg;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private RecyclerItemAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recyclerItemAnnouncementDelete,
      @NonNull TextView recyclerItemAnnouncementMessage,
      @NonNull TextView recyclerItemAnnouncementTimestamp,
      @NonNull TextView recyclerItemAnnouncementType,
      @NonNull ImageView recyclerItemAnnouncementTypeImg) {
    this.rootView = rootView;
    this.recyclerItemAnnouncementDelete = recyclerItemAnnouncementDelete;
    this.recyclerItemAnnouncementMessage = recyclerItemAnnouncementMessage;
    this.recyclerItemAnnouncementTimestamp = recyclerItemAnnouncementTimestamp;
    this.recyclerItemAnnouncementType = recyclerItemAnnouncementType;
    this.recyclerItemAnnouncementTypeImg = recyclerItemAnnouncementTypeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams. Passing attachToParent true adds the row at once
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in the order delete, message, timestamp, type, type_img. For example,
      // with only the timestamp and type_img views absent, the exception names
      // recycler_item_announcement_timestamp.
      id = R.id.recycler_item_announcement_delete;
      ImageView recyclerItemAnnouncementDelete = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemAnnouncementDelete == null) {
        break missingId;
      }

      id = R.id.recycler_item_announcement_message;
      TextView recyclerItemAnnouncementMessage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemAnnouncementMessage == null) {
        break missingId;
      }

      id = R.id.recycler_item_announcement_timestamp;
      TextView recyclerItemAnnouncementTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemAnnouncementTimestamp == null) {
        break missingId;
      }

      id = R.id.recycler_item_announcement_type;
      TextView recyclerItemAnnouncementType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemAnnouncementType == null) {
        break missingId;
      }

      // recycler_item_announcement_type_img is a separate id from recycler_item_announcement_type,
      // so both must exist in the layout.
      id = R.id.recycler_item_announcement_type_img;
      ImageView recyclerItemAnnouncementTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemAnnouncementTypeImg == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only once all five lookups have returned views.
      return new RecyclerItemAnnouncementBinding((ConstraintLayout) rootView,
          recyclerItemAnnouncementDelete, recyclerItemAnnouncementMessage,
          recyclerItemAnnouncementTimestamp, recyclerItemAnnouncementType,
          recyclerItemAnnouncementTypeImg);
    }
    // getResourceName produces a readable package:id/entry name for the id whose lookup broke out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
