/*
 * Wraps a guest-list row of the review-and-send screen with a RelativeLayout root, exposing a text
 * used as a button, an icon image and a label text. Either inflate overload builds the row and
 * passes its root to bind, which resolves the three children in order and throws at the first
 * missing one. A returned instance therefore always holds all three views.
 */
package com.gartetro.gartetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartetro.gartetro.R;

public final class ListItemReviewAndSendGuestListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonReviewAndSendViewGuestList;

  @NonNull
  public final ImageView reviewAndSendGuestListIconImageView;

  @NonNull
  public final TextView textViewReviewAndSendGuestList;

  private ListItemReviewAndSendGuestListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonReviewAndSendViewGuestList,
      @NonNull ImageView reviewAndSendGuestListIconImageView,
      @NonNull TextView textViewReviewAndSendGuestList) {
    this.rootView = rootView;
    this.buttonReviewAndSendViewGuestList = buttonReviewAndSendViewGuestList;
    this.reviewAndSendGuestListIconImageView = reviewAndSendGuestListIconImageView;
    this.textViewReviewAndSendGuestList = textViewReviewAndSendGuestList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReviewAndSendGuestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReviewAndSendGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row root that bind expects; when
    // attachToParent is true the root is added to parent before binding.
    View root = inflater.inflate(R.layout.list_item_review_and_send_guest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReviewAndSendGuestListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up as a TextView even though its name says button, so the layout element with this
      // id must be a TextView or subclass.
      id = R.id.button_review_and_send_view_guest_list;
      TextView buttonReviewAndSendViewGuestList = ViewBindings.findChildViewById(rootView, id);
      if (buttonReviewAndSendViewGuestList == null) {
        break missingId;
      }

      id = R.id.review_and_send_guest_list_icon_imageView;
      ImageView reviewAndSendGuestListIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndSendGuestListIconImageView == null) {
        break missingId;
      }

      id = R.id.textView_review_and_send_guest_list;
      TextView textViewReviewAndSendGuestList = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewAndSendGuestList == null) {
        break missingId;
      }

      // Builds the holder only after all three lookups pass; the cast needs the row root to be a
      // RelativeLayout.
      return new ListItemReviewAndSendGuestListBinding((RelativeLayout) rootView,
          buttonReviewAndSendViewGuestList, reviewAndSendGuestListIconImageView,
          textViewReviewAndSendGuestList);
    }
    // The resource name gives the full id, e.g.
    // "com.gartetro.gartetro:id/button_review_and_send_view_guest_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
