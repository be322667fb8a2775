/*
 * Binds a checkbox, an image and a title from the recipient-options row layout into one holder, so
 * callers reach each child through a typed field instead of repeated id lookups. Either inflate
 * overload creates the row and hands it to bind, and bind resolves all three children or throws. A
 * holder therefore exists only when every required view was found.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class RecyclerItemAnnouncementRecipientOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cellAnnouncementOptionsCheckbox;

  @NonNull
  public final ImageView cellAnnouncementOptionsImage;

  @NonNull
  public final TextView cellAnnouncementOptionsTitle;

  /**
   * Stores the views that bind found; bind checks every argument for null before it calls this.
   */
  private RecyclerItemAnnouncementRecipientOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cellAnnouncementOptionsCheckbox,
      @NonNull ImageView cellAnnouncementOptionsImage,
      @NonNull TextView cellAnnouncementOptionsTitle) {
    this.rootView = rootView;
    this.cellAnnouncementOptionsCheckbox = cellAnnouncementOptionsCheckbox;
    this.cellAnnouncementOptionsImage = cellAnnouncementOptionsImage;
    this.cellAnnouncementOptionsTitle = cellAnnouncementOptionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAnnouncementRecipientOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the row's layout parameters are
   * resolved against it, and addView does the attaching afterwards. When attachToParent is true,
   * parent must not be null.
   */
  @NonNull
  public static RecyclerItemAnnouncementRecipientOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_announcement_recipient_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAnnouncementRecipientOptionsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // The lookups run in this order and id keeps the last one tried. If both the image and the
    // title were absent, the message names the image, where the search stopped.
    missingId: {
      id = R.id.cell_announcement_options_checkbox;
      CheckBox cellAnnouncementOptionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cellAnnouncementOptionsCheckbox == null) {
        break missingId;
      }

      id = R.id.cell_announcement_options_image;
      ImageView cellAnnouncementOptionsImage = ViewBindings.findChildViewById(rootView, id);
      if (cellAnnouncementOptionsImage == null) {
        break missingId;
      }

      id = R.id.cell_announcement_options_title;
      TextView cellAnnouncementOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellAnnouncementOptionsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new RecyclerItemAnnouncementRecipientOptionsBinding((ConstraintLayout) rootView,
          cellAnnouncementOptionsCheckbox, cellAnnouncementOptionsImage,
          cellAnnouncementOptionsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
