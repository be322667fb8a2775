/*
 * Wraps a review-and-send row whose root is a RelativeLayout and holds an icon image and a text.
 * Callers get an instance from either inflate overload, which pass the inflated root to bind, or
 * from bind on an existing row. bind resolves both children by id, icon first, and fails with a
 * NullPointerException naming the first one it cannot find.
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

public final class ListItemReviewAndSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView reviewAndSendIconImageView;

  @NonNull
  public final TextView textViewReviewAndSend;

  private ListItemReviewAndSendBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reviewAndSendIconImageView, @NonNull TextView textViewReviewAndSend) {
    this.rootView = rootView;
    this.reviewAndSendIconImageView = reviewAndSendIconImageView;
    this.textViewReviewAndSend = textViewReviewAndSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReviewAndSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReviewAndSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the row root comes back to be bound; attaching to
    // parent is a separate step when requested.
    View root = inflater.inflate(R.layout.list_item_review_and_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReviewAndSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so if both children are missing the exception names the icon
      // id, not the text id.
      id = R.id.review_and_send_icon_imageView;
      ImageView reviewAndSendIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewAndSendIconImageView == null) {
        break missingId;
      }

      id = R.id.textView_review_and_send;
      TextView textViewReviewAndSend = ViewBindings.findChildViewById(rootView, id);
      if (textViewReviewAndSend == null) {
        break missingId;
      }

      return new ListItemReviewAndSendBinding((RelativeLayout) rootView,
          reviewAndSendIconImageView, textViewReviewAndSend);
    }
    // Only reached through a break, so id is the lookup that returned null; getResourceName gives
    // the name form of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
